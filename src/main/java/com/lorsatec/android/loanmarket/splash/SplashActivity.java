/*
 * Startup screen: asks for storage and phone-state permissions, then loads startup data and moves
 * on to MainActivity. onCreate builds the splash component and hands the permission check to
 * SplashActivityPermissionsDispatcher; whether the permissions are granted, denied or refused for
 * good, the matching handler calls init(), which shows the version and asks the presenter for
 * data. Results come back through the ISplashView methods: callback stores the returned settings
 * and user, and both callback and error end in gotoHome, so a failed request still reaches the
 * main screen.
 */
package com.lorsatec.android.loanmarket.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatec.android.loanmarket.BuildConfig;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseActivity;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.InitDataBean;
import com.lorsatec.android.loanmarket.main.MainActivity;
import com.lorsatec.android.loanmarket.utils.GsonUtil;
import com.lorsatec.android.loanmarket.utils.PreferenceHelper;
import com.lorsatec.android.loanmarket.widget.ErrorWidget;
import com.lorsatec.android.loanmarket.widget.TipAlertDialog;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SplashActivity extends BaseActivity<ISplashPresenter> implements ISplashView {

    @BindView(R.id.ad_showtime)
    TextView ad_showtime;
    @BindView(R.id.layError)
    ErrorWidget errorWidget;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        unbinder = ButterKnife.bind(this);
        // Injection must finish before the permission check, because when both permissions are
        // already held the dispatcher calls init() at once, and init uses iPresenter and the bound
        // tvVersion.
        DaggerSplashComponent.builder()
                .appComponent(BaseApplication.single.getAppComponent())
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
        SplashActivityPermissionsDispatcher.checkPermissionWithPermissionCheck(this);
    }

    @Override
    public void setImmerseLayout() {
        // The full-screen flag hides the status bar while the splash is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void checkPermission() {
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //发送到PermissionsDispatcher进行权限处理
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called on a plain denial or when the rationale dialog is cancelled; startup goes on without
     * the permissions.
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    void showDeniedForWriteExternalStorage() {
        //Denied分两种情况：1、拒绝权限；2、拒绝获取权限并未选中永不提示
        init();
    }

    /**
     * The first button cancels the request, which leads to the denied handler; the second proceeds
     * to the system prompt. Each dismisses the dialog first.
     */
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    void showRationaleForcheckPermission(final PermissionRequest permissionRequest) {
        final TipAlertDialog tipAlertDialog = new TipAlertDialog(this, false);
        tipAlertDialog.show("询问", getString(R.string.permission_write_storage_rationale), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipAlertDialog.dismiss();
                permissionRequest.cancel();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipAlertDialog.dismiss();
                permissionRequest.proceed();
            }
        });
    }

    /**
     * Called when the user has chosen never to be asked again; no prompt appears and startup
     * continues anyway.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    void showNeverAskForWriteExternalStorage() {
        init();
    }

    /**
     * 根据权限获得配置文件
     */
    void init(){
        // The version text is this build's version after the app name.
        tvVersion.setText(getString(R.string.app_name)+" v"+BuildConfig.VERSION_NAME);

        // Also reached from a tap on the error view, so each retry repeats the version text and
        // the request.
        iPresenter.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 跳转到首页
     */
    protected void gotoHome() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // finish() takes the splash off the back stack, so pressing back in MainActivity does not
        // return here.
        finish();
    }

    @OnClick({R.id.ad_showtime,R.id.layError})
    public void onClick(View v){
        // ad_showtime goes home at once without waiting; layError retries the whole init step.
        if(v.getId() == R.id.ad_showtime){
            gotoHome();
        }else if(v.getId() == R.id.layError){
            init();
        }
    }

    @Override
    public void showProgress(String msg) {
        super.showProgress(msg);
        // Hiding the error view while loading keeps a retry from showing both at once.
        errorWidget.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void toast(String msg) {
        super.toast(msg);
    }

    @Override
    public void error(String msg) {
        super.error(msg);
        // Any error still leaves the splash: after the base handling, the app moves to
        // MainActivity.
        gotoHome();
    }

    @Override
    public void callback(ApiResult<InitDataBean> result) {
        // A callback means the request is over, so the loading indicator goes away before anything
        // is stored.
        hideProgress();

        // With null data nothing is stored and the app still goes home; the package type is also
        // written to preferences, while the URLs are kept only in BaseApplication.
        if(result.getData() != null) {
            BaseApplication.single.setPackageType(result.getData().getPackageType());
            PreferenceHelper.writeString(this,Constants.PREF_FILENAME,Constants.PREF_PACKAGETYPE,result.getData().getPackageType());
            BaseApplication.single.setAbountUrl(result.getData().getAboutUrl());
            BaseApplication.single.setRegisterUrl(result.getData().getRegAgreementUrl());
            BaseApplication.single.setCreUrl(result.getData().getCreditAuthUrl());
            BaseApplication.single.setLoanProjectProcessUrl(result.getData().getLoanProjectProcessUrl());
        }
        // User info is kept in memory and as Gson JSON under PREF_USER; when it is absent, any
        // user entry the preferences already hold is left as it is.
        if(result.getData()!=null&&result.getData().getUserInfo()!=null){
            BaseApplication.single.setUserBean(result.getData().getUserInfo());
            PreferenceHelper.writeString(this, Constants.PREF_FILENAME,Constants.PREF_USER,GsonUtil.getGson().toJson(result.getData().getUserInfo()));
        }

        gotoHome();

    }
}
