/*
 * Supplies the IMainView used by DaggerMainComponent. Each get calls MainModule.provideMainView
 * again and rejects a null result with NullPointerException.
 */
package com.lorsatec.android.loanmarket.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the activity held by MainModule as the view; no caching.
 */
public final class MainModule_ProvideMainViewFactory implements Factory<IMainView> {
  private final MainModule module;

  public MainModule_ProvideMainViewFactory(MainModule module) {
    // assert runs only when assertions are enabled; for the component path, the builder's
    // checkNotNull is what rejects a null module.
    assert module != null;
    this.module = module;
  }

  @Override
  public IMainView get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMainView> create(MainModule module) {
    return new MainModule_ProvideMainViewFactory(module);
  }
}
