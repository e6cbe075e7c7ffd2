/*
 * Shows one loan product's detail screen. onCreate reads the loan id from the intent, injects the
 * presenter, prepares an empty two-column materials grid and an empty tag list, then asks the
 * presenter for the detail using the current user id, or 0 when logged out. getLoanDetailCallback
 * fills the views and maps material code strings to ApplyMeterialEnum entries. The text views
 * themselves are the shared state: the amount and term pickers write into detail_money and
 * detail_days, and calcMoney reads those and detail_rate back to recompute the per-period
 * repayment. Apply logs the application and opens the loan's apply URL in WebActivity, or posts a
 * LoginEvent when nobody is logged in.
 */
package com.lorsatec.android.loanmarket.loandetail;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseActivity;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApplyMeterialEnum;
import com.lorsatec.android.loanmarket.bean.LoanBean;
import com.lorsatec.android.loanmarket.bean.LoginEvent;
import com.lorsatec.android.loanmarket.web.WebActivity;
import com.lorsatec.android.loanmarket.widget.ErrorWidget;
import com.lorsatec.android.loanmarket.widget.GridDivider;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.greenrobot.eventbus.EventBus;

public class LoanDetailActivity extends BaseActivity<ILoanDetailPresenter> implements ILoanDetailView{

    @BindView(R.id.loan_detail_error)
    ErrorWidget errorWidget;
    @BindView(R.id.loan_detail_progress)
    ProgressWidget progressWidget;
    @BindView(R.id.subheader_title)
    TextView headerTitle;
    @BindView(R.id.detail_logo)
    SimpleDraweeView detail_logo;
    @BindView(R.id.detail_title)
    TextView detail_title;
    @BindView(R.id.detail_money)
    TextView detail_money;
    @BindView(R.id.detail_days)
    TextView detail_days;
    @BindView(R.id.detail_fasttime)
    TextView detail_fasttime;
    @BindView(R.id.detail_tags)
    TagGroup detail_tags;
    @BindView(R.id.detail_period)
    TextView detail_period;
    @BindView(R.id.detail_loanMomey)
    TextView detail_loanMoney;
    @BindView(R.id.detail_rate)
    TextView detail_rate;
    @BindView(R.id.detail_meterials)
    RecyclerView detail_meterial;
    @BindView(R.id.detail_back)
    TextView detail_back;
    @BindView(R.id.detail_rate_unit)
    TextView detail_rate_unit;
    @BindView(R.id.detail_days_unit)
    TextView detail_days_unit;
    @BindView(R.id.detail_return_name)
    TextView detail_return_name;
    /**
     * Created in initView with an empty list; getLoanDetailCallback replaces its data.
     */
    ApplyMeterialAdapter applyMeterialAdapter;

