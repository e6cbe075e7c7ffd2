/*
 * Runs the identity check: it calls apiService.verifyIdAndName with a real name and an ID card
 * number and delivers the result to the caller's observer.
 */
package com.lorsatec.android.loanmarket.black;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.http.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BlackModel implements IBlackModel {

    ApiService apiService;
    LifecycleProvider lifecycleProvider;

    public BlackModel(ApiService apiService, LifecycleProvider lifecycleProvider) {
        this.apiService = apiService;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void verify(String realname, String idcard, Observer<ApiResult<Object>> observer) {
        Observable<ApiResult<Object>> observable = apiService.verifyIdAndName(realname, idcard);
        // The request runs on the IO scheduler and results arrive on the main thread.
        // bindToLifecycle ends the stream when the provider reaches the matching end event.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.<ApiResult<Object>>bindToLifecycle())
                .subscribe(observer);
    }

    @Override
    public void onDestory() {
        // After this, apiService is null, so verify must not be called again.
        apiService = null;
    }
}
