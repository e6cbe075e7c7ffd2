/*
 * Dagger component that builds profile objects from MyModule plus AppComponent, injects MyFragment
 * or SettingActivity, and exposes the presenter directly.
 */
package com.lorsatec.android.loanmarket.fragments.my;

import com.lorsatec.android.loanmarket.AppComponent;
import com.lorsatec.android.loanmarket.SettingActivity;

import dagger.Component;

@Component(modules = MyModule.class,dependencies = AppComponent.class)
public interface MyComponent {
    void inject(MyFragment myFragment);

    void inject(SettingActivity settingActivity);

    IMyPresenter getMyPresenter();
}
