package com.lorsatec.android.loanmarket.bean;

/**
 * Result codes of the server. Any code but SUCCESS is a failure whose resultMsg is shown;
 * NOT_LOGIN and TOKEN_EXPIRED are handled alike on every screen (processCommonErrorCode).
 */
public enum ApiResultCodeEnum {
    SUCCESS(200),
    NOT_LOGIN(401),
    TOKEN_EXPIRED(402);

    private final int code;

    ApiResultCodeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
