/*
 * Wraps IndexModule.provideIIndexModel as a Dagger Factory. Each get pulls an ApiService from its
 * provider, calls the module and rejects a null result with NullPointerException, so every call
 * yields a new IndexModel.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndexModule_ProvideIIndexModelFactory implements Factory<IIndexModel> {
  private final IndexModule module;

  private final Provider<ApiService> apiServiceProvider;

  public IndexModule_ProvideIIndexModelFactory(
      IndexModule module, Provider<ApiService> apiServiceProvider) {
    // These asserts check only when assertions are enabled; create passes its arguments straight
    // to this constructor.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IIndexModel get() {
    return Preconditions.checkNotNull(
        module.provideIIndexModel(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IIndexModel> create(
      IndexModule module, Provider<ApiService> apiServiceProvider) {
    return new IndexModule_ProvideIIndexModelFactory(module, apiServiceProvider);
  }
}
