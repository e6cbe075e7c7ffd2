/*
 * Dagger members injector that fills the presenter field MyFragment inherits, using the
 * IMyPresenter provider given at construction.
 */
package com.lorsatec.android.loanmarket.fragments.my;

import com.lorsatec.android.loanmarket.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<IMyPresenter> iPresenterProvider;

  public MyFragment_MembersInjector(Provider<IMyPresenter> iPresenterProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is accepted here.
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<IMyPresenter> iPresenterProvider) {
    return new MyFragment_MembersInjector(iPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // A null fragment fails fast with a NullPointerException instead of failing inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectIPresenter(instance, iPresenterProvider);
  }
}
