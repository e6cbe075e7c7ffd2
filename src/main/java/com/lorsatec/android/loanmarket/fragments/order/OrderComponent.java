/*
 * Injects OrderFragment from OrderModule and takes ApiService, which the module needs but does not
 * provide, from AppComponent.
 */
package com.lorsatec.android.loanmarket.fragments.order;

import com.lorsatec.android.loanmarket.AppComponent;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = OrderModule.class)
public interface OrderComponent {

    void inject(OrderFragment orderFragment);

    IOrderPresenter getOrderPresenter();
}
