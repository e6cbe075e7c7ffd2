/*
 * Drives the account screens through Device the way a user would, and checks both what the screen
 * shows and what the app keeps: BaseApplication's in-memory user and the user JSON saved in
 * preferences. Each test starts logged out on the fresh server from AppTest. Where the server
 * sends a code by text, the test reads it back with server.verifyCode. Login and registration
 * paths use the UI. Settings and avatar tests log in through the API first, then launch.
 */
package com.lorsatec.android.loanmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.UserBean;
import com.lorsatec.android.loanmarket.login.LoginActivity;
import com.lorsatec.android.loanmarket.login.RegisterActivity;
import com.lorsatec.android.loanmarket.main.MainActivity;
import com.lorsatec.android.loanmarket.utils.GsonUtil;
import com.lorsatec.android.loanmarket.utils.PreferenceHelper;
import com.lorsatec.android.loanmarket.web.WebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Login, register with the texted code, password change, settings, avatar upload.
 */
public class AccountTest extends AppTest {

    /**
     * A number the seeded data doesn't hold, so registration with it succeeds, while MOBILE is
     * refused as already taken.
     */
    private static final String NEW_MOBILE = "13900000001";

    /** The logged-out user taps the my tab and lands on the login screen. */
    private Device toLogin() {
        // The my tab opens the login screen only while no user is logged in, so this must run
        // before any login.
        launchToMain().tap("layMy");
        assertTrue(device.top() instanceof LoginActivity);
        return device;
    }

    /**
     * Field checks show as EditText errors, not toasts. This returns null when the field has no
     * error set.
     */
    private String error(String field) {
        CharSequence error = ((EditText) device.find(field)).getError();
        return error == null ? null : error.toString();
    }


    /**
     * Looks the view up on the top activity directly, because Device.find only collects shown
     * views and would fail on a GONE one.
     */
    private int visibility(int id) {
        return device.top().findViewById(id).getVisibility();
    }

    /**
     * Parses the user JSON as saved in preferences, to check what a restart of the app would read
     * back.
     */
    private static UserBean storedUser() {
        return GsonUtil.getGson().fromJson(PreferenceHelper.readString(BaseApplication.single,
                Constants.PREF_FILENAME, Constants.PREF_USER, ""), UserBean.class);
    }

    @Test
    public void loginStoresTheUserWhoseTokenOpensTheMyTab() {
        toLogin().type("login_phone", MOBILE).type("login_password", PASSWORD).tap("login_login");

        assertTrue(device.top() instanceof MainActivity);
        UserBean user = BaseApplication.single.getUserBean();
        assertEquals(MOBILE, user.getUserName());
        // The persisted token must equal the in-memory one, or the next launch would start with a
        // different session.
        assertEquals(user.getUserToken(), storedUser().getUserToken());
        // LoginSuccessEvent reloads user/center, which the server answers only with the token
        assertEquals("3", device.text("my_auth_count"));
        assertEquals(MOBILE, device.text("my_avatar_name"));
    }

    /**
     * Fields are checked in order: phone first, then password. Both a wrong password and an
     * unknown number get the same server refusal, and the user stays logged out.
     */
    @Test
    public void loginShowsFieldErrorsAndTheServersRefusal() {
        toLogin().tap("login_login");
        assertEquals("请输入手机号码", error("login_phone"));
        device.type("login_phone", MOBILE).tap("login_login");
        assertEquals("请输入密码", error("login_password"));

        device.type("login_password", "654321").tap("login_login");
        assertEquals("用户名或密码错误", device.toast());
        // Clears the last toast so the next assertion can't pass on the identical message left
        // from the previous attempt.
        ShadowToast.reset();
        device.type("login_phone", "13700000000").type("login_password", PASSWORD).tap("login_login");
        assertEquals("用户名或密码错误", device.toast());
        assertTrue(device.top() instanceof LoginActivity);
        assertNull(BaseApplication.single.getUserBean());
    }

