/*
 * Profile-screen model that turns ApiService calls into RxJava pipelines. Each request runs on the
 * io scheduler, delivers on the Android main thread and is bound to the view's lifecycle before
 * the caller's Observer subscribes. uploadImage first builds a signed multipart body from the
 * stored user's id and token, a merchant id, empty city fields and the current time.
 */
package com.lorsatec.android.loanmarket.fragments.my;

import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ShareConfigBean;
import com.lorsatec.android.loanmarket.bean.UserCenter;
import com.lorsatec.android.loanmarket.http.ApiService;
import com.lorsatec.android.loanmarket.utils.SignUtl;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyModel implements IMyModel {

    ApiService apiService;
    /**
     * This is the view, cast by MyModule; bindToLifecycle ends each subscription at the matching
     * lifecycle event, so results stop arriving once the view is torn down.
     */
    LifecycleProvider lifecycleProvider;

    public MyModel(ApiService apiService, LifecycleProvider lifecycleProvider) {
        this.apiService = apiService;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void userCenter(Observer<ApiResult<UserCenter>> observer) {
        Observable<ApiResult<UserCenter>> observable = apiService.usercenter();

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(observer);
    }

    @Override
    public void getShare(Observer<ApiResult<ShareConfigBean>> observer) {
        Observable<ApiResult<ShareConfigBean>> observable = apiService.shareConfig();

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(observer);
    }

    @Override
    public void uploadImage(byte[] imageBytes, Observer<ApiResult<String>> observer) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();

        Map<String, String> maps = new HashMap<>();

        String userid;
        // With no stored user the id is "0" and the token is empty, so an upload is still signed
        // and sent.
        if (BaseApplication.single.getUserBean() == null) {
            userid = "0";
        } else {
            userid = String.valueOf(BaseApplication.single.getUserBean().getUserId());
        }

        String userToken = BaseApplication.single.getUserBean() == null ? "" : BaseApplication.single.getUserBean().getUserToken();

        String cityCode = "";
        String cityName = "";

        maps.put("merchantId", Constants.MerchantId);
        maps.put("userId", userid);
        maps.put("userToken", userToken);

        maps.put("cityCode", cityCode);
        maps.put("cityName", cityName);


        // The same timestamp goes into the signed map and into the timestamp part, so the server
        // receives the value that was signed.
        long timestamp = System.currentTimeMillis();
        maps.put("timestamp", String.valueOf(timestamp));


        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), imageBytes);
        // The key carries a closing quote and a filename attribute: written into a form-data
        // name="..." header, it reads as name "file" with filename avatar.png.
        requestBodyMap.put("file\"; filename=\"" + "avatar.png", requestBody);

        // Every entry in maps is signed, but only the file, sign and timestamp parts are put into
        // the multipart map.
        String sign = SignUtl.sign(maps, Constants.APP_SECRET);


        requestBody = RequestBody.create(
                MediaType.parse("text/plain"), sign);
        requestBodyMap.put("sign", requestBody);

        requestBody = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(timestamp));
        requestBodyMap.put("timestamp", requestBody);


        Observable<ApiResult<String>> apiResultObservable = apiService.uploadImage(requestBodyMap);

        apiResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(observer);

    }
}
