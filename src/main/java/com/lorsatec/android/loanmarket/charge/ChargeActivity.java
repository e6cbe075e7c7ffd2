/*
 * Shows an order's details and pay methods, collects two agreement ticks, has the server create a
 * pay order and hands that order to PayUtil.aliNativePay. initView reads the trade type, return
 * class name and PayOrderParameter from the intent. It fills the header block chosen by trade
 * type, builds an empty pay-method list, injects the presenter and asks it for checkout data.
 * payCheckoutCallback fills the list and amount and calls payFee, which asks the presenter to
 * create an order; createPayOrderCallback stores the result in payInfo, which doPay pays. The pay
 * result returns as an AliPayReturnEvent on EventBus, so the registration in initView and the
 * unregistration in onDestroy must stay paired.
 */
package com.lorsatec.android.loanmarket.charge;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseActivity;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.AliPayReturnEvent;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ApiResultCodeEnum;
import com.lorsatec.android.loanmarket.bean.PayNeedInfoBean;
import com.lorsatec.android.loanmarket.bean.PayOrderBean;
import com.lorsatec.android.loanmarket.bean.PayOrderParameter;
import com.lorsatec.android.loanmarket.bean.PaySuccessEvent;
import com.lorsatec.android.loanmarket.bean.TradeTypeEnum;
import com.lorsatec.android.loanmarket.utils.PayUtil;
import com.lorsatec.android.loanmarket.web.WebActivity;
import com.lorsatec.android.loanmarket.web.WebBuyActivity;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the view the presenter calls back into and as the item-click listener of the
 * pay-method list; iPresenter and unbinder are inherited from BaseActivity.
 */
