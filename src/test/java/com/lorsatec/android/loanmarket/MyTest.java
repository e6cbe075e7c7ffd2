/*
 * Drives the My tab through a simulated device against the local stub server, with and without a
 * logged-in user. It covers the invitee counts and lists, the entries that open other screens,
 * logout, and an expired login found on refresh. It also checks the share dialog's toasts before
 * and after a package is registered with the shadow package manager. One test enlarges a user's
 * invitee list with restartServer to check paging and the empty view.
 */
package com.lorsatec.android.loanmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorsatec.android.loanmarket.auth.AuthActivity;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.login.LoginActivity;
import com.lorsatec.android.loanmarket.main.MainActivity;
import com.lorsatec.android.loanmarket.utils.DigestUtils;
import com.lorsatec.android.loanmarket.web.WebActivity;

import org.junit.Test;

/**
 * My tab, invite share, invitee lists.
 */
public class MyTest extends AppTest {


    /** The logged-out avatar: the mipmap that MyFragment names by its number. */
    private boolean defaultAvatar() {
        // The avatar is checked by a string match on the controller's text, which contains the
        // resource URI it loads.
        String shown = String.valueOf(((SimpleDraweeView) device.find("my_avatar_image")).getController());
        return shown.contains("res://" + BaseApplication.single.getPackageName() + "/" + R.mipmap.avatar_default);
    }

    @Test
    public void myTabShowsTheUsersInviteesAndItsEntriesAndLogsOut() {
        login();
        launchToMain().tap("layMy");
        assertEquals(MOBILE, device.text("my_avatar_name"));
        // Counts of the logged-in stub user's invitees: 3 certified and 2 not.
        assertEquals("3", device.text("my_auth_count"));
        assertEquals("2", device.text("my_unauth_count"));

        device.tap("lay_my_loanProgress");
        assertTrue(device.top() instanceof WebActivity);
        // The web screen must load the application's loan progress URL.
        assertEquals(BaseApplication.single.getLoanProjectProcessUrl(), shadowOf(WebTest.webView(device)).getLastLoadedUrl());
        device.back().tap("lay_my_setting").tap("settting_logout");
        assertTrue(device.top() instanceof LoginActivity);
        device.back();
        assertEquals("未登录", device.text("my_avatar_name"));
        assertTrue(defaultAvatar());
    }

    /** Logged out: the server's not-logged-in answer opens login; the avatar asks for it too. */
    @Test
    public void loggedOutMyTabAsksForLoginAndAnExpiredLoginOnRefreshToo() {
        launchToMain().tap("layMy");
        // Opening the tab logged out makes the server answer not logged in, which shows a toast
        // and opens login.
        assertEquals("请先登录", device.toast());
        assertTrue(device.top() instanceof LoginActivity);
        device.back();
        assertEquals("未登录", device.text("my_avatar_name"));
        assertTrue(defaultAvatar());
        device.tap("lay_my_avatar");
        assertTrue(device.top() instanceof LoginActivity);

        // Logging in from the form returns to the My tab, which then loads the counts.
        device.type("login_phone", MOBILE).type("login_password", PASSWORD).tap("login_login");
        assertEquals("3", device.text("my_auth_count"));
        // a login elsewhere gives the user a new token
        api().login(MOBILE, DigestUtils.md5(PASSWORD)).blockingFirst();
        device.pull("my_refreshview");
        // The old token now gets the expired-login answer, which shows a toast and opens login
        // again.
        assertEquals("登录已过期，请重新登录", device.toast());
        assertTrue(device.top() instanceof LoginActivity);
    }

    @Test
    public void shareReportsWhatThePlatformsClientAnswers() {
        login();
        launchToMain().tap("layMy").tap("my_share");
        device.tap("share_dialog_qq");
        assertEquals("请先安装QQ客户端在进行分享", device.toast());
        device.tap("my_share").tap("share_dialog_wechat");
        // The second share target fails in this environment and reports a failure toast.
        assertEquals("分享失败", device.toast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering a package with that name makes the client count as installed, so the next
        // share succeeds.
        shadowOf(BaseApplication.single.getPackageManager()).installPackage(qq);
        device.tap("my_share").tap("share_dialog_qzone");
        assertEquals("分享成功", device.toast());
    }

    @Test
    public void inviteeTabsListEachTypeAndACertifiedRowShowsTheOrders() {
        login();
        launchToMain().tap("layMy").tap("my_lay_auth_2");
        assertEquals("139****5678", device.text("auth_item_phone#1"));
        assertEquals("150****7788", device.text("auth_item_phone#2"));
        device.tap("auth_item_phone#1");
        // Tapping a row in the first list opens the auth screen.
        assertTrue(device.top() instanceof AuthActivity);

        device.tap("已认证");
        assertEquals("138****1234", device.text("auth_item_phone#1"));
        assertEquals("注册时间:2018-03-09 09:02:45", device.text("auth_item_time#2"));
        device.tap("auth_item_phone#2");
        // A certified row opens the main screen on its orders page.
        assertTrue(device.top() instanceof MainActivity);
        assertEquals("订单", device.text("header_title"));
    }

    /** A page holds the first PAGESIZE invitees; a type with none shows the empty view. */
    @Test
    public void inviteeListsShowTheFirstPageOrTheEmptyView() throws Exception {
        restartServer(data -> {
            JsonArray invitees = new JsonArray();
            // PAGESIZE + 2 certified invitees, two more than one page. The suffix starts at 10, so
            // each name keeps two digits while the count stays at 90 or below.
            for (int i = 0; i < Constants.PAGESIZE + 2; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("userName", "138****00" + (10 + i));
                row.addProperty("inviteTime", "2018-04-01 10:00:00");
                row.addProperty("certified", true);
                invitees.add(row);
            }
            data.getAsJsonArray("users").get(0).getAsJsonObject().add("invitees", invitees);
        });
        login();
        launchToMain().tap("layMy").tap("my_lay_auth_1");
        // Only the first page is loaded, so the adapter holds exactly PAGESIZE rows.
        assertEquals(Constants.PAGESIZE, ((RecyclerView) device.find("auth_recyclerview")).getAdapter().getItemCount());
        device.tap("未认证");
        // No invitee in the new list is uncertified, so this tab shows the empty view.
        device.find("暂无数据");
    }
}
