/*
 * Maps each application-material code from 1 to 7 to its display name. Each constant's name equals
 * its display name, so name() and getName() give the same text.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * 申请材料，服务端以code的十进制字符串传送。
 */
public enum ApplyMeterialEnum {
    基本信息(1, "基本信息"),
    工作信息(2, "工作信息"),
    身份信息(3, "身份信息"),
    运营商信息(4, "运营商信息"),
    电商验证(5, "电商验证"),
    授权征信查询(6, "授权征信查询"),
    联系人信息(7, "联系人信息");

    private int code;
    private String name;

    private ApplyMeterialEnum(int code, String name) {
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