public class ChargeActivity extends BaseActivity<IChargePresenter> implements IChargeView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.subheader_back)
    ImageView headerLeft;
    @BindView(R.id.subheader_title)
    TextView headerTitle;
    @BindView(R.id.charge_lay_body_1)
    LinearLayout charge_lay_body_1;//充当身份证和姓名
    @BindView(R.id.charge_name)
    TextView charge_name;
    @BindView(R.id.charge_idcard)
    TextView charge_idcard;
    @BindView(R.id.charge_phone)
    TextView charge_phone;
    @BindView(R.id.charge_orderno)
    TextView charge_orderno;
    @BindView(R.id.charge_lay_body_2)
    LinearLayout charge_lay_body_2;//购物网站截单号
    @BindView(R.id.charge_body_text)
    TextView charge_body_text;//购物网站名称
    @BindView(R.id.charge_feetype)
    TextView charge_feetype;
    @BindView(R.id.charge_fee)
    TextView charge_fee;
    @BindView(R.id.charge_tip)
    TextView charge_tip;
    @BindView(R.id.charge_lay_paytype)
    RecyclerView charge_lay_paytype;
    @BindView(R.id.charge_operate)
    TextView charge_operate;
    @BindView(R.id.charge_progress)
    ProgressWidget progressWidget;
    @BindView(R.id.charge_lay_feetype)
    LinearLayout charge_lay_feetype;
    @BindView(R.id.charge_protocal_1)
    ImageView charge_protocal_1;
    @BindView(R.id.charge_protocal_3)
    ImageView charge_protocal_3;


    /**
     * Stays empty unless the intent carries INTENT_PAYRETURN_CLASSNAME; payFee appends it to the
     * prefix to form the redirect URL of a new order.
     */
    String payReturnClassName = "";
    /**
     * Defaults to INDU_0 when the intent has no trade type; it picks the header block and its code
     * is sent with both checkout and order creation.
     */
    TradeTypeEnum tradeTypeEnum = TradeTypeEnum.INDU_0;
    /**
     * Null until payCheckoutCallback succeeds; payFee reads the final amount from it.
     */
    PayNeedInfoBean payNeedInfoBean;
    PayTypeAdapter payTypeAdapter;
    /**
     * The order that doPay pays: seeded in setUi when the intent parameter carries biz parameters,
     * and replaced by each successful createPayOrderCallback.
     */
    PayOrderBean payInfo;
    PayOrderParameter payOrderParameter;//界面传递的参数， 用于显示在界面上。

    /**
     * 支付结果返回的前缀
     */
    String payReturnProtocal = "";
    /**
     * 个人征信查询授权协议，默认不同意
     */
    boolean isAgree = false;
    /**
     * 协议，默认不同意
     */
    boolean isAgress2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because ButterKnife.bind looks the bound views
        // up in it.
        setContentView(R.layout.activity_charge);
        initView();
    }


    protected void initView() {
        // Must come first: every @BindView field stays null until this bind runs.
        unbinder = ButterKnife.bind(this);
        // Lets onEventPayReturn receive pay results; onDestroy unregisters.
        EventBus.getDefault().register(this);
        headerLeft.setImageResource(R.drawable.style_left_arrow);
        headerTitle.setText("订单详情");
        if (this.getIntent().hasExtra(Constants.INTENT_TRADE_TYPE)) {
            // codeOf turns the stored int back into the enum; the default argument is only used if
            // the key maps to no int.
            tradeTypeEnum = TradeTypeEnum.codeOf(this.getIntent().getExtras().getInt(Constants.INTENT_TRADE_TYPE, TradeTypeEnum.INDU_0.getCode()));
        }
        if (this.getIntent().hasExtra(Constants.INTENT_PAYRETURN_CLASSNAME)) {
            payReturnClassName = this.getIntent().getExtras().getString(Constants.INTENT_PAYRETURN_CLASSNAME, "");
        }
        if (getIntent() != null && getIntent().hasExtra(Constants.INTENT_PAY_PARAMETER)) {
            payOrderParameter = (PayOrderParameter) getIntent().getSerializableExtra(Constants.INTENT_PAY_PARAMETER);
        }

        // Identity, finance and mobile types show the name, ID card, phone and order number block;
        // the two shopping-site types show only the order number plus a fixed site name. Each
        // empty or null getter is shown as "", and a type matching no branch leaves the layout's
        // default visibility.
        if (tradeTypeEnum == TradeTypeEnum.INDU_0) {
            charge_lay_body_1.setVisibility(View.VISIBLE);
            charge_lay_body_2.setVisibility(View.GONE);
            {//显示界面的参数
                if (payOrderParameter != null) {
                    charge_name.setText(TextUtils.isEmpty(payOrderParameter.getName()) ? "" : payOrderParameter.getName());
                    charge_idcard.setText(TextUtils.isEmpty(payOrderParameter.getIdCardNo()) ? "" : payOrderParameter.getIdCardNo());
                    charge_phone.setText(TextUtils.isEmpty(payOrderParameter.getMobile()) ? "" : payOrderParameter.getMobile());
                    charge_orderno.setText(TextUtils.isEmpty(payOrderParameter.getOrderNo())?"":payOrderParameter.getOrderNo());
                }
            }
        } else if (tradeTypeEnum == TradeTypeEnum.FIN_1) {
            charge_lay_body_1.setVisibility(View.VISIBLE);
            charge_lay_body_2.setVisibility(View.GONE);
            {//显示界面的参数
                if (payOrderParameter != null) {
                    charge_name.setText(TextUtils.isEmpty(payOrderParameter.getName()) ? "" : payOrderParameter.getName());
                    charge_idcard.setText(TextUtils.isEmpty(payOrderParameter.getIdCardNo()) ? ""
                            : payOrderParameter.getIdCardNo());
                    charge_phone.setText(TextUtils.isEmpty(payOrderParameter.getMobile())?"":payOrderParameter.getMobile());
                    charge_orderno.setText(TextUtils.isEmpty(payOrderParameter.getOrderNo())?"":payOrderParameter.getOrderNo());
                }
            }
        } else if (tradeTypeEnum == TradeTypeEnum.TAO_3) {
            charge_lay_body_1.setVisibility(View.GONE);
            charge_lay_body_2.setVisibility(View.VISIBLE);
            {//显示界面的参数
                if (payOrderParameter != null) {
                    charge_orderno.setText(TextUtils.isEmpty(payOrderParameter.getOrderNo())?"":payOrderParameter.getOrderNo());
                }
            }
            charge_body_text.setText("淘宝");
        } else if (tradeTypeEnum == TradeTypeEnum.JINDONG_4) {
            charge_lay_body_1.setVisibility(View.GONE);
            charge_lay_body_2.setVisibility(View.VISIBLE);
            {//显示界面的参数
                if (payOrderParameter != null) {
                    charge_orderno.setText(TextUtils.isEmpty(payOrderParameter.getOrderNo())?"":payOrderParameter.getOrderNo());
                }
            }
            charge_body_text.setText("京东");
        }
        else if (tradeTypeEnum == TradeTypeEnum.MOBILE_2) {
            charge_lay_body_1.setVisibility(View.VISIBLE);
            charge_lay_body_2.setVisibility(View.GONE);
            {//显示界面的参数
                if (payOrderParameter != null) {
                    charge_name.setText(TextUtils.isEmpty(payOrderParameter.getName()) ? "" : payOrderParameter.getName());
                    charge_idcard.setText(TextUtils.isEmpty(payOrderParameter.getIdCardNo())?"":payOrderParameter.getIdCardNo());
                    charge_phone.setText(TextUtils.isEmpty(payOrderParameter.getMobile())?"":payOrderParameter.getMobile());
                    charge_orderno.setText(TextUtils.isEmpty(payOrderParameter.getOrderNo())?"":payOrderParameter.getOrderNo());
                }
            }
        }

        payReturnProtocal = Constants.PAY_PREFIX + payReturnClassName;
        // setUi must run before the checkout request, because payCheckoutCallback calls setNewData
        // on payTypeAdapter, which setUi creates.
        setUi();

        // Builds the component on the app-wide component with a module holding this activity as
        // the view; inject fills iPresenter, which the next statement needs.
        DaggerChargeComponent.builder()
                .appComponent(BaseApplication.single.getAppComponent())
                .chargeModule(new ChargeModule(this))
                .build()
                .inject(this);
        // With no intent parameter, all three identity values go out as null; the reply arrives in
        // payCheckoutCallback.
        iPresenter.payCheckout(payOrderParameter == null ? null : payOrderParameter.getMobile()
                , payOrderParameter == null ? null : payOrderParameter.getName()
                , payOrderParameter == null ? null : payOrderParameter.getIdCardNo(), tradeTypeEnum.getCode());
    }


    /**
     * Resets the pay list to an empty adapter, seeds payInfo from the intent parameter and sets
     * the pay button state; with both flags starting false, the button is disabled and gray after
     * the first call.
     */
    protected void setUi() {
        charge_lay_feetype.setVisibility(View.VISIBLE);
        charge_lay_paytype.setVisibility(View.VISIBLE);
        charge_operate.setText("立即支付");
        charge_lay_paytype.setLayoutManager(new LinearLayoutManager(this));
        payTypeAdapter = new PayTypeAdapter(new ArrayList<>());
        payTypeAdapter.setOnItemClickListener(this);
        charge_lay_paytype.setAdapter(payTypeAdapter);

        //构造数据  使用构造函数构造出来 一个payInfo的对象
        if (payOrderParameter != null && payOrderParameter.getPayBizParameter() != null) {
            payInfo = new PayOrderBean();
            payInfo.setBizParameters(payOrderParameter.getPayBizParameter());
            payInfo.setOrderNo(payOrderParameter.getOrderNo());
            payInfo.setPayType(payOrderParameter.getPayType());
            payInfo.setThirdAuthUrl(payOrderParameter.getThirdAuthUrl());
            payInfo.setTradeType(payOrderParameter.getTradeType());
        }


        if (isAgree && isAgress2) {
            charge_operate.setEnabled(true);
            charge_operate.setBackgroundResource(R.color.colorPrimary);
        } else {
            charge_operate.setEnabled(false);
            charge_operate.setBackgroundResource(R.color.light_gray);
        }

    }

    /**
     * With one item a tap changes nothing, which keeps the preselected method. Otherwise a tap
     * toggles the item and clears every entry with a different pay type. Tapping the selected item
     * deselects it. Choosing a method other than the order's makes the order anew for it.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getItemCount() == 1) {

        } else {
            PayNeedInfoBean.ApiPaymentVo apiPaymentVo = (PayNeedInfoBean.ApiPaymentVo) adapter.getItem(position);
            apiPaymentVo.setSelected(!apiPaymentVo.isSelected());
            List<PayNeedInfoBean.ApiPaymentVo> apiPaymentVos = adapter.getData();
            for (PayNeedInfoBean.ApiPaymentVo data : apiPaymentVos) {
                if (data.getPayType() != apiPaymentVo.getPayType()) {
                    data.setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
            if (apiPaymentVo.isSelected() && (payInfo == null || payInfo.getPayType() != apiPaymentVo.getPayType())) {
                payFee(Constants.PAY_PREFIX);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the finished activity and keep
        // delivering pay results to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The back check is a separate if, so the chain below still runs but matches nothing for that
     * id. An image and its row share one flag: protocal_1, protocal_2 and the row 1 toggle
     * isAgree, while protocal_3, protocal_4 and the row 3 toggle isAgress2. The charge_protocal
     * link opens WebActivity at getCreUrl.
     */
    @OnClick({R.id.subheader_back, R.id.charge_operate, R.id.charge_lay_1, R.id.charge_protocal_1,
            R.id.charge_lay_protocal_1, R.id.charge_protocal_2, R.id.charge_protocal_3,
            R.id.charge_lay_protocal_3, R.id.charge_protocal_4, R.id.charge_protocal})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.subheader_back) {
            this.finish();
        }
        if (view.getId() == R.id.charge_operate) {
            operate();
        } else if (view.getId() == R.id.charge_lay_1) {
        } else if (view.getId() == R.id.charge_protocal_1 || view.getId() == R.id.charge_lay_protocal_1) {
            isAgree = !isAgree;
            charge_protocal_1.setImageResource(isAgree ? R.mipmap.protocal : R.mipmap.protocal_unselected);
            setOpereateEnable();
        } else if (view.getId() == R.id.charge_protocal_2) {
            isAgree = !isAgree;
            charge_protocal_1.setImageResource(isAgree ? R.mipmap.protocal : R.mipmap.protocal_unselected);
            setOpereateEnable();
        } else if (view.getId() == R.id.charge_protocal_3 || view.getId() == R.id.charge_lay_protocal_3) {
            isAgress2 = !isAgress2;
            charge_protocal_3.setImageResource(isAgress2 ? R.mipmap.protocal : R.mipmap.protocal_unselected);
            setOpereateEnable();
        } else if (view.getId() == R.id.charge_protocal_4) {
            isAgress2 = !isAgress2;
            charge_protocal_3.setImageResource(isAgress2 ? R.mipmap.protocal : R.mipmap.protocal_unselected);
            setOpereateEnable();
        } else if (view.getId() == R.id.charge_protocal) {
            startActivity(WebActivity.class, Constants.INTENT_URL, BaseApplication.single.getCreUrl());

        }

    }

    /**
     * The button is enabled only when both flags are true; for example, isAgree true and isAgress2
     * false leaves it disabled and gray.
     */
    private void setOpereateEnable() {
        if (isAgree && isAgress2) {
            charge_operate.setEnabled(true);
            charge_operate.setBackgroundResource(R.color.colorPrimary);
        } else {
            charge_operate.setEnabled(false);
            charge_operate.setBackgroundResource(R.color.light_gray);
        }
    }

    /**
     * Checks the credit-query authorization before the second agreement, so with both unset only
     * the first message shows; with both set it pays.
     */
    private void operate() {
        if (!isAgree) {
            toast("请阅读并同意个人征信查询授权协议");
        } else if (!isAgress2) {
            toast("请同意协议");
        } else {
            doPay();
        }
    }

    /**
     * Takes the first selected method, then stops with a toast if none is selected, the list is
     * empty or the fee text is empty. It builds a fresh parameter with the intent's identity
     * fields, this trade type and the chosen pay type. It asks the presenter to create an order
     * only when the intent gave no order number, and the reply lands in createPayOrderCallback.
     * The local payOrderParameter shadows the field, which is reached through this.
     */
    protected void payFee(String payReturnPrefix) {
        PayNeedInfoBean.ApiPaymentVo apiPaymentVo = null;
        boolean selected = false;
        if (payTypeAdapter.getData().size() >= 1) {
            for (PayNeedInfoBean.ApiPaymentVo data : payTypeAdapter.getData()) {
                if (data.isSelected()) {
                    selected = true;
                    apiPaymentVo = data;
                    break;
                }
            }
            if (!selected) {
                toast("请选择支付方式");
                return;
            }
            // charge_fee is filled by payCheckoutCallback; while it is empty, no order is created.
            if (TextUtils.isEmpty(charge_fee.getText().toString())) {
                toast("请输入金额");
                return;
            }
            PayOrderParameter payOrderParameter = new PayOrderParameter();
            payOrderParameter.setMobile(this.payOrderParameter == null ? null : this.payOrderParameter.getMobile());
            payOrderParameter.setIdCardNo(this.payOrderParameter == null ? null : this.payOrderParameter.getIdCardNo());
            payOrderParameter.setName(this.payOrderParameter == null ? null : this.payOrderParameter.getName());
            payOrderParameter.setTradeType(tradeTypeEnum.getCode());
            payOrderParameter.setPayType(apiPaymentVo.getPayType());
            // With Constants.PAY_PREFIX as the argument, this equals the field payReturnProtocal.
            payOrderParameter.setRedirectUrl(payReturnPrefix + payReturnClassName);
            // The list only gains items in payCheckoutCallback, right after payNeedInfoBean is
            // set, so the bean is non-null whenever this line is reached.
            payOrderParameter.setRechargeAmount(payNeedInfoBean.getFinalAmount());
            // With an order number from the intent no request is sent, and payInfo stays as setUi
            // built it.
            if (this.payOrderParameter != null && !TextUtils.isEmpty(this.payOrderParameter.getOrderNo())) {
                // 已有订单号时不再创建订单
            } else {
                iPresenter.createPayOrder(payOrderParameter);
            }
        } else {
            toast("请选择支付方式");
        }

    }

    @Override
    public void showProgress(String msg) {
        super.showProgress(msg);
        // Besides the base progress, shows the inline widget; hideProgress hides it again.
        progressWidget.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        progressWidget.setVisibility(View.GONE);
    }

    @Override
    public void error(String err) {
        // Hides the progress first so the spinner does not stay up after a failed request.
        hideProgress();
        super.error(err);
    }

    @Override
    public void createPayOrderCallback(ApiResult<PayOrderBean> apiResult) {
        // A true return means the base class has already handled a common error code, so nothing
        // more is done here.
        if (processCommonErrorCode(apiResult)) {
        } else {
            if (apiResult.getResultCode() != ApiResultCodeEnum.SUCCESS.getCode()) {
                toast(apiResult.getResultMsg());
            } else {
                // Replaces any order seeded from the intent, and the new order number is shown in
                // place of the old one.
                payInfo = apiResult.getData();
                charge_orderno.setText(payInfo.getOrderNo());
            }
        }
    }

    private void doPay() {
        // Does nothing while no order exists; the outcome comes back later through
        // onEventPayReturn.
        if (payInfo != null) {
            PayUtil payUtil = new PayUtil();
            payUtil.aliNativePay(payInfo, this, payInfo.getBizParameters().getBizPackage());
        }
    }


    @Override
    public void payCheckoutCallback(ApiResult<PayNeedInfoBean> apiResult) {
        // On success the first method is preselected and the amount, title and button text are
        // filled. payFee then runs at once, so the order is created with that method before the
        // user taps pay; choosing another method in onItemClick creates it again.
        if (processCommonErrorCode(apiResult)) {
        } else {
            if (apiResult.getResultCode() != ApiResultCodeEnum.SUCCESS.getCode()) {
                toast(apiResult.getResultMsg());
            } else {
                payNeedInfoBean = apiResult.getData();
                // Only a non-empty list replaces the adapter data and has its first entry
                // preselected; with a null or empty list, the adapter stays empty and payFee shows
                // the pick-a-method toast.
                if (payNeedInfoBean.getPayments() != null && payNeedInfoBean.getPayments().size() > 0) {
                    payNeedInfoBean.getPayments().get(0).setSelected(true);
                    payTypeAdapter.setNewData(payNeedInfoBean.getPayments());
                }
                // Appends the unit to the amount; for example, 9.9 shows "9.9元" here and
                // "立即支付9.9元" on the button.
                charge_fee.setText(payNeedInfoBean.getFinalAmount().toString() + "元");
                charge_feetype.setText(payNeedInfoBean.getTradeName().toString() + ":");
                String operateMsg = "立即支付" + payNeedInfoBean.getFinalAmount().toString() + "元";
                charge_operate.setText(operateMsg);
                payFee(Constants.PAY_PREFIX);
            }
        }

    }

    /**
     * Runs on the main thread. Of the resultStatus, result and memo entries, only the status
     * decides the outcome. On "9000" it posts PaySuccessEvent for other subscribers, opens
     * WebBuyActivity and finishes; on "8000" it shows a pending notice. Any other status shows
     * failure, including a missing one, which stays "".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayReturn(AliPayReturnEvent aliPayReturnEvent) {
        Map<String, String> map = aliPayReturnEvent.getAliPayResult();
        String aliStatus = "";
        String aliMsg = "";
        String aliBody = "";
        for (String key : map.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                aliStatus = map.get(key);
            } else if (TextUtils.equals(key, "result")) {
                aliMsg = map.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                aliBody = map.get(key);
            }
        }

        if (TextUtils.equals(aliStatus, "9000")) {
            toast("支付成功");
            // The return URL comes from the PayOrderBean carried in the event, not from payInfo.
            final String returnUrl = aliPayReturnEvent.getPayOrderBean().getBizParameters().getReturnUrl();
            EventBus.getDefault().post(new PaySuccessEvent());
            this.startActivity(WebBuyActivity.class, Constants.INTENT_URL, returnUrl);
            finish();
        } else if (aliStatus.equals("8000")) {
            toast("支付结果确认中");
        } else {
            toast("支付失败");
        }
    }


}
