/*
 * Dagger factory for ILoanModel: each get() fetches an ApiService from its provider, passes it to
 * LoanModule.provideLoanModel and rejects a null result with a NullPointerException carrying the
 * message shown.
 */
package com.lorsatec.android.loanmarket.fragments.loan;

import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoanModule_ProvideLoanModelFactory implements Factory<ILoanModel> {
  private final LoanModule module;

  private final Provider<ApiService> apiServiceProvider;

  public LoanModule_ProvideLoanModelFactory(
      LoanModule module, Provider<ApiService> apiServiceProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ILoanModel get() {
    return Preconditions.checkNotNull(
        module.provideLoanModel(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper for the component; the same as calling the constructor.
   */
  public static Factory<ILoanModel> create(
      LoanModule module, Provider<ApiService> apiServiceProvider) {
    return new LoanModule_ProvideLoanModelFactory(module, apiServiceProvider);
  }
}
