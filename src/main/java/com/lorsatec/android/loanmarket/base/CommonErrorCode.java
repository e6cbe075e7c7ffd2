package com.lorsatec.android.loanmarket.base;

import android.content.Context;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ApiResultCodeEnum;
import com.lorsatec.android.loanmarket.bean.LoginEvent;
import com.lorsatec.android.loanmarket.utils.PreferenceHelper;
import com.lorsatec.android.loanmarket.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The answers that every screen handles alike: not logged in or login expired drop the stored
 * user and open the login screen (MainActivity turns LoginEvent into LoginActivity).
 */
class CommonErrorCode {

    static boolean process(Context context, ApiResult<?> apiResult) {
        if (apiResult == null) {
            return false;
        }
        int code = apiResult.getResultCode();
        if (code != ApiResultCodeEnum.NOT_LOGIN.getCode() && code != ApiResultCodeEnum.TOKEN_EXPIRED.getCode()) {
            return false;
        }
        BaseApplication.single.setUserBean(null);
        PreferenceHelper.writeString(context, Constants.PREF_FILENAME, Constants.PREF_USER, "");
        ToastUtils.showLongToast(apiResult.getResultMsg());
        EventBus.getDefault().post(new LoginEvent());
        return true;
    }
}
