/*
 * Drives the splash screen's startup data request. init hands this presenter to the model as the
 * RxJava observer, and the stream callbacks then update the view. Progress is shown on subscribe
 * and hidden on completion or error. A result whose code differs from the success code goes to the
 * view as an error message, and any other result goes to the view's callback. onDestory releases
 * the model and drops both references.
 */
package com.lorsatec.android.loanmarket.splash;

import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ApiResultCodeEnum;
import com.lorsatec.android.loanmarket.bean.InitDataBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class SplashPresenter implements ISplashPresenter,
        Observer<ApiResult<InitDataBean>> {

    ISplashView iSplashView;
    ISplashModel iSplashModel;

    public SplashPresenter(ISplashView iSplashView, ISplashModel iSplashModel) {
        this.iSplashView = iSplashView;
        this.iSplashModel = iSplashModel;
    }

    @Override
    public void init() {
        // The model subscribes this object, so onSubscribe fires first, then onNext, then onError
        // or onComplete for the request.
        iSplashModel.init(this);
    }

    @Override
    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
        iSplashView.showProgress(Constants.TIP_LOADING);
    }

    @Override
    public void onNext(@io.reactivex.annotations.NonNull ApiResult<InitDataBean> apiResult) {
        // Progress stays visible here; it is hidden later in onComplete.
        if (apiResult.getResultCode() != ApiResultCodeEnum.SUCCESS.getCode()) {
            iSplashView.error(apiResult.getResultMsg());
        } else {
            iSplashView.callback(apiResult);
        }
    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
        iSplashView.hideProgress();
        // Connection refusal and timeout get fixed messages, an HTTP error shows its own message,
        // and anything else gets the generic one.
        if (e instanceof ConnectException) {
            iSplashView.error(Constants.MESSAGE_CONNECTFAIL);
        } else if (e instanceof SocketTimeoutException) {
            iSplashView.error(Constants.MESSAGE_TIMEOUT);
        } else if (e instanceof HttpException) {
            iSplashView.error(e.getMessage());
        } else {
            iSplashView.error(Constants.MESSAGE_ERROR);
        }
    }

    @Override
    public void onComplete() {
        iSplashView.hideProgress();
    }

    @Override
    public void onDestory() {

        // The model is asked to tear down first, then both references are cleared; each step is
        // null-guarded, so a second call does nothing.
        if (iSplashModel != null) {
            iSplashModel.onDestory();
            iSplashModel = null;
        }

        if (iSplashView != null) {

            iSplashView = null;

        }
    }


}
