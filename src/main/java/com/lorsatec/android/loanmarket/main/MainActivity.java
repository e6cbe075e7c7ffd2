/*
 * Runs the app's main tab screen. onCreate picks the pages by package type: "0" gives three pages
 * (IndexTwoFragment, orders, my) and any other type gives four (home, loan, orders, my). It puts
 * them in a ViewPager, and the bottom tabs, onPageSelected and setBottom/setBottom2 keep the tab
 * styling and header in step with the page shown. The storage permission check leads to
 * checkStorage, which runs the UpdateManager version check. EventBus events drive login, exit,
 * page switches and the Taobao flow, which calls the Octopus SDK and passes the task id to the
 * presenter, whose reply returns in setTaobalCallback.
 */
package com.lorsatec.android.loanmarket.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fraudmetrix.octopus.aspirit.main.OctopusManager;
import cn.fraudmetrix.octopus.aspirit.main.OctopusTaskCallBack;

import com.lorsatec.android.loanmarket.BuildConfig;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseActivity;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.BaseFragment;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ApiResultCodeEnum;
import com.lorsatec.android.loanmarket.bean.AppVersionBean;
import com.lorsatec.android.loanmarket.bean.ExistEvent;
import com.lorsatec.android.loanmarket.bean.GotoOrderEvent;
import com.lorsatec.android.loanmarket.bean.LoginCloseEvent;
import com.lorsatec.android.loanmarket.bean.LoginEvent;
import com.lorsatec.android.loanmarket.bean.LogoutEvent;
import com.lorsatec.android.loanmarket.bean.OctopusCodeEnum;
import com.lorsatec.android.loanmarket.bean.SwitchFragmentEvent;
import com.lorsatec.android.loanmarket.bean.TaobaoEvent;
import com.lorsatec.android.loanmarket.fragments.index.IndexFragment;
import com.lorsatec.android.loanmarket.fragments.index.IndexTwoFragment;
import com.lorsatec.android.loanmarket.fragments.loan.LoanFragment;
import com.lorsatec.android.loanmarket.fragments.my.MyFragment;
import com.lorsatec.android.loanmarket.fragments.order.OrderFragment;
import com.lorsatec.android.loanmarket.login.LoginActivity;
import com.lorsatec.android.loanmarket.utils.GsonUtil;
import com.lorsatec.android.loanmarket.utils.ToastUtils;
import com.lorsatec.android.loanmarket.widget.TipAlertDialog;

import ezy.boost.update.IUpdateParser;
import ezy.boost.update.OnFailureListener;
import ezy.boost.update.UpdateError;
import ezy.boost.update.UpdateInfo;
import ezy.boost.update.UpdateManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Pairs with MainActivityPermissionsDispatcher, which calls checkStorage and the rationale and
 * denied handlers directly, so they must stay visible in this package.
 */
@RuntimePermissions
public class MainActivity extends BaseActivity<IMainPresenter> implements ViewPager.OnPageChangeListener,IMainView {


    @BindView(R.id.viewPager)
    ViewPager viewPager;
    FragmentAdapter fragmentAdapter;
    /**
     * Page order in this list fixes every tab index used by onClick, onPageSelected and
     * switchFragment.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();

    @BindView(R.id.layHome)
    LinearLayout layHome;

    @BindView(R.id.layLoan)
    LinearLayout layLoan;

    @BindView(R.id.layOrder)
    LinearLayout layOrder;

    @BindView(R.id.layMy)
    LinearLayout layMy;

    @BindView(R.id.bottom_home)
    TextView bottom_home;

    @BindView(R.id.bottom_loan)
    TextView bottom_loan;

    @BindView(R.id.bottom_order)
    TextView bottom_order;

    @BindView(R.id.bottom_my)
    TextView bottom_my;

    @BindView(R.id.bottom_home_image)
    ImageView bottom_home_image;

    @BindView(R.id.bottom_loan_image)
    ImageView bottom_loan_image;

    @BindView(R.id.bottom_order_image)
    ImageView bottom_order_image;

    @BindView(R.id.bottom_my_image)
    ImageView bottom_my_image;

    @BindView(R.id.header_title)
    TextView header_title;

    @BindView(R.id.header_location)
    TextView header_location;

    @BindView(R.id.header_right)
    TextView header_right;

    /**
     * Maps each page index to the value its fragment returns from getNavigateMenuId, filled once
     * in onCreate.
     */
    Hashtable<Integer, Integer> menuList = new Hashtable<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        // Registration lets the @Subscribe methods below receive events; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);

