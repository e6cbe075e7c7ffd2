/*
 * Network side of login. Each method gets an Observable from ApiService, runs the request on the
 * IO scheduler, delivers results on the Android main thread, and binds the stream to the lifecycle
 * provider so it is disposed at the matching lifecycle end event. The caller's observer is
 * subscribed directly and gets onSubscribe, the result, and completion or error. After onDestory
 * both references are null, so any later request throws NullPointerException.
 */
package com.lorsatec.android.loanmarket.login;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.UserBean;
import com.lorsatec.android.loanmarket.http.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginModel implements ILoginModel {

    ApiService apiService;

    LifecycleProvider lifecycleProvider;

    public LoginModel(ApiService apiService, LifecycleProvider lifecycleProvider) {
        this.apiService = apiService;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void login(String phone,String password, Observer observer) {
        Observable<ApiResult<UserBean>> observable =  apiService.login(phone, password);
        // subscribeOn picks the IO worker for the call, and observeOn moves every callback to the
        // main thread, so observers may touch views directly.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider.bindToLifecycle()).subscribe(observer);
    }

    @Override
    public void sendCode(String phone,Observer observer) {
        Observable<ApiResult<Object>> observable =  apiService.sendVerifyCode(phone);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider.bindToLifecycle()).subscribe(observer);
    }

    @Override
    public void register(String username, String password, String verifyCode, Observer<ApiResult<UserBean>> observer) {
        Observable<ApiResult<UserBean>> observable =  apiService.register(username,password, verifyCode);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider.bindToLifecycle()).subscribe(observer);
    }

    @Override
    public void updatePassword(String mobile, String password, String verifyCode, Observer<ApiResult<Object>> observer) {
        Observable<ApiResult<Object>> observable =  apiService.updatePassword(mobile,password, verifyCode);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider.bindToLifecycle()).subscribe(observer);
    }

    @Override
    public void onDestory() {
        apiService = null;
        lifecycleProvider = null;
    }
}
