/*
 * Presenter for the index screen that passes itself to the model as the RxJava Observer of the
 * index data request. The subscription callbacks then drive the view: a loading tip on subscribe,
 * then the data or an error message, and the progress hidden when the request ends. onDestory
 * releases both collaborators, after which any late callbacks find a null view and do nothing.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ApiResultCodeEnum;
import com.lorsatec.android.loanmarket.bean.IndexBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class IndexPresenter implements IIndexPresenter, Observer<ApiResult<IndexBean>> {
    IIndexView iIndexView;
    IIndexModel iIndexModel;

    public IndexPresenter(IIndexView iIndexView, IIndexModel iIndexModel) {
        this.iIndexView = iIndexView;
        this.iIndexModel = iIndexModel;
    }

    @Override
    public void getIndexData() {
        // The result does not come back here; the model reports it through this presenter's
        // Observer methods below.
        iIndexModel.getIndexData(this);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Each callback checks for null because onDestory may have cleared the view before the
        // request finishes.
        if (iIndexView != null) {
            iIndexView.showProgress(Constants.TIP_LOADING);
        }
    }

    @Override
    public void onNext(@NonNull ApiResult<IndexBean> indexDataApiResult) {
        if (iIndexView != null) {
            iIndexView.hideProgress();

            // A response that arrived but carries any code other than SUCCESS is shown as an
            // error, using the server's own message.
            if (indexDataApiResult.getResultCode() != ApiResultCodeEnum.SUCCESS.getCode()) {
                iIndexView.error(indexDataApiResult.getResultMsg());
            } else {

                iIndexView.getIndexDataCallback(indexDataApiResult.getData());

            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (iIndexView != null) {
            iIndexView.hideProgress();
            // Transport or parsing failures have no server message, so a fixed error text is shown
            // instead.
            iIndexView.error(Constants.MESSAGE_ERROR);
        }
    }

    @Override
    public void onComplete() {
        if (iIndexView != null) {
            iIndexView.hideProgress();
        }
    }

    @Override
    public void onDestory() {
        if (iIndexView != null) {
            iIndexView = null;
        }

        if (iIndexModel != null) {
            // The model is told to clean up before the reference is dropped, because a null model
            // could no longer be reached.
            iIndexModel.onDestory();
            iIndexModel = null;
        }
    }
}
