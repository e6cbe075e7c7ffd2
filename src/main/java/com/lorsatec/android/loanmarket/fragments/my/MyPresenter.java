/*
 * Drives the "my" screen by handing each of three requests to the model with an observer that maps
 * the RxJava callbacks onto the view. On subscribe the view shows a loading tip, and the result
 * goes to the matching view callback. Progress is hidden when the stream completes or fails, and a
 * failure also shows a generic error message. Both collaborators come in through the constructor
 * and are released by onDestory, so no request may start after that call.
 */
package com.lorsatec.android.loanmarket.fragments.my;

import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ShareConfigBean;
import com.lorsatec.android.loanmarket.bean.UserCenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyPresenter implements IMyPresenter {

    IMyView iMyView;
    IMyModel iMyModel;

    public MyPresenter(IMyView iMyView, IMyModel iMyModel) {
        this.iMyView = iMyView;
        this.iMyModel = iMyModel;
    }

    /**
     * Progress is hidden in onError as well as in onComplete because an RxJava observer gets only
     * one of the two terminal events; without it a failed request would leave the loading tip on
     * screen.
     */
    @Override
    public void userCenter() {
        iMyModel.userCenter(new Observer<ApiResult<UserCenter>>() {
            @Override
            public void onSubscribe(Disposable d) {
                iMyView.showProgress(Constants.TIP_LOADING);
            }

            @Override
            public void onNext(ApiResult<UserCenter> apiResult) {
                iMyView.userCenterCallback(apiResult);
            }

            @Override
            public void onError(Throwable e) {
                iMyView.hideProgress();
                iMyView.error(Constants.MESSAGE_ERROR);
            }

            @Override
            public void onComplete() {
                iMyView.hideProgress();
            }
        });
    }

    @Override
    public void getShare() {
        iMyModel.getShare(new Observer<ApiResult<ShareConfigBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                iMyView.showProgress(Constants.TIP_LOADING);
            }

            @Override
            public void onNext(ApiResult<ShareConfigBean> apiResult) {
                iMyView.getShareCallback(apiResult);
            }

            @Override
            public void onError(Throwable e) {
                iMyView.hideProgress();
                iMyView.error(Constants.MESSAGE_ERROR);
            }

            @Override
            public void onComplete() {
                iMyView.hideProgress();
            }
        });
    }

    /**
     * The bytes go to the model as given, and the whole ApiResult is forwarded, so
     * uploadImageCallback has to check the result code itself.
     */
    @Override
    public void uploadImage(byte[] imageBytes) {
        iMyModel.uploadImage(imageBytes, new Observer<ApiResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                iMyView.showProgress(Constants.TIP_LOADING);
            }

            @Override
            public void onNext(ApiResult<String> apiResult) {
                iMyView.uploadImageCallback(apiResult);
            }

            @Override
            public void onError(Throwable e) {
                iMyView.hideProgress();
                iMyView.error(Constants.MESSAGE_ERROR);
            }

            @Override
            public void onComplete() {
                iMyView.hideProgress();
            }
        });
    }

    /**
     * The model gets its own onDestory before its reference is dropped, and the null check makes a
     * second call skip the model.
     */
    @Override
    public void onDestory() {
        if (iMyModel != null) {
            iMyModel.onDestory();
            iMyModel = null;
        }
        iMyView = null;
    }
}
