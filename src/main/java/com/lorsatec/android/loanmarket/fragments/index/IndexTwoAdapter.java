/*
 * Binds each IndexTwoBean to a row of layout_indextwo_item, showing its logo resource, title and
 * content text.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.bean.IndexTwoBean;

import java.util.List;

public class IndexTwoAdapter extends BaseQuickAdapter<IndexTwoBean, BaseViewHolder> {

    public IndexTwoAdapter(@Nullable List<IndexTwoBean> data) {
        super(R.layout.layout_indextwo_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexTwoBean item) {
        // getLogoId() is used as a drawable resource id, so it must name a real resource, as the
        // mipmap ids set by IndexTwoFragment do.
        helper.setImageResource(R.id.indextwo_logo, item.getLogoId());
        helper.setText(R.id.indextwo_title, item.getTitle());
        helper.setText(R.id.indextwo_content, item.getContent());
    }
}
