/*
 * Carries the signed-in user, stored by reference when the event is built.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * 登录成功事件，带登录的用户。
 */
public class LoginSuccessEvent {

    private UserBean userBean;

    public LoginSuccessEvent(UserBean userBean) {
        this.userBean = userBean;
    }
}
