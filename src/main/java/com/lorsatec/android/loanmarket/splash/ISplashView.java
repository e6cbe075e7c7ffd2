/*
 * Splash view contract: the shared IView display methods plus callback, which receives the startup
 * data result.
 */
package com.lorsatec.android.loanmarket.splash;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.InitDataBean;
import com.lorsatec.android.loanmarket.mvp.IView;

public interface ISplashView extends IView {

    void callback(ApiResult<InitDataBean> result);

}
