/*
 * Dagger component over AppModule that exposes the application object and ApiService to components
 * that depend on it.
 */
package com.lorsatec.android.loanmarket;

import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.Component;

@Component(modules = AppModule.class)
public interface AppComponent {
    BaseApplication getApplication();
    ApiService getApiService();
}
