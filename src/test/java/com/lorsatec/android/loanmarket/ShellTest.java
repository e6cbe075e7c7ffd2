/*
 * Checks the app shell under Robolectric: start-up against the seeded server and against a failing
 * one, refused permissions, the main screen's tabs and events, back-to-exit, the update prompt,
 * and request headers and signing. Most tests launch through the device helper. The signing tests
 * instead build an OkHttpClient from AppModule's providers and add a recording interceptor, so
 * they see requests that already carry headers and sign. Tests that change server data call
 * restartServer before launching.
 */
package com.lorsatec.android.loanmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.GotoOrderEvent;
import com.lorsatec.android.loanmarket.bean.LoginCloseEvent;
import com.lorsatec.android.loanmarket.bean.LoginEvent;
import com.lorsatec.android.loanmarket.bean.SwitchFragmentEvent;
import com.lorsatec.android.loanmarket.bean.UserBean;
import com.lorsatec.android.loanmarket.http.ApiService;
import com.lorsatec.android.loanmarket.login.LoginActivity;
import com.lorsatec.android.loanmarket.main.MainActivity;
import com.lorsatec.android.loanmarket.utils.PreferenceHelper;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Start, main tabs, update check, headers and signing.
 */
public class ShellTest extends AppTest {

    /**
     * Logs in before launching so the start-up flow runs with a stored user, then checks that the
     * init config reached both the application and the preferences.
     */
    @Test
    public void startStoresInitConfigAndUserThenOpensMain() {
        UserBean user = login();
        launchToMain();

        assertTrue(device.top() instanceof MainActivity);
        BaseApplication app = BaseApplication.single;
        assertEquals("1", app.getPackageType());
        assertEquals("1", PreferenceHelper.readString(app, Constants.PREF_FILENAME, Constants.PREF_PACKAGETYPE, ""));
        assertTrue(app.getAbountUrl().endsWith("/page/about"));
        assertTrue(app.getRegisterUrl().endsWith("/page/register-agreement"));
        assertTrue(app.getCreUrl().endsWith("/page/credit-agreement"));
        assertTrue(app.getLoanProjectProcessUrl().endsWith("/page/loan-progress"));
        assertEquals(user.getUserToken(), app.getUserBean().getUserToken());
        assertEquals(View.VISIBLE, device.find("layLoan").getVisibility());
    }

