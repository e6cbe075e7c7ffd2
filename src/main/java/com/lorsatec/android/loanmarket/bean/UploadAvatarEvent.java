/*
 * Carries the new avatar address as given; readers get the same String back.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * 头像上传成功事件，带新头像地址。
 */
public class UploadAvatarEvent {

    private String url;

    public UploadAvatarEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
