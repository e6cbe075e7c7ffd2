package com.lorsatec.android.loanmarket;

import android.net.Uri;

import com.lorsatec.android.loanmarket.base.Constants;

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
}
