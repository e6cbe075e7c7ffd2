/*
 * Fills each row of a list with an InviteBean's user name, its invite time after a label, and an
 * icon whose visibility the constructor fixes for the whole list.
 */
package com.lorsatec.android.loanmarket.auth;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.bean.InviteBean;

import java.util.List;

public class AuthAdapter extends BaseQuickAdapter<InviteBean,BaseViewHolder> {

    /**
     * Shared by all rows; true makes the auth_item_logo view visible, and false makes it gone.
     */
    boolean isShowArraow = true;

    public AuthAdapter(List<InviteBean> data, boolean isShowArraow){
        super(R.layout.layout_auth_item,data);
        this.isShowArraow = isShowArraow;
    }

    @Override
    protected void convert(BaseViewHolder helper,InviteBean item){
        helper.setText(R.id.auth_item_phone,item.getUserName());
        helper.setText(R.id.auth_item_time,"注册时间:"+item.getInviteTime());
        // setGone shows the view when passed true and hides it when passed false, so a list built
        // with true shows the icon in every row.
        helper.setGone(R.id.auth_item_logo,isShowArraow);
    }

}
