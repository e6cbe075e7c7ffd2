package com.lorsatec.android.loanmarket.base;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Unbinder;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.mvp.IPresenter;
import com.lorsatec.android.loanmarket.mvp.IView;
import com.lorsatec.android.loanmarket.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

/**
 * Base of every screen: the injected presenter, the view binding, feedback and navigation.
 */
public abstract class BaseActivity<P extends IPresenter> extends RxAppCompatActivity implements IView {

    @Inject
    protected BaseApplication baseApplication;

    @Inject
    protected P iPresenter;

    protected Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmerseLayout();
    }

    /**
     * Window setup before the content is set; screens that go fullscreen override it.
     */
    public void setImmerseLayout() {
    }

    @Override
    public void showProgress(String msg) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindToLifecycle();
    }

    /**
     * Handles the answers that every screen treats alike (not logged in, login expired).
     *
     * @return true when the result was handled here
     */
    public boolean processCommonErrorCode(ApiResult<?> apiResult) {
        return CommonErrorCode.process(this, apiResult);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, String key, String value) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    /**
     * Opens the screen and closes this one.
     */
    public void skipActivity(Class<?> cls) {
        startActivity(cls);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iPresenter != null) {
            iPresenter.onDestory();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
