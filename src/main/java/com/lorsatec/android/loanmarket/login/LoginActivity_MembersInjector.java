/*
 * Sets a LoginActivity's injected fields, the application and the login presenter, through the
 * BaseActivity setters. The constructor and create only store the providers; nothing is fetched
 * from them until injectMembers runs.
 */
package com.lorsatec.android.loanmarket.login;

import com.lorsatec.android.loanmarket.base.BaseActivity_MembersInjector;
import com.lorsatec.android.loanmarket.base.BaseApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<BaseApplication> baseApplicationProvider;
  private final Provider<ILoginPresenter> iPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<BaseApplication> baseApplicationProvider,
      Provider<ILoginPresenter> iPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later when used.
    assert baseApplicationProvider != null;
    this.baseApplicationProvider = baseApplicationProvider;
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<BaseApplication> baseApplicationProvider,
      Provider<ILoginPresenter> iPresenterProvider) {
    return new LoginActivity_MembersInjector(baseApplicationProvider, iPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity is rejected at once, before either setter runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectBaseApplication(instance, baseApplicationProvider);
    BaseActivity_MembersInjector.injectIPresenter(instance, iPresenterProvider);
  }
}
