/*
 * Startup reply holding the package type, four page addresses and the signed-in user, all
 * read-only here. Callers must null-check getUserInfo() before reading any user field, and may
 * need to null-check each address too.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * @Description: 初始化数据(sys/init)
 */
public class InitDataBean {
    //包类型
    private String packageType;
    //关于我们地址
    private String aboutUrl;
    //注册协议地址
    private String regAgreementUrl;
    //征信授权协议地址
    private String creditAuthUrl;
    //贷款流程地址
    private String loanProjectProcessUrl;
    //当前登录用户，未登录时为null
    private UserBean userInfo;

    public String getPackageType() {
        return packageType;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public String getRegAgreementUrl() {
        return regAgreementUrl;
    }

    public String getCreditAuthUrl() {
        return creditAuthUrl;
    }

    public String getLoanProjectProcessUrl() {
        return loanProjectProcessUrl;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }
}
