/*
 * Supplies HeaderIntercepter instances by calling AppModule.provideHeaderIntercepter on every
 * get(), with no caching here. A null return fails with a NullPointerException carrying the
 * message shown, and create is a static shorthand for the constructor.
 */
package com.lorsatec.android.loanmarket;

import com.lorsatec.android.loanmarket.http.HeaderIntercepter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHeaderIntercepterFactory implements Factory<HeaderIntercepter> {
  private final AppModule module;

  public AppModule_ProvideHeaderIntercepterFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HeaderIntercepter get() {
    return Preconditions.checkNotNull(
        module.provideHeaderIntercepter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeaderIntercepter> create(AppModule module) {
    return new AppModule_ProvideHeaderIntercepterFactory(module);
  }
}
