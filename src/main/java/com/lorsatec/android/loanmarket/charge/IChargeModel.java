/*
 * Contract for the charge data layer. Each operation takes its inputs plus an RxJava Observer, so
 * results are pushed to that observer rather than returned. onDestory, which the presenter calls,
 * comes from IModel.
 */
package com.lorsatec.android.loanmarket.charge;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.PayNeedInfoBean;
import com.lorsatec.android.loanmarket.bean.PayOrderBean;
import com.lorsatec.android.loanmarket.bean.PayOrderParameter;
import com.lorsatec.android.loanmarket.mvp.IModel;

import io.reactivex.Observer;

public interface IChargeModel extends IModel {

    /**
     * 1 创建订单
     */
    void createPayOrder(PayOrderParameter mParam,Observer<ApiResult<PayOrderBean>> observer);
    /**
     * 2 支付结算
     */
    void payCheckout(String mobile,String name,String idcard,int tradeType,Observer<ApiResult<PayNeedInfoBean>> observer);
}
