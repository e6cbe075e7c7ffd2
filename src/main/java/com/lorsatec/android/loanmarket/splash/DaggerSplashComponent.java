/*
 * Builds the object graph for the splash screen from a SplashModule and an AppComponent, both of
 * which are required by build. initialize wires the providers in dependency order: the application
 * and ApiService come from the AppComponent, the view comes from the module, the model is built
 * from the module and the ApiService provider, and the presenter is built from the module and the
 * view and model providers. inject fills a SplashActivity from the application and presenter
 * providers. getSplashPresenter asks the presenter provider directly, so every call runs the
 * module's provide methods again.
 */
package com.lorsatec.android.loanmarket.splash;

import com.lorsatec.android.loanmarket.AppComponent;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires SplashActivity from SplashModule and the AppComponent. No provider is scoped.
 */
public final class DaggerSplashComponent implements SplashComponent {
  private Provider<BaseApplication> getApplicationProvider;

  private Provider<ISplashView> provideSplashViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<ISplashModel> provideSplashModelProvider;

  private Provider<ISplashPresenter> provideSplashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private DaggerSplashComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // A lazy wrapper: AppComponent.getApplication is called only when this provider's get is
    // called, not while the component is built.
    this.getApplicationProvider =
        new AppComponentGetApplicationProvider(builder.appComponent);
    this.provideSplashViewProvider =
        SplashModule_ProvideSplashViewFactory.create(builder.splashModule);
    this.getApiServiceProvider =
        new AppComponentGetApiServiceProvider(builder.appComponent);
    // getApiServiceProvider has to be set on the line above; create copies the field's value at
    // this moment, so reordering would pass null.
    this.provideSplashModelProvider =
        SplashModule_ProvideSplashModelFactory.create(builder.splashModule, getApiServiceProvider);
    // The view and model providers must be set first for the same reason.
    this.provideSplashPresenterProvider =
        SplashModule_ProvideSplashPresenterFactory.create(
            builder.splashModule, provideSplashViewProvider, provideSplashModelProvider);
    // SplashActivity injection pulls the application and a presenter from these providers.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(getApplicationProvider, provideSplashPresenterProvider);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // Nothing is remembered between calls; a second inject asks every provider in the chain again.
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public ISplashPresenter getSplashPresenter() {
    // Goes through the module's presenter method each time rather than returning an instance made
    // earlier.
    return provideSplashPresenterProvider.get();
  }

  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {}

    public SplashComponent build() {
      // The setters reject null, so reaching this branch means splashModule was never called on
      // this builder.
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentGetApplicationProvider implements Provider<BaseApplication> {
    private final AppComponent appComponent;

    AppComponentGetApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaseApplication get() {
      // A null from AppComponent becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentGetApiServiceProvider implements Provider<ApiService> {
    private final AppComponent appComponent;

    AppComponentGetApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      // Same null rule for the ApiService.
      return Preconditions.checkNotNull(
          appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
