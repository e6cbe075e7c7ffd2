/*
 * Sets an OrderFragment's presenter by handing the stored provider to
 * BaseFragment_MembersInjector.injectIPresenter.
 */
package com.lorsatec.android.loanmarket.fragments.order;

import com.lorsatec.android.loanmarket.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<IOrderPresenter> iPresenterProvider;

  public OrderFragment_MembersInjector(Provider<IOrderPresenter> iPresenterProvider) {
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
  }

  public static MembersInjector<OrderFragment> create(Provider<IOrderPresenter> iPresenterProvider) {
    return new OrderFragment_MembersInjector(iPresenterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    // A null fragment fails at once with a NullPointerException; the assert in the constructor
    // checks only when Java assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectIPresenter(instance, iPresenterProvider);
  }
}
