/*
 * A Dagger module built around the view. It provides that view, a ChargeModel over ApiService, and
 * a ChargePresenter that joins the two. No @Provides method has a scope, so each injection gets
 * new model and presenter instances.
 */
package com.lorsatec.android.loanmarket.charge;

import com.lorsatec.android.loanmarket.http.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class ChargeModule {
    private IChargeView iChargeView;

    public ChargeModule(IChargeView iChargeView){
        this.iChargeView = iChargeView;
    }

    @Provides
    public IChargeModel provideChargeModel(ApiService apiService){
        // The cast requires the view to also be a LifecycleProvider; any other view throws
        // ClassCastException when the model is provided.
        return new ChargeModel(apiService, ((LifecycleProvider) iChargeView));
    }

    @Provides
    public IChargeView provideChargeView(){
        return iChargeView;
    }

    @Provides
    public IChargePresenter provideChargePresenter(IChargeView iChargeView,IChargeModel iChargeModel){
        return new ChargePresenter(iChargeView,iChargeModel);
    }
}
