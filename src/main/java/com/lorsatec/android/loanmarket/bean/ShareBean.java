/*
 * Mutable share content: a description, title, link and icon address, each set separately. Every
 * field starts as null, so a caller building a share must set every value it intends to use. It
 * shares no type with ShareConfigBean, so copying values between the two takes one setter call per
 * field.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * @Description: 分享内容
 */
public class ShareBean {
    //分享描述
    private String shareDescription;
    //分享标题
    private String shareTitle;
    //分享链接
    private String shareUrl;
    //分享图标地址
    private String shareLogo;

    public String getShareDescription() {
        return shareDescription;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
    }
}
