package com.lorsatec.android.loanmarket.utils;

import android.widget.Toast;

import com.lorsatec.android.loanmarket.base.BaseApplication;

/**
 * Toasts on the application context, so no screen is needed.
 */
public class ToastUtils {

    public static void showLongToast(String msg) {
        Toast.makeText(BaseApplication.single, msg, Toast.LENGTH_LONG).show();
    }
}
