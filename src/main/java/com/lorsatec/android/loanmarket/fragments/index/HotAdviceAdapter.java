/*
 * Binds each LoanBean to one grid cell of a hot-advice banner page, showing its name, its interest
 * rate followed by a percent sign, its rate label followed by a colon, and its logo image.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.bean.LoanBean;

import java.util.List;

public class HotAdviceAdapter extends BaseQuickAdapter<LoanBean, BaseViewHolder> {
    /**
     * Defaults to the hot-advice item layout; the list may be null.
     */
    public HotAdviceAdapter(@Nullable List<LoanBean> data) {
        this(R.layout.layout_hotadvice_item,data);
    }

    public HotAdviceAdapter(@LayoutRes int layoutResId, @Nullable List<LoanBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanBean item) {
        helper.setText(R.id.hotadvice_item_name,item.getName());
        // String.valueOf turns the rate into text, so a rate that prints as 12 is shown as "12%".
        helper.setText(R.id.hotadvice_item_rate,String.valueOf(item.getInterestRate())+"%");
        helper.setText(R.id.hotadvice_item_rate_unit,item.getRateName()+":");

        SimpleDraweeView image = helper.getView(R.id.hotadvice_item_image);
        // The logo string is handed to the drawee view as an image URI to load.
        image.setImageURI(item.getLogo());
    }
}
