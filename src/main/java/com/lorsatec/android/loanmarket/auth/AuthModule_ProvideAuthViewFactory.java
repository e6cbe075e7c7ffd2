/*
 * Returns the view held by AuthModule on each get, so every presenter built from one module shares
 * that one view; a null view is rejected with a NullPointerException.
 */
package com.lorsatec.android.loanmarket.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_ProvideAuthViewFactory implements Factory<IAuthView> {

    private final AuthModule module;

    public AuthModule_ProvideAuthViewFactory(AuthModule module){
        assert module != null;
        this.module = module;
    }

    @Override
    public IAuthView get(){
        return Preconditions.checkNotNull(module.provideAuthView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IAuthView> create(AuthModule module){
        return new AuthModule_ProvideAuthViewFactory(module);
    }
}
