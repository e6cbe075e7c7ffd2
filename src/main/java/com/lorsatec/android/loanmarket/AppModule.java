/*
 * Supplies the application and the networking objects to the dependency graph, and each provider
 * method builds one piece from the pieces before it, ending in an ApiService implementation that
 * Retrofit generates. The module keeps only the application passed to its constructor. Every other
 * object is created afresh on each call, because no method caches its result or carries a scope
 * annotation.
 */
package com.lorsatec.android.loanmarket;

import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.http.ApiService;
import com.lorsatec.android.loanmarket.http.HeaderIntercepter;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App graph: HeaderIntercepter → OkHttpClient → Retrofit (Gson, RxJava2) → ApiService.
 */
@Module
public class AppModule {

    private final BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }

    @Provides
    BaseApplication provideApplication() {
        return application;
    }

    @Provides
    HeaderIntercepter provideHeaderIntercepter() {
        return new HeaderIntercepter();
    }

    @Provides
    OkHttpClient provideOkHttpClient(HeaderIntercepter headerIntercepter) {
        // Every request made through this client passes through the interceptor before it is sent.
        return new OkHttpClient.Builder().addInterceptor(headerIntercepter).build();
    }

    @Provides
    GsonConverterFactory provideGsonConverterFactory() {
        return GsonConverterFactory.create();
    }

    @Provides
    RxJava2CallAdapterFactory provideRxJava2CallAdapter() {
        return RxJava2CallAdapterFactory.create();
    }

    @Provides
    Retrofit provideRetroft(OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory,
                            RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
        // Retrofit resolves the relative paths declared on ApiService against Constants.BASE_URL,
        // and it rejects a base URL whose path does not end in '/', so the configured server
        // address must keep its trailing slash.
        return new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .build();
    }

    @Provides
    ApiService provideApiService(Retrofit retrofit) {
        // create returns a proxy that turns each ApiService method call into an HTTP request sent
        // through this Retrofit, with Gson reading the bodies and the RxJava2 adapter producing
        // the Rx return types.
        return retrofit.create(ApiService.class);
    }
}
