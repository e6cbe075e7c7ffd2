package com.lorsatec.android.loanmarket.fragments.loan;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.bean.LoanBean;
import com.lorsatec.android.loanmarket.bean.LoanRateUnitEnum;

import java.text.DecimalFormat;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

/**
 * Binds LoanBean rows for the loan list.
 */
public class LoanAdapter extends BaseQuickAdapter<LoanBean, BaseViewHolder> {
    public LoanAdapter(@Nullable List<LoanBean> data) {
        super(R.layout.layout_loan_item, data);
    }

    /**
     * Fills a row of layout_loan_item with the loan's title, rate-unit label, interest rate,
     * maximum amount, logo, tags and a flag icon.
     */
    @Override
    protected void convert(BaseViewHolder helper, LoanBean item) {
        helper.setText(R.id.loan_item_title, item.getName());


        // The deadline unit code picks the label from LoanRateUnitEnum. Only the day, month and
        // year codes set the label, and any other code leaves it untouched.
        if (item.getDeadlineUnit() == LoanRateUnitEnum.RATE_OF_DAY.getCode()) {
            helper.setText(R.id.loan_item_rateName, LoanRateUnitEnum.RATE_OF_DAY.getName());
        } else if (item.getDeadlineUnit() == LoanRateUnitEnum.RATE_OF_MONTH.getCode()) {
            helper.setText(R.id.loan_item_rateName, LoanRateUnitEnum.RATE_OF_MONTH.getName());
        } else if (item.getDeadlineUnit() == LoanRateUnitEnum.RATE_OF_YEAR.getCode()) {
            helper.setText(R.id.loan_item_rateName, LoanRateUnitEnum.RATE_OF_YEAR.getName());
        }


        helper.setText(R.id.loan_item_interestRate, String.valueOf(item.getInterestRate()));

        // This pattern has no grouping and up to 11 optional fraction digits, so 5000.0 prints as
        // "5000" and 1234.5 as "1234.5", avoiding the ".0" that String.valueOf would add.
        DecimalFormat format = new DecimalFormat("###################.###########");

        String maxMoney = format.format(item.getMaxMoney());

        helper.setText(R.id.loan_item_loanAmount, maxMoney);


        SimpleDraweeView logo = helper.getView(R.id.loan_item_logo);
        logo.setImageURI(item.getLogo());

        TagGroup tagGroup = helper.getView(R.id.loan_item_tags);
        // setTags replaces the whole tag set of the recycled TagGroup, so tags from an earlier row
        // do not carry over.
        tagGroup.setTags(item.getTags());

        // The hot flag wins over the new flag: with both set to 1 the advice icon is shown.
        if (item.getIsHot() == 1) {
            helper.setImageResource(R.id.loan_item_flag, R.mipmap.advice);
        } else if (item.getIsNew() == 1) {
            helper.setImageResource(R.id.loan_item_flag, R.mipmap.newproduct);
        } else {
            // Resource id 0 leaves the ImageView without a drawable, so a recycled row does not
            // keep a previous flag icon.
            helper.setImageResource(R.id.loan_item_flag, 0);
        }
    }
}
