/*
 * Codes run from 0 to 2 in declaration order, so getCode() equals ordinal() for every constant.
 * There is no lookup from code here.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * 分享结果，name用于提示"分享"+name。
 */
public enum ShareResultEnum {
    COMPLETED(0, "成功"),
    FAIL(1, "失败"),
    CANCEL(2, "取消");

    private int code;
    private String name;

    private ShareResultEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
