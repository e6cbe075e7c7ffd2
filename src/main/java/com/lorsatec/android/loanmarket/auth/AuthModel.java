/*
 * Fetches the invite list for a type and page through ApiService and delivers it to the caller's
 * observer. The request runs on the IO scheduler and results arrive on the Android main thread.
 * bindToLifecycle ties the stream to the lifecycle provider, which AuthModule supplies as the
 * view. onDestory drops both references, after which authList must not be called.
 */
package com.lorsatec.android.loanmarket.auth;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.UserInvite;
import com.lorsatec.android.loanmarket.http.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthModel implements IAuthModel {

    private ApiService apiService;
    private LifecycleProvider lifecycleProvider;

    public AuthModel(ApiService apiService, LifecycleProvider lifecycleProvider){
        this.apiService = apiService;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void authList(int type, int pageindex, int pageSize, Observer<ApiResult<UserInvite>> observer){
        Observable<ApiResult<UserInvite>> observable = apiService.myInviteList(type,pageindex,pageSize);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider.bindToLifecycle()).subscribe(observer);
    }

    @Override
    public void onDestory(){
        apiService = null;
        lifecycleProvider = null;
    }
}
