/*
 * Starts an Alipay payment off the calling thread. A new thread runs PayTask.payV2 with the order
 * string, logs the returned map and posts it with the order bean on the default EventBus. The
 * result therefore reaches subscribers rather than the caller.
 */
package com.lorsatec.android.loanmarket.utils;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.lorsatec.android.loanmarket.bean.AliPayReturnEvent;
import com.lorsatec.android.loanmarket.bean.PayOrderBean;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayUtil {

    public void aliNativePay(PayOrderBean payOrderBean, Activity aty, String payInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(aty);
                Map<String, String> result = alipay.payV2(payInfo, true);

                Log.i("msp", result.toString());

                EventBus.getDefault().post(new AliPayReturnEvent(result, payOrderBean));

            }
        };

        // 异步调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
