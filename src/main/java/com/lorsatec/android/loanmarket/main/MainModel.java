/*
 * Wraps the main screen's ApiService calls. Each method takes the service's Observable, runs the
 * request on the IO scheduler, delivers results on the Android main thread and binds the stream to
 * the lifecycle provider so it ends with that lifecycle, then subscribes the caller's observer.
 * Both fields are set in the constructor and cleared by onDestory, so no request method may be
 * called after onDestory.
 */
package com.lorsatec.android.loanmarket.main;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.AppVersionBean;
import com.lorsatec.android.loanmarket.http.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainModel implements IMainModel {

    ApiService apiService;
    LifecycleProvider lifecycleProvider;

    public MainModel(ApiService apiService, LifecycleProvider lifecycleProvider) {
        this.apiService = apiService;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void checkAppVersion(int appVersionCode, Observer observer) {
        Observable<ApiResult<AppVersionBean>> observable = apiService.checkAppVersion(appVersionCode);
        // The lifecycle binding is composed after observeOn, so results stop reaching the observer
        // once the bound lifecycle ends.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider.<ApiResult<AppVersionBean>>bindToLifecycle()).subscribe(observer);
    }

    @Override
    public void setTaobal(String orderno, String taskid,Observer<ApiResult<Object>> observer) {
        Observable<ApiResult<Object>> observable = apiService.setTaobao(orderno, taskid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider.<ApiResult<Object>>bindToLifecycle()).subscribe(observer);
    }

    @Override
    public void onDestory() {
        // Dropping both references releases the service and lifecycle owner; a later request would
        // fail on the null service.
        apiService = null;
        lifecycleProvider = null;
    }

}
