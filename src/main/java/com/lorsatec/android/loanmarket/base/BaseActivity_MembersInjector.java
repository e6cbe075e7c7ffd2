/*
 * Fills the two @Inject fields of a BaseActivity after the activity exists, because Android, not
 * Dagger, constructs activities. injectMembers pulls the application and a presenter from their
 * providers. The static helpers each set one field, for callers that inject the fields one at a
 * time.
 */
package com.lorsatec.android.loanmarket.base;

import com.lorsatec.android.loanmarket.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseActivity<P>> {
  private final Provider<BaseApplication> baseApplicationProvider;

  /**
   * The presenter is taken from this provider on each injection, so injecting the same activity
   * twice can replace its presenter.
   */
  private final Provider<P> iPresenterProvider;

  public BaseActivity_MembersInjector(
      Provider<BaseApplication> baseApplicationProvider, Provider<P> iPresenterProvider) {
    assert baseApplicationProvider != null;
    this.baseApplicationProvider = baseApplicationProvider;
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseActivity<P>> create(
      Provider<BaseApplication> baseApplicationProvider, Provider<P> iPresenterProvider) {
    return new BaseActivity_MembersInjector<P>(baseApplicationProvider, iPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // A null activity fails with a clear message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application is assigned before the presenter, and both assignments overwrite whatever
    // the fields already held.
    instance.baseApplication = baseApplicationProvider.get();
    instance.iPresenter = iPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null, so a null activity
   * surfaces as a NullPointerException on the assignment.
   */
  public static <P extends IPresenter> void injectBaseApplication(
      BaseActivity<P> instance, Provider<BaseApplication> baseApplicationProvider) {
    instance.baseApplication = baseApplicationProvider.get();
  }

  public static <P extends IPresenter> void injectIPresenter(
      BaseActivity<P> instance, Provider<P> iPresenterProvider) {
    instance.iPresenter = iPresenterProvider.get();
  }
}
