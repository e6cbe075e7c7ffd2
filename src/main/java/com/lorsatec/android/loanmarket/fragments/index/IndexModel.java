/*
 * Fetches the index data from ApiService.projectIndex, subscribing on the RxJava io scheduler. It
 * delivers the result on the Android main thread to the caller's Observer. The stream is bound to
 * the lifecycle provider, so it ends with that lifecycle. onDestory clears the ApiService
 * reference, so getIndexData must not be called after it.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.IndexBean;
import com.lorsatec.android.loanmarket.http.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IndexModel implements IIndexModel {
    ApiService apiService;
    LifecycleProvider lifecycleProvider;

    public IndexModel(ApiService apiService, LifecycleProvider lifecycleProvider) {
        this.apiService = apiService;
        this.lifecycleProvider = lifecycleProvider;
    }


    @Override
    public void getIndexData(Observer observer) {
        Observable<ApiResult<IndexBean>> apiResultObservable = apiService.projectIndex();
        apiResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.<ApiResult<IndexBean>>bindToLifecycle())
                .subscribe(observer);
    }

    @Override
    public void onDestory() {
        apiService = null;
    }
}
