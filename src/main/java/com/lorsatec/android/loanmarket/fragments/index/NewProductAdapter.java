/*
 * Shows each LoanBean as a row of layout_newproduct_item with its name and a logo loaded by
 * Fresco.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.bean.LoanBean;

import java.util.List;

public class NewProductAdapter extends BaseQuickAdapter<LoanBean, BaseViewHolder> {
    public NewProductAdapter(@Nullable List<LoanBean> data) {
        super(R.layout.layout_newproduct_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanBean item) {
        helper.setText(R.id.newproduct_item_name, item.getName());

        SimpleDraweeView logo = helper.getView(R.id.newproduct_item_image);
        // The logo is passed as a string, and Fresco's SimpleDraweeView parses it into a URI and
        // loads the image asynchronously.
        logo.setImageURI(item.getLogo());

    }
}
