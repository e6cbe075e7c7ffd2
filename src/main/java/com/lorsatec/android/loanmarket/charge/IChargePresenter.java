/*
 * Operations the charge view can trigger. Neither returns anything, so ChargePresenter delivers
 * results through IChargeView callbacks.
 */
package com.lorsatec.android.loanmarket.charge;

import com.lorsatec.android.loanmarket.bean.PayOrderParameter;
import com.lorsatec.android.loanmarket.mvp.IPresenter;

public interface IChargePresenter extends IPresenter {

    /**
     * 1 创建订单
     */
    void createPayOrder(PayOrderParameter parameter);
    /**
     * 2 支付结算
     */
    void payCheckout(String mobile, String name,String idcard,int tradeType);
}
