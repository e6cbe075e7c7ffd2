/*
 * Presenter contract: verify starts the check for a name and an ID card.
 */
package com.lorsatec.android.loanmarket.black;

import com.lorsatec.android.loanmarket.mvp.IPresenter;

public interface IBlackPresenter extends IPresenter {


    void verify(String username, String idcard);
}
