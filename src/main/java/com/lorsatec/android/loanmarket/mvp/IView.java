package com.lorsatec.android.loanmarket.mvp;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Common contract for presenter-driven screens. bindLifecycle gives the transformer that ties
 * requests to the screen lifecycle.
 */
public interface IView {

    /**
     * 弹出toast提示
     * @param msg 消息
     */
    void toast(String msg);

    /**
     * 业务错误、程序异常时调用
     * @param msg 消息
     */
    void error(String msg);

    /**
     * 弹出进度条
     * @param msg 消息
     */
    void showProgress(String msg);

    /**
     * 隐藏进度条
     */
    void hideProgress();

    /**
     * 绑定生命周期
     * @return 生命周期
     */
    LifecycleTransformer bindLifecycle();
}
