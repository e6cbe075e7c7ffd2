/*
 * Shared presenter contract with one teardown hook, extended by ISplashPresenter.
 */
package com.lorsatec.android.loanmarket.mvp;

public interface IPresenter {

    /**
     * 在此方法中解绑presenter层的监听
     */
    void onDestory();
}
