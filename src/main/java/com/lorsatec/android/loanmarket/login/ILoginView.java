/*
 * Callbacks a login screen receives on success: the logged-in or registered user, the code reply,
 * or the password update result.
 */
package com.lorsatec.android.loanmarket.login;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.UserBean;
import com.lorsatec.android.loanmarket.mvp.IView;

public interface ILoginView extends IView {
    void loginCallback(UserBean userBean);
    void getCodeCallback(Object o);
    void RegisterCallback(UserBean userBean);
    void updatePasswordCallback(ApiResult<Object> apiResult);
}
