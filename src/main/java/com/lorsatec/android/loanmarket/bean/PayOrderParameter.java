/*
 * Mutable bundle of order and payment details, filled through setters and passed around as one
 * Serializable object. Java serialization writes every non-transient field, so each field's
 * runtime object must be serializable too. String, int and BigDecimal are. A non-null
 * payBizParameter must be as well, or writing fails with NotSerializableException.
 */
package com.lorsatec.android.loanmarket.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description: 支付界面(ChargeActivity)的参数，也用于创建订单
 */
public class PayOrderParameter implements Serializable {
    //姓名
    private String name;
    //身份证号
    private String idCardNo;
    //手机号
    private String mobile;
    //订单编号
    private String orderNo;
    //交易类型，见TradeTypeEnum
    private int tradeType;
    //支付方式
    private int payType;
    //第三方认证地址
    private String thirdAuthUrl;
    //支付结果返回地址
    private String redirectUrl;
    //充值金额
    private BigDecimal rechargeAmount;
    //第三方支付参数
    private PayBizParameter payBizParameter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * payType and tradeType are plain ints with no range check. 0 is both the default and a valid
     * TradeTypeEnum code (INDU_0), so an unset tradeType cannot be told apart from INDU_0.
     */
    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getThirdAuthUrl() {
        return thirdAuthUrl;
    }

    public void setThirdAuthUrl(String thirdAuthUrl) {
        this.thirdAuthUrl = thirdAuthUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setRechargeAmount(BigDecimal rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public PayBizParameter getPayBizParameter() {
        return payBizParameter;
    }

    /**
     * Stored by reference, so later changes to the same PayBizParameter object show here until
     * this object is serialized.
     */
    public void setPayBizParameter(PayBizParameter payBizParameter) {
        this.payBizParameter = payBizParameter;
    }
}
