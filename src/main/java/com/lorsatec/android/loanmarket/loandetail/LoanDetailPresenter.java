/*
 * Drives the loan-detail screen. Both request methods pass this presenter as the Observer to the
 * model, so the two requests share one set of callbacks. Each subscription shows progress. A
 * success code with LoanBean data goes to the view; a failure code is shown as a toast. Either way
 * the stream ends in onError or onComplete, and both hide progress. onDestory drops the view and
 * shuts down the model.
 */
package com.lorsatec.android.loanmarket.loandetail;

import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ApiResultCodeEnum;
import com.lorsatec.android.loanmarket.bean.LoanBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * @Description: 借款详情逻辑处理层
 */
public class LoanDetailPresenter implements ILoanDetailPresenter,Observer<ApiResult<Object>> {

    ILoanDetailView iLoanDetailView;
    ILoanDetailModel iLoanDetailModel;

    public LoanDetailPresenter(ILoanDetailView iLoanDetailView, ILoanDetailModel iLoanDetailModel) {
        this.iLoanDetailView = iLoanDetailView;
        this.iLoanDetailModel = iLoanDetailModel;
    }

    @Override
    public void getLoanDetail(long projectId, long userId) {
        iLoanDetailModel.getLoanDetail(projectId,userId,this);
    }

    @Override
    public void applyLog(long userId, long projectId) {
        iLoanDetailModel.applyLog(userId, projectId,this);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Runs on every new subscription, including each applyLog call, so the loading tip appears
        // for both requests.
        iLoanDetailView.showProgress(Constants.TIP_LOADING);
    }

    @Override
    public void onNext(@NonNull ApiResult<Object> apiResult) {
        // Any code other than SUCCESS ends handling here with the server message, whatever the
        // data holds.
        if (apiResult.getResultCode() != ApiResultCodeEnum.SUCCESS.getCode()){
            iLoanDetailView.toast(apiResult.getResultMsg());
            return;
        }
        // The model takes a raw Observer, so the detail reply, an ApiResult<LoanBean>, also
        // arrives here. This check picks out detail data, and other payloads reach no view method.
        if (apiResult.getData() instanceof LoanBean){
            iLoanDetailView.getLoanDetailCallback((LoanBean) apiResult.getData());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Hides progress first because an error ends the stream without onComplete.
        iLoanDetailView.hideProgress();
        // Maps the failure to a message: a timeout gets MESSAGE_TIMEOUT, an HTTP error shows its
        // own message, and anything else gets MESSAGE_ERROR.
        if(e instanceof SocketTimeoutException){//请求超时
            iLoanDetailView.error(Constants.MESSAGE_TIMEOUT);
        }else if(e instanceof HttpException){//请求失败
            iLoanDetailView.error(e.getMessage());
        }else {//其它错误
            iLoanDetailView.error(Constants.MESSAGE_ERROR);
        }
    }

    @Override
    public void onComplete() {
        iLoanDetailView.hideProgress();
    }

    @Override
    public void onDestory() {
        // The model's own onDestory runs before its reference is dropped, so it can release its
        // ApiService.
        if (iLoanDetailView != null){
            iLoanDetailView = null;
        }
        if(iLoanDetailModel!=null){
            iLoanDetailModel.onDestory();
            iLoanDetailModel = null;
        }
    }
}
