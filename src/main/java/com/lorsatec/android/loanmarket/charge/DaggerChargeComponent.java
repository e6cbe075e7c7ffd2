/*
 * Builds the charge screen's object graph from a ChargeModule and an AppComponent. The builder
 * requires both before construction. initialize then chains the providers: the app component's api
 * service feeds the model factory, the view and model providers feed the presenter factory, and
 * the application and presenter providers feed the activity's members injector. Both inject and
 * getChargePresenter go through these providers.
 */
package com.lorsatec.android.loanmarket.charge;

import com.lorsatec.android.loanmarket.AppComponent;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChargeComponent implements ChargeComponent {
  private Provider<BaseApplication> getApplicationProvider;

  private Provider<IChargeView> provideChargeViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<IChargeModel> provideChargeModelProvider;

  private Provider<IChargePresenter> provideChargePresenterProvider;

  private MembersInjector<ChargeActivity> chargeActivityMembersInjector;

  private DaggerChargeComponent(Builder builder) {
    assert builder != null;
    // Every provider field is set here, once, before inject or getChargePresenter can be called.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getApplicationProvider =
        new AppComponentGetApplicationProvider(builder.appComponent);
    this.provideChargeViewProvider =
        ChargeModule_ProvideChargeViewFactory.create(builder.chargeModule);
    this.getApiServiceProvider =
        new AppComponentGetApiServiceProvider(builder.appComponent);
    this.provideChargeModelProvider =
        ChargeModule_ProvideChargeModelFactory.create(builder.chargeModule, getApiServiceProvider);
    this.provideChargePresenterProvider =
        ChargeModule_ProvideChargePresenterFactory.create(
            builder.chargeModule, provideChargeViewProvider, provideChargeModelProvider);
    this.chargeActivityMembersInjector =
        ChargeActivity_MembersInjector.create(
            getApplicationProvider, provideChargePresenterProvider);
  }

  @Override
  public void inject(ChargeActivity mActivity) {
    chargeActivityMembersInjector.injectMembers(mActivity);
  }

  @Override
  public IChargePresenter getChargePresenter() {
    // The presenter factory calls the module's provide methods on every call, so two calls may
    // return different presenters unless the module hands back a shared one.
    return provideChargePresenterProvider.get();
  }

  public static final class Builder {
    private ChargeModule chargeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are mandatory; a missing one throws IllegalStateException naming its canonical
     * class, instead of leaving a null for later.
     */
    public ChargeComponent build() {
      if (chargeModule == null) {
        throw new IllegalStateException(ChargeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChargeComponent(this);
    }

    public Builder chargeModule(ChargeModule chargeModule) {
      // checkNotNull makes a null argument fail immediately here rather than at build.
      this.chargeModule = Preconditions.checkNotNull(chargeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the app component's getApplication into a Provider and throws if it returns null.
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
   * Adapts getApiService the same way; the model factory uses it as its api service source.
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
