/*
 * Builds the dependency graph for OrderFragment. The Builder takes an OrderModule and an
 * AppComponent, and initialize chains the module's view and model factories into a presenter
 * factory. inject then passes that presenter to OrderFragment's members injector. The ApiService
 * the model needs is pulled from the AppComponent on each request.
 */
package com.lorsatec.android.loanmarket.fragments.order;

import com.lorsatec.android.loanmarket.AppComponent;
import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires OrderFragment from OrderModule and the AppComponent. No provider is scoped.
 */
public final class DaggerOrderComponent implements OrderComponent {
  private Provider<IOrderView> provideOrderViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<IOrderModel> provideOrderModelProvider;

  private Provider<IOrderPresenter> provideOrderPresenterProvider;

  private MembersInjector<OrderFragment> orderFragmentMembersInjector;

  private DaggerOrderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created after the ones they depend on: the ApiService before the model, the view
   * and model before the presenter, and the presenter before the injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideOrderViewProvider =
        OrderModule_ProvideOrderViewFactory.create(builder.orderModule);
    this.getApiServiceProvider =
        new AppComponentGetApiServiceProvider(builder.appComponent);
    this.provideOrderModelProvider =
        OrderModule_ProvideOrderModelFactory.create(builder.orderModule, getApiServiceProvider);
    this.provideOrderPresenterProvider =
        OrderModule_ProvideOrderPresenterFactory.create(
            builder.orderModule, provideOrderViewProvider, provideOrderModelProvider);
    this.orderFragmentMembersInjector =
        OrderFragment_MembersInjector.create(provideOrderPresenterProvider);
  }

  @Override
  public void inject(OrderFragment orderFragment) {
    orderFragmentMembersInjector.injectMembers(orderFragment);
  }

  /**
   * Runs the presenter factory again on each call, so the result may be a different object from
   * the presenter injected into OrderFragment.
   */
  @Override
  public IOrderPresenter getOrderPresenter() {
    return provideOrderPresenterProvider.get();
  }

  public static final class Builder {
    private OrderModule orderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first unset input; OrderModule is checked before
     * AppComponent.
     */
    public OrderComponent build() {
      if (orderModule == null) {
        throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderComponent(this);
    }

    public Builder orderModule(OrderModule orderModule) {
      // A null module is refused at once with NullPointerException.
      this.orderModule = Preconditions.checkNotNull(orderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentGetApiServiceProvider implements Provider<ApiService> {
    private final AppComponent appComponent;

    AppComponentGetApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Asks the AppComponent every time, and throws NullPointerException if it returns null.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
