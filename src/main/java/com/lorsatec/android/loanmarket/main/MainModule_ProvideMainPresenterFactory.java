/*
 * Builds an IMainPresenter on each get() by pulling a view and a model from their providers and
 * passing both to MainModule.provideMainPresenter; create is the static way to wire the module and
 * the two providers.
 */
package com.lorsatec.android.loanmarket.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPresenterFactory implements Factory<IMainPresenter> {
  private final MainModule module;

  private final Provider<IMainView> iMainViewProvider;

  private final Provider<IMainModel> iMainModelProvider;

  public MainModule_ProvideMainPresenterFactory(
      MainModule module,
      Provider<IMainView> iMainViewProvider,
      Provider<IMainModel> iMainModelProvider) {
    // These null checks act only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert iMainViewProvider != null;
    this.iMainViewProvider = iMainViewProvider;
    assert iMainModelProvider != null;
    this.iMainModelProvider = iMainModelProvider;
  }

  @Override
  public IMainPresenter get() {
    // The view provider is asked before the model provider, matching the parameter order; a null
    // presenter raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(iMainViewProvider.get(), iMainModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMainPresenter> create(
      MainModule module,
      Provider<IMainView> iMainViewProvider,
      Provider<IMainModel> iMainModelProvider) {
    return new MainModule_ProvideMainPresenterFactory(
        module, iMainViewProvider, iMainModelProvider);
  }
}
