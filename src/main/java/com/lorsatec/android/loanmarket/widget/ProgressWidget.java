/*
 * Builds in code, with no layout file, a centered vertical column: a default indeterminate
 * ProgressBar above a TextView showing Constants.TIP_LOADING. The (Context, AttributeSet)
 * constructor is the one layout inflation calls, so the widget can be placed in XML.
 */
package com.lorsatec.android.loanmarket.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorsatec.android.loanmarket.base.Constants;

/**
 * Spinning progress bar with a loading text, shown while a request runs.
 */
public class ProgressWidget extends LinearLayout {

    public ProgressWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        addView(new ProgressBar(context));

        TextView tvTip = new TextView(context);
        tvTip.setText(Constants.TIP_LOADING);
        addView(tvTip);
    }
}
