package com.lorsatec.android.loanmarket;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * For tests only: the pay service answers paid (9000) and keeps the order info it was given. The
 * stand-in itself always answers unpaid.
 */
@Implements(PayTask.class)
public class PaidPayTask {

    static String orderInfo;

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        PaidPayTask.orderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
