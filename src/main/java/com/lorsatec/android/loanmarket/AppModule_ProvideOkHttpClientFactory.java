/*
 * Supplies an OkHttpClient by first getting a HeaderIntercepter from its provider and then passing
 * it to AppModule.provideOkHttpClient. Each get() repeats both calls, so the interceptor provider
 * is asked once for every client built. A null client from the module raises a
 * NullPointerException. The constructor's asserts catch null arguments only when Java assertions
 * are enabled.
 */
package com.lorsatec.android.loanmarket;

import com.lorsatec.android.loanmarket.http.HeaderIntercepter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<HeaderIntercepter> headerIntercepterProvider;

  public AppModule_ProvideOkHttpClientFactory(
      AppModule module, Provider<HeaderIntercepter> headerIntercepterProvider) {
    assert module != null;
    this.module = module;
    assert headerIntercepterProvider != null;
    this.headerIntercepterProvider = headerIntercepterProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(headerIntercepterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      AppModule module, Provider<HeaderIntercepter> headerIntercepterProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, headerIntercepterProvider);
  }
}
