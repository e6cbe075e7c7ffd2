/*
 * Dagger component that builds on AppComponent and MainModule to inject MainActivity and expose
 * its presenter.
 */
package com.lorsatec.android.loanmarket.main;

import com.lorsatec.android.loanmarket.AppComponent;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {MainModule.class})
public interface MainComponent {
    void inject(MainActivity activity);

    IMainPresenter getMainPresenter();

}
