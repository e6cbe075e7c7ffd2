/*
 * Dagger factory that builds a new IMyModel on each get() by calling MyModule with the ApiService
 * from its provider.
 */
package com.lorsatec.android.loanmarket.fragments.my;

import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyModule_ProvideMyModelFactory implements Factory<IMyModel> {
  private final MyModule module;
  private final Provider<ApiService> apiServiceProvider;

  public MyModule_ProvideMyModelFactory(MyModule module, Provider<ApiService> apiServiceProvider) {  
    // These asserts are checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IMyModel get() {  
    // A null result from provideMyModel throws NullPointerException with this message rather than
    // reaching the injected field.
    return Preconditions.checkNotNull(
        module.provideMyModel(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMyModel> create(MyModule module, Provider<ApiService> apiServiceProvider) {  
    return new MyModule_ProvideMyModelFactory(module, apiServiceProvider);
  }
}
