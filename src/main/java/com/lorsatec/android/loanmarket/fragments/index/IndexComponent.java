/*
 * Dagger component for the index screen, taking ApiService from AppComponent and the view, model
 * and presenter bindings from IndexModule.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import com.lorsatec.android.loanmarket.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class,modules = IndexModule.class)
public interface IndexComponent {
    void inject(IndexFragment indexFragment);
    IIndexPresenter getIndexPresenter();
}
