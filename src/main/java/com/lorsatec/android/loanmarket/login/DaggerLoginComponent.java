/*
 * Builds the dependency graph shared by LoginActivity and RegisterActivity. The Builder takes a
 * LoginModule and an AppComponent, and initialize turns the module's view and model factories into
 * one presenter provider. Both activities' members injectors receive that presenter provider
 * together with the application provider. Each inject call therefore makes its own factory call
 * for the presenter.
 */
package com.lorsatec.android.loanmarket.login;

import com.lorsatec.android.loanmarket.AppComponent;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires LoginActivity and RegisterActivity from LoginModule and the AppComponent. No provider is
 * scoped.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<BaseApplication> getApplicationProvider;

  /**
   * Supplies the ILoginView that the presenter is built with, taken from LoginModule.
   */
  private Provider<ILoginView> provideLoginActivityProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<ILoginModel> provideLoginModelProvider;

  private Provider<ILoginPresenter> provideLoginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned after every provider it takes. The application and ApiService
   * adapters come before the model, the view and model come before the presenter, and the
   * presenter comes before both injectors.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getApplicationProvider =
        new AppComponentGetApplicationProvider(builder.appComponent);
    this.provideLoginActivityProvider =
        LoginModule_ProvideLoginActivityFactory.create(builder.loginModule);
    this.getApiServiceProvider =
        new AppComponentGetApiServiceProvider(builder.appComponent);
    this.provideLoginModelProvider =
        LoginModule_ProvideLoginModelFactory.create(builder.loginModule, getApiServiceProvider);
    this.provideLoginPresenterProvider =
        LoginModule_ProvideLoginPresenterFactory.create(
            builder.loginModule, provideLoginActivityProvider, provideLoginModelProvider);
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(getApplicationProvider, provideLoginPresenterProvider);
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(getApplicationProvider, provideLoginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  /**
   * Each call asks the presenter factory again, so the returned presenter need not be one that was
   * injected into either activity.
   */
  @Override
  public ILoginPresenter getLoginPresenter() {
    return provideLoginPresenterProvider.get();
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever input is still unset; LoginModule is checked
     * first.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // A null module throws NullPointerException here rather than at build.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls getApplication on the AppComponent at each get, not just once, and turns a null answer
   * into a NullPointerException.
   */
  private static class AppComponentGetApplicationProvider implements Provider<BaseApplication> {
    private final AppComponent appComponent;

    AppComponentGetApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaseApplication get() {
      return Preconditions.checkNotNull(
          appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Does the same lazy lookup for the ApiService used by the login model.
   */
  private static class AppComponentGetApiServiceProvider implements Provider<ApiService> {
    private final AppComponent appComponent;

    AppComponentGetApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
