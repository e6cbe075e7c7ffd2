/*
 * Supplies IOrderModel by passing the ApiService from its provider to
 * OrderModule.provideOrderModel, so every get() builds a new OrderModel.
 */
package com.lorsatec.android.loanmarket.fragments.order;

import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvideOrderModelFactory implements Factory<IOrderModel> {
  private final OrderModule module;
  private final Provider<ApiService> apiServiceProvider;

  public OrderModule_ProvideOrderModelFactory(OrderModule module, Provider<ApiService> apiServiceProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IOrderModel get() {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(
        module.provideOrderModel(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOrderModel> create(OrderModule module, Provider<ApiService> apiServiceProvider) {
    return new OrderModule_ProvideOrderModelFactory(module, apiServiceProvider);
  }
}
