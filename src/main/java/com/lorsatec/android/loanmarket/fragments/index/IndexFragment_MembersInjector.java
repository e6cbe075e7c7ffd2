/*
 * Injects the index fragment by delegating to BaseFragment_MembersInjector.injectIPresenter with
 * the presenter provider, which fills the fragment's inherited iPresenter field.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import com.lorsatec.android.loanmarket.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFragment_MembersInjector implements MembersInjector<IndexFragment> {
  private final Provider<IIndexPresenter> iPresenterProvider;

  public IndexFragment_MembersInjector(Provider<IIndexPresenter> iPresenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider passes here and
    // fails later, at injection.
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
  }

  public static MembersInjector<IndexFragment> create(
      Provider<IIndexPresenter> iPresenterProvider) {
    return new IndexFragment_MembersInjector(iPresenterProvider);
  }

  @Override
  public void injectMembers(IndexFragment instance) {
    // A null fragment fails loudly here instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectIPresenter(instance, iPresenterProvider);
  }
}
