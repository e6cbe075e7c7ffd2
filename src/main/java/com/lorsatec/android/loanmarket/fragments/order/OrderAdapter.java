/*
 * Binds each OrderBean to one order row, filling the name, description, date, order id and status
 * texts.
 */
package com.lorsatec.android.loanmarket.fragments.order;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.bean.OrderBean;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderAdapter(@Nullable List<OrderBean> data) {
        super(R.layout.layout_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // 订单名称
        helper.setText(R.id.order_item_name, item.getOrderName());
        // 贷款信息
        helper.setText(R.id.order_item_content, item.getDesc());
        // 订单日期
        helper.setText(R.id.order_item_date, item.getCreateTime());
        // 订单编号
        helper.setText(R.id.order_item_no,item.getOrderId());
        // 订单状态
        helper.setText(R.id.order_item_status, item.getStatusName());

        //设置状态颜色
        if (item.getStatus() == 1) {
            // Both branches set a color because rows are recycled, so without the else a reused
            // row would keep the highlight. Status 1 is also the status for which OrderFragment
            // starts the payment lookup on a tap.
            helper.setTextColor(R.id.order_item_status, ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            helper.setTextColor(R.id.order_item_status, ContextCompat.getColor(mContext, R.color.black));
        }
    }
}
