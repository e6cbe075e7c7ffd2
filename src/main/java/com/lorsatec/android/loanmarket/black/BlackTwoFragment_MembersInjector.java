/*
 * Puts a presenter into BlackTwoFragment. It keeps a Provider<IBlackPresenter>, and injectMembers
 * hands that provider to BaseFragment_MembersInjector.injectIPresenter, which sets the presenter
 * field declared on the base fragment.
 */
package com.lorsatec.android.loanmarket.black;

import com.lorsatec.android.loanmarket.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackTwoFragment_MembersInjector
    implements MembersInjector<BlackTwoFragment> {
  private final Provider<IBlackPresenter> iPresenterProvider;

  public BlackTwoFragment_MembersInjector(Provider<IBlackPresenter> iPresenterProvider) {
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
  }

  public static MembersInjector<BlackTwoFragment> create(
      Provider<IBlackPresenter> iPresenterProvider) {
    return new BlackTwoFragment_MembersInjector(iPresenterProvider);
  }

  @Override
  public void injectMembers(BlackTwoFragment instance) {
    // A null target fails at once with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection gets its presenter from the provider that DaggerBlackComponent passed in.
    BaseFragment_MembersInjector.injectIPresenter(instance, iPresenterProvider);
  }
}
