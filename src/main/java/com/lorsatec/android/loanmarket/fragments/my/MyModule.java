/*
 * Dagger module that holds the view given at construction and provides it, a MyModel built on
 * ApiService, and a MyPresenter joining the two; the view must also implement LifecycleProvider,
 * or the cast throws ClassCastException.
 */
package com.lorsatec.android.loanmarket.fragments.my;

import com.lorsatec.android.loanmarket.http.ApiService;
import com.lorsatec.android.loanmarket.mvp.PerFragment;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.Module;
import dagger.Provides;

@PerFragment
@Module
public class MyModule {

    IMyView iMyView;

    public MyModule(IMyView iMyView) {
        this.iMyView = iMyView;
    }


    @Provides
    public IMyModel provideMyModel(ApiService apiService){
        return new MyModel(apiService,(LifecycleProvider)iMyView);
    }

    @Provides
    public IMyView provideMyView(){
        return  iMyView;
    }

    @Provides
    public IMyPresenter provideMyPresenter(IMyView iMyView,IMyModel iMyModel){
        return new MyPresenter(iMyView,iMyModel);
    }
}
