/*
 * Login data layer: each method starts one network request (login, verification code, registration
 * or password update) and delivers its response to the given observer.
 */
package com.lorsatec.android.loanmarket.login;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.UserBean;
import com.lorsatec.android.loanmarket.mvp.IModel;

import io.reactivex.Observer;

public interface ILoginModel extends IModel {
    // 用户登录
    void login(String phone,String password, Observer observer);

    // 获取验证码
    void sendCode(String phone,Observer observer);

    // 用户注册
    void register(String username, String password, String verifyCode, Observer<ApiResult<UserBean>> observer);

    // 更新密码
    void updatePassword(String mobile, String password, String verifyCode, Observer<ApiResult<Object>> observer);
}
