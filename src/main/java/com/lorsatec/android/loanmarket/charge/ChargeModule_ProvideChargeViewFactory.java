/*
 * Supplies the charge view by calling the module's provideChargeView on each get and throwing when
 * it returns null; it depends on nothing besides the module.
 */
package com.lorsatec.android.loanmarket.charge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChargeModule_ProvideChargeViewFactory implements Factory<IChargeView> {
  private final ChargeModule module;

  public ChargeModule_ProvideChargeViewFactory(ChargeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IChargeView get() {
    return Preconditions.checkNotNull(
        module.provideChargeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IChargeView> create(ChargeModule module) {
    return new ChargeModule_ProvideChargeViewFactory(module);
  }
}
