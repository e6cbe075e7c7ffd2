/*
 * Supplies three things: the view passed in, an AuthModel built on the shared ApiService and that
 * view's lifecycle, and an AuthPresenter that joins the two.
 */
package com.lorsatec.android.loanmarket.auth;

import com.lorsatec.android.loanmarket.http.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthModule {

    private IAuthView iAuthView;

    public AuthModule(IAuthView iAuthView){
        this.iAuthView = iAuthView;
    }

    @Provides
    public IAuthView provideAuthView(){
        return iAuthView;
    }

    @Provides
    public IAuthModel provideAuthModel(ApiService apiService){
        // The view must also implement LifecycleProvider, or this cast throws ClassCastException;
        // each call builds a new model.
        return new AuthModel(apiService, (LifecycleProvider)iAuthView);
    }

    @Provides
    public IAuthPresenter provideAuthPresenter(IAuthView iAuthView, IAuthModel iAuthModel){
        return new AuthPresenter(iAuthView, iAuthModel);
    }
}