    /**
     * Requesting a code hides the button behind a countdown. Advancing the main looper clock shows
     * it is still counting at 59 seconds and finished 2 seconds later, with the button back. The
     * texted code then completes registration and logs the new user in.
     */
    @Test
    public void registerWithTheTextedCodeAfterTheCountdown() {
        toLogin().tap("login_register").type("register_phone", NEW_MOBILE).tap("register_getcode");

        assertEquals("请求验证码成功", device.toast());
        assertEquals(View.GONE, visibility(R.id.register_progress));
        assertEquals(View.GONE, visibility(R.id.register_getcode));
        assertEquals(View.VISIBLE, visibility(R.id.register_countdown));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(View.GONE, visibility(R.id.register_getcode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, visibility(R.id.register_getcode));
        assertEquals(View.GONE, visibility(R.id.register_countdown));

        // The code the server issued for this number, as the text message would carry it.
        device.type("register_code", server.verifyCode(NEW_MOBILE)).type("register_password", "abc123");
        device.tap("register_agree").tap("register_register");
        assertTrue(device.top() instanceof MainActivity);
        assertEquals(NEW_MOBILE, BaseApplication.single.getUserBean().getUserName());
        assertEquals(NEW_MOBILE, storedUser().getUserName());
    }

    /**
     * Walks each check in the order the screen applies it: phone present, phone format, password
     * length, code present, agreement ticked, then the server's wrong-code and taken-number
     * answers. None of them logs anyone in.
     */
    @Test
    public void registerChecksItsFieldsAndTheServerRefusesWrongCodeAndTakenMobile() {
        toLogin().tap("login_register").tap("register_getcode");
        assertEquals("请输入手机号码", error("register_phone"));
        device.type("register_phone", "1390000").tap("register_getcode");
        assertEquals("请输入正确的手机号码", error("register_phone"));
        // A malformed number stops at the field check, so the server never issues a code for it.
        assertNull(server.verifyCode("1390000"));

        device.type("register_phone", NEW_MOBILE).tap("register_getcode");
        // "12345" is 5 characters, one short of the 6 the length check asks for.
        device.type("register_password", "12345").tap("register_register");
        assertEquals("密码长度必须大于等于6位", error("register_password"));
        device.type("register_password", "abc123").tap("register_register");
        assertEquals("请输入验证码", error("register_code"));
        device.type("register_code", "000000").tap("register_register");
        assertEquals("请同意注册服务协议", device.toast());
        device.tap("register_agree").tap("register_register");
        assertEquals("验证码错误", device.toast());
        // MOBILE is refused as already registered even with a code the server really issued,
        // though issued to another number.
        device.type("register_phone", MOBILE).type("register_code", server.verifyCode(NEW_MOBILE)).tap("register_register");
        assertEquals("该手机号已注册", device.toast());
        assertTrue(device.top() instanceof RegisterActivity);
        assertNull(BaseApplication.single.getUserBean());
    }

    /**
     * The forgotten-password screen reuses the register layout and its ids under another title.
     * After the reset, the old password is refused and the new one logs in.
     */
    @Test
    public void forgottenPasswordIsReplacedWithATextedCode() {
        toLogin().tap("login_lay_forgetpassword");
        assertEquals("忘记密码", device.text("subheader_title"));
        device.type("register_phone", MOBILE).tap("register_getcode");
        device.type("register_code", server.verifyCode(MOBILE)).type("register_password", "654321");
        device.tap("register_agree").tap("register_register");

        assertTrue(device.top() instanceof LoginActivity);
        device.type("login_phone", MOBILE).type("login_password", PASSWORD).tap("login_login");
        assertEquals("用户名或密码错误", device.toast());
        device.type("login_password", "654321").tap("login_login");
        assertTrue(device.top() instanceof MainActivity);
    }

    /**
     * Opening the order tab first makes the app load pages. Then the cache is emptied and a single
     * 5 × 1024 = 5120 byte file is written, so the settings screen should read "5.0KB". Clearing
     * should leave "0k" and an empty directory. Logout must drop the user from memory and
     * preferences, and the my and order tabs fall back to their logged-out views.
     */
    @Test
    public void settingsMeasureAndClearTheCacheAndLogOut() throws Exception {
        login();
        launchToMain().tap("layOrder");
        // Finding this label asserts that the order list loaded before the cache is measured.
        device.find("订单编号：");
        File cache = BaseApplication.single.getCacheDir();
        for (File f : cache.listFiles()) {
            f.delete();
        }
        try (FileOutputStream out = new FileOutputStream(new File(cache, "page.tmp"))) {
            out.write(new byte[5 * 1024]);
        }
        device.tap("layMy").tap("lay_my_setting");
        assertEquals("5.0KB", device.text("setting_cachesize"));
        device.tap("lay_setting_clearcache");
        assertEquals("0k", device.text("setting_cachesize"));
        assertEquals(0, cache.listFiles().length);

        device.tap("layRegisterProtocal");
        assertTrue(device.top() instanceof WebActivity);
        assertEquals(BaseApplication.single.getRegisterUrl(), device.top().getIntent().getStringExtra(Constants.INTENT_URL));
        device.back().tap("lay_setting_modifypassword");
        assertEquals("修改密码", device.text("subheader_title"));
        assertEquals("提交", device.text("register_register"));

        device.back().tap("settting_logout");
        assertTrue(device.top() instanceof LoginActivity);
        assertNull(BaseApplication.single.getUserBean());
        // The default here is null, so getting "" shows the key was overwritten with an empty
        // string rather than removed.
        assertEquals("", PreferenceHelper.readString(BaseApplication.single, Constants.PREF_FILENAME, Constants.PREF_USER, null));
        device.back();
        assertEquals("未登录", device.text("my_avatar_name"));
        device.tap("layOrder").find("暂无数据");
    }

    /**
     * NATIVE graphics mode makes Bitmap.compress write a real 1600×1200 PNG for the upload. The
     * gallery answer carries the file as its data. The camera answer instead gets the file copied
     * to the app's EXTRA_OUTPUT address by Device.answer, with no data. Each upload must change
     * the head image URL in memory and preferences, and a cancelled pick shows a toast.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromAlbumOrCameraIsUploadedAndShown() throws Exception {
        File photo = new File(BaseApplication.single.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picked = new Intent().setData(Uri.fromFile(photo));
        login();
        launchToMain().tap("layMy").tap("lay_my_setting").tap("settting_lay_setavater").tap("从相册选择");
        assertEquals(Intent.ACTION_PICK, device.externalIntent.getAction());
        device.answer(Activity.RESULT_OK, picked);

        String url = BaseApplication.single.getUserBean().getHeadimg();
        assertTrue(url, url.startsWith(Constants.BASE_URL + "img/"));
        assertEquals(url, storedUser().getHeadimg());
        // describe renders a Fresco view as its image address in angle brackets, so this checks
        // the settings avatar actually shows the new URL.
        assertTrue(device.describe().contains("#setting_avater <" + url + ">"));

        device.tap("settting_lay_setavater").tap("拍照");
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, device.externalIntent.getAction());
        device.answer(Activity.RESULT_OK, picked);
        String second = BaseApplication.single.getUserBean().getHeadimg();
        // The same picture uploaded again must still come back under a new address.
        assertFalse(second.equals(url));

        device.tap("settting_lay_setavater").tap("从相册选择").answer(Activity.RESULT_CANCELED, null);
        assertEquals("取消", device.toast());
        device.back();
        assertTrue(device.describe().contains("#my_avatar_image <" + second + ">"));
    }
}