    /** A server error code, a refused connection and a timeout each show their message, then home. */
    @Test
    public void startErrorsShowTheirMessageAndStillLeadHome() throws Exception {
        // With the seeded server stopped, the start request cannot connect.
        server.stop();
        device.launch();
        assertTrue(ShadowToast.showedToast(Constants.MESSAGE_CONNECTFAIL));
        assertTrue(device.top() instanceof MainActivity);
        device.close();

        // A plain JDK HTTP server binds the port that BASE_URL names, so the app reaches it with
        // no change to its config.
        HttpServer fake = HttpServer.create(new InetSocketAddress("localhost", android.net.Uri.parse(Constants.BASE_URL).getPort()), 0);
        // One-element array so the handler lambda can read a flag the test sets later.
        final boolean[] hang = {false};
        fake.createContext("/", exchange -> {
            if (hang[0]) {
                try {
                    // Holds the reply for 12 seconds, and the test relies on that being longer
                    // than the client waits, so the app reports a timeout.
                    Thread.sleep(12000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // HTTP 200 with resultCode 500 tests an error code inside a normal reply, not an HTTP
            // failure.
            byte[] body = "{\"resultCode\":500,\"resultMsg\":\"系统维护中\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // A thread pool keeps the sleeping handler from blocking other requests.
        fake.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        fake.start();
        try {
            device.launch();
            assertTrue(ShadowToast.showedToast("系统维护中"));
            assertTrue(device.top() instanceof MainActivity);
            device.close();

            hang[0] = true;
            device.launch();
            assertTrue(ShadowToast.showedToast(Constants.MESSAGE_TIMEOUT));
            assertTrue(device.top() instanceof MainActivity);
        } finally {
            fake.stop(0);
            // Restarts the seeded server for the tests that follow, because this test stopped it.
            server = startServer("stubs/server/data.json");
        }
    }

    /** Refused permissions still start the app; the update check then only says it was denied. */
    @Test
    public void refusedPermissionsStillStartButSkipTheUpdateCheck() {
        // Permission requests are answered as refused.
        device.grantPermissions = false;
        device.launch();

        assertTrue(device.top() instanceof MainActivity);
        // No update dialog appears, because the check stops at the missing storage permission.
        assertNull(device.dialog());
        assertEquals(BaseApplication.single.getString(R.string.permission_denied_write_storage), device.toast());
    }

    @Test
    public void tabsShowTheirPagesInTheFourPageLayout() throws Exception {
        // packageType 2 gives four pages: home at 0, then loan, order and my.
        restartServer(data -> data.getAsJsonObject("init").addProperty("packageType", "2"));
        login();
        launchToMain();
        ViewPager pager = device.top().findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());

        String[][] tabs = {{"layLoan", "贷款"}, {"layOrder", "订单"}, {"layMy", "个人中心"}};
        // Tab i must land on page i + 1, because page 0 is home.
        for (int i = 0; i < tabs.length; i++) {
            device.tap(tabs[i][0]);
            assertEquals(i + 1, pager.getCurrentItem());
            assertEquals(tabs[i][1], device.text("header_title"));
        }
        // The loop ends on layMy, so its tab is drawn as selected and home is not.
        assertTabPainted("bottom_my", R.mipmap.my_selected, R.color.colorPrimary);
        assertTabPainted("bottom_home", R.mipmap.home, R.color.bottom_textColor);
        device.tap("layHome");
        assertEquals(BaseApplication.single.getString(R.string.app_name), device.text("header_title"));
        assertTabPainted("bottom_home", R.mipmap.home_selected, R.color.colorPrimary);
        assertTabPainted("bottom_my", R.mipmap.my, R.color.bottom_textColor);
    }

    @Test
    public void packageTypeZeroHidesTheLoanTab() throws Exception {
        // packageType 0 drops the loan page, so order becomes page 1 and my becomes page 2.
        restartServer(data -> data.getAsJsonObject("init").addProperty("packageType", "0"));
        login();
        launchToMain();
        ViewPager pager = device.top().findViewById(R.id.viewPager);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, device.top().findViewById(R.id.layLoan).getVisibility());
        device.tap("layOrder");
        assertEquals(1, pager.getCurrentItem());
        assertEquals("订单", device.text("header_title"));
        assertTabPainted("bottom_order", R.mipmap.order_selected, R.color.colorPrimary);
        device.tap("layMy");
        assertEquals(2, pager.getCurrentItem());
        assertEquals("个人中心", device.text("header_title"));
    }

    @Test
    public void mainFollowsTheAppsEvents() {
        launchToMain();
        MainActivity main = (MainActivity) device.top();
        ViewPager pager = main.findViewById(R.id.viewPager);

        // After each post, settle runs the main looper so the event is handled before the
        // assertion.
        EventBus.getDefault().post(new SwitchFragmentEvent(1));
        device.settle();
        assertEquals(1, pager.getCurrentItem());
        EventBus.getDefault().post(new GotoOrderEvent());
        device.settle();
        assertEquals(2, pager.getCurrentItem());
        EventBus.getDefault().post(new LoginEvent());
        device.settle();
        assertTrue(device.top() instanceof LoginActivity);
        // LoginCloseEvent must also finish the main screen.
        EventBus.getDefault().post(new LoginCloseEvent());
        device.settle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        launchToMain();
        MainActivity main = (MainActivity) device.top();
        // The first back only shows the toast and leaves the main screen open.
        device.back();
        assertEquals("再按一次退出程序", device.toast());
        assertTrue(!main.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // A security manager that throws on exit turns the app's System.exit into a catchable
        // exception carrying the status. An empty checkPermission lets every other operation
        // through.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            // The second back is sent at once, within two seconds of the first.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if no exit was attempted.
            throw new AssertionError("no exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so later tests run without the exit guard.
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void updatePromptForANewerVersionDownloadsAndChecksTheFile() {
        device.launch();
        // A visible negative button means the prompt can be put off. Finding the version text
        // confirms the dialog offers 1.0.2.
        assertEquals("以后再说", buttonText(android.content.DialogInterface.BUTTON_NEGATIVE));
        device.find("发现新版本 1.0.2");

        device.tap("立即更新");
        // The downloaded file is handed on as an ACTION_VIEW intent, which the device helper keeps
        // in externalIntent.
        Intent install = device.externalIntent;
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().getPath().endsWith("update.apk"));
    }

    @Test
    public void updatePromptIsForcedForUpdateTypeOneAndAbsentWithoutANewerVersion() throws Exception {
        restartServer(data -> data.getAsJsonObject("appVersion").addProperty("updateType", 1));
        device.launch();
        // With updateType 1 the negative button is missing or hidden and the dialog cannot be
        // cancelled.
        assertNull(buttonText(android.content.DialogInterface.BUTTON_NEGATIVE));
        assertTrue(!shadowOf(device.dialog()).isCancelable());
        device.close();

        // A server version of 1.0.1 must not count as newer, so no prompt appears.
        restartServer(data -> data.getAsJsonObject("appVersion").addProperty("version", "1.0.1"));
        device.launch();
        assertTrue(device.top() instanceof MainActivity);
        assertNull(device.dialog());
    }

    /** Every request gets the headers, a POST its timestamp and sign; a wrong sign is refused. */
    @Test
    public void requestsAreSignedAndAWrongSignIsRefused() {
        AppModule appModule = new AppModule(BaseApplication.single);
        final List<Request> sent = new ArrayList<>();
        // While set, the interceptor alters the sign before the request leaves.
        final boolean[] tamper = {false};
        OkHttpClient client = appModule.provideOkHttpClient(appModule.provideHeaderIntercepter())
                .newBuilder().addInterceptor(chain -> {
                    Request request = chain.request();
                    sent.add(request);
                    if (tamper[0]) {
                        // Rebuilds the form with a 0 put in front of the sign and every other
                        // field copied in its encoded form, so only the sign check can fail.
                        FormBody form = (FormBody) request.body();
                        FormBody.Builder changed = new FormBody.Builder();
                        for (int i = 0; i < form.size(); i++) {
                            changed.addEncoded(form.encodedName(i),
                                    form.encodedName(i).equals("sign") ? "0" + form.encodedValue(i) : form.encodedValue(i));
                        }
                        // Only the outgoing call gets the altered body, while sent keeps the
                        // request the app built.
                        request = request.newBuilder().post(changed.build()).build();
                    }
                    return chain.proceed(request);
                }).build();
        // Retrofit is built from the app's own providers, with only the client swapped for the
        // recording one.
        ApiService api = appModule.provideApiService(appModule.provideRetroft(client,
                appModule.provideGsonConverterFactory(), appModule.provideRxJava2CallAdapter()));

        ApiResult<?> good = api.projectDetail(1).blockingFirst();
        assertEquals(200, good.getResultCode());
        // The first recorded request is the projectDetail call, and the header name is passed as
        // the assertion message.
        Request request = sent.get(0);
        for (String header : new String[]{"appVersion", "hwid", "mobileType", "osType", "osVersion", "userId",
                "userToken", "merchantId", "cityCode", "cityName", "coordinate", "channelId"}) {
            assertNotNull(header, request.header(header));
        }
        FormBody form = (FormBody) request.body();
        // The form must open with timestamp and then sign, ahead of the call's own fields.
        assertEquals("timestamp", form.name(0));
        assertEquals("sign", form.name(1));
        assertEquals("projectId", form.name(2));

        tamper[0] = true;
        ApiResult<?> refused = api.projectIndex().blockingFirst();
        assertEquals(403, refused.getResultCode());
        assertEquals("签名错误", refused.getResultMsg());
    }


    /**
     * A value holding & and = is signed as sent; other methods pass unsigned; another body is kept
     * with its sign in the URL.
     */
    @Test
    public void otherRequestsKeepWhatTheySend() throws Exception {
        // A name holding & and = checks that the sign covers values exactly as sent. A 403 would
        // mean the server's check disagreed.
        ApiResult<?> named = api().verifyIdAndName("A&B=C", "11010519491231002X").blockingFirst();
        assertTrue(named.getResultCode() != 403);

        AppModule appModule = new AppModule(BaseApplication.single);
        final List<Request> sent = new ArrayList<>();
        OkHttpClient client = appModule.provideOkHttpClient(appModule.provideHeaderIntercepter())
                .newBuilder().addInterceptor(chain -> {
                    sent.add(chain.request());
                    return chain.proceed(chain.request());
                }).build();
        // A DELETE to an unknown path gets a 404 and no sign refusal.
        assertEquals(404, client.newCall(new Request.Builder().url(Constants.BASE_URL + "x").delete().build()).execute().code());

        String json = "{\"projectId\":1}";
        client.newCall(new Request.Builder().url(Constants.BASE_URL + "project/detail")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
        Buffer body = new Buffer();
        // Index 1 is the JSON POST, because index 0 is the DELETE.
        sent.get(1).body().writeTo(body);
        assertEquals(json, body.readUtf8());
        // A body that is not a form is left untouched, so the sign goes in the URL query instead.
        assertNotNull(sent.get(1).url().queryParameter("sign"));
    }

    /**
     * Checks a tab label's text colour and that its icon was made from the expected resource,
     * found under the label's id plus _image.
     */
    private void assertTabPainted(String text, int icon, int color) {
        TextView label = (TextView) device.find(text);
        assertEquals(ContextCompat.getColor(label.getContext(), color), label.getCurrentTextColor());
        ImageView image = (ImageView) device.find(text + "_image");
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    private String buttonText(int which) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) device.dialog();
        View button = dialog.getButton(which);
        // Returns null for a missing or hidden button, so callers can assert absence with
        // assertNull.
        return button == null || button.getVisibility() != View.VISIBLE ? null : String.valueOf(((TextView) button).getText());
    }
}
