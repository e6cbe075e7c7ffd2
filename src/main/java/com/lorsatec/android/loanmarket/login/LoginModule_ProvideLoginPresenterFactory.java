/*
 * Provider for the login presenter. At each get it reads the view and model from their providers
 * and passes them to the module, which builds a new presenter every time. A null presenter from
 * the module raises NullPointerException, so callers never receive null.
 */
package com.lorsatec.android.loanmarket.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<ILoginPresenter> {
  private final LoginModule module;
  private final Provider<ILoginView> iLoginViewProvider;
  private final Provider<ILoginModel> iLoginModelProvider;

  public LoginModule_ProvideLoginPresenterFactory(
      LoginModule module,
      Provider<ILoginView> iLoginViewProvider,
      Provider<ILoginModel> iLoginModelProvider) {
    assert module != null;
    this.module = module;
    // Asserts run only with assertions enabled; otherwise a null provider fails on the first get.
    assert iLoginViewProvider != null;
    this.iLoginViewProvider = iLoginViewProvider;
    assert iLoginModelProvider != null;
    this.iLoginModelProvider = iLoginModelProvider;
  }

  @Override
  public ILoginPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(iLoginViewProvider.get(), iLoginModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginPresenter> create(
      LoginModule module,
      Provider<ILoginView> iLoginViewProvider,
      Provider<ILoginModel> iLoginModelProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(
        module, iLoginViewProvider, iLoginModelProvider);
  }
}
