/*
 * Shows each LoanClassBean as a row of layout_loanclass_item, with its name and an icon loaded by
 * Fresco from the bean's icon string.
 */
package com.lorsatec.android.loanmarket.fragments.loan;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsatec.android.loanmarket.R;

import java.util.List;

public class LoanClassdapter extends BaseQuickAdapter<LoanClassBean, BaseViewHolder> {
    public LoanClassdapter(@Nullable List<LoanClassBean> data) {
        super(R.layout.layout_loanclass_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanClassBean item) {
        helper.setText(R.id.loadclass_item_name, item.getName());
        SimpleDraweeView logo = helper.getView(R.id.loadclass_item_logo);
        // getIcon() is given to SimpleDraweeView as a string URI and loaded asynchronously.
        logo.setImageURI(item.getIcon());
    }
}
