/*
 * Runs the startup data request: init subscribes the caller's observer to ApiService.init() with
 * threading and lifecycle binding applied, and onDestory drops both references.
 */
package com.lorsatec.android.loanmarket.splash;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.InitDataBean;
import com.lorsatec.android.loanmarket.http.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashModel implements ISplashModel {

    ApiService apiService;
    LifecycleProvider lifecycleProvider;

    public SplashModel(ApiService apiService, LifecycleProvider lifecycleProvider) {
        this.apiService = apiService;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void init(Observer observer) {
        Observable<ApiResult<InitDataBean>> observable = apiService.init();
        // Network work runs on the IO scheduler and results arrive on the main thread, where the
        // observer can touch views; bindToLifecycle ends the stream with the activity's lifecycle.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(observer);
    }

    @Override
    public void onDestory() {
        //解绑各种耦合
        apiService = null;
        lifecycleProvider = null;
    }
}
