/*
 * Serializable holder for three payment strings: a return URL, a wap pay URL and a biz package.
 * The getters and setters are plain, and all three start null. Being Serializable lets it be put
 * into an Android Bundle or Intent extra.
 */
package com.lorsatec.android.loanmarket.bean;

import java.io.Serializable;

/**
 * @Description: 支付bean类
 */
public class PayBizParameter implements Serializable {
    //第三方支付地址
    private String returnUrl;
    private String wapPayUrl;
    private String bizPackage;

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getWapPayUrl() {
        return wapPayUrl;
    }

    public void setWapPayUrl(String wapPayUrl) {
        this.wapPayUrl = wapPayUrl;
    }

    public String getBizPackage() {
        return bizPackage;
    }

    public void setBizPackage(String bizPackage) {
        this.bizPackage = bizPackage;
    }
}
