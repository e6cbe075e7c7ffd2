/*
 * Splash model contract: init starts the startup data request and reports to the given untyped
 * Observer.
 */
package com.lorsatec.android.loanmarket.splash;

import com.lorsatec.android.loanmarket.mvp.IModel;

import io.reactivex.Observer;

public interface ISplashModel extends IModel {
    void init(Observer observer);
}
