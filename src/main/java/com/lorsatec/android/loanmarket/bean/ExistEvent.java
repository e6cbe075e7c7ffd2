package com.lorsatec.android.loanmarket.bean;

/**
 * 退出应用事件，不带数据。
 */
public class ExistEvent {
}
