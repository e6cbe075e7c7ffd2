/*
 * Dagger factory returning the view MyModule was built with; every get() yields that same
 * instance, and a null view throws NullPointerException with the given message.
 */
package com.lorsatec.android.loanmarket.fragments.my;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyModule_ProvideMyViewFactory implements Factory<IMyView> {
  private final MyModule module;

  public MyModule_ProvideMyViewFactory(MyModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IMyView get() {  
    return Preconditions.checkNotNull(
        module.provideMyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMyView> create(MyModule module) {  
    return new MyModule_ProvideMyViewFactory(module);
  }
}
