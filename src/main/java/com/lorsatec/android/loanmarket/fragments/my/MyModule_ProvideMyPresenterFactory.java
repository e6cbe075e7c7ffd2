/*
 * Dagger factory that builds a new MyPresenter on every get(), taking the view and the model from
 * their providers at that moment.
 */
package com.lorsatec.android.loanmarket.fragments.my;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyModule_ProvideMyPresenterFactory implements Factory<IMyPresenter> {
  private final MyModule module;
  private final Provider<IMyView> iMyViewProvider;
  private final Provider<IMyModel> iMyModelProvider;

  public MyModule_ProvideMyPresenterFactory(
      MyModule module,
      Provider<IMyView> iMyViewProvider,
      Provider<IMyModel> iMyModelProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // inside get().
    assert module != null;
    this.module = module;
    assert iMyViewProvider != null;
    this.iMyViewProvider = iMyViewProvider;
    assert iMyModelProvider != null;
    this.iMyModelProvider = iMyModelProvider;
  }

  @Override
  public IMyPresenter get() {  
    // The view is fetched before the model, matching provideMyPresenter's parameter order; a null
    // presenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMyPresenter(iMyViewProvider.get(), iMyModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMyPresenter> create(
      MyModule module,
      Provider<IMyView> iMyViewProvider,
      Provider<IMyModel> iMyModelProvider) {  
    return new MyModule_ProvideMyPresenterFactory(module, iMyViewProvider, iMyModelProvider);
  }
}
