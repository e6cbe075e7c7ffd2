/*
 * Supplies the main screen's MVP parts from one MainActivity: the activity is the view, a new
 * MainModel gets the ApiService and the activity, and a new MainPresenter joins that view and
 * model.
 */
package com.lorsatec.android.loanmarket.main;

import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {

    private MainActivity mainActivity;

    public MainModule(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Provides
    public IMainView provideMainView(){
        return mainActivity;
    }

    @Provides
    public  IMainModel provideMainModel(ApiService apiService) {
        return new MainModel(apiService, mainActivity);
    }

    @Provides
    public IMainPresenter provideMainPresenter(IMainView iMainView, IMainModel iMainModel){
        return new MainPresenter(iMainView,iMainModel);
    }

}
