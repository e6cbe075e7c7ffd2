/*
 * Bundles a share outcome of type ShareResultEnum with the sharing library's Platform object and
 * an optional message. The two-argument constructor leaves msg null, so readers of getMsg must
 * allow for null.
 */
package com.lorsatec.android.loanmarket.bean;

import cn.sharesdk.framework.Platform;

public class ShareEvent {

    private ShareResultEnum what;
    private Platform platform;
    private String msg;

    public ShareEvent(ShareResultEnum what, Platform platform) {
        this.what = what;
        this.platform = platform;
    }

    public ShareEvent(ShareResultEnum what, Platform platform, String msg) {
        this.what = what;
        this.platform = platform;
        this.msg = msg;
    }

    public ShareResultEnum getWhat() {
        return what;
    }

    public void setWhat(ShareResultEnum what) {
        this.what = what;
    }

    public Platform getPlatform() {
        return platform;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
