/*
 * Contract for loading one page of invites of a given type and reporting the result, errors and
 * completion to the given observer.
 */
package com.lorsatec.android.loanmarket.auth;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.UserInvite;
import com.lorsatec.android.loanmarket.mvp.IModel;

import io.reactivex.Observer;

public interface IAuthModel extends IModel {

    void authList(int type, int pageIndex, int pageSize, Observer<ApiResult<UserInvite>> observer);
}
