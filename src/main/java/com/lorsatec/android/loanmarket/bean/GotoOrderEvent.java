package com.lorsatec.android.loanmarket.bean;

/**
 * 切换到订单页事件，不带数据。
 */
public class GotoOrderEvent {
}
