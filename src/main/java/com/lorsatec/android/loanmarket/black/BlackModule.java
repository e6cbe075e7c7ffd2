/*
 * Dagger module that holds the view given to its constructor and builds the model and the
 * presenter from it. No method is scoped, so each request creates a new model or presenter.
 */
package com.lorsatec.android.loanmarket.black;

import com.lorsatec.android.loanmarket.http.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class BlackModule {
    IBlackView iBlackView;

    public BlackModule(IBlackView iBlackView) {
        this.iBlackView = iBlackView;
    }

    @Provides
    public IBlackView provideBlackView () {
        return iBlackView;
    }

    @Provides
    public IBlackModel provideBlackModel(ApiService apiService) {
        // The view must also be a LifecycleProvider, or this cast throws ClassCastException.
        return new BlackModel(apiService, (LifecycleProvider) this.iBlackView);
    }

    @Provides
    public IBlackPresenter provideBlackPresenter(IBlackView blackView, IBlackModel blackModel) {
        return new BlackPresenter(blackView, blackModel);
    }
}
