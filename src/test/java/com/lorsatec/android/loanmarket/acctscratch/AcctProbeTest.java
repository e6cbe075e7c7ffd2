package com.lorsatec.android.loanmarket.acctscratch;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.lorsatec.android.loanmarket.AppTest;
import com.lorsatec.android.loanmarket.login.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AcctProbeTest extends AppTest {
    @Test
    public void probe() {
        device.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        dump(device.top().getWindow().getDecorView(), "");
        login();
        device.start(new Intent(RuntimeEnvironment.getApplication(), com.lorsatec.android.loanmarket.SettingActivity.class));
        dump(device.top().getWindow().getDecorView(), "");
        System.out.println(device.describe());
    }

    static void dump(View v, String ind) {
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " y=" + loc[1] + " h=" + v.getHeight() + " w=" + v.getWidth() + " vis=" + v.getGlobalVisibleRect(new Rect()));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
