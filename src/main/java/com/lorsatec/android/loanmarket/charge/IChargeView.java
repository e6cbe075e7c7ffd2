/*
 * Callbacks that deliver each operation's ApiResult to the screen, one per operation; showing
 * progress and errors comes from IView.
 */
package com.lorsatec.android.loanmarket.charge;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.PayNeedInfoBean;
import com.lorsatec.android.loanmarket.bean.PayOrderBean;
import com.lorsatec.android.loanmarket.mvp.IView;

public interface IChargeView extends IView {

    /**
     * 1 创建订单结果
     */
    void createPayOrderCallback(ApiResult<PayOrderBean> result);
    /**
     * 2 支付结算
     */
    void payCheckoutCallback(ApiResult<PayNeedInfoBean> result);

}
