/*
 * Model contract for the main screen: each call reports its result to the Observer it is passed.
 */
package com.lorsatec.android.loanmarket.main;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.mvp.IModel;

import io.reactivex.Observer;

public interface IMainModel extends IModel {
    /**
     * The Observer here is raw, while setTaobal's is typed to ApiResult<Object>.
     */
    void checkAppVersion(int versionCode,Observer observer);

    void setTaobal(String orderno, String taskId, Observer<ApiResult<Object>> observer);
}
