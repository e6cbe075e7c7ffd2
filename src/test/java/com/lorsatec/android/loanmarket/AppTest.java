package com.lorsatec.android.loanmarket;

import android.net.Uri;

import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.UserBean;
import com.lorsatec.android.loanmarket.utils.DigestUtils;
import com.lorsatec.android.loanmarket.utils.GsonUtil;
import com.lorsatec.android.loanmarket.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Each test gets a fresh stand-in server (seeded from its data file) and a device on which the
 * app runs as it would on a phone.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The user that the server's data file seeds. */
    protected static final String MOBILE = "13800000000";
    protected static final String PASSWORD = "123456";

    protected StubServer server;
    protected Device device;

    @Before
    public void startServer() {
        server = startServer("stubs/server/data.json");
        device = new Device();
    }

    protected static StubServer startServer(String dataFile) {
        return StubServer.start(Uri.parse(Constants.BASE_URL).getPort(), dataFile);
    }

    @After
    public void stopServer() {
        device.close();
        server.stop();
    }

    /** Starts the app and waits on the main screen, the update prompt put aside. */
    protected Device launchToMain() {
        device.launch();
        if (device.dialog() != null) {
            device.tap("以后再说");
        }
        return device;
    }

    /** Logs the seeded user in through the app's own API and keeps it as the login screen would. */
    protected UserBean login() {
        UserBean user = BaseApplication.single.getAppComponent().getApiService()
                .login(MOBILE, DigestUtils.md5(PASSWORD)).blockingFirst().getData();
        BaseApplication.single.setUserBean(user);
        PreferenceHelper.writeString(BaseApplication.single, Constants.PREF_FILENAME, Constants.PREF_USER,
                GsonUtil.getGson().toJson(user));
        return user;
    }
}
