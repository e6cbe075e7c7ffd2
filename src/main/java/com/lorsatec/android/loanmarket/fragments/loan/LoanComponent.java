/*
 * Dagger component for the loan screen, built from LoanModule and the parent AppComponent; it
 * injects LoanFragment and exposes the presenter.
 */
package com.lorsatec.android.loanmarket.fragments.loan;

import com.lorsatec.android.loanmarket.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = LoanModule.class) public interface
LoanComponent {
  void inject(LoanFragment loanFragment);

  ILoanPresenter getLoanPresenter();
}
