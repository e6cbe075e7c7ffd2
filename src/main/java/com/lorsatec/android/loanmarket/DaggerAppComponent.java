/*
 * Implements AppComponent by chaining one factory per AppModule provider method, so asking for the
 * service pulls the whole chain from the interceptor up. The Builder requires a module, the
 * private constructor wires all providers once through initialize, and the two getters only
 * delegate to the stored providers. The component holds no objects of its own beyond those
 * providers.
 */
package com.lorsatec.android.loanmarket;

import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.http.ApiService;
import com.lorsatec.android.loanmarket.http.HeaderIntercepter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wires the app graph from AppModule. No provider is scoped, so each getApiService() builds a
 * new interceptor, client and Retrofit.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<BaseApplication> provideApplicationProvider;

  private Provider<HeaderIntercepter> provideHeaderIntercepterProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> provideRxJava2CallAdapterProvider;

  private Provider<Retrofit> provideRetroftProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The constructor is private, so this builder is the only way to obtain a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: a provider must be created before any provider that takes it as an argument.
   * For example, the OkHttpClient provider is created after the interceptor provider and before
   * the Retrofit provider, and the ApiService provider comes last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideApplicationProvider = AppModule_ProvideApplicationFactory.create(builder.appModule);
    this.provideHeaderIntercepterProvider =
        AppModule_ProvideHeaderIntercepterFactory.create(builder.appModule);
    this.provideOkHttpClientProvider =
        AppModule_ProvideOkHttpClientFactory.create(
            builder.appModule, provideHeaderIntercepterProvider);
    this.provideGsonConverterFactoryProvider =
        AppModule_ProvideGsonConverterFactoryFactory.create(builder.appModule);
    this.provideRxJava2CallAdapterProvider =
        AppModule_ProvideRxJava2CallAdapterFactory.create(builder.appModule);
    // The Retrofit provider holds the client, Gson and RxJava2 providers and pulls each of them
    // again on every get.
    this.provideRetroftProvider =
        AppModule_ProvideRetroftFactory.create(
            builder.appModule,
            provideOkHttpClientProvider,
            provideGsonConverterFactoryProvider,
            provideRxJava2CallAdapterProvider);
    this.provideApiServiceProvider =
        AppModule_ProvideApiServiceFactory.create(builder.appModule, provideRetroftProvider);
  }

  @Override
  public BaseApplication getApplication() {
    // Returns the same application object on every call, because the module holds a single one.
    return provideApplicationProvider.get();
  }

  @Override
  public ApiService getApiService() {
    // Each call runs the full chain: it creates a new interceptor, client, converter factory, call
    // adapter factory, Retrofit and proxy.
    return provideApiServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // A builder that never received a module fails here, and not later when the first provider
      // is used.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Passing null throws at once, so the check in build only catches a builder on which
      // appModule was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
