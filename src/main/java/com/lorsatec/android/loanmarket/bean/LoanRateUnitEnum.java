/*
 * Maps rate-unit codes 1 to 3 to display labels. There is no lookup by code here, so callers must
 * match getCode() against the int themselves.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * 利率单位，对应LoanBean.deadlineUnit；name为显示的文字。
 */
public enum LoanRateUnitEnum {
    RATE_OF_DAY(1, "日利率"),
    RATE_OF_MONTH(2, "月利率"),
    RATE_OF_YEAR(3, "年利率");

    private int code;
    private String name;

    private LoanRateUnitEnum(int code, String name) {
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
