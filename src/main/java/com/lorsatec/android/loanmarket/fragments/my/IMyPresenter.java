/*
 * Actions the profile screen can ask for: load user-center data, load share settings, upload an
 * avatar image.
 */
package com.lorsatec.android.loanmarket.fragments.my;

import com.lorsatec.android.loanmarket.mvp.IPresenter;

public interface IMyPresenter extends IPresenter{
    void userCenter();

    void getShare();

    void uploadImage(byte[] imageBytes);
}
