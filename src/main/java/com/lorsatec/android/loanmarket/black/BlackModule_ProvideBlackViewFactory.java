/*
 * Factory whose get returns the view stored in BlackModule, so every call yields the instance
 * passed to the module's constructor. checkNotNull rejects a null view with NullPointerException.
 */
package com.lorsatec.android.loanmarket.black;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlackModule_ProvideBlackViewFactory implements Factory<IBlackView> {
  private final BlackModule module;

  public BlackModule_ProvideBlackViewFactory(BlackModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IBlackView get() {
    return Preconditions.checkNotNull(
        module.provideBlackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBlackView> create(BlackModule module) {
    return new BlackModule_ProvideBlackViewFactory(module);
  }
}
