/*
 * A single entry of an order list, read-only here. status is a plain int, and only the value 1 has
 * a stated meaning. statusName already holds the text to show, so no code-to-label mapping is
 * needed for display.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * @Description: 订单列表项
 */
public class OrderBean {
    //订单编号
    private String orderId;
    //订单名称
    private String orderName;
    //贷款信息
    private String desc;
    //下单时间
    private String createTime;
    //状态，1为待支付
    private int status;
    //状态名称
    private String statusName;
    //第三方认证地址
    private String thirdAuthUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getThirdAuthUrl() {
        return thirdAuthUrl;
    }
}
