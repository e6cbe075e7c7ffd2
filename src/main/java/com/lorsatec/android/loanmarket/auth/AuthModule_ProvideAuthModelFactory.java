/*
 * Builds an IAuthModel on every get call by fetching ApiService from its provider and passing it
 * to AuthModule.provideAuthModel. No instance is kept between calls, so each get yields a fresh
 * model.
 */
package com.lorsatec.android.loanmarket.auth;

import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthModelFactory implements Factory<IAuthModel> {
    private final AuthModule module;
    private final Provider<ApiService> apiServiceProvider;

    public AuthModule_ProvideAuthModelFactory(AuthModule module,Provider<ApiService> apiServiceProvider){
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public IAuthModel get(){
        // A null from the module fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideAuthModel(apiServiceProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IAuthModel> create(AuthModule module,Provider<ApiService> apiServiceProvider){
        return new AuthModule_ProvideAuthModelFactory(module, apiServiceProvider);
    }

}
