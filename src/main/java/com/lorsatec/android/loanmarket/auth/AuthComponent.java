/*
 * Declares the injector that fills AuthFragment's presenter, using AuthModule and the ApiService
 * from AppComponent.
 */
package com.lorsatec.android.loanmarket.auth;

import com.lorsatec.android.loanmarket.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = AuthModule.class)
public interface AuthComponent {
    void inject(AuthFragment authFragment);

    IAuthPresenter getAuthPresenter();
}
