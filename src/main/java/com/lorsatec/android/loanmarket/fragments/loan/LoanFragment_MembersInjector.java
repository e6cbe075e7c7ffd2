/*
 * Dagger members injector for LoanFragment: injectMembers rejects a null fragment with a
 * NullPointerException, then sets the inherited presenter field from the provider through the base
 * fragment's injector.
 */
package com.lorsatec.android.loanmarket.fragments.loan;

import com.lorsatec.android.loanmarket.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanFragment_MembersInjector implements MembersInjector<LoanFragment> {
  private final Provider<ILoanPresenter> iPresenterProvider;

  public LoanFragment_MembersInjector(Provider<ILoanPresenter> iPresenterProvider) {
    // assert only checks when the JVM has assertions enabled; otherwise a null provider passes
    // through here.
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
  }

  public static MembersInjector<LoanFragment> create(
      Provider<ILoanPresenter> iPresenterProvider) {
    return new LoanFragment_MembersInjector(iPresenterProvider);
  }

  @Override
  public void injectMembers(LoanFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectIPresenter(instance, iPresenterProvider);
  }
}
