/*
 * Actions the login screens ask for, each turned into a model request with the outcome reported
 * back to the view.
 */
package com.lorsatec.android.loanmarket.login;

import com.lorsatec.android.loanmarket.mvp.IPresenter;

public interface ILoginPresenter extends IPresenter {
    void login(String phone, String password);
    void sendCode(String phone);
    void register(String username, String password, String verifyCode);
    void updatePassword(String phone, String password, String verifyCode);
}
