/*
 * Sends the loan-detail and apply-log requests through ApiService and delivers each response
 * stream to the caller's Observer. The network work runs on the io scheduler and results arrive on
 * the Android main thread. bindToLifecycle ends each subscription with the provider's lifecycle;
 * LoanDetailModule passes the activity as that provider.
 */
package com.lorsatec.android.loanmarket.loandetail;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.LoanBean;
import com.lorsatec.android.loanmarket.http.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description: 借款详情数据层
 */
public class LoanDetailModel implements ILoanDetailModel {

    ApiService apiService;

    /**
     * Supplies bindToLifecycle so a pending request stops emitting once its lifecycle owner
     * reaches the matching end event.
     */
    LifecycleProvider lifecycleProvider;

    public LoanDetailModel(ApiService apiService, LifecycleProvider lifecycleProvider) {
        this.apiService = apiService;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void getLoanDetail(long projectId, long userId, Observer observer) {
        Observable<ApiResult<LoanBean>> observable = apiService.projectDetail(projectId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(observer);
    }

    @Override
    public void applyLog(long userId, long projectId, Observer observer) {
        Observable<ApiResult<Object>> observable = apiService.projectApplyLog(userId, projectId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * apiService is null afterwards, so neither request method may be called again on this
     * instance.
     */
    @Override
    public void onDestory() {
        apiService = null;
    }
}
