/*
 * Builds the dialog's view tree in code, a padded column of title, message and a row of two
 * buttons, and hands it to BaseDialog through addContentView. Each show call fills in the texts
 * and replaces both click listeners, so the same instance can be reused for different questions.
 * Neither button closes the dialog unless its listener calls dismiss.
 */
package com.lorsatec.android.loanmarket.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Question dialog with a title, a message and the buttons 取消 and 确定. The listeners get the
 * button clicked and close the dialog themselves with dismiss().
 */
public class TipAlertDialog extends BaseDialog {

    private TextView tvTitle;
    private TextView tvMsg;
    private Button btnCancel;
    private Button btnOk;

    public TipAlertDialog(Context context, boolean cancelable) {
        super(context);
        dialog.setCancelable(cancelable);
        // Converts 16dp to pixels: at density 2 this gives 32 px, used around the whole column and
        // above and below the message.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(18);
        root.addView(tvTitle);

        tvMsg = new TextView(context);
        tvMsg.setPadding(0, padding, 0, padding);
        root.addView(tvMsg);

        LinearLayout buttons = new LinearLayout(context);
        btnCancel = new Button(context);
        btnCancel.setText("取消");
        // Width 0 with weight 1 on both buttons splits the row into two equal halves.
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        btnOk = new Button(context);
        btnOk.setText("确定");
        buttons.addView(btnOk, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        addContentView(root);
    }

    /**
     * Only this overload sets the texts and listeners. The no-argument show on the following line
     * only makes the dialog visible with whatever was set last.
     */
    public void show(String title, String msg, View.OnClickListener cancelListener, View.OnClickListener okListener) {
        tvTitle.setText(title);
        tvMsg.setText(msg);
        btnCancel.setOnClickListener(cancelListener);
        btnOk.setOnClickListener(okListener);
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