    /**
     * Stays 0 when the intent carries no INTENT_LOAN_ID extra, and the fetch is still sent with
     * that 0.
     */
    long loanId;
    /**
     * Null until a callback delivers a non-null bean. selectPeriod, selectMoney and gotoWeb all do
     * nothing while it is null.
     */
    LoanBean loanBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_detail);
        // Views must be bound here, before initView and the callback touch them. The binding is
        // kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);

        // hasExtra being true means getExtras() holds the key, and the default 0 applies only if
        // the stored value isn't a long.
        if (getIntent() != null && getIntent().hasExtra(Constants.INTENT_LOAN_ID)) {
            loanId = getIntent().getExtras().getLong(Constants.INTENT_LOAN_ID, 0);
        }

        // Injection must come before getLoanDetail, since iPresenter is only set by inject.
        DaggerLoanDetailComponent.builder().appComponent(BaseApplication.single.getAppComponent())
                .loanDetailModule(new LoanDetailModule(this))
                .build().inject(this);

        initView();
        getLoanDetail();
    }

    protected void initView() {
        // The span count of 2 has to match the GridDivider's span count below so dividers line up
        // with the columns.
        detail_meterial.setLayoutManager(new GridLayoutManager(this, 2));

        GridDivider.Builder builder = new GridDivider.Builder(this, 2);
        builder.setmDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.space_color)));
        detail_meterial.addItemDecoration(builder.build());

        List<ApplyMeterialEnum> meterials = new ArrayList<>();
        applyMeterialAdapter = new ApplyMeterialAdapter(meterials);
        detail_meterial.setAdapter(applyMeterialAdapter);

        List<String> tags = new ArrayList<>();
        detail_tags.setTags(tags);

    }

    /**
     * Also reused as the retry action when the error layout is tapped. A logged-out user is sent
     * as userId 0, as the presenter's contract expects.
     */
    protected void getLoanDetail() {
        long userId;
        if (BaseApplication.single.getUserBean() == null) {
            userId = 0;
        } else {
            userId = BaseApplication.single.getUserBean().getUserId();
        }
        iPresenter.getLoanDetail(loanId, userId);
    }

    @Override
    public void showProgress(String msg) {
        // Showing progress also hides any earlier error, so a retry replaces the error overlay
        // with the spinner.
        super.showProgress(msg);
        progressWidget.setVisibility(View.VISIBLE);
        errorWidget.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // Both overlays are hidden, which also clears an error still on screen.
        super.hideProgress();
        progressWidget.setVisibility(View.GONE);
        errorWidget.setVisibility(View.GONE);
    }

    @Override
    public void toast(String msg) {
        super.toast(msg);
    }

    @Override
    public void error(String msg) {
        // The error widget is tappable through layError, whose click calls getLoanDetail again.
        super.error(msg);
        errorWidget.setVisibility(View.VISIBLE);
        errorWidget.setError(msg);
    }

    @Override
    public void getLoanDetailCallback(LoanBean loanBean) {
        // The field is overwritten even with null, which disables the pickers and the apply button
        // until a later successful load.
        hideProgress();
        this.loanBean = loanBean;
        if (loanBean != null) {
            headerTitle.setText(loanBean.getName());
            detail_logo.setImageURI(loanBean.getLogo());
            detail_money.setText(loanBean.getFirstMoney());

            // An empty or null first term becomes "0", so calcMoney sees a zero period and shows
            // "0.00元".
            String days = loanBean.getFirstDealline();
            if (days == null || days.isEmpty()) {
                days = "0";
            }
            detail_days.setText(days);

            detail_fasttime.setText(loanBean.getFastestGetTime() + "天");

            detail_loanMoney.setText(loanBean.getEnableMoneyEx("~"));

            // The same "0" fallback applies to the term range before the unit name is appended,
            // e.g. an empty range shows "0" followed by getDayUnitName().
            String period = loanBean.getDeadlineEx("~");
            if (period == null || period.isEmpty()) {
                period = "0";
            }
            detail_period.setText(period + loanBean.getDayUnitName());

            // calcMoney later reads this text back and strips any "%" before parsing it.
            detail_rate.setText(String.valueOf(loanBean.getInterestRate()));

            detail_tags.setTags(loanBean.getTags());
            detail_title.setText(loanBean.getName());
            detail_rate_unit.setText("参考" + loanBean.getRateName());
            detail_days_unit.setText(loanBean.getDayUnitName());
            detail_return_name.setText("每" + loanBean.getDayUnitName() + "应还");

            // Must run after detail_money, detail_days and detail_rate are set above, because it
            // reads its inputs from those views, not from loanBean.
            calcMoney();

            // Each code string is compared with String.valueOf of each constant's code. Unknown
            // strings are dropped, duplicates are kept and list order is preserved: a list of two
            // known codes and one unknown yields two tiles. A null or empty list leaves the
            // adapter's previous data in place.
            List<String> meterials = loanBean.getApplicationMaterialList();
            if (meterials != null && meterials.size() >= 1) {
                List<ApplyMeterialEnum> meterialsIds = new ArrayList<>();
                for(String item : meterials) {
                    if (item.equals(String.valueOf(ApplyMeterialEnum.基本信息.getCode()))) {
                        meterialsIds.add(ApplyMeterialEnum.基本信息);
                    } else if (item.equals(String.valueOf(ApplyMeterialEnum.工作信息.getCode()))) {
                        meterialsIds.add(ApplyMeterialEnum.工作信息);
                    } else if (item.equals(String.valueOf(ApplyMeterialEnum.身份信息.getCode()))) {
                        meterialsIds.add(ApplyMeterialEnum.身份信息);
                    } else if (item.equals(String.valueOf(ApplyMeterialEnum.运营商信息.getCode()))) {
                        meterialsIds.add(ApplyMeterialEnum.运营商信息);
                    } else if (item.equals(String.valueOf(ApplyMeterialEnum.电商验证.getCode()))) {
                        meterialsIds.add(ApplyMeterialEnum.电商验证);
                    } else if (item.equals(String.valueOf(ApplyMeterialEnum.授权征信查询.getCode()))) {
                        meterialsIds.add(ApplyMeterialEnum.授权征信查询);
                    } else if (item.equals(String.valueOf(ApplyMeterialEnum.联系人信息.getCode()))) {
                        meterialsIds.add(ApplyMeterialEnum.联系人信息);
                    }

                }

                applyMeterialAdapter.setNewData(meterialsIds);
            }

        }
    }

    @OnClick({R.id.detail_lay_money,R.id.detail_apply,R.id.detail_lay_period,R.id.subheader_back,R.id.layError})
    public void onClick(View v) {
        if (v.getId() == R.id.layError) {
            getLoanDetail();
        } else if (v.getId() == R.id.detail_lay_money) {
            selectMoney();
        } else if (v.getId() == R.id.subheader_back) {
            finish();
        } else if (v.getId() == R.id.detail_lay_period) {
            selectPeriod();
        } else if (v.getId() == R.id.detail_apply) {
            gotoWeb();
        }
    }

    /**
     * Does nothing before the detail has loaded. A logged-out user gets a LoginEvent and neither a
     * log call nor navigation. Otherwise applyLog is sent without waiting for its result, and the
     * web page opens with the loan's apply URL.
     */
    protected void gotoWeb() {
        if (loanBean != null) {

            if (BaseApplication.single.getUserBean() == null) {
                EventBus.getDefault().post(new LoginEvent());
                return;
            }
            long userId = BaseApplication.single.getUserBean().getUserId();
            iPresenter.applyLog(userId, loanId);

            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra(Constants.INTENT_URL, loanBean.getApplyUrl());
            startActivity(intent);
        }
    }

    /**
     * Lists getDeallineLineList in a picker, preselecting whatever detail_days shows. A pick
     * writes the item's text into detail_days and recomputes the repayment. A null or empty list
     * opens no picker.
     */
    protected void selectPeriod() {
        if (loanBean != null) {
            String currentSelectedItem = detail_days.getText().toString();
            List<String> days = loanBean.getDeallineLineList();
            if (days != null && days.size() >= 1) {
                SinglePicker singlePicker = new SinglePicker(this, days);
                if (currentSelectedItem != null && !currentSelectedItem.isEmpty()) {
                    singlePicker.setSelectedItem(currentSelectedItem);
                }
                singlePicker.setLabel(loanBean.getDayUnitName());
                singlePicker.setTextColor(ContextCompat.getColor(this, R.color.black));
                singlePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
                    @Override
                    public void onItemPicked(int index, Object item) {
                        detail_days.setText(String.valueOf(item));
                        calcMoney();
                    }
                });
                singlePicker.show();
            }
        }
    }

    /**
     * Same flow as selectPeriod but over getEnableMoneyList with the label 元. The picked text goes
     * into detail_money, then calcMoney runs.
     */
    protected void selectMoney() {
        if (loanBean != null) {
            String currentSelectedItem = detail_money.getText().toString();
            List<String> moneys = loanBean.getEnableMoneyList();
            if (moneys != null && moneys.size() >= 1) {
                SinglePicker singlePicker = new SinglePicker(this, moneys);
                if (currentSelectedItem != null && !currentSelectedItem.isEmpty()) {
                    singlePicker.setSelectedItem(currentSelectedItem);
                }
                singlePicker.setLabel("元");
                singlePicker.setTextColor(ContextCompat.getColor(this, R.color.black));
                singlePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
                    @Override
                    public void onItemPicked(int index, Object item) {
                        detail_money.setText(String.valueOf(item));
                        calcMoney();
                    }
                });
                singlePicker.show();
            }
        }
    }

    /**
     * 计算每期应还金额
     */
    protected void calcMoney() {
        // Any text that BigDecimal can't parse, including an empty view, lands in the catch and
        // shows "0.00元".
        try {
            String moneyStr = detail_money.getText().toString();
            // Only the percent sign is removed, so a rate shown as "0.05%" parses as 0.05.
            String rateStr = detail_rate.getText().toString().replace("%", "");
            String periodStr = detail_days.getText().toString();

            BigDecimal rate = new BigDecimal(rateStr);//利率
            BigDecimal money = new BigDecimal(moneyStr);//借款金额
            BigDecimal period = new BigDecimal(periodStr);//期数

            // A zero in any input short-circuits to "0.00元", which also keeps the later division
            // by period from ever dividing by zero.
            if (rate.compareTo(BigDecimal.ZERO) == 0 || money.compareTo(BigDecimal.ZERO) == 0 || period.compareTo(BigDecimal.ZERO) == 0) {
                detail_back.setText("0.00元");
            } else {
                BigDecimal big100 = new BigDecimal(100);
                BigDecimal big10000 = new BigDecimal(10000);

                //每期利息 = 利率 / 100 * 10000 * 借款金额 /10000
                BigDecimal rateMoney = rate.divide(big100, 4, BigDecimal.ROUND_HALF_UP);
                // The multiply and divide by 10000 cancel, so interest equals rate/100 times the
                // full amount. But rate/100 was first rounded to four places, so a rate of 0.035
                // becomes 0.0004. With rate 0.05 and amount 10000 the interest is 0.0005 × 10000 =
                // 5.00.
                rateMoney = rateMoney.multiply(big10000).multiply(money).divide(big10000, 2, BigDecimal.ROUND_HALF_UP);//利息

                //每期应还 = 借款金额/期数 + 利息
                BigDecimal yhMoney = money.divide(period, 2, BigDecimal.ROUND_HALF_UP);
                // Continuing the example with period 10: 10000 / 10 = 1000.00, plus 5.00 gives
                // 1005.00.
                yhMoney = yhMoney.add(rateMoney);


                yhMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                // Uses the default locale with at most two fraction digits and no minimum.
                // Trailing zeros are dropped and grouping is added, so 1005.00 shows as "1,005元"
                // where the locale groups with commas.
                NumberFormat nf=NumberFormat.getNumberInstance();
                nf.setMaximumFractionDigits(2);
                detail_back.setText(nf.format(yhMoney.doubleValue()) + "元");
            }
        } catch (NumberFormatException e) {
            detail_back.setText("0.00元");
        }


    }

}
