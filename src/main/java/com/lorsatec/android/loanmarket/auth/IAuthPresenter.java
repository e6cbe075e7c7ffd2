/*
 * Contract for requesting a page of invites of a type; AuthFragment passes page numbers counted
 * from 1.
 */
package com.lorsatec.android.loanmarket.auth;

import com.lorsatec.android.loanmarket.mvp.IPresenter;

public interface IAuthPresenter extends IPresenter {
    void authList(int type, int pageIndex, int pageSize);
}
