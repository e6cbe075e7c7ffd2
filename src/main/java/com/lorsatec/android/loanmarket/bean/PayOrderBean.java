/*
 * Holds the fields of an order result: an order number, integer pay and trade types, a remaining
 * amount, a third-party auth URL and a PayBizParameter with payment strings. The accessors only
 * read and write fields; nothing is validated or derived, and every field keeps its default until
 * set.
 */
package com.lorsatec.android.loanmarket.bean;

import java.math.BigDecimal;

/**
 * @Description: 下单后的客户端接收码bean类
 */
public class PayOrderBean {
    //订单编号
    private String orderNo;
    //支付方式
    private int payType;
    //交易类型
    private int tradeType;
    //剩余金额
    private BigDecimal surplusAmount;
    //第三方认证地址
    private String thirdAuthUrl;
    //第三方支付参数
    private PayBizParameter bizParameters;

    /**
     * Non-static inner class with the same three fields as PayBizParameter, so an instance needs
     * an enclosing PayOrderBean. The bizParameters field is typed PayBizParameter, not this class.
     */
    public class BizParameter{
        //第三方支付地址
        private String returnUrl;
        private String wapPayUrl;
        private String bizPackage;

        public String getReturnUrl() {
            return returnUrl;
        }

        public void setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
        }

        public String getWapPayUrl() {
            return wapPayUrl;
        }

        public void setWapPayUrl(String wapPayUrl) {
            this.wapPayUrl = wapPayUrl;
        }

        public String getBizPackage() {
            return bizPackage;
        }

        public void setBizPackage(String bizPackage) {
            this.bizPackage = bizPackage;
        }
    }
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    /**
     * BigDecimal keeps the amount as an exact decimal. It is null until set, so callers that
     * compare or add it must check for null first.
     */
    public BigDecimal getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(BigDecimal surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public PayBizParameter getBizParameters() {
        return bizParameters;
    }

    public void setBizParameters(PayBizParameter bizParameters) {
        this.bizParameters = bizParameters;
    }

    public String getThirdAuthUrl() {
        return thirdAuthUrl;
    }

    public void setThirdAuthUrl(String thirdAuthUrl) {
        this.thirdAuthUrl = thirdAuthUrl;
    }
}
