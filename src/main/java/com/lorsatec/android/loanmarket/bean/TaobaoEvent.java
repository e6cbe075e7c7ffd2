/*
 * Carries one order number, stored as given and read back through getOrderno.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * 淘宝授权事件，带订单号。
 */
public class TaobaoEvent {

    private String orderno;

    public TaobaoEvent(String orderno) {
        this.orderno = orderno;
    }

    public String getOrderno() {
        return orderno;
    }
}
