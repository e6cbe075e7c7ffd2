/*
 * Wraps AppModule.provideApplication as a provider the component can call. get returns the
 * application the module was built with and throws a NullPointerException if that is null.
 */
package com.lorsatec.android.loanmarket;

import com.lorsatec.android.loanmarket.base.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<BaseApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseApplication get() {
    // The module returns the instance it has held since construction, so every get yields the same
    // application object.
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseApplication> create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }
}
