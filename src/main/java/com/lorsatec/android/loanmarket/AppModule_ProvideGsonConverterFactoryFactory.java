/*
 * Wraps AppModule.provideGsonConverterFactory as a provider. get returns the module's converter
 * factory and throws a NullPointerException if the module hands back null.
 */
package com.lorsatec.android.loanmarket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final AppModule module;

  public AppModule_ProvideGsonConverterFactoryFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    // The module calls GsonConverterFactory.create each time, so every get returns a new factory.
    return Preconditions.checkNotNull(
        module.provideGsonConverterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonConverterFactory> create(AppModule module) {
    return new AppModule_ProvideGsonConverterFactoryFactory(module);
  }
}
