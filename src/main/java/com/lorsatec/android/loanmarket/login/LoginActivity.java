/*
 * Login screen. It checks the phone and password fields, hashes the password and passes both to
 * the injected presenter. On success it stores the user, posts a login event and opens the main
 * screen. It also opens registration, or the same screen set up for resetting a password, and
 * shows or hides a progress widget as the presenter reports.
 */
package com.lorsatec.android.loanmarket.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseActivity;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.LoginSuccessEvent;
import com.lorsatec.android.loanmarket.bean.UserBean;
import com.lorsatec.android.loanmarket.main.MainActivity;
import com.lorsatec.android.loanmarket.utils.DigestUtils;
import com.lorsatec.android.loanmarket.utils.GsonUtil;
import com.lorsatec.android.loanmarket.utils.KeyWordUtil;
import com.lorsatec.android.loanmarket.utils.PreferenceHelper;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<ILoginPresenter> implements ILoginView {
    @BindView(R.id.login_phone)
    EditText login_phone; // 手机号
    @BindView(R.id.login_password)
    EditText login_password; // 登录密码
    @BindView(R.id.login_progress)
    ProgressWidget progressWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, since binding looks up the annotated
        // views in it; injection then sets the presenter the click handlers use.
        setContentView(R.layout.activity_login2);

        unbinder = ButterKnife.bind(this);

        // This activity is the view for the component, and the module also casts it to
        // LifecycleProvider so requests are tied to this activity's lifecycle.
        DaggerLoginComponent.builder().appComponent(BaseApplication.single.getAppComponent()).loginModule(new LoginModule(this)).build().inject(this);
    }

    @Override
    public void setImmerseLayout() {
        Window window = getWindow();
        // Overrides the base setup to run fullscreen, hiding the status bar on this screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.login_register, R.id.login_login, R.id.login_lay_forgetpassword})
    void onClick(View view) {
        if (view.getId() == R.id.login_register) {
            // 注册
            register();
        } else if (view.getId() == R.id.login_login) {
            // 登录
            login();
        }else if(view.getId() == R.id.login_lay_forgetpassword){
            // 忘记密码
            Intent intent = new Intent(this,RegisterActivity.class);
            intent.putExtra(Constants.INTENT_TITLE,"忘记密码");
            intent.putExtra(Constants.INTENT_NAME,"提交");
            intent.putExtra(Constants.INTENT_MODIFYPASSWORD,1);
            startActivity(intent);
        }
    }

    /**
     * 注册
     */
    private void register() {
        startActivity(RegisterActivity.class);
    }

    /**
     * 登录
     */
    void login() {
        // Both inputs are trimmed, so "   " counts as empty; the phone is checked first, and only
        // the first empty field gets the error, focus and keyboard.
        String phone = login_phone.getText().toString().trim();
        String pwd = login_password.getText().toString().trim();
        if (phone.isEmpty()) {
            login_phone.setError("请输入手机号码");
            login_phone.requestFocus();
            KeyWordUtil.openKeybord(login_phone, this);
        } else if (TextUtils.isEmpty(pwd)) {
            login_password.setError("请输入密码");
            login_password.requestFocus();
            KeyWordUtil.openKeybord(login_password, this);
        } else {
            KeyWordUtil.closeKeybord(login_phone, this);
            KeyWordUtil.closeKeybord(login_password, this);
            // Only the MD5 digest of the trimmed password is handed to the presenter.
            String pwdMd5 = DigestUtils.md5(pwd);
            iPresenter.login(phone, pwdMd5);
        }
    }

    @Override
    public void loginCallback(UserBean userBean) {
        finish();
        // The user is kept in the application and saved as JSON in preferences before the event is
        // posted.
        BaseApplication.single.setUserBean(userBean);
        PreferenceHelper.writeString(this, Constants.PREF_FILENAME, Constants.PREF_USER, GsonUtil.getGson().toJson(userBean));
        finish();
        EventBus.getDefault().post(new LoginSuccessEvent(userBean));
        startActivity(MainActivity.class);
    }

    @Override
    public void getCodeCallback(Object o) {

    }

    @Override
    public void RegisterCallback(UserBean userBean) {

    }

    @Override
    public void updatePasswordCallback(ApiResult<Object> apiResult) {

    }

    @Override
    public void showProgress(String msg) {
        super.showProgress(msg);
        progressWidget.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        progressWidget.setVisibility(View.GONE);
    }

    @Override
    public void toast(String msg) {
        // Hiding the widget here means every error clears it too, since error ends in toast;
        // LoginPresenter.onNext reports a failed login through error alone.
        progressWidget.setVisibility(View.GONE);
        super.toast(msg);
    }

    @Override
    public void error(String msg) {
        super.error(msg);
        toast(msg);
    }
}
