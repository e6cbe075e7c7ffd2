/*
 * Adapts IndexModule to a dependency-injection Factory, so each get() call asks the module for a
 * fresh IIndexView and rejects a null result.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IndexModule_ProvideIIndexViewFactory implements Factory<IIndexView> {
  private final IndexModule module;

  public IndexModule_ProvideIIndexViewFactory(IndexModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IIndexView get() {
    // checkNotNull throws a NullPointerException with this message when provideIIndexView()
    // returns null, so a consumer never receives a null view.
    return Preconditions.checkNotNull(
        module.provideIIndexView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IIndexView> create(IndexModule module) {
    return new IndexModule_ProvideIIndexViewFactory(module);
  }
}
