package com.lorsatec.android.loanmarket.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Unbinder;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.LoginEvent;
import com.lorsatec.android.loanmarket.mvp.IPresenter;
import com.lorsatec.android.loanmarket.mvp.IView;
import com.lorsatec.android.loanmarket.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every page. fetchData runs once, when the page is first shown with its view created,
 * so the pages that a ViewPager keeps alive load only when the user reaches them.
 */
public abstract class BaseFragment<P extends IPresenter> extends RxFragment implements IView {

    @Inject
    protected P iPresenter;

    protected Unbinder unbinder;

    private boolean viewCreated;
    private boolean dataFetched;

    /**
     * Loads the page's data; pull to refresh and retries call it again.
     */
    protected abstract void fetchData();

    /**
     * The bottom-navigation id of this page.
     */
    public abstract int getNavigateMenuId();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        fetchOnFirstShow();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        fetchOnFirstShow();
    }

    private void fetchOnFirstShow() {
        if (viewCreated && getUserVisibleHint() && !dataFetched) {
            dataFetched = true;
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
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
     * Handles the answers that every page treats alike (not logged in, login expired).
     *
     * @return true when the result was handled here
     */
    protected boolean processCommonErrorCode(ApiResult<?> apiResult) {
        return getContext() != null && CommonErrorCode.process(getContext(), apiResult);
    }

    public void startActivity(Class<?> cls, String key, String value) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void startActivity(Class<?> cls, String key, int value) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    /**
     * Opens the screen for a logged-in user; without one, asks for login instead.
     */
    public void startActivityNeedLogin(Intent intent) {
        if (BaseApplication.single.getUserBean() == null) {
            EventBus.getDefault().post(new LoginEvent());
        } else {
            startActivity(intent);
        }
    }

    public void startActivityNeedLogin(Class<?> cls) {
        startActivityNeedLogin(new Intent(getContext(), cls));
    }

    public void startActivityNeedLogin(Class<?> cls, String key, int value) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra(key, value);
        startActivityNeedLogin(intent);
    }
}
