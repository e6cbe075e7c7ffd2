/*
 * Factory whose get pulls a view from iBlackViewProvider and then a model from iBlackModelProvider
 * and passes both to BlackModule.provideBlackPresenter. Each get asks both providers again, so
 * whether a new presenter shares a view or model with earlier ones depends on those providers.
 */
package com.lorsatec.android.loanmarket.black;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlackModule_ProvideBlackPresenterFactory
    implements Factory<IBlackPresenter> {
  private final BlackModule module;

  private final Provider<IBlackView> iBlackViewProvider;

  private final Provider<IBlackModel> iBlackModelProvider;

  public BlackModule_ProvideBlackPresenterFactory(
      BlackModule module,
      Provider<IBlackView> iBlackViewProvider,
      Provider<IBlackModel> iBlackModelProvider) {
    assert module != null;
    this.module = module;
    assert iBlackViewProvider != null;
    this.iBlackViewProvider = iBlackViewProvider;
    assert iBlackModelProvider != null;
    this.iBlackModelProvider = iBlackModelProvider;
  }

  @Override
  public IBlackPresenter get() {
    // If the module returns a null presenter, checkNotNull throws NullPointerException carrying
    // the message below.
    return Preconditions.checkNotNull(
        module.provideBlackPresenter(
            iBlackViewProvider.get(), iBlackModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBlackPresenter> create(
      BlackModule module,
      Provider<IBlackView> iBlackViewProvider,
      Provider<IBlackModel> iBlackModelProvider) {
    return new BlackModule_ProvideBlackPresenterFactory(
        module, iBlackViewProvider, iBlackModelProvider);
  }
}
