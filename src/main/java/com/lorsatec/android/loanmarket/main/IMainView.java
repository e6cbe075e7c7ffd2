/*
 * View callbacks: one takes the AppVersionBean from a version check, the other the ApiResult of
 * setTaobal.
 */
package com.lorsatec.android.loanmarket.main;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.AppVersionBean;
import com.lorsatec.android.loanmarket.mvp.IView;

public interface IMainView extends IView {
    void checkAppCallback(AppVersionBean appVersionBean);

    void setTaobalCallback(ApiResult<Object> apiResult);
}
