/*
 * Dagger module that wires the loan screen: the fragment serves both as the view and as the
 * lifecycle provider for the model, and the presenter is built from the view and the model.
 */
package com.lorsatec.android.loanmarket.fragments.loan;

import com.lorsatec.android.loanmarket.http.ApiService;
import com.lorsatec.android.loanmarket.mvp.PerFragment;

import dagger.Module;
import dagger.Provides;

@PerFragment
@Module
public class LoanModule {

    LoanFragment loanFragment;

    public LoanModule(LoanFragment loanFragment) {
        this.loanFragment = loanFragment;
    }

    @Provides
    public ILoanView provodeLoanView(){
        return loanFragment;
    }

    @Provides
    public ILoanModel provideLoanModel(ApiService apiService){
        return new LoanModel(apiService, loanFragment);
    }

    @Provides
    public ILoanPresenter provideLoanPresenter(ILoanView iLoanView, ILoanModel iLoanModel){
        return new LoanPresenter(iLoanView, iLoanModel);
    }

}
