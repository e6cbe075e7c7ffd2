/*
 * Connects the order screen's view to its model for the order list and order detail requests. Each
 * request method hands the model an RxJava Observer that shows a loading tip when subscribed,
 * hides it on data, error or completion, and passes the result or a fixed error text to the view.
 * onDestory releases the model and clears both references, so the request methods must not be
 * called after it.
 */
package com.lorsatec.android.loanmarket.fragments.order;

import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.OrderExBean;
import com.lorsatec.android.loanmarket.bean.OrderResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderPresenter implements IOrderPresenter{

    /**
     * Receives the progress, result and error callbacks; set to null by onDestory.
     */
    IOrderView iOrderView;
    IOrderModel iOrderModel;

    public OrderPresenter(IOrderView iOrderView, IOrderModel iOrderModel) {
        this.iOrderView = iOrderView;
        this.iOrderModel = iOrderModel;
    }

    @Override
    public void orderList(int pageIndex) {
        // pageIndex is passed to the model unchanged; the typed ApiResult reaches the view through
        // orderListCallback.
        iOrderModel.orderList(pageIndex, new Observer<ApiResult<OrderResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                iOrderView.showProgress(Constants.TIP_LOADING);
            }

            @Override
            public void onNext(ApiResult<OrderResult> value) {
                // hideProgress runs here and again in onComplete, so one response followed by
                // completion hides the tip twice.
                iOrderView.hideProgress();
                iOrderView.orderListCallback(value);
            }

            @Override
            public void onError(Throwable e) {
                iOrderView.hideProgress();
                // The Throwable is dropped; the view only ever gets the fixed
                // Constants.MESSAGE_ERROR text, whatever the cause.
                iOrderView.error(Constants.MESSAGE_ERROR);
            }

            @Override
            public void onComplete() {
                iOrderView.hideProgress();
            }
        });
    }

    @Override
    public void orderDetail(String orderId) {
        iOrderModel.orderDetail(orderId, new Observer<ApiResult<OrderExBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                iOrderView.showProgress(Constants.TIP_LOADING);
            }

            @Override
            public void onNext(ApiResult<OrderExBean> value) {
                iOrderView.hideProgress();
                iOrderView.orderDetailCallback(value);
            }

            @Override
            public void onError(Throwable e) {
                iOrderView.hideProgress();
                iOrderView.error(Constants.MESSAGE_ERROR);
            }

            @Override
            public void onComplete() {
                iOrderView.hideProgress();
            }
        });
    }

    @Override
    public void onDestory() {
        // The null check makes onDestory safe to repeat: a second call skips the model and only
        // clears the view again.
        if(iOrderModel!=null){
            iOrderModel.onDestory();
            iOrderModel = null;
        }
        iOrderView = null;
    }
}
