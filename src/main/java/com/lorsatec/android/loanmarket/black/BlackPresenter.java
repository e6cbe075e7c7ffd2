/*
 * Connects the identity check between the view and the model. verify gives the model an RxJava
 * Observer whose callbacks drive the view: progress shows on subscribe, each result goes to
 * verifyCallback, and progress hides on completion or error. onDestory drops the view reference
 * and lets the model release its own resources before dropping it too.
 */
package com.lorsatec.android.loanmarket.black;

import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BlackPresenter implements IBlackPresenter {

    IBlackView iBlackView;
    IBlackModel iBlackModel;

    public BlackPresenter(IBlackView iBlackView, IBlackModel iBlackModel){
        this.iBlackView = iBlackView;
        this.iBlackModel = iBlackModel;
    }

    @Override
    public void verify(String name, String idcard) {
        // Only name and ID card reach the model; the phone number the fragment collects is not
        // part of this call.
        iBlackModel.verify(name, idcard, new Observer<ApiResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Progress appears at subscription, before any response arrives.
                iBlackView.showProgress(Constants.TIP_LOADING);
            }

            @Override
            public void onNext(ApiResult<Object> apiResult) {
                iBlackView.verifyCallback(apiResult);
            }

            @Override
            public void onError(Throwable e) {
                // Under the RxJava contract onComplete does not follow onError, so progress must
                // also be hidden here.
                iBlackView.hideProgress();
                iBlackView.error(Constants.MESSAGE_ERROR);
            }

            @Override
            public void onComplete() {
                iBlackView.hideProgress();
            }
        });
    }

    @Override
    public void onDestory() {
    	if(null != iBlackView) {
    		iBlackView = null;
    	}
    	if(null != iBlackModel) {
    		// The model gets its own teardown call before the reference is cleared.
    		iBlackModel.onDestory();
    		iBlackModel = null;
    	}
    }
}
