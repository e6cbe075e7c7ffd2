/*
 * Builds the object graph for the main screen from a MainModule and an AppComponent, both of which
 * must be supplied before build. initialize chains providers: the application and ApiService come
 * from the AppComponent, the view comes from the module, the model comes from the module plus the
 * ApiService provider, and the presenter comes from the module plus the view and model providers.
 * inject fills a MainActivity's fields through the members injector, and getMainPresenter asks the
 * presenter provider directly. Because nothing is cached, every request runs the module's provide
 * methods again.
 */
package com.lorsatec.android.loanmarket.main;

import com.lorsatec.android.loanmarket.AppComponent;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires MainActivity from MainModule and the AppComponent. No provider is scoped.
 */
public final class DaggerMainComponent implements MainComponent {
  private Provider<BaseApplication> getApplicationProvider;

  private Provider<IMainView> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<IMainModel> provideMainModelProvider;

  private Provider<IMainPresenter> provideMainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wraps the AppComponent call rather than calling it now, so getApplication runs only when a
    // provider's get runs.
    this.getApplicationProvider =
        new AppComponentGetApplicationProvider(builder.appComponent);
    this.provideMainViewProvider =
        MainModule_ProvideMainViewFactory.create(builder.mainModule);
    this.getApiServiceProvider =
        new AppComponentGetApiServiceProvider(builder.appComponent);
    // getApiServiceProvider must be assigned before this line, because create receives the field's
    // current value; swapping the order would hand the factory null.
    this.provideMainModelProvider =
        MainModule_ProvideMainModelFactory.create(builder.mainModule, getApiServiceProvider);
    // Same order rule: the view and model providers must already be set, or the presenter factory
    // captures null.
    this.provideMainPresenterProvider =
        MainModule_ProvideMainPresenterFactory.create(
            builder.mainModule, provideMainViewProvider, provideMainModelProvider);
    // Every MainActivity injection takes both the application and a presenter from these two
    // providers.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(getApplicationProvider, provideMainPresenterProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Each call asks the providers again instead of reusing objects from an earlier injection.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public IMainPresenter getMainPresenter() {
    return provideMainPresenterProvider.get();
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    public MainComponent build() {
      // The setters already reject null, so these checks catch a setter that was never called at
      // all.
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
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
      // If the AppComponent returns null, checkNotNull throws NullPointerException with this
      // message instead of passing null into the graph.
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
