/*
 * Order detail reply: buyer name, phone and ID number, the order number, pay and trade types, and
 * third-party payment data. tradeType is a raw int. TradeTypeEnum.codeOf turns it into a constant
 * and falls back to INDU_0 for any code it does not know.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * @Description: 订单详情(order/detail)
 */
public class OrderExBean {
    //姓名
    private String name;
    //手机号
    private String mobile;
    //身份证号
    private String idCardNo;
    //订单编号
    private String orderNo;
    //支付方式
    private int payType;
    //交易类型，见TradeTypeEnum
    private int tradeType;
    //第三方认证地址
    private String thirdAuthUrl;
    //第三方支付参数
    private PayBizParameter bizParameters;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayType() {
        return payType;
    }

    public int getTradeType() {
        return tradeType;
    }

    public String getThirdAuthUrl() {
        return thirdAuthUrl;
    }

    public PayBizParameter getBizParameters() {
        return bizParameters;
    }
}
