/*
 * A vertical, centered stack of two texts: a settable error message above a fixed retry hint. The
 * widget itself takes the click, so a listener set on it covers its whole area.
 */
package com.lorsatec.android.loanmarket.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Error message with a retry hint. The whole widget is the click target for retrying.
 */
public class ErrorWidget extends LinearLayout {

    private TextView tvError;

    public ErrorWidget(Context context) {
        this(context, null);
    }

    public ErrorWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Makes the entire widget a click target rather than either text alone.
        setClickable(true);

        tvError = new TextView(context);
        tvError.setGravity(Gravity.CENTER);
        // Added first, so the message sits above the retry hint in the vertical layout.
        addView(tvError);

        TextView tvRetry = new TextView(context);
        tvRetry.setGravity(Gravity.CENTER);
        tvRetry.setText("点击屏幕重新加载");
        addView(tvRetry);
    }

    /**
     * Changes only the message; the retry hint stays the same.
     */
    public void setError(String msg) {
        tvError.setText(msg);
    }
}
