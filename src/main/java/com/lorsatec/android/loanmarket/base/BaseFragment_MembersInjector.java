/*
 * Sets the presenter field of a BaseFragment that Android created, using the provider the
 * component supplies. injectMembers rejects a null fragment, while injectIPresenter sets the same
 * field without that check.
 */
package com.lorsatec.android.loanmarket.base;

import com.lorsatec.android.loanmarket.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> iPresenterProvider;

  public BaseFragment_MembersInjector(Provider<P> iPresenterProvider) {
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseFragment<P>> create(
      Provider<P> iPresenterProvider) {
    return new BaseFragment_MembersInjector<P>(iPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any presenter already set, and asks the provider again on each call.
    instance.iPresenter = iPresenterProvider.get();
  }

  public static <P extends IPresenter> void injectIPresenter(
      BaseFragment<P> instance, Provider<P> iPresenterProvider) {
    instance.iPresenter = iPresenterProvider.get();
  }
}
