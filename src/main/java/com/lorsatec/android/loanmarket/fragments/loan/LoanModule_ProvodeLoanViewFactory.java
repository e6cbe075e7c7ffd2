/*
 * Dagger factory that returns the view from LoanModule.provodeLoanView, which is the module's
 * fragment, and fails with a NullPointerException if it is null.
 */
package com.lorsatec.android.loanmarket.fragments.loan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanModule_ProvodeLoanViewFactory implements Factory<ILoanView> {
  private final LoanModule module;

  public LoanModule_ProvodeLoanViewFactory(LoanModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ILoanView get() {
    return Preconditions.checkNotNull(
        module.provodeLoanView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoanView> create(LoanModule module) {
    return new LoanModule_ProvodeLoanViewFactory(module);
  }
}
