/*
 * Links the main screen's view to its model for two requests: a version check, where the presenter
 * itself is the RxJava observer, and setTaobal, which uses an anonymous observer. Both show a
 * loading tip on subscribe and hide it on completion, passing results to the view's callbacks and
 * failures to its error method. onDestory hands teardown to the model and drops the view.
 */
package com.lorsatec.android.loanmarket.main;

import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ApiResultCodeEnum;
import com.lorsatec.android.loanmarket.bean.AppVersionBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MainPresenter implements IMainPresenter, Observer<ApiResult<AppVersionBean>> {

    private IMainModel iMainModel;
    private IMainView iMainView;

    public MainPresenter(IMainView iMainView, IMainModel iMainModel) {
        this.iMainModel = iMainModel;
        this.iMainView = iMainView;
    }

    @Override
    public void checkAppVersion(int appCode) {
        // Passing this presenter as the observer routes the version result into the Observer
        // methods below.
        iMainModel.checkAppVersion(appCode,this);
    }

    @Override
    public void onSubscribe(Disposable d) {
        iMainView.showProgress(Constants.TIP_LOADING);
    }

    @Override
    public void onNext(ApiResult<AppVersionBean> appVersionBeanApiResult) {
        // Only a code equal to the code of ApiResultCodeEnum.SUCCESS reaches checkAppCallback; any
        // other code shows the server's message as a toast and the data is not passed on.
        if(appVersionBeanApiResult.getResultCode() !=  ApiResultCodeEnum.SUCCESS.getCode()){
            iMainView.toast(appVersionBeanApiResult.getResultMsg());
        }else{
            iMainView.checkAppCallback(appVersionBeanApiResult.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        iMainView.error(e.getMessage());
    }

    @Override
    public void onComplete() {
        iMainView.hideProgress();
    }

    @Override
    public void onDestory() {
        if (iMainModel != null) {
            iMainModel.onDestory();
        }
        // Clearing the view means the presenter no longer holds the activity after teardown.
        iMainView = null;
    }

    @Override
    public void setTaobal(String orderno,String taskid) {
        iMainModel.setTaobal(orderno, taskid, new Observer<ApiResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                iMainView.showProgress(Constants.TIP_LOADING);
            }

            @Override
            public void onNext(ApiResult<Object> apiResult) {
                // Unlike the version check, the whole result goes to the view whatever its code,
                // so the view must read the code itself.
                iMainView.setTaobalCallback(apiResult);
            }

            @Override
            public void onError(Throwable e) {
                // RxJava does not call onComplete after onError, so progress is hidden here too
                // before the fixed error message is shown.
                iMainView.hideProgress();
                iMainView.error(Constants.MESSAGE_ERROR);
            }

            @Override
            public void onComplete() {
                iMainView.hideProgress();
            }
        });
    }
}
