/*
 * Contract for loading the order list page by page and the details of one order, where each call
 * reports through an RxJava Observer rather than a return value.
 */
package com.lorsatec.android.loanmarket.fragments.order;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.OrderExBean;
import com.lorsatec.android.loanmarket.bean.OrderResult;
import com.lorsatec.android.loanmarket.mvp.IModel;

import io.reactivex.Observer;

/**
 * 我的订单Model
 */

public interface IOrderModel extends IModel {

    /**
     * OrderFragment counts pages from 1.
     */
    void orderList(int pageIndex, Observer<ApiResult<OrderResult>> observer);

    /**
     * The result is delivered to the observer.
     */
    void orderDetail(String orderNo, Observer<ApiResult<OrderExBean>> observer);
}
