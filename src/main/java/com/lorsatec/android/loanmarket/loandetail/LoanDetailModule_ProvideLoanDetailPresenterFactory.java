/*
 * Dagger Factory that makes an ILoanDetailPresenter on every get. It pulls the view and the model
 * from their providers and passes both to LoanDetailModule.provideLoanDetailPresenter. The static
 * create method is the usual way to build it.
 */
package com.lorsatec.android.loanmarket.loandetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoanDetailModule_ProvideLoanDetailPresenterFactory implements Factory<ILoanDetailPresenter> {
  private final LoanDetailModule module;
  private final Provider<ILoanDetailView> iLoanDetailViewProvider;
  private final Provider<ILoanDetailModel> iLoanDetailModelProvider;

  public LoanDetailModule_ProvideLoanDetailPresenterFactory(LoanDetailModule module,
      Provider<ILoanDetailView> iLoanDetailViewProvider,
      Provider<ILoanDetailModel> iLoanDetailModelProvider) {
    // The asserts run only with JVM assertions enabled, so a null provider otherwise shows up
    // first as a failure inside get.
    assert module != null;
    this.module = module;
    assert iLoanDetailViewProvider != null;
    this.iLoanDetailViewProvider = iLoanDetailViewProvider;
    assert iLoanDetailModelProvider != null;
    this.iLoanDetailModelProvider = iLoanDetailModelProvider;
  }

  @Override
  public ILoanDetailPresenter get() {
    // Both providers are asked again on each call, view first and then model. A null presenter
    // from the module throws instead of being returned.
    return Preconditions.checkNotNull(
        module.provideLoanDetailPresenter(
            iLoanDetailViewProvider.get(), iLoanDetailModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoanDetailPresenter> create(LoanDetailModule module,
      Provider<ILoanDetailView> iLoanDetailViewProvider,
      Provider<ILoanDetailModel> iLoanDetailModelProvider) {
    return new LoanDetailModule_ProvideLoanDetailPresenterFactory(module, iLoanDetailViewProvider, iLoanDetailModelProvider);
  }
}
