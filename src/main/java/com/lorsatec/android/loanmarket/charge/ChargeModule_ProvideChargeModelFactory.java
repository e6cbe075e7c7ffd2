/*
 * Supplies the charge model for dependency injection. Each get call obtains an api service from
 * its provider and passes it to the module's provideChargeModel, and throws if that returns null.
 * Nothing is cached here, so every get runs the module method again.
 */
package com.lorsatec.android.loanmarket.charge;

import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChargeModule_ProvideChargeModelFactory implements Factory<IChargeModel> {
  private final ChargeModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ChargeModule_ProvideChargeModelFactory(
      ChargeModule module, Provider<ApiService> apiServiceProvider) {
    // These asserts check only when JVM assertions are enabled; otherwise a null argument is
    // stored and fails later, inside get.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IChargeModel get() {
    return Preconditions.checkNotNull(
        module.provideChargeModel(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used when the component sets up its providers; it only wraps the two
   * arguments.
   */
  public static Factory<IChargeModel> create(
      ChargeModule module, Provider<ApiService> apiServiceProvider) {
    return new ChargeModule_ProvideChargeModelFactory(module, apiServiceProvider);
  }
}
