package com.lorsatec.android.loanmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorsatec.android.loanmarket.main.MainActivity;

import org.junit.Test;

/**
 * J1: the launcher goes from the splash, through sys/init, to the main tabs.
 */
public class StartTest extends AppTest {

    @Test
    public void splashLeadsToMainWithTheServersPackageType() {
        device.launch();
        device.tap("以后再说");

        assertTrue(device.top() instanceof MainActivity);
        assertEquals("1", com.lorsatec.android.loanmarket.base.BaseApplication.single.getPackageType());
        device.find("layLoan");
        device.find("layOrder");
        device.find("layMy");
    }
}
