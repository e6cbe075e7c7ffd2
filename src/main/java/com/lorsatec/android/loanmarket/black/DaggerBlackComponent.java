/*
 * Builds the object graph for the black feature. The builder requires both a BlackModule and an
 * AppComponent. initialize chains the providers: the module supplies the view, the AppComponent
 * supplies ApiService for the model provider, and the view and model providers feed the presenter
 * provider. The fragment injector and getBlackPresenter both obtain presenters through that
 * presenter provider. Whether each call yields a new presenter is decided by the module factory.
 */
package com.lorsatec.android.loanmarket.black;

import com.lorsatec.android.loanmarket.AppComponent;
import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBlackComponent implements BlackComponent {
  private Provider<IBlackView> provideBlackViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<IBlackModel> provideBlackModelProvider;

  private Provider<IBlackPresenter> provideBlackPresenterProvider;

  private MembersInjector<BlackTwoFragment> blackTwoFragmentMembersInjector;

  private DaggerBlackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before the provider that consumes it is created. The
   * model needs ApiService, and the presenter needs both the view and the model providers.
   */
  private void initialize(final Builder builder) {
    this.provideBlackViewProvider =
        BlackModule_ProvideBlackViewFactory.create(builder.blackModule);

    this.getApiServiceProvider =
        new com_lorsatec_android_loanmarket_AppComponent_getApiService(
            builder.appComponent);

    this.provideBlackModelProvider =
        BlackModule_ProvideBlackModelFactory.create(
            builder.blackModule, getApiServiceProvider);

    // The view comes from the module, which BlackTwoFragment builds with itself as the view.
    this.provideBlackPresenterProvider =
        BlackModule_ProvideBlackPresenterFactory.create(
            builder.blackModule,
            provideBlackViewProvider,
            provideBlackModelProvider);

    this.blackTwoFragmentMembersInjector =
        BlackTwoFragment_MembersInjector.create(provideBlackPresenterProvider);
  }

  @Override
  public void inject(BlackTwoFragment fragment) {
    blackTwoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public IBlackPresenter getBlackPresenter() {
    return provideBlackPresenterProvider.get();
  }

  public static final class Builder {
    private BlackModule blackModule;

    private AppComponent appComponent;

    private Builder() {}

    public BlackComponent build() {
      // Missing dependencies are reported when build is called, not at the first injection.
      if (blackModule == null) {
        throw new IllegalStateException(BlackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBlackComponent(this);
    }

    public Builder blackModule(BlackModule blackModule) {
      // Each setter rejects null at the moment it is called.
      this.blackModule = Preconditions.checkNotNull(blackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.getApiService into a Provider, so the service is fetched when the model is
   * requested and not while the graph is being built.
   */
  private static class com_lorsatec_android_loanmarket_AppComponent_getApiService
      implements Provider<ApiService> {
    private final AppComponent appComponent;

    com_lorsatec_android_loanmarket_AppComponent_getApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      // A null from the AppComponent becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
