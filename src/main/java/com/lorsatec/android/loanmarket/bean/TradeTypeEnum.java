package com.lorsatec.android.loanmarket.bean;

/**
 * 交易类型。
 */
public enum TradeTypeEnum {
    //个人黑名单
    INDU_0(0),
    //金融信用风险
    FIN_1(1),
    //运营商
    MOBILE_2(2),
    //淘宝
    TAO_3(3),
    //京东
    JINDONG_4(4);

    private int code;

    private TradeTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Never returns null: an unknown code gives INDU_0.
     */
    public static TradeTypeEnum codeOf(int code) {
        for (TradeTypeEnum c : values()) {
            if (c.code == code) {
                return c;
            }
        }
        return INDU_0;
    }
}
