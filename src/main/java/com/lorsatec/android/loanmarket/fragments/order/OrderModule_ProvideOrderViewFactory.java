/*
 * Supplies IOrderView by returning the OrderFragment held by OrderModule, the same instance on
 * every get(), and fails with a NullPointerException if that fragment is null.
 */
package com.lorsatec.android.loanmarket.fragments.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModule_ProvideOrderViewFactory implements Factory<IOrderView> {
  private final OrderModule module;

  public OrderModule_ProvideOrderViewFactory(OrderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IOrderView get() {
    return Preconditions.checkNotNull(
        module.provideOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOrderView> create(OrderModule module) {
    return new OrderModule_ProvideOrderViewFactory(module);
  }
}
