/*
 * Builds the loan-detail objects from one LoanDetailActivity, which serves both as the view and as
 * the model's LifecycleProvider. The model wraps the ApiService, and the presenter joins the view
 * and the model. The provide methods carry no scope, so each call builds a new model or presenter.
 */
package com.lorsatec.android.loanmarket.loandetail;

import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.Module;
import dagger.Provides;

/**
 * @Description: 借款详情注解
 */
@Module
public class LoanDetailModule {

    LoanDetailActivity loanDetailActivity;

    public LoanDetailModule(LoanDetailActivity loanDetailActivity) {
        this.loanDetailActivity = loanDetailActivity;
    }

    @Provides
    public ILoanDetailView provideLoanDetailView(){
        return loanDetailActivity;
    }

    @Provides
    public ILoanDetailModel provideLoanDetailModel(ApiService apiService){
        return new LoanDetailModel(apiService,loanDetailActivity);
    }

    @Provides
    public ILoanDetailPresenter provideLoanDetailPresenter(ILoanDetailView iLoanDetailView, ILoanDetailModel iLoanDetailModel){
        return new LoanDetailPresenter(iLoanDetailView,iLoanDetailModel);
    }
}
