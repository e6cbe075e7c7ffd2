package com.lorsatec.android.loanmarket;

import android.net.Uri;

import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.UserBean;
import com.lorsatec.android.loanmarket.http.ApiService;
import com.lorsatec.android.loanmarket.utils.DigestUtils;
import com.lorsatec.android.loanmarket.utils.GsonUtil;
import com.lorsatec.android.loanmarket.utils.PreferenceHelper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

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

    /** Restarts the server on a copy of its data file changed by edit (e.g. another packageType). */
    protected void restartServer(Consumer<JsonObject> edit) throws IOException {
        server.stop();
        JsonObject data = new JsonParser().parse(new String(
                Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        Path copy = Files.createTempFile("data", ".json");
        Files.write(copy, data.toString().getBytes(StandardCharsets.UTF_8));
        copy.toFile().deleteOnExit();
        server = startServer(copy.toString());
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

    /** The app's own API, as the app's screens get it. */
    protected static ApiService api() {
        return BaseApplication.single.getAppComponent().getApiService();
    }

    /** Logs the seeded user in through the app's own API and keeps it as the login screen would. */
    protected UserBean login() {
        UserBean user = api()
                .login(MOBILE, DigestUtils.md5(PASSWORD)).blockingFirst().getData();
        BaseApplication.single.setUserBean(user);
        PreferenceHelper.writeString(BaseApplication.single, Constants.PREF_FILENAME, Constants.PREF_USER,
                GsonUtil.getGson().toJson(user));
        return user;
    }
}
