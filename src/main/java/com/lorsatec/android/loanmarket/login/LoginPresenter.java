/*
 * Connects the login view to the login model. Login and code requests use the presenter itself as
 * observer, so one onNext serves both and the type of the returned data picks the view callback.
 * Register and password update each get their own anonymous observer. Failed result codes and
 * transport errors become view error messages, and after onDestory any further call throws
 * NullPointerException.
 */
package com.lorsatec.android.loanmarket.login;

import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ApiResultCodeEnum;
import com.lorsatec.android.loanmarket.bean.UserBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class LoginPresenter implements ILoginPresenter, Observer<ApiResult<Object>> {

    ILoginView iLoginView;
    ILoginModel iLoginModel;

    public LoginPresenter(ILoginView iLoginView, ILoginModel iLoginModel) {
        this.iLoginView = iLoginView;
        this.iLoginModel = iLoginModel;
    }

    @Override
    public void login(String phone,String password) {
        iLoginView.showProgress(Constants.TIP_LOGINING);
        // Passing this as the observer routes the reply to onNext and onError below.
        iLoginModel.login(phone,password,this);
    }

    @Override
    public void sendCode(String phone) {
        iLoginView.showProgress(Constants.TIP_PROCESSING);
        iLoginModel.sendCode(phone,this);
    }



    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull ApiResult<Object> result) {
        // Any result code other than SUCCESS goes to view.error with the server message, whatever
        // the data holds.
        if (result.getResultCode() != ApiResultCodeEnum.SUCCESS.getCode()) {
            iLoginView.error(result.getResultMsg());
        } else {
            // Example: a login reply carrying a UserBean calls loginCallback; a code reply with
            // any other data, null included, fails instanceof and calls getCodeCallback.
            if (result.getData() instanceof UserBean) {
                iLoginView.loginCallback((UserBean) result.getData());
            } else {
                iLoginView.getCodeCallback(result.getData());
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        iLoginView.hideProgress();
        // Progress is hidden first; a SocketTimeoutException shows the timeout message, a Retrofit
        // HttpException its own message, and any other error the generic one.
        if (e instanceof SocketTimeoutException) {
            iLoginView.error(Constants.MESSAGE_TIMEOUT);
        } else if (e instanceof HttpException) {
            iLoginView.error(e.getMessage());
        } else {
            iLoginView.error(Constants.MESSAGE_ERROR);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDestory() {
        // The model is torn down before it is dropped, releasing its service and lifecycle
        // references; the null checks let this run more than once.
        if (iLoginModel != null) {
            iLoginModel.onDestory();
            iLoginModel = null;
        }
        if (iLoginView != null) {
            iLoginView = null;
        }
    }

    @Override
    public void register(String username, String password, String verifyCode) {
        iLoginModel.register(username, password, verifyCode, new Observer<ApiResult<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Progress shows on subscription, before the request goes out, and onComplete
                // hides it after the result is handled.
                iLoginView.showProgress(Constants.TIP_LOADING);
            }

            @Override
            public void onNext(ApiResult<UserBean> userBeanApiResult) {
                iLoginView.showProgress(Constants.TIP_LOADING);
                if (userBeanApiResult.getResultCode() != ApiResultCodeEnum.SUCCESS.getCode()) {
                    iLoginView.error(userBeanApiResult.getResultMsg());
                } else {
                    iLoginView.RegisterCallback(userBeanApiResult.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the shared observer, every error here shows the raw exception message,
                // timeouts included.
                iLoginView.hideProgress();
                iLoginView.error(e.getMessage());
            }

            @Override
            public void onComplete() {
                iLoginView.hideProgress();
            }
        });
    }

    @Override
    public void updatePassword(String mobile, String password, String verifyCode) {
        iLoginModel.updatePassword(mobile, password, verifyCode, new Observer<ApiResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Same progress handling as register: shown on subscribe, hidden on completion or
                // error.
                iLoginView.showProgress(Constants.TIP_LOADING);
            }

            @Override
            public void onNext(ApiResult<Object> objectApiResult) {
                iLoginView.showProgress(Constants.TIP_LOADING);
                if (objectApiResult.getResultCode() != ApiResultCodeEnum.SUCCESS.getCode()) {
                    iLoginView.error(objectApiResult.getResultMsg());
                } else {
                    // On success the whole result, not just its data, goes to the view.
                    iLoginView.updatePasswordCallback(objectApiResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                iLoginView.hideProgress();
                iLoginView.error(e.getMessage());
            }

            @Override
            public void onComplete() {
                iLoginView.hideProgress();
            }
        });
    }
}
