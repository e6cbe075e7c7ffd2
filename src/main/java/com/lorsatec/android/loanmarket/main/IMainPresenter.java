/*
 * Presenter contract with the same two requests as IMainModel, but with no observers.
 */
package com.lorsatec.android.loanmarket.main;

import com.lorsatec.android.loanmarket.mvp.IPresenter;

public interface IMainPresenter extends IPresenter {
    void checkAppVersion(int versionCode);

    void setTaobal(String orderno, String taskId);
}
