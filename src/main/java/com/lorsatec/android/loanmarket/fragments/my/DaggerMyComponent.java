/*
 * Builds the dependency graph for MyFragment and SettingActivity. A Builder collects a MyModule
 * and an AppComponent, and initialize chains providers from the module's view and model factories
 * up to a presenter provider. The inject methods hand that presenter, plus the application for
 * SettingActivity, to the targets' members injectors. The application and the ApiService come from
 * the AppComponent through small adapter providers that query it on every get.
 */
package com.lorsatec.android.loanmarket.fragments.my;

import com.lorsatec.android.loanmarket.AppComponent;
import com.lorsatec.android.loanmarket.SettingActivity;
import com.lorsatec.android.loanmarket.SettingActivity_MembersInjector;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires MyFragment and SettingActivity from MyModule and the AppComponent. No provider is scoped.
 */
public final class DaggerMyComponent implements MyComponent {
  private Provider<BaseApplication> getApplicationProvider;

  private Provider<IMyView> provideMyViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<IMyModel> provideMyModelProvider;

  private Provider<IMyPresenter> provideMyPresenterProvider;

  private MembersInjector<MyFragment> myFragmentMembersInjector;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private DaggerMyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built only after the providers it takes as arguments. The ApiService adapter
   * comes before the model, the view and model come before the presenter, and the presenter comes
   * before both members injectors.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getApplicationProvider =
        new AppComponentGetApplicationProvider(builder.appComponent);
    this.provideMyViewProvider =
        MyModule_ProvideMyViewFactory.create(builder.myModule);
    this.getApiServiceProvider =
        new AppComponentGetApiServiceProvider(builder.appComponent);
    this.provideMyModelProvider =
        MyModule_ProvideMyModelFactory.create(builder.myModule, getApiServiceProvider);
    this.provideMyPresenterProvider =
        MyModule_ProvideMyPresenterFactory.create(
            builder.myModule, provideMyViewProvider, provideMyModelProvider);
    this.myFragmentMembersInjector =
        MyFragment_MembersInjector.create(provideMyPresenterProvider);
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(getApplicationProvider, provideMyPresenterProvider);
  }

  @Override
  public void inject(MyFragment myFragment) {
    myFragmentMembersInjector.injectMembers(myFragment);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  /**
   * Goes through the presenter factory on every call, so the object returned need not be the one
   * injected into MyFragment or SettingActivity.
   */
  @Override
  public IMyPresenter getMyPresenter() {
    return provideMyPresenterProvider.get();
  }

  public static final class Builder {
    private MyModule myModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here with IllegalStateException naming its
     * class, before any provider exists.
     */
    public MyComponent build() {
      if (myModule == null) {
        throw new IllegalStateException(MyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyComponent(this);
    }

    public Builder myModule(MyModule myModule) {
      // A null argument throws at once with NullPointerException rather than surfacing later in
      // build.
      this.myModule = Preconditions.checkNotNull(myModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Defers to the AppComponent each time get runs, and turns a null result into a
   * NullPointerException instead of passing it on.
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
