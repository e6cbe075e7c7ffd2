/*
 * Supplies the splash MVP parts: the held activity serves as the view and as the lifecycle
 * provider for a new SplashModel, and a new SplashPresenter joins view and model. No method is
 * scoped, so each request builds a fresh model and presenter.
 */
package com.lorsatec.android.loanmarket.splash;

import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {

    SplashActivity splashActivity;

    public SplashModule(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Provides
    public ISplashView provideSplashView(){
        return splashActivity;
    }

    @Provides
    public ISplashModel provideSplashModel(ApiService apiService) {
        return new SplashModel(apiService, splashActivity);
    }

    @Provides
    public ISplashPresenter provideSplashPresenter(ISplashView iSplashView, ISplashModel iSplashModel){
        return new SplashPresenter(iSplashView,iSplashModel);
    }
}
