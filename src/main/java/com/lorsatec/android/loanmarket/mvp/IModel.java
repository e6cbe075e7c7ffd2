/*
 * Shared model contract with one teardown hook, which SplashModel implements through ISplashModel.
 */
package com.lorsatec.android.loanmarket.mvp;

public interface IModel {

    /**
     * 在此方法中解绑model层的监听
     */
    void onDestory();
}
