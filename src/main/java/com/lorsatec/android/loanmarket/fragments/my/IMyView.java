/*
 * Callbacks that bring profile-screen results back, one for each request, each receiving the raw
 * ApiResult so the view checks the result code itself.
 */
package com.lorsatec.android.loanmarket.fragments.my;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ShareConfigBean;
import com.lorsatec.android.loanmarket.bean.UserCenter;
import com.lorsatec.android.loanmarket.mvp.IView;

public interface IMyView extends IView{
    void userCenterCallback(ApiResult<UserCenter> apiResult);

    void getShareCallback(ApiResult<ShareConfigBean> apiResult);

    void uploadImageCallback(ApiResult<String> apiResult);
}
