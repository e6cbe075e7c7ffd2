/*
 * Dagger Factory whose get builds a new ILoanDetailModel each time, by asking the module with an
 * ApiService taken from its provider.
 */
package com.lorsatec.android.loanmarket.loandetail;

import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoanDetailModule_ProvideLoanDetailModelFactory implements Factory<ILoanDetailModel> {
  private final LoanDetailModule module;
  private final Provider<ApiService> apiServiceProvider;

  public LoanDetailModule_ProvideLoanDetailModelFactory(
      LoanDetailModule module, Provider<ApiService> apiServiceProvider) {
    // These asserts check only when JVM assertions are enabled; otherwise a null argument passes
    // silently until get uses it.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ILoanDetailModel get() {
    // checkNotNull throws with this message if the module returns null, because the provide method
    // is not marked Nullable.
    return Preconditions.checkNotNull(
        module.provideLoanDetailModel(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoanDetailModel> create(LoanDetailModule module, Provider<ApiService> apiServiceProvider) {
    return new LoanDetailModule_ProvideLoanDetailModelFactory(module, apiServiceProvider);
  }
}
