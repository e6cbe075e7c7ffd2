/*
 * Turns ApiService calls into RxJava subscriptions for the order screen. Each request subscribes
 * on the IO scheduler, delivers on the Android main thread, is bound to the lifecycle provider,
 * and reports to the caller's Observer. After onDestory both fields are null, so no request may be
 * made.
 */
package com.lorsatec.android.loanmarket.fragments.order;

import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.OrderExBean;
import com.lorsatec.android.loanmarket.bean.OrderResult;
import com.lorsatec.android.loanmarket.http.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的订单Model
 */

public class OrderModel implements IOrderModel {

    ApiService apiService;
    private LifecycleProvider lifecycleProvider;

    public OrderModel(ApiService apiService, LifecycleProvider lifecycleProvider) {
        this.apiService = apiService;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void orderList(int pageIndex, Observer<ApiResult<OrderResult>> observer) {
        // The page size is always Constants.PAGESIZE, and pageIndex is passed through unchanged.
        Observable<ApiResult<OrderResult>> observable = apiService.orderList(pageIndex, Constants.PAGESIZE);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.<ApiResult<OrderResult>>bindToLifecycle())
                .subscribe(observer);
    }

    @Override
    public void orderDetail(String orderNo, Observer<ApiResult<OrderExBean>> observer) {
        Observable<ApiResult<OrderExBean>> observable = apiService.orderDetail(orderNo);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.<ApiResult<OrderExBean>>bindToLifecycle())
                .subscribe(observer);
    }

    @Override
    public void onDestory() {
        apiService = null;
        lifecycleProvider = null;
    }
}
