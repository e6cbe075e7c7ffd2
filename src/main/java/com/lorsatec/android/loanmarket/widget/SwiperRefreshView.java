/*
 * SwipeRefreshLayout whose spinner uses the app's primary color. Only the constructor taking
 * attributes sets that color; layout inflation calls that constructor.
 */
package com.lorsatec.android.loanmarket.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.lorsatec.android.loanmarket.R;

public class SwiperRefreshView extends SwipeRefreshLayout {

    public SwiperRefreshView(Context context) {
        super(context);
    }

    public SwiperRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

}
