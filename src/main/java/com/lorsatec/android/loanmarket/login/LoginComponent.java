/*
 * Joins LoginModule to AppComponent, which must supply what the module lacks, such as ApiService,
 * to inject the login and register screens.
 */
package com.lorsatec.android.loanmarket.login;

import com.lorsatec.android.loanmarket.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class,modules = LoginModule.class)
public interface LoginComponent {

    ILoginPresenter getLoginPresenter();
    void inject(LoginActivity loginActivity);
    void inject(RegisterActivity registerActivity);
}
