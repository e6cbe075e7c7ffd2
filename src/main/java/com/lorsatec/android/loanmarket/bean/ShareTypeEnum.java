/*
 * Codes run from 0 to 4 in declaration order, so getCode() equals ordinal() for each constant.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * 分享对话框的选择，CLOSE为关闭对话框。
 */
public enum ShareTypeEnum {
    CLOSE(0),
    WECHAT(1),
    WECHATMONENTS(2),
    QQ(3),
    QZONE(4);

    private int code;

    private ShareTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
