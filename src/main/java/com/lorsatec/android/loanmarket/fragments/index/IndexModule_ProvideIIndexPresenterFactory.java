/*
 * Wraps IndexModule.provideIIndexPresenter as a Dagger Factory. Each get asks the view provider
 * and the model provider, so every presenter gets a newly built model. A null result from the
 * module is rejected with NullPointerException.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndexModule_ProvideIIndexPresenterFactory implements Factory<IIndexPresenter> {
  private final IndexModule module;

  private final Provider<IIndexView> iIndexViewProvider;

  private final Provider<IIndexModel> iIndexModelProvider;

  public IndexModule_ProvideIIndexPresenterFactory(
      IndexModule module,
      Provider<IIndexView> iIndexViewProvider,
      Provider<IIndexModel> iIndexModelProvider) {
    assert module != null;
    this.module = module;
    assert iIndexViewProvider != null;
    this.iIndexViewProvider = iIndexViewProvider;
    assert iIndexModelProvider != null;
    this.iIndexModelProvider = iIndexModelProvider;
  }

  @Override
  public IIndexPresenter get() {
    // The view is resolved before the model, following Java's left-to-right evaluation of
    // arguments; both come from the same module instance.
    return Preconditions.checkNotNull(
        module.provideIIndexPresenter(iIndexViewProvider.get(), iIndexModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IIndexPresenter> create(
      IndexModule module,
      Provider<IIndexView> iIndexViewProvider,
      Provider<IIndexModel> iIndexModelProvider) {
    return new IndexModule_ProvideIIndexPresenterFactory(
        module, iIndexViewProvider, iIndexModelProvider);
  }
}
