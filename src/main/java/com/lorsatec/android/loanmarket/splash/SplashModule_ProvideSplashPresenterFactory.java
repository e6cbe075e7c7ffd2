/*
 * Builds an ISplashPresenter on each get() by asking the view provider, then the model provider,
 * and passing both to SplashModule.provideSplashPresenter; create wires the module and both
 * providers.
 */
package com.lorsatec.android.loanmarket.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashPresenterFactory
    implements Factory<ISplashPresenter> {
  private final SplashModule module;

  private final Provider<ISplashView> iSplashViewProvider;

  private final Provider<ISplashModel> iSplashModelProvider;

  public SplashModule_ProvideSplashPresenterFactory(
      SplashModule module,
      Provider<ISplashView> iSplashViewProvider,
      Provider<ISplashModel> iSplashModelProvider) {
    // These null checks depend on assertions being enabled at runtime.
    assert module != null;
    this.module = module;
    assert iSplashViewProvider != null;
    this.iSplashViewProvider = iSplashViewProvider;
    assert iSplashModelProvider != null;
    this.iSplashModelProvider = iSplashModelProvider;
  }

  @Override
  public ISplashPresenter get() {
    // checkNotNull turns a null presenter from the module into a NullPointerException with this
    // message, so callers always get a non-null value.
    return Preconditions.checkNotNull(
        module.provideSplashPresenter(iSplashViewProvider.get(), iSplashModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISplashPresenter> create(
      SplashModule module,
      Provider<ISplashView> iSplashViewProvider,
      Provider<ISplashModel> iSplashModelProvider) {
    return new SplashModule_ProvideSplashPresenterFactory(
        module, iSplashViewProvider, iSplashModelProvider);
  }
}
