/*
 * Implements Dagger's MembersInjector for ChargeActivity. It holds a provider for the application
 * and one for the presenter. On injectMembers it sets the two fields ChargeActivity inherits,
 * through the static helpers of BaseActivity_MembersInjector. ChargeComponent.inject is what runs
 * it.
 */
package com.lorsatec.android.loanmarket.charge;

import com.lorsatec.android.loanmarket.base.BaseActivity_MembersInjector;
import com.lorsatec.android.loanmarket.base.BaseApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeActivity_MembersInjector implements MembersInjector<ChargeActivity> {
  private final Provider<BaseApplication> baseApplicationProvider;
  private final Provider<IChargePresenter> iPresenterProvider;

  public ChargeActivity_MembersInjector(
      Provider<BaseApplication> baseApplicationProvider,
      Provider<IChargePresenter> iPresenterProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider fails
    // later, at injection.
    assert baseApplicationProvider != null;
    this.baseApplicationProvider = baseApplicationProvider;
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
  }

  public static MembersInjector<ChargeActivity> create(
      Provider<BaseApplication> baseApplicationProvider,
      Provider<IChargePresenter> iPresenterProvider) {
    return new ChargeActivity_MembersInjector(baseApplicationProvider, iPresenterProvider);
  }

  @Override
  public void injectMembers(ChargeActivity instance) {
    // A null instance fails at once instead of inside the helper calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectBaseApplication(instance, baseApplicationProvider);
    BaseActivity_MembersInjector.injectIPresenter(instance, iPresenterProvider);
  }
}
