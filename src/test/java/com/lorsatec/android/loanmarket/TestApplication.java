package com.lorsatec.android.loanmarket;

import com.facebook.soloader.SoLoader;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

/**
 * The host's part under Robolectric (robolectric.properties names it), created anew for each
 * test while library statics live on in the JVM: Fresco's SoLoader finds no native-library folder
 * (test mode makes it a no-op), and LeakCanary refuses a second install (forget the last one).
 */
public class TestApplication extends BaseApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        LeakCanaryInternals.installedRefWatcher = null;
        super.onCreate();
    }
}
