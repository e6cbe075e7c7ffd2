/*
 * Fills MainActivity's injected fields. The constructor stores a provider for the application and
 * one for the presenter. injectMembers passes both to BaseActivity_MembersInjector, which sets the
 * activity's baseApplication and iPresenter, so the presenter comes from whatever provider was
 * supplied at creation.
 */
package com.lorsatec.android.loanmarket.main;

import com.lorsatec.android.loanmarket.base.BaseActivity_MembersInjector;
import com.lorsatec.android.loanmarket.base.BaseApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<BaseApplication> baseApplicationProvider;

  private final Provider<IMainPresenter> iPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<BaseApplication> baseApplicationProvider,
      Provider<IMainPresenter> iPresenterProvider) {
    // assert statements only run when assertions are enabled, so in other runs these null checks
    // are skipped.
    assert baseApplicationProvider != null;
    this.baseApplicationProvider = baseApplicationProvider;
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BaseApplication> baseApplicationProvider,
      Provider<IMainPresenter> iPresenterProvider) {
    return new MainActivity_MembersInjector(baseApplicationProvider, iPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails at once with a clear message instead of inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectBaseApplication(instance, baseApplicationProvider);
    BaseActivity_MembersInjector.injectIPresenter(instance, iPresenterProvider);
  }
}
