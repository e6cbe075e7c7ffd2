/*
 * One invited user for display: a name and a registration time, both kept as plain strings with no
 * parsing or format check.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * @Description: 邀请的用户
 */
public class InviteBean {
    //用户名(手机号)
    private String userName;
    //注册时间
    private String inviteTime;

    public String getUserName() {
        return userName;
    }

    public String getInviteTime() {
        return inviteTime;
    }
}
