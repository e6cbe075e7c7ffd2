/*
 * Connects the loan screen's view to its model. Each request builds an RxJava Observer that shows
 * progress on subscribe, passes results to the view's callbacks and turns failures into error
 * messages for the view. onDestory must be the last call, because it drops both references and
 * releases the model.
 */
package com.lorsatec.android.loanmarket.fragments.loan;

import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.LoanList;
import com.lorsatec.android.loanmarket.bean.Page;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class LoanPresenter implements ILoanPresenter {

    ILoanView iLoanView;
    ILoanModel iLoanModel;

    public LoanPresenter(ILoanView iLoanView, ILoanModel iLoanModel) {
        this.iLoanView = iLoanView;
        this.iLoanModel = iLoanModel;
    }

    /**
     * Progress is hidden only in onComplete or onError; onNext just hands over the result,
     * whatever its result code.
     */
    @Override public void getLoanClassList() {
        iLoanModel.getLoanClassList(new Observer<ApiResult<Page<LoanClassBean>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                iLoanView.showProgress(Constants.TIP_LOADING);
            }

            @Override
            public void onNext(ApiResult<Page<LoanClassBean>> result) {
                iLoanView.getLoanClassCallback(result);
            }

            @Override
            public void onError(Throwable throwable) {
                iLoanView.hideProgress();
                iLoanView.error(Constants.MESSAGE_ERROR);
            }

            @Override public void onComplete() {
                iLoanView.hideProgress();
            }
        });
    }

    /**
     * pageIndex here is the 1-based page number the fragment computes, passed straight through.
     */
    @Override
    public void getLoanList(int topNum, int pageIndex, int categoryId) {
        iLoanModel.getLoanList(topNum, pageIndex, categoryId, new Observer<ApiResult<LoanList>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                iLoanView.showProgress(Constants.TIP_LOADING);
            }

            @Override
            public void onNext(ApiResult<LoanList> result) {
                iLoanView.hideProgress();
                iLoanView.getLoanCallback(result);
            }

            // Errors map to messages: a socket timeout gives the timeout text, an HTTP error gives
            // its own message, and anything else gives the generic error text.
            @Override
            public void onError(Throwable throwable) {
                iLoanView.hideProgress();
                if(throwable instanceof SocketTimeoutException){
                    iLoanView.error(Constants.MESSAGE_TIMEOUT);
                }else if(throwable instanceof HttpException){
                    iLoanView.error(throwable.getMessage());
                }else{
                    iLoanView.error(Constants.MESSAGE_ERROR);
                }

            }

            @Override public void onComplete() {
                iLoanView.hideProgress();
            }
        });
    }

    /**
     * Drops the view, and has the model release its service before dropping the model too.
     */
    @Override
    public void onDestory() {
        if(iLoanView != null){
            iLoanView = null;
        }
        if(iLoanModel != null){
            iLoanModel.onDestory();
            iLoanModel = null;
        }
    }
}
