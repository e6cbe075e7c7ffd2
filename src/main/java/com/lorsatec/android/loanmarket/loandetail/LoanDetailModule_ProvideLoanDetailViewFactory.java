/*
 * Dagger Factory whose get returns the module's view, the activity the module was built with, and
 * throws if that is null.
 */
package com.lorsatec.android.loanmarket.loandetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanDetailModule_ProvideLoanDetailViewFactory implements Factory<ILoanDetailView> {
  private final LoanDetailModule module;

  public LoanDetailModule_ProvideLoanDetailViewFactory(LoanDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ILoanDetailView get() {
    return Preconditions.checkNotNull(
        module.provideLoanDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoanDetailView> create(LoanDetailModule module) {
    return new LoanDetailModule_ProvideLoanDetailViewFactory(module);
  }
}
