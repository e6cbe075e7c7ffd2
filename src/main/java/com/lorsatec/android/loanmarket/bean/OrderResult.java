/*
 * One page of orders. getList returns the stored list, which is null until filled.
 */
package com.lorsatec.android.loanmarket.bean;

import java.util.List;

/**
 * @Description: 订单列表的一页(order/list)
 */
public class OrderResult {

    private List<OrderBean> list;

    public List<OrderBean> getList() {
        return list;
    }
}
