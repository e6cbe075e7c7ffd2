/*
 * Data-free marker object; the explicit constructor does nothing beyond the default.
 */
package com.lorsatec.android.loanmarket.bean;

public class PaySuccessEvent {

    public PaySuccessEvent() {}
}
