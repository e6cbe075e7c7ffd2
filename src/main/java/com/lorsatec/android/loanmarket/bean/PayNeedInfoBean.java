/*
 * Checkout reply: the payment options, the amount due as a BigDecimal, and a trade name. The
 * selected flag on each option is the only value that can change, so a screen can keep the chosen
 * method on these objects.
 */
package com.lorsatec.android.loanmarket.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: 订单结算结果(order/checkout)
 */
public class PayNeedInfoBean {
    //可用的支付方式
    private List<ApiPaymentVo> payments;
    //应付金额
    private BigDecimal finalAmount;
    //交易名称
    private String tradeName;

    public List<ApiPaymentVo> getPayments() {
        return payments;
    }

    public BigDecimal getFinalAmount() {
        return finalAmount;
    }

    public String getTradeName() {
        return tradeName;
    }

    /**
     * 支付方式；selected为界面上的选中状态。
     */
    public static class ApiPaymentVo {
        //支付方式名称
        private String name;
        //支付方式
        private int payType;
        private boolean selected;

        public String getName() {
            return name;
        }

        public int getPayType() {
            return payType;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Setting one option never clears the others, so a single-choice list must unset the
         * previous selection itself.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
