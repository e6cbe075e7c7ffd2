/*
 * Sends the checkout and order-creation requests through ApiService and delivers each ApiResult to
 * the caller's Observer. Requests run on the io scheduler and results arrive on the Android main
 * thread. bindToLifecycle ties each stream to the lifecycle provider, which ChargeModule supplies
 * as the view. onDestory drops both references, so neither request method may be called after it.
 */
package com.lorsatec.android.loanmarket.charge;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.PayNeedInfoBean;
import com.lorsatec.android.loanmarket.bean.PayOrderBean;
import com.lorsatec.android.loanmarket.bean.PayOrderParameter;
import com.lorsatec.android.loanmarket.http.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChargeModel implements IChargeModel {

    private ApiService apiService;
    private LifecycleProvider lifecycleProvider;

    public ChargeModel(ApiService apiService, LifecycleProvider lifecycleProvider) {
        this.apiService = apiService;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void createPayOrder(PayOrderParameter payOrderParameter, Observer<ApiResult<PayOrderBean>> resultObserver) {
        // Reads only these six fields of the parameter.
        Observable<ApiResult<PayOrderBean>> observable = apiService.orderCreate(payOrderParameter.getMobile(),payOrderParameter.getName()
        ,payOrderParameter.getIdCardNo(),payOrderParameter.getTradeType(),payOrderParameter.getPayType(),payOrderParameter.getRedirectUrl());
        // compose comes after observeOn, so the lifecycle binding disposes the stream at the
        // lifecycle event matching the one at subscription, and the observer stops receiving
        // results.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(resultObserver);
    }


    @Override
    public void payCheckout(String phoneNo,String name,String idCardNo,int tradeType, Observer<ApiResult<PayNeedInfoBean>> resultObserver) {
        Observable<ApiResult<PayNeedInfoBean>> observable = apiService.checkout(phoneNo,name,idCardNo,tradeType);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(resultObserver);
    }

    @Override
    public void onDestory() {
        // Any request made after this throws NullPointerException.
        apiService = null;
        lifecycleProvider = null;
    }
}
