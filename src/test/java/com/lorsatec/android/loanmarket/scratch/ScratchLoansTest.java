package com.lorsatec.android.loanmarket.scratch;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.view.ViewPager;
import com.lorsatec.android.loanmarket.*;
import org.junit.Test;

public class ScratchLoansTest extends AppTest {
    @Test
    public void explore() throws Exception {
        launchToMain();
        device.tap("layLoan");
        device.tap("loadclass_item_name#2");
        System.out.println(device.describe());
        View v = device.find("swipeRefreshLayout");
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 610, 0));
        device.settle();
        System.out.println(device.describe());
    }
}
