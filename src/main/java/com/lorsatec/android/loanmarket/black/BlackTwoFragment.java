/*
 * Runs the phone-carrier and credit risk check form. For trade types INDU_0, FIN_1 and MOBILE_2 it
 * checks name, ID card and phone locally. It then asks the presenter to verify name and ID card.
 * On a success code it opens ChargeActivity with a PayOrderParameter built from the values saved
 * at submit time. Other trade types skip the form and go straight to ChargeActivity with only the
 * trade type. onCreateView injects the presenter through DaggerBlackComponent, with this fragment
 * as the view. The progress, toast and error overrides keep the inline progress widget in step
 * with the base class.
 */
package com.lorsatec.android.loanmarket.black;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.BaseFragment;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ApiResultCodeEnum;
import com.lorsatec.android.loanmarket.bean.PayOrderParameter;
import com.lorsatec.android.loanmarket.bean.TradeTypeEnum;
import com.lorsatec.android.loanmarket.charge.ChargeActivity;
import com.lorsatec.android.loanmarket.fragments.order.OrderDetailActivity;
import com.lorsatec.android.loanmarket.utils.MobileUtil;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

/**
 * Summary:手机运营商和金融信贷风险检测
 */
public class BlackTwoFragment extends BaseFragment<IBlackPresenter> implements IBlackView {


    @BindView(R.id.login_phone)
    EditText login_phone;
    @BindView(R.id.login_idcard)
    EditText login_idcard;
    @BindView(R.id.login_username)
    EditText login_username;
    @BindView(R.id.blacktwo_progress)
    ProgressWidget blacktwo_progress;

    /**
     * Stays INDU_0 until onCreateView reads the type from the arguments.
     */
    TradeTypeEnum tradeType = TradeTypeEnum.INDU_0;

    /**
     * The form as sent to verify; the order carries these, not what the fields hold later.
     */
    String verifiedName;
    String verifiedIdcard;
    String verifiedPhone;

    /**
     * type is a TradeTypeEnum code; for example, MobileActivity passes MOBILE_2's code here.
     */
    public static BlackTwoFragment newInstance(int type){
        BlackTwoFragment fragment = new BlackTwoFragment();
        Bundle bd = new Bundle();
        bd.putInt(Constants.INTENT_TYPE, type);
        fragment.setArguments(bd);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View v = inflater.inflate(R.layout.fragment_black_two, container, false);
    	unbinder = ButterKnife.bind(this, v);
    	// The fragment must be built through newInstance so that arguments exist. A missing key
    	// falls back to INDU_0's code.
    	tradeType = TradeTypeEnum.codeOf(getArguments().getInt(Constants.INTENT_TYPE, TradeTypeEnum.INDU_0.getCode()));
    	// iPresenter is set only by this injection, so next() works only after the view has been
    	// created.
    	DaggerBlackComponent.builder()
                .appComponent(BaseApplication.single.getAppComponent())
                .blackModule(new BlackModule(this))
                .build().inject(this);
    	return v;
    }

    @Override
    public int getNavigateMenuId() {
        return 0;
    }


    @OnClick({R.id.black_two_next})
    public void onViewclick(View v){
        if(v.getId() == R.id.black_two_next){
        	next();
        }
    }
       
    private void next() {
    	// These three types take the form-and-verify path; every other type goes to payment
    	// directly.
    	if(tradeType == TradeTypeEnum.INDU_0 || tradeType == TradeTypeEnum.FIN_1 || tradeType == TradeTypeEnum.MOBILE_2){
    		String name = login_username.getText().toString();
    		String idcard = login_idcard.getText().toString();
    		String phone = login_phone.getText().toString();

    		// The checks run in order and stop at the first failure, so one toast names one
    		// problem. The ID card is only checked for being non-empty here.
    		if(TextUtils.isEmpty(name)){
    			toast("请输入姓名");
    		}else if(TextUtils.isEmpty(idcard)){
    			toast("请输入身份证号");
    		}else if(TextUtils.isEmpty(phone)){
    			toast("请输入手机号码");
    		}else if(!MobileUtil.isPhone(phone)){
    			toast("请输入正确的手机号码");
    		}else{
    			// The values are saved before the asynchronous call so that verifyCallback uses
    			// the submitted form and not later edits.
    			verifiedName = name;
    			verifiedIdcard = idcard;
    			verifiedPhone = phone;
    			iPresenter.verify(name, idcard);
    		}
    	}else{
    		// No PayOrderParameter is attached on this path, only the trade type and the return
    		// class name.
    		Intent intent = new Intent(getContext(), ChargeActivity.class);
    		intent.putExtra(Constants.INTENT_TRADE_TYPE,tradeType.getCode());
            intent.putExtra(Constants.INTENT_PAYRETURN_CLASSNAME, OrderDetailActivity.class.getName());
    		startActivity(intent);
    	}
    }
    
    @Override
    protected void fetchData() {}
    

    @Override
    public void verifyCallback(ApiResult<Object> apiResult) {
        // The result code is checked only when processCommonErrorCode returns false. A code other
        // than SUCCESS shows the server's message.
        if(!processCommonErrorCode(apiResult)){
        	if(apiResult.getResultCode() != ApiResultCodeEnum.SUCCESS.getCode()){
        		toast(apiResult.getResultMsg());
        	}else{
        		// The values that were verified, whatever the fields were changed to meanwhile.
        		PayOrderParameter payOrderParameter = new PayOrderParameter();
        		payOrderParameter.setIdCardNo(verifiedIdcard);
        		payOrderParameter.setMobile(verifiedPhone);
        		payOrderParameter.setName(verifiedName);
        		payOrderParameter.setTradeType(tradeType.getCode());
        		Intent intent = new Intent(getContext(), ChargeActivity.class);
        		intent.putExtra(Constants.INTENT_TRADE_TYPE,tradeType.getCode());
        		intent.putExtra(Constants.INTENT_PAY_PARAMETER, payOrderParameter);
                intent.putExtra(Constants.INTENT_PAYRETURN_CLASSNAME, OrderDetailActivity.class.getName());
        		startActivity(intent);
        	}
        }
    }

    @Override
    public void showProgress(String msg) {
        super.showProgress(msg);
        blacktwo_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        blacktwo_progress.setVisibility(View.GONE);
    }

    @Override
    public void toast(String msg) {
        // Every toast first hides both progress indicators, so validation messages and failed
        // results also clear the spinner.
        hideProgress();
        super.toast(msg);
    }

    @Override
    public void error(String msg) {
        hideProgress();
        // Errors go through toast, which hides progress as well.
        toast(msg);
    }
}
