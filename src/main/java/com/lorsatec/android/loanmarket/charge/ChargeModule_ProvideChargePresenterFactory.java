/*
 * Supplies the charge presenter. get pulls a view from one provider and then a model from the
 * other, hands both to the module's provideChargePresenter, and rejects a null result. Both
 * providers are consulted on every call, so each presenter may get a fresh view and model,
 * depending on what those providers return.
 */
package com.lorsatec.android.loanmarket.charge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChargeModule_ProvideChargePresenterFactory
    implements Factory<IChargePresenter> {
  private final ChargeModule module;

  private final Provider<IChargeView> iChargeViewProvider;

  private final Provider<IChargeModel> iChargeModelProvider;

  public ChargeModule_ProvideChargePresenterFactory(
      ChargeModule module,
      Provider<IChargeView> iChargeViewProvider,
      Provider<IChargeModel> iChargeModelProvider) {
    // Checked only when JVM assertions are enabled; without them a null provider is accepted and
    // fails at get.
    assert module != null;
    this.module = module;
    assert iChargeViewProvider != null;
    this.iChargeViewProvider = iChargeViewProvider;
    assert iChargeModelProvider != null;
    this.iChargeModelProvider = iChargeModelProvider;
  }

  @Override
  public IChargePresenter get() {
    return Preconditions.checkNotNull(
        module.provideChargePresenter(iChargeViewProvider.get(), iChargeModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IChargePresenter> create(
      ChargeModule module,
      Provider<IChargeView> iChargeViewProvider,
      Provider<IChargeModel> iChargeModelProvider) {
    return new ChargeModule_ProvideChargePresenterFactory(
        module, iChargeViewProvider, iChargeModelProvider);
  }
}
