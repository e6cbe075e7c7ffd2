package com.lorsatec.android.loanmarket;

import android.support.v4.view.ViewPager;
import org.junit.Test;

public class MyScratchProbe extends AppTest {
    void run() {
        launchToMain();
        ViewPager vp = (ViewPager) device.top().findViewById(R.id.viewPager);
        device.tap("layMy");
        System.out.println("VP1 item=" + vp.getCurrentItem() + " scrollX=" + vp.getScrollX() + " width=" + vp.getWidth());
        System.out.println("TOP " + device.top());
    }
    @Test public void a() { run(); }
    @Test public void b() { run(); }
    @Test public void c() { run(); }
    @Test public void d() { run(); }
}
