/*
 * Shows payment options through BaseQuickAdapter, binding each ApiPaymentVo to a
 * layout_paytype_item row with its name and a selection icon.
 */
package com.lorsatec.android.loanmarket.charge;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.bean.PayNeedInfoBean;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayNeedInfoBean.ApiPaymentVo,BaseViewHolder>{

    /**
     * A null list is accepted, as the annotation allows.
     */
    public PayTypeAdapter(@Nullable List<PayNeedInfoBean.ApiPaymentVo> data) {
        super(R.layout.layout_paytype_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayNeedInfoBean.ApiPaymentVo item) {
        helper.setText(R.id.paytype_item_name,item.getName());

        // The selected flag picks the icon: selected rows show right, all others right_gray. Both
        // branches set an image because rows are reused and would otherwise keep a previous item's
        // icon.
        if (item.isSelected()) {
            helper.setImageResource(R.id.paytype_item_image,R.mipmap.right);
        }
        else {
            helper.setImageResource(R.id.paytype_item_image,R.mipmap.right_gray);
        }
    }
}
