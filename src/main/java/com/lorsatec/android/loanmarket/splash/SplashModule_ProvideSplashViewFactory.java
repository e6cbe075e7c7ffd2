/*
 * Supplies the ISplashView used by DaggerSplashComponent. Every get calls
 * SplashModule.provideSplashView again, and a null result is turned into a NullPointerException.
 */
package com.lorsatec.android.loanmarket.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the activity held by SplashModule as the view; no caching.
 */
public final class SplashModule_ProvideSplashViewFactory implements Factory<ISplashView> {
  private final SplashModule module;

  public SplashModule_ProvideSplashViewFactory(SplashModule module) {
    // Only checked when assertions are on; the builder's checkNotNull is what guards the component
    // path.
    assert module != null;
    this.module = module;
  }

  @Override
  public ISplashView get() {
    return Preconditions.checkNotNull(
        module.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISplashView> create(SplashModule module) {
    return new SplashModule_ProvideSplashViewFactory(module);
  }
}
