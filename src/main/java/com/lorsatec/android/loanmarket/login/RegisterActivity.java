/*
 * Registers a new account or changes a password, depending on an int intent extra, by validating
 * the phone, password and SMS code and then calling the injected login presenter. Requesting a
 * code sends the phone number, and only a successful reply hides the get-code button behind a
 * 60-second CountdownView until onEnd brings it back. Results come back through the ILoginView
 * callbacks. After registration the user is stored as JSON in preferences and on the application,
 * a LoginCloseEvent is posted and the screen switches to MainActivity. After a password change the
 * event is posted and the screen switches to LoginActivity.
 */
package com.lorsatec.android.loanmarket.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseActivity;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.LoginCloseEvent;
import com.lorsatec.android.loanmarket.bean.UserBean;
import com.lorsatec.android.loanmarket.main.MainActivity;
import com.lorsatec.android.loanmarket.utils.DigestUtils;
import com.lorsatec.android.loanmarket.utils.GsonUtil;
import com.lorsatec.android.loanmarket.utils.MobileUtil;
import com.lorsatec.android.loanmarket.utils.PreferenceHelper;
import com.lorsatec.android.loanmarket.utils.ToastUtils;
import com.lorsatec.android.loanmarket.web.WebActivity;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity<ILoginPresenter> implements ILoginView, CountdownView.OnCountdownEndListener {

    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.register_password)
    EditText registerPassword;
    @BindView(R.id.register_code)
    EditText registerCode;
    @BindView(R.id.register_getcode)
    TextView registerGetcode;
    @BindView(R.id.register_agree)
    ImageView registerAgree;
    @BindView(R.id.register_register)
    Button registerRegister;
    @BindView(R.id.register_countdown)
    CountdownView registerCountdown;
    @BindView(R.id.subheader_back)
    ImageView headerLeft;
    @BindView(R.id.subheader_title)
    TextView headerTitle;
    @BindView(R.id.register_progress)
    ProgressWidget registerProgress;

    /**
     * Flipped by the agree icon; while false, register() shows a toast and sends nothing.
     */
    boolean isArgee = false;
    /**
     * Countdown length in milliseconds: 60 * 1000 = 60000, so 60 seconds, passed to
     * CountdownView.start once a code has been sent.
     */
    int countdown = 60 * 1000;
    /**
     * Set from the INTENT_MODIFYPASSWORD extra; a value other than 0 or 1 makes register()
     * validate the input but call no presenter method.
     */
    int type = 0;//0: 注册, 1: 修改密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
    }

    protected void initView() {
        // Binding must happen first because every following line uses the bound views.
        unbinder = ButterKnife.bind(this);
        headerTitle.setText("用户注册");
        headerLeft.setImageResource(R.drawable.style_left_arrow);
        // Each optional extra overrides a default: the header title, the button label and the
        // mode; an absent extra keeps the default, so type stays 0.
        if (getIntent() != null && getIntent().hasExtra(Constants.INTENT_TITLE)) {
            headerTitle.setText(getIntent().getStringExtra(Constants.INTENT_TITLE));
        }
        if (getIntent() != null && getIntent().hasExtra(Constants.INTENT_NAME)) {
            registerRegister.setText(getIntent().getStringExtra(Constants.INTENT_NAME));
        }
        if (getIntent() != null && getIntent().hasExtra(Constants.INTENT_MODIFYPASSWORD)) {
            type = getIntent().getIntExtra(Constants.INTENT_MODIFYPASSWORD, 0);
        }
        // getCode and register both call iPresenter, which is only set once the component below
        // has injected this activity.
        registerCountdown.setOnCountdownEndListener(this);
        //inject presenter to activity
        DaggerLoginComponent.builder()
                .appComponent(BaseApplication.single.getAppComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    /**
     * Stopping the timer and swapping the views back lets the user request a new code.
     */
    @Override
    public void onEnd(CountdownView cv) {
        registerCountdown.stop();
        registerCountdown.setVisibility(View.GONE);
        registerGetcode.setVisibility(View.VISIBLE);
    }

    /**
     * One handler serves all five views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.subheader_back, R.id.register_agree, R.id.register_getcode, R.id.register_protocal, R.id.register_register})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.subheader_back) {
            finish();
        } else if (v.getId() == R.id.register_agree) {
            // Each tap toggles both the flag and its icon, so a second tap withdraws agreement.
            isArgee = !isArgee;
            registerAgree.setImageResource(isArgee ? R.mipmap.right : R.mipmap.right_gray);
        } else if (v.getId() == R.id.register_getcode) {
            getCode();
        } else if (v.getId() == R.id.register_protocal) {
            startActivity(WebActivity.class, Constants.INTENT_URL, BaseApplication.single.getRegisterUrl());
        } else if (v.getId() == R.id.register_register) {
            register();
        }
    }

    /**
     * 获取验证码
     */
    protected void getCode() {
        // The empty check runs before the format check so each case gets its own error; on failure
        // the field takes focus and no request is sent.
        String phone = registerPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            registerPhone.setError("请输入手机号码");
            registerPhone.requestFocus();
            return;
        }
        if (!MobileUtil.isPhone(phone)) {
            registerPhone.setError("请输入正确的手机号码");
            registerPhone.requestFocus();
            return;
        }
        // The countdown does not start here but in getCodeCallback, so a failed request leaves the
        // get-code button visible.
        iPresenter.sendCode(phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the listener cleared, a running countdown can no longer call onEnd on this
        // destroyed activity.
        if (registerCountdown != null) {
            registerCountdown.setOnCountdownEndListener(null);
            registerCountdown.stop();
        }
    }

    /**
     * 注册
     */
    protected void register() {
        // Checks run in order (phone empty, phone format, password empty, password length, code
        // empty, agreement), and the first failure stops the method.
        String phone = registerPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            registerPhone.setError("请输入手机号码");
            registerPhone.requestFocus();
            return;
        }
        if (!MobileUtil.isPhone(phone)) {
            registerPhone.setError("请输入正确的手机号码");
            registerPhone.requestFocus();
            return;
        }
        String password = registerPassword.getText().toString().trim();
        if (password.isEmpty()) {
            registerPassword.setError("请输入密码");
            registerPassword.requestFocus();
            return;
        }
        // Length is measured after trimming: "12345" (5) is rejected and "123456" (6) passes.
        if (password.length() < 6) {
            registerPassword.setError("密码长度必须大于等于6位");
            registerPassword.requestFocus();
            return;
        }
        String verifyCode = registerCode.getText().toString().trim();
        if (verifyCode.isEmpty()) {
            registerCode.setError("请输入验证码");
            registerCode.requestFocus();
            return;
        }
        if (!isArgee) {
            toast("请同意注册服务协议");
            return;
        }
        // The presenter gets the uppercased DigestUtils.md5 result, never the typed password.
        String enPassword = DigestUtils.md5(password).toUpperCase();
        if (type == 0) {
            iPresenter.register(phone, enPassword, verifyCode);
        } else if (type == 1) {
            iPresenter.updatePassword(phone, enPassword, verifyCode);
        }
    }

    @Override
    public void RegisterCallback(UserBean userBean) {
        // The user is written both to preferences under PREF_USER and to the application, so the
        // stored copy and the in-memory copy match.
        String json = GsonUtil.getGson().toJson(userBean);
        PreferenceHelper.writeString(BaseApplication.single, Constants.PREF_FILENAME, Constants.PREF_USER, json);
        BaseApplication.single.setUserBean(userBean);
        // The event is posted on the default EventBus before this screen switches away.
        LoginCloseEvent event = new LoginCloseEvent();
        EventBus.getDefault()
                .post(event);
        skipActivity(MainActivity.class);
    }

    @Override
    public void loginCallback(UserBean userBean) {

    }

    /**
     * The result object is not read; a successful reply alone hides the progress and starts the
     * 60000 ms countdown.
     */
    @Override
    public void getCodeCallback(Object result) {
        ToastUtils.showLongToast("请求验证码成功");
        hideProgress();
        registerGetcode.setVisibility(View.GONE);
        registerCountdown.setVisibility(View.VISIBLE);
        registerCountdown.start(countdown);
    }

    /**
     * Each progress override keeps the base behaviour and also toggles this screen's own
     * ProgressWidget.
     */
    @Override
    public void showProgress(String msg) {
        super.showProgress(msg);
        registerProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        registerProgress.setVisibility(View.GONE);
    }

    @Override
    public void toast(String msg) {
        // Hiding the widget here means a validation toast, such as the agreement reminder, also
        // clears any visible progress.
        super.toast(msg);
        registerProgress.setVisibility(View.GONE);
    }

    @Override
    public void error(String msg) {
        // After the base error handling, the message is shown through toast(), which hides the
        // widget again.
        super.error(msg);
        registerProgress.setVisibility(View.GONE);
        toast(msg);
    }

    @Override
    public void updatePasswordCallback(ApiResult<Object> apiResult) {
        LoginCloseEvent event = new LoginCloseEvent();
        EventBus.getDefault()
                .post(event);
        skipActivity(LoginActivity.class);
    }
}
