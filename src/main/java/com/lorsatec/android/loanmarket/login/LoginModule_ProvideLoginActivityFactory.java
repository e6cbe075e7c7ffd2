/*
 * Provider for the login view: get returns the module's stored view on every call, and throws
 * NullPointerException with a message if that view is null.
 */
package com.lorsatec.android.loanmarket.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginActivityFactory implements Factory<ILoginView> {
  private final LoginModule module;

  public LoginModule_ProvideLoginActivityFactory(LoginModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ILoginView get() {
    return Preconditions.checkNotNull(
        module.provideLoginActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginView> create(LoginModule module) {
    return new LoginModule_ProvideLoginActivityFactory(module);
  }
}
