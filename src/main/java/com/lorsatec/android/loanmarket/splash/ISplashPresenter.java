/*
 * Splash presenter contract: init starts loading startup data, and teardown comes from IPresenter.
 */
package com.lorsatec.android.loanmarket.splash;

import com.lorsatec.android.loanmarket.mvp.IPresenter;

public interface ISplashPresenter extends IPresenter {

    void init();
}
