/*
 * Decides how a WebView handles a URL. A URL containing the pay-success marker closes the activity
 * and posts its order id on EventBus. Any other URL is loaded into the same WebView.
 */
package com.lorsatec.android.loanmarket.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.TaobaoEvent;

import org.greenrobot.eventbus.EventBus;

public class UrlInterceptor {

    private Activity context;
    private String thirdUrl;

    public UrlInterceptor(Activity context, String thirdUrl) {
        this.context = context;
        this.thirdUrl = thirdUrl;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        /**
         * 拦截到支付回调
         */
        if (!TextUtils.isEmpty(url) && url.contains(Constants.PAY_SUCCESS_TAOBAO)) {
            String orderno = "";
            // Everything after "?orderId=" (9 characters) is the id, so ".../x?orderId=A1&b=2"
            // yields "A1&b=2". Without that marker the id is empty.
            int idx = url.indexOf("?orderId=");
            if (idx >= 0) {
                orderno = url.substring(idx + 9);
            }
            context.finish();
            EventBus.getDefault().post(new TaobaoEvent(orderno));
            return false;
        }

        view.loadUrl(url);
        return true;

    }

}
