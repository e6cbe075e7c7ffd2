/*
 * Wraps MainModule.provideMainModel as a Factory: each get() takes an ApiService from its
 * provider, asks the module for a model and rejects a null result.
 */
package com.lorsatec.android.loanmarket.main;

import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainModelFactory implements Factory<IMainModel> {
  private final MainModule module;

  private final Provider<ApiService> apiServiceProvider;

  public MainModule_ProvideMainModelFactory(
      MainModule module, Provider<ApiService> apiServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IMainModel get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null;
    // nothing is cached, so each call builds a new model.
    return Preconditions.checkNotNull(
        module.provideMainModel(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMainModel> create(
      MainModule module, Provider<ApiService> apiServiceProvider) {
    return new MainModule_ProvideMainModelFactory(module, apiServiceProvider);
  }
}
