/*
 * Data-access contract for the profile screen: each method starts a request and reports the result
 * to the given RxJava Observer instead of returning it.
 */
package com.lorsatec.android.loanmarket.fragments.my;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ShareConfigBean;
import com.lorsatec.android.loanmarket.bean.UserCenter;
import com.lorsatec.android.loanmarket.mvp.IModel;

import io.reactivex.Observer;

public interface IMyModel extends IModel {
    void userCenter(Observer<ApiResult<UserCenter>> observer);

    void getShare(Observer<ApiResult<ShareConfigBean>> observer);

    void uploadImage(byte[] imageBytes, Observer<ApiResult<String>> observer);
}
