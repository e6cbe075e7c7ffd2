/*
 * Makes the two network calls behind the loan screen through ApiService and hands each result to
 * the caller's Observer. Both calls run on the io scheduler, deliver on the Android main thread
 * and are bound to the lifecycle provider's lifecycle, so their subscriptions end with it.
 */
package com.lorsatec.android.loanmarket.fragments.loan;

import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.LoanList;
import com.lorsatec.android.loanmarket.bean.Page;
import com.lorsatec.android.loanmarket.http.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoanModel implements ILoanModel{

    ApiService apiService;
    LifecycleProvider lifecycleProvider;

    public LoanModel(ApiService apiService, LifecycleProvider lifecycleProvider) {
        this.apiService = apiService;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * The Observer is raw, so the category page result reaches it without a type check.
     */
    @Override public void getLoanClassList(Observer observer) {
        Observable<ApiResult<Page<LoanClassBean>>> observable = apiService.projectCategory();
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribe(observer);
    }

    @Override
    public void getLoanList(int topNum, int pageIndex, int categoryId, Observer<ApiResult<LoanList>> observer) {
        // Page size is always Constants.PAGESIZE, the same constant the fragment compares against
        // to decide whether more pages exist.
        Observable<ApiResult<LoanList>> observable = apiService.list(topNum, -1 ,-1, categoryId, pageIndex, Constants.PAGESIZE);
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribe(observer);
    }


    /**
     * Must be the last call on this model, since both request methods use apiService.
     */
    @Override public void onDestory() {
        if(apiService != null){
            apiService = null;
        }
    }
}
