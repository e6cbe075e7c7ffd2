/*
 * Fills LoanDetailActivity's two inherited fields by delegating to BaseActivity_MembersInjector,
 * using one provider for the application and one for the presenter. DaggerLoanDetailComponent
 * builds it through create and calls injectMembers from inject.
 */
package com.lorsatec.android.loanmarket.loandetail;

import com.lorsatec.android.loanmarket.base.BaseActivity_MembersInjector;
import com.lorsatec.android.loanmarket.base.BaseApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanDetailActivity_MembersInjector
    implements MembersInjector<LoanDetailActivity> {
  private final Provider<BaseApplication> baseApplicationProvider;

  private final Provider<ILoanDetailPresenter> iPresenterProvider;

  /**
   * The asserts check the providers only when assertions are enabled.
   */
  public LoanDetailActivity_MembersInjector(
      Provider<BaseApplication> baseApplicationProvider,
      Provider<ILoanDetailPresenter> iPresenterProvider) {
    assert baseApplicationProvider != null;
    this.baseApplicationProvider = baseApplicationProvider;
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
  }

  public static MembersInjector<LoanDetailActivity> create(
      Provider<BaseApplication> baseApplicationProvider,
      Provider<ILoanDetailPresenter> iPresenterProvider) {
    return new LoanDetailActivity_MembersInjector(baseApplicationProvider, iPresenterProvider);
  }

  @Override
  public void injectMembers(LoanDetailActivity instance) {
    // A null activity fails fast here. Otherwise the application is injected before the presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectBaseApplication(instance, baseApplicationProvider);
    BaseActivity_MembersInjector.injectIPresenter(instance, iPresenterProvider);
  }
}
