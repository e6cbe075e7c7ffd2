/*
 * Fills the two fields SplashActivity inherits from BaseActivity, the application and the
 * presenter, by handing each provider to BaseActivity_MembersInjector; create builds the injector
 * from the two providers.
 */
package com.lorsatec.android.loanmarket.splash;

import com.lorsatec.android.loanmarket.base.BaseActivity_MembersInjector;
import com.lorsatec.android.loanmarket.base.BaseApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<BaseApplication> baseApplicationProvider;

  private final Provider<ISplashPresenter> iPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<BaseApplication> baseApplicationProvider,
      Provider<ISplashPresenter> iPresenterProvider) {
    // These asserts check only when assertions are enabled, so null providers may pass unnoticed.
    assert baseApplicationProvider != null;
    this.baseApplicationProvider = baseApplicationProvider;
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<BaseApplication> baseApplicationProvider,
      Provider<ISplashPresenter> iPresenterProvider) {
    return new SplashActivity_MembersInjector(baseApplicationProvider, iPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity fails at once with NullPointerException rather than partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application is injected before the presenter; each helper receives the provider itself,
    // not a value.
    BaseActivity_MembersInjector.injectBaseApplication(instance, baseApplicationProvider);
    BaseActivity_MembersInjector.injectIPresenter(instance, iPresenterProvider);
  }
}