        //初始化fragment
        if(BaseApplication.single.getPackageType().equals("0")){
            fragmentList.add(IndexTwoFragment.newInstance());
            layLoan.setVisibility(View.GONE);
        }
        else{
            fragmentList.add(IndexFragment.newInstance());
            fragmentList.add(LoanFragment.newInstance());
            layLoan.setVisibility(View.VISIBLE);
        }

        // Orders and My are appended last, so they sit at indexes 1 and 2 with three pages and at
        // 2 and 3 with four.
        fragmentList.add(OrderFragment.newInstance());
        fragmentList.add(MyFragment.newInstance());
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 3 keeps every page of either layout alive, so switching tabs does not rebuild
        // fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);

        for (int i = 0; i < fragmentList.size(); i++) {
            BaseFragment fragment = fragmentList.get(i);
            menuList.put(i, fragment.getNavigateMenuId());
        }
        // Selecting the page the new adapter already shows fires no onPageSelected, so
        // setBottom(0) styles the first tab by hand; position 0 looks the same in setBottom and
        // setBottom2, so this holds for both layouts.
        viewPager.setCurrentItem(0);
        setBottom(0);

        // Calls checkStorage at once if the permission is already granted; otherwise it shows the
        // rationale or asks the system, and the answer arrives in onRequestPermissionsResult.
        MainActivityPermissionsDispatcher.checkStorageWithPermissionCheck(this);

