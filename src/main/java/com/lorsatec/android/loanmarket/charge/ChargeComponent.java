/*
 * Joins ChargeModule's bindings to AppComponent, which must supply ApiService and BaseApplication;
 * it injects ChargeActivity and can also return its presenter.
 */
package com.lorsatec.android.loanmarket.charge;

import com.lorsatec.android.loanmarket.AppComponent;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = {ChargeModule.class}
)
public interface ChargeComponent {
    void inject(ChargeActivity chargeActivity);
    IChargePresenter getChargePresenter();
}
