/*
 * Splash injection graph: SplashModule supplies view, model and presenter, and AppComponent
 * supplies what the module needs but lacks, such as ApiService.
 */
package com.lorsatec.android.loanmarket.splash;

import com.lorsatec.android.loanmarket.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = SplashModule.class)
public interface SplashComponent {

    void inject(SplashActivity splashActivity);

    ISplashPresenter getSplashPresenter();
}
