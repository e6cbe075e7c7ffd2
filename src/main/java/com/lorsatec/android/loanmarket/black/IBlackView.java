/*
 * View contract: verifyCallback receives each verification ApiResult that the presenter passes on.
 */
package com.lorsatec.android.loanmarket.black;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.mvp.IView;

public interface IBlackView extends IView {


    void verifyCallback(ApiResult<Object> apiResult);
}
