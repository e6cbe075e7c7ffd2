/*
 * Factory that builds an IBlackModel on each get by asking apiServiceProvider for an ApiService
 * and passing it to BlackModule.provideBlackModel.
 */
package com.lorsatec.android.loanmarket.black;

import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlackModule_ProvideBlackModelFactory
    implements Factory<IBlackModel> {
  private final BlackModule module;

  private final Provider<ApiService> apiServiceProvider;

  public BlackModule_ProvideBlackModelFactory(
      BlackModule module, Provider<ApiService> apiServiceProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later, in get.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IBlackModel get() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideBlackModel(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBlackModel> create(
      BlackModule module, Provider<ApiService> apiServiceProvider) {
    return new BlackModule_ProvideBlackModelFactory(module, apiServiceProvider);
  }
}
