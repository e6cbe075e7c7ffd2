/*
 * Pairs a payment result map with the order it paid for. Both are stored by reference as given and
 * can only be read back, because the class has no setters.
 */
package com.lorsatec.android.loanmarket.bean;

import java.util.Map;

/**
 * 支付宝支付结果事件，带支付结果(resultStatus, result, memo)和所付的订单。
 */
public class AliPayReturnEvent {

    private Map<String, String> aliPayResult;
    private PayOrderBean payOrderBean;

    public AliPayReturnEvent(Map<String, String> aliPayResult, PayOrderBean payOrderBean) {
        this.aliPayResult = aliPayResult;
        this.payOrderBean = payOrderBean;
    }

    public Map<String, String> getAliPayResult() {
        return aliPayResult;
    }

    public PayOrderBean getPayOrderBean() {
        return payOrderBean;
    }
}
