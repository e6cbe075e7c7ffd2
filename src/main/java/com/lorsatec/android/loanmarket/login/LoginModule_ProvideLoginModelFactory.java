/*
 * Provider for the login model: each get takes an ApiService from its provider and asks the module
 * for a new LoginModel, so repeated calls give separate models. A null model from the module is
 * rejected with NullPointerException.
 */
package com.lorsatec.android.loanmarket.login;

import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginModelFactory implements Factory<ILoginModel> {
  private final LoginModule module;
  private final Provider<ApiService> apiServiceProvider;

  public LoginModule_ProvideLoginModelFactory(
      LoginModule module, Provider<ApiService> apiServiceProvider) {
    assert module != null;
    this.module = module;
    // Asserts run only with assertions enabled; otherwise a null provider fails on the first get.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ILoginModel get() {
    return Preconditions.checkNotNull(
        module.provideLoginModel(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginModel> create(
      LoginModule module, Provider<ApiService> apiServiceProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, apiServiceProvider);
  }
}
