/*
 * Presenter for the charge screen: it turns view requests into model calls and routes the results
 * back. Each operation passes an anonymous RxJava Observer to the model. On subscription the
 * observer shows a processing tip, each emitted ApiResult goes to the matching view callback, and
 * progress is hidden when the stream completes or fails. On failure a fixed error message is also
 * shown. onDestory releases the model and drops the view reference.
 */
package com.lorsatec.android.loanmarket.charge;

import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.PayNeedInfoBean;
import com.lorsatec.android.loanmarket.bean.PayOrderBean;
import com.lorsatec.android.loanmarket.bean.PayOrderParameter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ChargePresenter implements IChargePresenter{

    private IChargeView iChargeView;
    private IChargeModel iChargeModel;

    public ChargePresenter(IChargeView iChargeView, IChargeModel iChargeModel){
        this.iChargeView = iChargeView;
        this.iChargeModel = iChargeModel;
    }

    @Override
    public void createPayOrder(PayOrderParameter parameter) {
        iChargeModel.createPayOrder(parameter, new Observer<ApiResult<PayOrderBean>>(){

            @Override
            public void onSubscribe(Disposable d) {
                // Runs when the model subscribes, before any result arrives, so the tip is visible
                // for the whole request.
                iChargeView.showProgress(Constants.TIP_PROCESSING);
            }

            @Override
            public void onNext(ApiResult<PayOrderBean> result) {
                // The result is forwarded without inspection, so checking its contents is left to
                // the view callback.
                iChargeView.createPayOrderCallback(result);
            }

            @Override
            public void onError(Throwable e) {
                // The throwable itself is discarded; the view only receives the constant error
                // message.
                iChargeView.hideProgress();
                iChargeView.error(Constants.MESSAGE_ERROR);
            }

            @Override
            public void onComplete() {
                // Progress is hidden here rather than in onNext, so it stays visible until the
                // stream ends.
                iChargeView.hideProgress();
            }
        });
    }

    @Override
    public void payCheckout(String mobile, String name, String idcard, int tradeType) {
        iChargeModel.payCheckout(mobile, name, idcard, tradeType, new Observer<ApiResult<PayNeedInfoBean>>(){

            @Override
            public void onSubscribe(Disposable d) {
                iChargeView.showProgress(Constants.TIP_PROCESSING);
            }

            @Override
            public void onNext(ApiResult<PayNeedInfoBean> result) {
                iChargeView.payCheckoutCallback(result);
            }

            @Override
            public void onError(Throwable e) {
                iChargeView.hideProgress();
                iChargeView.error(Constants.MESSAGE_ERROR);
            }

            @Override
            public void onComplete() {
                iChargeView.hideProgress();
            }
        });
    }

    @Override
    public void onDestory() {
        // The null check lets onDestory run more than once without calling the model's onDestory
        // twice.
        if (iChargeModel != null) {
            iChargeModel.onDestory();
            iChargeModel = null;
        }

        iChargeView = null;
    }
}
