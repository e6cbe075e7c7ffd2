/*
 * Profile tab screen: shows the stored user's name and avatar, the certified and unverified counts
 * from a user-center request, and a share button fed by share settings fetched after each
 * successful user-center result. initView binds views, registers on EventBus and injects the
 * presenter through Dagger, and onDestroyView undoes the registration and destroys the presenter.
 * Login, logout, avatar upload and share results arrive as EventBus events, and ShareSDK callbacks
 * are reposted as ShareEvents that this same fragment receives. Pull-to-refresh and the inline
 * ProgressWidget go through the same progress hooks.
 */
package com.lorsatec.android.loanmarket.fragments.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qzone.QQClientNotExistException;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.SettingActivity;
import com.lorsatec.android.loanmarket.auth.AuthActivity;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.BaseFragment;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ApiResultCodeEnum;
import com.lorsatec.android.loanmarket.bean.LoginEvent;
import com.lorsatec.android.loanmarket.bean.LoginSuccessEvent;
import com.lorsatec.android.loanmarket.bean.LogoutEvent;
import com.lorsatec.android.loanmarket.bean.ShareBean;
import com.lorsatec.android.loanmarket.bean.ShareConfigBean;
import com.lorsatec.android.loanmarket.bean.ShareEvent;
import com.lorsatec.android.loanmarket.bean.ShareResultEnum;
import com.lorsatec.android.loanmarket.bean.ShareTypeEnum;
import com.lorsatec.android.loanmarket.bean.UploadAvatarEvent;
import com.lorsatec.android.loanmarket.bean.UserCenter;
import com.lorsatec.android.loanmarket.utils.ShareUtil;
import com.lorsatec.android.loanmarket.web.WebActivity;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;
import com.lorsatec.android.loanmarket.widget.ShareDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<IMyPresenter> implements IMyView, PlatformActionListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.my_avatar_image)
    SimpleDraweeView my_avatar_image;
    @BindView(R.id.my_avatar_name)
    TextView tvName;
    @BindView(R.id.my_auth_count)
    TextView my_auth_count;
    @BindView(R.id.my_unauth_count)
    TextView my_unauth_count;

    @BindView(R.id.my_progress)
    ProgressWidget my_progress;
    @BindView(R.id.my_refreshview)
    SwipeRefreshLayout my_refreshview;
    @BindView(R.id.lay_my_loanProgress)
    LinearLayout lay_my_loanProgress;
    /**
     * Share settings from the last successful getShare result; it is null until then and again
     * after logout, and share() does nothing while it is null.
     */
    ShareConfigBean shareConfigBean;

    /**
     * Controls whether showProgress shows the inline ProgressWidget; the first pull-to-refresh
     * sets it false and nothing here sets it back, so later loads show no inline progress.
     */
    boolean isshowProgress = true;

    public MyFragment() {
        // Required empty public constructor
    }

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_my, container, false);
        initView(rootView);
        return rootView;
    }


    void initView(View v) {
        unbinder = ButterKnife.bind(this, v);

        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so a second onCreateView without that unregister would fail.
        EventBus.getDefault().register(this);

        if (BaseApplication.single.getUserBean() != null) {
            tvName.setText(BaseApplication.single.getUserBean().getUserName());
            my_avatar_image.setImageURI(BaseApplication.single.getUserBean().getHeadimg());

        } else {
            tvName.setText("未登录");
            Uri uri = Uri.parse("res://" + getContext().getPackageName() + "/" + R.mipmap.avatar_default);
            my_avatar_image.setImageURI(uri);
        }
        my_refreshview.setOnRefreshListener(this);

        // 显示借款进度
        if(BaseApplication.single.getPackageType().equals("0"))
            lay_my_loanProgress.setVisibility(View.GONE);
        else
            lay_my_loanProgress.setVisibility(View.VISIBLE);


        // Injection comes last and is the only thing that sets iPresenter, so any presenter call
        // made before onCreateView finishes finds null.
        DaggerMyComponent.builder().appComponent(BaseApplication.single.getAppComponent())
                .myModule(new MyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching a fragment whose views are gone; the
        // presenter is destroyed and dropped so that a later initView injects a fresh one.
        EventBus.getDefault().unregister(this);
        if (iPresenter != null) {
            iPresenter.onDestory();
            iPresenter = null;
        }
    }

    @OnClick({R.id.lay_my_avatar, R.id.lay_my_aboutme, R.id.lay_my_setting, R.id.lay_my_loanProgress, R.id.my_lay_auth_1, R.id.my_lay_auth_2,R.id.my_share})
    void onClick(View v) {
        // The avatar row only triggers login, so it does nothing for a stored user. Settings also
        // requires a user. About-me and loan-progress open WebActivity on a URL from the
        // application object. The two auth rows open AuthActivity on tab 0 or tab 1.
        if (R.id.lay_my_avatar == v.getId()) {
            login();
        } else if (R.id.lay_my_setting == v.getId()) {
            gotoSetting();
        } else if (R.id.lay_my_aboutme == v.getId()) {
            String url = BaseApplication.single.getAbountUrl();
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra(Constants.INTENT_URL, url);
            startActivity(intent);

        }  else if (R.id.lay_my_loanProgress == v.getId()) {
            String url = BaseApplication.single.getLoanProjectProcessUrl();
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra(Constants.INTENT_URL, url);
            startActivity(intent);

        } else if (v.getId() == R.id.my_lay_auth_1) {
            startActivity(AuthActivity.class, Constants.INTENT_TAB_INDEX, 0);

        } else if (v.getId() == R.id.my_lay_auth_2) {
            startActivity(AuthActivity.class, Constants.INTENT_TAB_INDEX, 1);


        }else if (v.getId() == R.id.my_share){
            share();
        }

    }

    private void share() {
        if (shareConfigBean != null) {

            ShareDialog shareDialog = new ShareDialog(getContext(), new ShareDialog.onShareListener() {
                @Override
                public void share(ShareTypeEnum shareTypeEnum) {

                    // CLOSE means the dialog was dismissed, so nothing is shared.
                    if (shareTypeEnum.getCode() == ShareTypeEnum.CLOSE.getCode())
                        return;

                    // The share content is built from the cached settings on each pick, so it
                    // reflects the latest getShare result; this fragment, which implements the
                    // ShareSDK callbacks below, is handed to ShareUtil.
                    ShareUtil shareUtil = new ShareUtil(MyFragment.this);

                    ShareBean shareBean = new ShareBean();
                    shareBean.setShareDescription(shareConfigBean.getDescription());
                    shareBean.setShareTitle(shareConfigBean.getTitle());
                    shareBean.setShareLogo(shareConfigBean.getIcon());
                    shareBean.setShareUrl(shareConfigBean.getUrl());

                    shareUtil.share(shareBean, shareTypeEnum);

                }
            });
            shareDialog.show();
        }
    }

    protected void gotoSetting() {

        if (BaseApplication.single.getUserBean() == null) {
            login();
        } else {
            Intent intent = new Intent(getContext(), SettingActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Posts LoginEvent only when no user is stored, so with a user present this does nothing.
     */
    void login() {
        if (BaseApplication.single.getUserBean() == null)
            EventBus.getDefault().post(new LoginEvent());

    }

    @Override
    protected void fetchData() {
        iPresenter.userCenter();
    }

    @Override
    public int getNavigateMenuId() {
        return R.id.navigation_my;
    }


    /**
     * After a login the user-center request runs again, which also refreshes name, avatar and
     * share settings through userCenterCallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent loginSuccessEvent) {
        iPresenter.userCenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent logoutEvent) {
        // Resets the header to its signed-out state and drops the share settings, so the share
        // button stays inert until a new user-center load succeeds.
        tvName.setText("未登录");
        my_avatar_image.setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/" + R.mipmap.avatar_default));
        my_auth_count.setText("0");
        my_unauth_count.setText("0");
        shareConfigBean = null;
    }


    @Override
    public void userCenterCallback(ApiResult<UserCenter> apiResult) {

        // Runs only when processCommonErrorCode returns false. A non-success code shows the server
        // message. Success with null data changes nothing and skips the share request. Success
        // with data, say certifiedCount 3 and unverifiedCount 1, shows "3" and "1", reloads name
        // and avatar from the stored user, then requests share settings.
        if (!processCommonErrorCode(apiResult)) {
            if (apiResult.getResultCode() != ApiResultCodeEnum.SUCCESS.getCode()) {
                toast(apiResult.getResultMsg());


            } else {
                if (apiResult.getData() != null) {
                    my_auth_count.setText(String.valueOf(apiResult.getData().getCertifiedCount()));
                    my_unauth_count.setText(String.valueOf(apiResult.getData().getUnverifiedCount()));

                    if (BaseApplication.single.getUserBean() != null) {
                        tvName.setText(BaseApplication.single.getUserBean().getUserName());
                        my_avatar_image.setImageURI(BaseApplication.single.getUserBean().getHeadimg());
                    }

                    iPresenter.getShare();
                }
            }
        }

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        // ShareSDK outcomes are reposted as ShareEvents; onEventShare uses MAIN mode, so its toast
        // runs on the main thread whatever thread these callbacks arrive on.
        EventBus.getDefault().post(new ShareEvent(ShareResultEnum.COMPLETED, platform));
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

        // The missing-client exception exists in both the qzone and qq packages; either one gets a
        // message asking the user to install QQ, and any other error posts a plain FAIL event.
        if (throwable instanceof QQClientNotExistException || throwable instanceof cn.sharesdk.tencent.qq.QQClientNotExistException) {
            String msg = "请先安装QQ客户端在进行分享";
            EventBus.getDefault().post(new ShareEvent(ShareResultEnum.FAIL, platform, msg));
        } else {
            EventBus.getDefault().post(new ShareEvent(ShareResultEnum.FAIL, platform));
        }

    }

    @Override
    public void onCancel(Platform platform, int i) {
        EventBus.getDefault().post(new ShareEvent(ShareResultEnum.CANCEL, platform));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShare(ShareEvent shareEvent) {
        // A FAIL event shows its own message when it has one; otherwise, like every other result,
        // it shows "分享" followed by the result name.
        if (shareEvent.getWhat().getCode() == ShareResultEnum.FAIL.getCode()) {
            if (TextUtils.isEmpty(shareEvent.getMsg())) {
                toast("分享" + shareEvent.getWhat().getName());
            } else {
                toast(shareEvent.getMsg());
            }
        } else {
            toast("分享" + shareEvent.getWhat().getName());
        }
    }

    @Override
    public void uploadImageCallback(ApiResult<String> apiResult) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUploadAvatar(UploadAvatarEvent event) {
        // Shows the uploaded avatar URL carried by the event.
        my_avatar_image.setImageURI(event.getUrl());
    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh turns off the inline progress from then on and stops the swipe spinner
        // at once, leaving only the request itself running.
        isshowProgress = false;
        my_refreshview.setRefreshing(false);
        iPresenter.userCenter();
    }

    @Override
    public void showProgress(String msg) {
        super.showProgress(msg);
        // Base progress handling runs first; the inline widget appears only while isshowProgress
        // is true.
        my_progress.setVisibility(isshowProgress ? View.VISIBLE : View.GONE);

    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Clears both indicators, since a request may have started from either path.
        my_progress.setVisibility(View.GONE);
        my_refreshview.setRefreshing(false);
    }

    @Override
    public void toast(String msg) {
        super.toast(msg);
    }

    @Override
    public void error(String msg) {
        // Indicators are cleared before the base error handling runs, so a failed request does not
        // leave a spinner showing.
        hideProgress();
        super.error(msg);

    }


    @Override
    public void getShareCallback(ApiResult<ShareConfigBean> apiResult) {
        if (!processCommonErrorCode(apiResult)) {
            if (apiResult.getResultCode() != ApiResultCodeEnum.SUCCESS.getCode()) {
                toast(apiResult.getResultMsg());
            } else {
                // Stored as received, so a success with null data leaves share() inert.
                shareConfigBean = apiResult.getData();

            }
        }
    }
}
