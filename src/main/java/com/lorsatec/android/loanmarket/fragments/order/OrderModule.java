/*
 * Supplies the order screen's model, view and presenter, with the fragment serving as both the
 * view and the model's lifecycle provider. The model and presenter methods build a new object on
 * every call.
 */
package com.lorsatec.android.loanmarket.fragments.order;

import com.lorsatec.android.loanmarket.http.ApiService;
import com.lorsatec.android.loanmarket.mvp.PerFragment;

import dagger.Provides;

@PerFragment
@dagger.Module
public class OrderModule {

    OrderFragment orderFragment;

    public OrderModule(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Provides
    public IOrderModel provideOrderModel(ApiService apiService) {
        return new OrderModel(apiService, orderFragment);
    }

    @Provides
    public IOrderView provideOrderView() {
        return orderFragment;
    }

    @Provides
    public IOrderPresenter provideOrderPresenter(IOrderView iOrderView, IOrderModel iOrderModel) {
        return new OrderPresenter(iOrderView, iOrderModel);
    }
}
