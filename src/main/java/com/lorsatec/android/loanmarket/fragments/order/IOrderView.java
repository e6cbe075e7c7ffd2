/*
 * Callbacks that hand the order screen the raw list and detail replies, result codes included, for
 * the screen to check itself.
 */
package com.lorsatec.android.loanmarket.fragments.order;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.OrderExBean;
import com.lorsatec.android.loanmarket.bean.OrderResult;
import com.lorsatec.android.loanmarket.mvp.IView;

/**
 * 我的订单View
 */

public interface IOrderView extends IView {

    void orderListCallback(ApiResult<OrderResult> apiResult);

    void orderDetailCallback(ApiResult<OrderExBean> apiResult);

}
