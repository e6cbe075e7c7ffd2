/*
 * Signed-in user data, read-only except for the avatar address. setHeadimg is the only way here to
 * change a field after the object is built. userId is a primitive long, so it reads as 0 when it
 * is absent.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * @Description: 登录用户，以JSON保存在PREF_USER
 */
public class UserBean {
    //用户id
    private long userId;
    //用户名(手机号)
    private String userName;
    //登录令牌
    private String userToken;
    //头像地址
    private String headimg;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
