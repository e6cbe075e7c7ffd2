/*
 * Settings screen: it shows the app version and cache size, and sends clicks to cache clearing,
 * the registration-agreement web page, password change, avatar upload and logout. onCreate binds
 * the views, registers with EventBus and injects the presenter through DaggerMyComponent, built on
 * the application's AppComponent. A picked photo goes from takeSuccess as bytes into
 * iPresenter.uploadImage. uploadImageCallback then stores the returned avatar URI. The PREF_USER
 * preference is state shared with other code: it holds the user as JSON after an upload and an
 * empty string after logout.
 */
package com.lorsatec.android.loanmarket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.base.PictureBaseActivity;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ApiResultCodeEnum;
import com.lorsatec.android.loanmarket.bean.LoginCloseEvent;
import com.lorsatec.android.loanmarket.bean.LogoutEvent;
import com.lorsatec.android.loanmarket.bean.ShareConfigBean;
import com.lorsatec.android.loanmarket.bean.UploadAvatarEvent;
import com.lorsatec.android.loanmarket.bean.UserCenter;
import com.lorsatec.android.loanmarket.fragments.my.DaggerMyComponent;
import com.lorsatec.android.loanmarket.fragments.my.IMyPresenter;
import com.lorsatec.android.loanmarket.fragments.my.IMyView;
import com.lorsatec.android.loanmarket.fragments.my.MyModule;
import com.lorsatec.android.loanmarket.login.LoginActivity;
import com.lorsatec.android.loanmarket.login.RegisterActivity;
import com.lorsatec.android.loanmarket.utils.ByteUtil;
import com.lorsatec.android.loanmarket.utils.DataCleanManager;
import com.lorsatec.android.loanmarket.utils.GsonUtil;
import com.lorsatec.android.loanmarket.utils.PreferenceHelper;
import com.lorsatec.android.loanmarket.web.WebActivity;
import com.jph.takephoto.model.TResult;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页
 */
public class SettingActivity extends PictureBaseActivity<IMyPresenter> implements IMyView {
    /**
     * Holds the formatted cache size, set in onCreate and reset to "0k" after clearing.
     */
    @BindView(R.id.setting_cachesize) TextView setting_cachesize;
    @BindView(R.id.header_title) TextView header_title;
    @BindView(R.id.header_location) TextView tvLeft;
    @BindView(R.id.setting_version) TextView setting_version;
    @BindView(R.id.setting_avater) SimpleDraweeView setting_avater;
    @BindView(R.id.settting_logout) Button setting_logout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before any view access below, and the result is kept in the inherited
        // unbinder field.
        unbinder = ButterKnife.bind(this);
        // Pairs with the unregister call in onDestroy. EventBus requires this class to have a
        // @Subscribe method, which logout provides.
        EventBus.getDefault().register(this);
        tvLeft.setBackgroundResource(R.mipmap.arrow_left);
        header_title.setText("设置");
        setting_version.setText("V"+BuildConfig.VERSION_NAME);
        // If reading the cache size fails, the error is logged and the label is left blank, so the
        // injection that follows still runs.
        try {
            setting_cachesize.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
        } catch (Exception e) {
            Log.e(SettingActivity.class.getName(),"获得缓存大小失败");
            setting_cachesize.setText("");
        }
        // Injection runs last, so iPresenter stays null until onCreate reaches this line.
        // takeSuccess depends on it.
        DaggerMyComponent.builder().appComponent(BaseApplication.single.getAppComponent()).myModule(new MyModule(this)).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.lay_setting_clearcache,R.id.settting_lay_setavater,R.id.layRegisterProtocal,R.id.header_location,R.id.lay_setting_modifypassword,R.id.settting_logout})
    void onClick(View v) {
        // The size is not recomputed after clearing; the label is simply set to 0k.
        if (v.getId() == R.id.lay_setting_clearcache) {
            DataCleanManager.clearAllCache(SettingActivity.this);
            setting_cachesize.setText("0k");
        } else if (v.getId() == R.id.layRegisterProtocal) {
            String url = BaseApplication.single.getRegisterUrl();
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra(Constants.INTENT_URL,url);
            startActivity(intent);
        } else if(v.getId() == R.id.header_location) {
            finish();
        }else if(v.getId() == R.id.settting_logout){
            // Logout stores an empty string in place of the user rather than removing the key. It
            // then clears the in-memory user, closes this screen, notifies subscribers with
            // LogoutEvent and passes LoginActivity.class to the inherited startActivity overload.
            PreferenceHelper.writeString(SettingActivity.this, Constants.PREF_FILENAME, Constants.PREF_USER, "");
            BaseApplication.single.setUserBean(null);
            finish();
            EventBus.getDefault().post(new LogoutEvent());
            startActivity(LoginActivity.class);
        }else if(v.getId() == R.id.lay_setting_modifypassword){
            // Reuses the registration screen in password-change mode with its own title, its own
            // button label and the modify-password flag set to 1.
            Intent intent = new Intent(this,RegisterActivity.class);
            intent.putExtra(Constants.INTENT_TITLE,"修改密码");
            intent.putExtra(Constants.INTENT_NAME,"提交");
            intent.putExtra(Constants.INTENT_MODIFYPASSWORD, 1);
            startActivity(intent);
        }else if(v.getId() == R.id.settting_lay_setavater){
            openSelectDialog();
        }
    }

    @Override
    public void userCenterCallback(ApiResult<UserCenter> userCenterApiResult) {

    }

    @Override
    public void getShareCallback(ApiResult<ShareConfigBean> shareConfigBeanApiResult) {

    }

    /**
     * These overrides only delegate to the base activity, which gives IMyView the inherited
     * progress, toast and error handling.
     */
    @Override
    public void showProgress(String msg) {
        super.showProgress(msg);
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
    }

    @Override
    public void uploadImageCallback(ApiResult<String> apiResult) {
        // Only results that processCommonErrorCode did not handle reach this point. A non-SUCCESS
        // code shows the server message, while SUCCESS with null data does nothing.
        if(!processCommonErrorCode(apiResult)) {
            if (apiResult.getResultCode() != ApiResultCodeEnum.SUCCESS.getCode()) {//失败
                toast(apiResult.getResultMsg());
            } else {//成功
                if (apiResult.getData() != null) {
                    // The returned data is the avatar URI. It updates, in this order, the view,
                    // the user bean's headimg, the JSON copy in PREF_USER, and other listeners
                    // through UploadAvatarEvent.
                    setting_avater.setImageURI(apiResult.getData());
                    BaseApplication.single.getUserBean().setHeadimg(apiResult.getData());
                    String userJson = GsonUtil.getGson().toJson(BaseApplication.single.getUserBean());
                    PreferenceHelper.writeString(BaseApplication.single, Constants.PREF_FILENAME, Constants.PREF_USER, userJson);
                    EventBus.getDefault().post(new UploadAvatarEvent(apiResult.getData()));
                }
            }
        }
    }

    public void checkCamera() {
        openSelectDialog();
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed image's path, so the bytes uploaded are those of the compressed
        // file.
        String imagePath = result.getImage().getCompressPath();
        byte[] imagesBytes = ByteUtil.getBytesFromFile(new File(imagePath));
        iPresenter.uploadImage(imagesBytes);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        toast(msg);
    }

    @Override
    public void takeCancel() {
        toast("取消");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Delivered on the main thread; a LoginCloseEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LoginCloseEvent loginCloseEvent) {
        finish();
    }
}
