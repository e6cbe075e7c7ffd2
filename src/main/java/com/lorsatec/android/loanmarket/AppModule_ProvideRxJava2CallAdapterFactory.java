/*
 * Supplies the RxJava2CallAdapterFactory by calling AppModule.provideRxJava2CallAdapter on each
 * get(). It needs no other inputs, and a null return becomes a NullPointerException. create is a
 * static shorthand for the constructor.
 */
package com.lorsatec.android.loanmarket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class AppModule_ProvideRxJava2CallAdapterFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final AppModule module;

  public AppModule_ProvideRxJava2CallAdapterFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return Preconditions.checkNotNull(
        module.provideRxJava2CallAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxJava2CallAdapterFactory> create(AppModule module) {
    return new AppModule_ProvideRxJava2CallAdapterFactory(module);
  }
}
