/*
 * Adds to IView the callback that receives each invite-list result from the presenter.
 */
package com.lorsatec.android.loanmarket.auth;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.UserInvite;
import com.lorsatec.android.loanmarket.mvp.IView;

public interface IAuthView extends IView {
    void authListCallbacl(ApiResult<UserInvite> apiResult);
}
