/*
 * Binds each ApplyMeterialEnum entry to one apply_meterial_item row. It sets the row's name from
 * getName() and picks the row icon by comparing the item's code with the code of each of seven
 * enum constants. Rows get their data from LoanDetailActivity, which starts the adapter empty and
 * later swaps in the materials parsed from the loaded loan.
 */
package com.lorsatec.android.loanmarket.loandetail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.bean.ApplyMeterialEnum;

import java.util.List;

public class ApplyMeterialAdapter extends BaseQuickAdapter<ApplyMeterialEnum,BaseViewHolder> {
    /**
     * The row layout is fixed here. The list, which LoanDetailActivity passes in empty, goes
     * straight to BaseQuickAdapter and is replaced later through setNewData.
     */
    public ApplyMeterialAdapter(@Nullable List<ApplyMeterialEnum> data) {
        super(R.layout.apply_meterial_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyMeterialEnum item) {
        helper.setText(R.id.apply_meterials_name, item.getName());

        // The codes are tested in order, and the first match sets meterial1 to meterial7. An item
        // whose code matches none of the seven constants gets no setImageResource call at all.
        if (item.getCode() == ApplyMeterialEnum.基本信息.getCode()) {
            helper.setImageResource(R.id.apply_meterials_logo, R.mipmap.meterial1);
        } else if (item.getCode() == ApplyMeterialEnum.身份信息.getCode()) {
            helper.setImageResource(R.id.apply_meterials_logo, R.mipmap.meterial2);
        } else if (item.getCode() == ApplyMeterialEnum.工作信息.getCode()) {
            helper.setImageResource(R.id.apply_meterials_logo, R.mipmap.meterial3);
        } else if (item.getCode() == ApplyMeterialEnum.运营商信息.getCode()) {
            helper.setImageResource(R.id.apply_meterials_logo, R.mipmap.meterial4);
        } else if (item.getCode() == ApplyMeterialEnum.电商验证.getCode()) {
            helper.setImageResource(R.id.apply_meterials_logo, R.mipmap.meterial5);
        } else if (item.getCode() == ApplyMeterialEnum.授权征信查询.getCode()) {
            helper.setImageResource(R.id.apply_meterials_logo, R.mipmap.meterial6);
        } else if (item.getCode() == ApplyMeterialEnum.联系人信息.getCode()) {
            helper.setImageResource(R.id.apply_meterials_logo, R.mipmap.meterial7);
        }
    }
}
