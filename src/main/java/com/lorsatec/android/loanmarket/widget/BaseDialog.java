/*
 * Wraps an android Dialog without a title bar; subclasses or callers set its content view, then
 * call show.
 */
package com.lorsatec.android.loanmarket.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Untitled dialog whose content a subclass supplies through addContentView.
 */
public class BaseDialog {

    protected Dialog dialog;

    public BaseDialog(Context context) {
        dialog = new Dialog(context);
        // requestWindowFeature must come before any content is set, which is why it runs in the
        // constructor; calling it later throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void addContentView(View view) {
        dialog.setContentView(view);
    }

    public void show() {
        dialog.show();
    }
}
