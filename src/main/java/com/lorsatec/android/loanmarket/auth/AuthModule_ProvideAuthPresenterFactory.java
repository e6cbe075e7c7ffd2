/*
 * Builds an IAuthPresenter on each get by fetching a view and a model from their providers and
 * passing them to AuthModule.provideAuthPresenter. The model provider builds a new AuthModel each
 * time, so each presenter gets its own model.
 */
package com.lorsatec.android.loanmarket.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthPresenterFactory implements Factory<IAuthPresenter> {

    private final AuthModule module;
    private final Provider<IAuthView> iAuthViewProvider;
    private final Provider<IAuthModel> iAuthModelProvider;

    public AuthModule_ProvideAuthPresenterFactory(AuthModule module,Provider<IAuthView> iAuthViewProvider,Provider<IAuthModel> iAuthModelProvider){
        assert module != null;
        this.module = module;
        assert iAuthViewProvider != null;
        this.iAuthViewProvider = iAuthViewProvider;
        assert iAuthModelProvider != null;
        this.iAuthModelProvider = iAuthModelProvider;
    }

    @Override
    public IAuthPresenter get(){
        // The view is fetched before the model; a null result from the module raises
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideAuthPresenter(iAuthViewProvider.get(),iAuthModelProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IAuthPresenter> create(AuthModule module,Provider<IAuthView> iAuthViewProvider,Provider<IAuthModel> iAuthModelProvider){
        return new AuthModule_ProvideAuthPresenterFactory(module, iAuthViewProvider, iAuthModelProvider);
    }
}
