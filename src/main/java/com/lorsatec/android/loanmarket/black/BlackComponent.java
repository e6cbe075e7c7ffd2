/*
 * Dagger component built on AppComponent and BlackModule; it hands out the presenter and injects
 * BlackTwoFragment.
 */
package com.lorsatec.android.loanmarket.black;

import com.lorsatec.android.loanmarket.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {BlackModule.class})
public interface BlackComponent {

    IBlackPresenter getBlackPresenter();

    void inject(BlackTwoFragment blackTwoFragment);
}
