/*
 * Read-only invite-share settings: description, title, icon and link. The field names differ from
 * ShareBean's, so values do not carry over by name.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * @Description: 邀请分享配置
 */
public class ShareConfigBean {
    //分享描述
    private String description;
    //分享标题
    private String title;
    //分享图标地址
    private String icon;
    //分享链接
    private String url;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