        // Injection sets iPresenter and runs last in onCreate; nothing above uses the presenter,
        // which is first needed in the Taobao callback.
        DaggerMainComponent.builder().appComponent(BaseApplication.single.getAppComponent())
                .mainModule(new MainModule(this))
                .build().inject(this);

    }

    /**
     * Type "0" uses the three-page indexes and any other type the four-page ones. The loan tab is
     * GONE in the three-page layout, so index 1 from layLoan is only reached with four pages.
     */
    @OnClick({R.id.layHome, R.id.layLoan, R.id.layOrder, R.id.layMy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layHome:
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.layLoan:
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.layOrder:
                // Example: with package type "1", the orders tab opens page 2; with "0", the loan
                // page is absent and it opens page 1.
                if(!BaseApplication.single.getPackageType().equals("0"))
                    viewPager.setCurrentItem(2, true);
                else
                    viewPager.setCurrentItem(1, true);
                break;
            case R.id.layMy:
                if(!BaseApplication.single.getPackageType().equals("0"))
                    viewPager.setCurrentItem(3, true);
                else
                    viewPager.setCurrentItem(2, true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which runs checkStorage on grant or
        // showDeniedForWriteExternalStorage on refusal.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached only once the storage permission is held, either directly or after a granted
     * request.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void checkStorage() {
        checkAppVersion();
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRationaleForWriteExternalStorage(final PermissionRequest request) {

        final TipAlertDialog tipAlertDialog = new TipAlertDialog(this,false);
        // The first listener cancels the request, which ends in the denied toast; the second
        // proceeds and asks the system for the permission.
        tipAlertDialog.show("询问", getString(R.string.permission_write_storage_rationale), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipAlertDialog.dismiss();
                request.cancel();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipAlertDialog.dismiss();
                request.proceed();
            }
        });
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showDeniedForWriteExternalStorage() {
        // On refusal only a toast is shown and the version check does not run.
        ToastUtils.showLongToast(getString(R.string.permission_denied_write_storage));
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The same position means a different tab in each layout, so the package type picks the
        // styling method.
        if(BaseApplication.single.getPackageType().equals("0"))
            setBottom2(position);
        else
            setBottom(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Styles the three-page layout: 0 is home, 1 is orders and 2 is personal centre; the loan tab
     * is hidden here and is always drawn unselected.
     */
    void setBottom2(int position) {
        if (position == 0) {
            setViewColor(bottom_home, R.color.colorPrimary);
            setViewImage(bottom_home_image, R.mipmap.home_selected);

            setViewColor(bottom_loan, R.color.bottom_textColor);
            setViewImage(bottom_loan_image, R.mipmap.loan);

            setViewColor(bottom_order, R.color.bottom_textColor);
            setViewImage(bottom_order_image, R.mipmap.order);

            setViewColor(bottom_my, R.color.bottom_textColor);
            setViewImage(bottom_my_image, R.mipmap.my);
            header_title.setText(getString(R.string.app_name));
            header_right.setText("");
            header_location.setVisibility(View.GONE);


        } else if (position == 1) {
            setViewColor(bottom_home, R.color.bottom_textColor);
            setViewImage(bottom_home_image, R.mipmap.home);

            setViewColor(bottom_loan, R.color.bottom_textColor);
            setViewImage(bottom_loan_image, R.mipmap.loan);

            setViewColor(bottom_order, R.color.colorPrimary);
            setViewImage(bottom_order_image, R.mipmap.order_selected);

            setViewColor(bottom_my, R.color.bottom_textColor);
            setViewImage(bottom_my_image, R.mipmap.my);

            header_title.setText("订单");
            header_right.setText("");
            header_location.setVisibility(View.GONE);


        } else if (position == 2) {
            setViewColor(bottom_home, R.color.bottom_textColor);
            setViewImage(bottom_home_image, R.mipmap.home);

            setViewColor(bottom_loan, R.color.bottom_textColor);
            setViewImage(bottom_loan_image, R.mipmap.loan);

            setViewColor(bottom_order, R.color.bottom_textColor);
            setViewImage(bottom_order_image, R.mipmap.order);

            setViewColor(bottom_my, R.color.colorPrimary);
            setViewImage(bottom_my_image, R.mipmap.my_selected);
            header_title.setText("个人中心");
            header_right.setText("");
            header_location.setVisibility(View.GONE);
        }
    }


    /**
     * Styles the four-page layout: each position highlights one tab's text and icon, resets the
     * other three and sets the header title.
     */
    void setBottom(int position) {
        if (position == 0) {
            setViewColor(bottom_home, R.color.colorPrimary);
            setViewImage(bottom_home_image, R.mipmap.home_selected);

            setViewColor(bottom_loan, R.color.bottom_textColor);
            setViewImage(bottom_loan_image, R.mipmap.loan);

            setViewColor(bottom_order, R.color.bottom_textColor);
            setViewImage(bottom_order_image, R.mipmap.order);

            setViewColor(bottom_my, R.color.bottom_textColor);
            setViewImage(bottom_my_image, R.mipmap.my);
            header_title.setText(getString(R.string.app_name));
            header_right.setText("");
            header_location.setVisibility(View.GONE);


        } else if (position == 1) {
            setViewColor(bottom_home, R.color.bottom_textColor);
            setViewImage(bottom_home_image, R.mipmap.home);

            setViewColor(bottom_loan, R.color.colorPrimary);
            setViewImage(bottom_loan_image, R.mipmap.loan_selected);

            setViewColor(bottom_order, R.color.bottom_textColor);
            setViewImage(bottom_order_image, R.mipmap.order);

            setViewColor(bottom_my, R.color.bottom_textColor);
            setViewImage(bottom_my_image, R.mipmap.my);

            header_title.setText("贷款");
            header_location.setVisibility(View.GONE);


        } else if (position == 2) {
            setViewColor(bottom_home, R.color.bottom_textColor);
            setViewImage(bottom_home_image, R.mipmap.home);

            setViewColor(bottom_loan, R.color.bottom_textColor);
            setViewImage(bottom_loan_image, R.mipmap.loan);

            setViewColor(bottom_order, R.color.colorPrimary);
            setViewImage(bottom_order_image, R.mipmap.order_selected);

            setViewColor(bottom_my, R.color.bottom_textColor);
            setViewImage(bottom_my_image, R.mipmap.my);

            header_title.setText("订单");
            header_right.setText("");
            header_location.setVisibility(View.GONE);



        } else if (position == 3) {
            setViewColor(bottom_home, R.color.bottom_textColor);
            setViewImage(bottom_home_image, R.mipmap.home);

            setViewColor(bottom_loan, R.color.bottom_textColor);
            setViewImage(bottom_loan_image, R.mipmap.loan);

            setViewColor(bottom_order, R.color.bottom_textColor);
            setViewImage(bottom_order_image, R.mipmap.order);

            setViewColor(bottom_my, R.color.colorPrimary);
            setViewImage(bottom_my_image, R.mipmap.my_selected);
            header_title.setText("个人中心");
            header_right.setText("");
            header_location.setVisibility(View.GONE);

        }
    }

    protected void setViewColor(TextView view, int colorID) {
        // ContextCompat resolves the colour resource to a colour value on every API level before
        // it is applied.
        view.setTextColor(ContextCompat.getColor(this, colorID));
    }

    protected void setViewImage(ImageView view, int imageID) {
        view.setImageResource(imageID);
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: a press at 10000 ms is more than 2000 ms after exitTime, so it shows the
            // toast and stores 10000; a press at 11500 is within 2000 ms and exits; a press at
            // 12500 would show the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showLongToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // The activity is still registered at this point, so its own existApp gets the
                // event as well as any other subscriber.
                EventBus.getDefault().post(new ExistEvent());
                System.exit(0);
            }
            // Consuming the key stops the default back action, so a single press never closes the
            // screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginEvent loginEvent) {
        // Any LoginEvent subscriber path opens the login screen on the main thread.
        Intent intent=new Intent(this,LoginActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent logoutEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LoginCloseEvent loginCloseEvent) {
        // The two logout overloads do not clash because EventBus dispatches by the event parameter
        // type; this one closes the screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void existApp(ExistEvent existEvent) {
        finish();
        System.exit(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchFragment(SwitchFragmentEvent event) {
        // The index is used as given, so senders must use the current layout's indexes, such as 1
        // for orders under type "0" and 2 otherwise.
        viewPager.setCurrentItem(event.getFragmentIdx(), true);

    }

    //检查app版本
    @Override
    public void checkAppCallback(AppVersionBean appVersionBean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGotoOrder(GotoOrderEvent event) {
        // Going through the click handler reuses its package-type mapping to find the orders page.
        layOrder.performClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTaobao(TaobaoEvent event) {
        callOctsForTaoBao(event.getOrderno());
    }

    private void callOctsForTaoBao(final String orderno) {
        OctopusManager.getInstance().getChannel(this, "005003", new OctopusTaskCallBack() {
            /**
             * callBack
             * @param code 章鱼返回code
             *      详细查看  {@link OctopusCodeEnum}
             * @param taskId token
             */
            @Override
            public void onCallBack(int code, String taskId) {
                // The progress indicator is hidden before the result is handled, so both branches
                // leave it closed.
                hideProgress();
                if (code == OctopusCodeEnum.任务成功.getCode()) {
                    toast("您的查询已提交成功，请稍后至订单列表查看");

                    // Sends the order number and Octopus task id to the server; the reply comes
                    // back in setTaobalCallback, and the screen then moves to the orders tab.
                    iPresenter.setTaobal(orderno, taskId);
                    layOrder.performClick();

                } else {
                    // Any code other than success is turned into its enum message for the toast.
                    OctopusCodeEnum codeEnum = OctopusCodeEnum.codeOf(code);
                    toast(codeEnum.getMsg());
                }
            }
        });

    }


    @Override
    public void setTaobalCallback(ApiResult<Object> result) {
        // Only a failed reply is logged, with the server message; success changes nothing on
        // screen.
        if (result.getResultCode() != ApiResultCodeEnum.SUCCESS.getCode()) {
            Log.e(MainActivity.class.getName(), result.getResultMsg());
        }
    }


    /**
     * 检查app版本
     */
    protected void checkAppVersion() {
        // The query sends the version of this build.
        String url = Constants.app_check_url + "?appVersion=" + BuildConfig.VERSION_NAME;

        // Builds the update request with the query URL, notify id, response parser and failure
        // listener, then check() starts it.
        UpdateManager.create(this).
                setUrl(url).
                setNotifyId(1888).
                setParser(new IUpdateParser() {
                    @Override
                    public UpdateInfo parse(String source) throws Exception {
                        // The response is parsed as an ApiResult whose data is an AppVersionBean.
                        Type type = GsonUtil.type(ApiResult.class, AppVersionBean.class);
                        ApiResult<AppVersionBean> postResultBean = GsonUtil.getGson().fromJson(source, type);
                        UpdateInfo update = null;
                        // Returns null unless the reply succeeded and carries version info at
                        // every level, so a missing field gives no UpdateInfo instead of a null
                        // dereference.
                        if (postResultBean != null && postResultBean.getResultCode() == ApiResultCodeEnum.SUCCESS.getCode() && postResultBean.getData() != null && postResultBean.getData().getVersionInfo() != null) {
                            update = new UpdateInfo();
                            // No local version comparison happens here: the server's version info
                            // alone marks an update as available.
                            update.hasUpdate = true;
                            update.isAutoInstall = true;
                            // An updateType of 1 makes the update forced; any other value, such as
                            // 0 or 2, leaves it optional.
                            update.isForce = postResultBean.getData().getVersionInfo().getUpdateType() == 1;
                            // Not ignorable, so the user cannot skip this version.
                            update.isIgnorable = false;
                            update.isSilent = false;
                            update.size = postResultBean.getData().getVersionInfo().getSize();
                            update.updateContent = postResultBean.getData().getVersionInfo().getUpdateDesc();
                            update.url = postResultBean.getData().getVersionInfo().getUpdateLink();
                            update.versionCode = postResultBean.getData().getVersionInfo().getVersionCode();
                            update.versionName = postResultBean.getData().getVersionInfo().getVersion();
                            update.md5 = postResultBean.getData().getVersionInfo().getMd5();
                        }
                        return update;
                    }
                }).
                setOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                    }
                }).check();
    }


}
