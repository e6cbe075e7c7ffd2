/*
 * Actions the order screen asks for: one page of orders, or one order's details.
 */
package com.lorsatec.android.loanmarket.fragments.order;

import com.lorsatec.android.loanmarket.mvp.IPresenter;

/**
 * 我的订单Presenter
 */

public interface IOrderPresenter extends IPresenter {

    void orderList(int pageIndex);

    void orderDetail(String orderNo);

}
