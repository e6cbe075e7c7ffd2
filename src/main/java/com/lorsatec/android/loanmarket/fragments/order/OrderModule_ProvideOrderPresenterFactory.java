/*
 * Supplies IOrderPresenter by passing the view and model from their providers to
 * OrderModule.provideOrderPresenter. Each get() asks both providers again and yields a new
 * OrderPresenter.
 */
package com.lorsatec.android.loanmarket.fragments.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvideOrderPresenterFactory implements Factory<IOrderPresenter> {
  private final OrderModule module;
  private final Provider<IOrderView> iOrderViewProvider;
  private final Provider<IOrderModel> iOrderModelProvider;

  public OrderModule_ProvideOrderPresenterFactory(OrderModule module, Provider<IOrderView> iOrderViewProvider, Provider<IOrderModel> iOrderModelProvider) {
    assert module != null;
    this.module = module;
    assert iOrderViewProvider != null;
    this.iOrderViewProvider = iOrderViewProvider;
    assert iOrderModelProvider != null;
    this.iOrderModelProvider = iOrderModelProvider;
  }

  @Override
  public IOrderPresenter get() {
    // The view is resolved before the model, matching the module method's parameters, and a null
    // result fails here rather than reaching the fragment.
    return Preconditions.checkNotNull(
        module.provideOrderPresenter(iOrderViewProvider.get(), iOrderModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOrderPresenter> create(OrderModule module, Provider<IOrderView> iOrderViewProvider, Provider<IOrderModel> iOrderModelProvider) {
    return new OrderModule_ProvideOrderPresenterFactory(module, iOrderViewProvider, iOrderModelProvider);
  }
}
