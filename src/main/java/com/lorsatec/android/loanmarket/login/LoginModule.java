/*
 * Supplies the login view, model and presenter from one view instance; no provider is scoped, so
 * each request for a presenter builds a new model and presenter.
 */
package com.lorsatec.android.loanmarket.login;

import com.lorsatec.android.loanmarket.http.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    ILoginView iLoginView;
    public LoginModule(ILoginView iLoginView) {
        this.iLoginView = iLoginView;
    }

    @Provides
    public ILoginView provideLoginActivity() {
        return iLoginView;
    }

    @Provides
    public ILoginModel provideLoginModel(ApiService apiService) {
        // The view must also be a LifecycleProvider, or this cast throws ClassCastException when
        // the model is built.
        return new LoginModel(apiService, (LifecycleProvider) iLoginView);
    }

    @Provides
    public ILoginPresenter provideLoginPresenter(ILoginView iLoginView, ILoginModel iLoginModel) {
        return new LoginPresenter(iLoginView, iLoginModel);
    }
}
