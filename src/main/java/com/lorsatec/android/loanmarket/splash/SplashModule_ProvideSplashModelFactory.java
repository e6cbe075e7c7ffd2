/*
 * Wraps SplashModule.provideSplashModel as a Factory: every get() takes an ApiService from its
 * provider, builds a new model through the module and rejects a null result; create is the static
 * way to build it.
 */
package com.lorsatec.android.loanmarket.splash;

import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashModelFactory implements Factory<ISplashModel> {
  private final SplashModule module;

  private final Provider<ApiService> apiServiceProvider;

  public SplashModule_ProvideSplashModelFactory(
      SplashModule module, Provider<ApiService> apiServiceProvider) {
    // These asserts check anything only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ISplashModel get() {
    return Preconditions.checkNotNull(
        module.provideSplashModel(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISplashModel> create(
      SplashModule module, Provider<ApiService> apiServiceProvider) {
    return new SplashModule_ProvideSplashModelFactory(module, apiServiceProvider);
  }
}
