/*
 * Fills a SettingActivity's injected members from two providers: the application and the
 * IMyPresenter. injectMembers rejects a null instance with a NullPointerException. It then hands
 * each provider to the helpers of BaseActivity_MembersInjector, the application first and the
 * presenter second. create is a static shorthand for the constructor, and the asserts against null
 * providers run only when Java assertions are enabled.
 */
package com.lorsatec.android.loanmarket;

import com.lorsatec.android.loanmarket.base.BaseActivity_MembersInjector;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.fragments.my.IMyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<BaseApplication> baseApplicationProvider;

  private final Provider<IMyPresenter> iPresenterProvider;

  public SettingActivity_MembersInjector(
      Provider<BaseApplication> baseApplicationProvider,
      Provider<IMyPresenter> iPresenterProvider) {
    assert baseApplicationProvider != null;
    this.baseApplicationProvider = baseApplicationProvider;
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<BaseApplication> baseApplicationProvider,
      Provider<IMyPresenter> iPresenterProvider) {
    return new SettingActivity_MembersInjector(baseApplicationProvider, iPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is passed as is, and the helper obtains the value from it.
    BaseActivity_MembersInjector.injectBaseApplication(instance, baseApplicationProvider);
    BaseActivity_MembersInjector.injectIPresenter(instance, iPresenterProvider);
  }
}
