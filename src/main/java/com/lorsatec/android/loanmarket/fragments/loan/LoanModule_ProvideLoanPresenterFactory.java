/*
 * Dagger factory for ILoanPresenter: each get() asks the view and model providers for instances
 * and hands them to LoanModule.provideLoanPresenter, throwing a NullPointerException if the module
 * returns null.
 */
package com.lorsatec.android.loanmarket.fragments.loan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoanModule_ProvideLoanPresenterFactory implements Factory<ILoanPresenter> {
  private final LoanModule module;

  private final Provider<ILoanView> iLoanViewProvider;

  private final Provider<ILoanModel> iLoanModelProvider;

  public LoanModule_ProvideLoanPresenterFactory(
      LoanModule module,
      Provider<ILoanView> iLoanViewProvider,
      Provider<ILoanModel> iLoanModelProvider) {
    assert module != null;
    this.module = module;
    assert iLoanViewProvider != null;
    this.iLoanViewProvider = iLoanViewProvider;
    assert iLoanModelProvider != null;
    this.iLoanModelProvider = iLoanModelProvider;
  }

  /**
   * Both providers are queried on every call, so whether two presenters share a model depends only
   * on what the model provider returns.
   */
  @Override
  public ILoanPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLoanPresenter(iLoanViewProvider.get(), iLoanModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoanPresenter> create(
      LoanModule module,
      Provider<ILoanView> iLoanViewProvider,
      Provider<ILoanModel> iLoanModelProvider) {
    return new LoanModule_ProvideLoanPresenterFactory(module, iLoanViewProvider, iLoanModelProvider);
  }
}
