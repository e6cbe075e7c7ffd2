/*
 * Drives the orders tab against the seeded server, checking list order, paging, pull-to-refresh,
 * what logging out does to the list, and what tapping each kind of row opens. Orders are created
 * straight through the API, and rows() reads the data behind order_recyclerView so assertions
 * count loaded rows, not only drawn ones. Every test logs in and launches to the main screen
 * first.
 */
package com.lorsatec.android.loanmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.OctopusCodeEnum;
import com.lorsatec.android.loanmarket.bean.OrderBean;
import com.lorsatec.android.loanmarket.charge.ChargeActivity;
import com.lorsatec.android.loanmarket.fragments.order.OrderAdapter;
import com.lorsatec.android.loanmarket.login.LoginActivity;
import com.lorsatec.android.loanmarket.web.WebActivity;
import com.lorsatec.android.loanmarket.web.WebBuyActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Orders tab, Taobao authorisation.
 */
public class OrderTest extends AppTest {

    /** The seeded user's orders, newest first: unpaid blacklist, paid JD, paid Taobao. */
    private static final String UNPAID = "201803142010450003";
    /**
     * The oldest seeded order, so it is the last row once every page has loaded.
     */
    private static final String TAOBAO = "201803100930120001";


    /**
     * Reads the adapter's backing list, so the size includes rows scrolled off screen and rows
     * from later pages.
     */
    private List<OrderBean> rows() {
        return ((OrderAdapter) ((RecyclerView) device.find("order_recyclerView")).getAdapter()).getData();
    }

    /**
     * Creates an order through the API without touching the UI and returns the order number the
     * server assigned.
     */
    private String newOrder() {
        return api().orderCreate(null, null, null, 4, 1, null).blockingFirst().getData().getOrderNo();
    }

    @Test
    public void ordersListNewestFirstWithPagingAndRefresh() {
        login();
        String newest = null;
        // Nine new orders plus the three seeded ones make twelve, two more than the first page of
        // ten, so the scroll below has a second page to load.
        for (int i = 0; i < 9; i++) {
            newest = newOrder();
        }
        launchToMain().tap("layOrder");
        // The #1 suffix picks the first row, so the last order created must be on top.
        assertEquals(newest, device.text("order_item_no#1"));
        assertEquals(10, rows().size());
        device.scroll("order_recyclerView");
        assertEquals(12, rows().size());
        // Created orders fill indexes 0 to 8, so the seeded ones follow as UNPAID at 9, the JD
        // order at 10 and TAOBAO at 11.
        assertEquals(UNPAID, rows().get(9).getOrderId());
        assertEquals(TAOBAO, rows().get(11).getOrderId());

        newest = newOrder();
        // Thirteen orders exist now, yet the refresh starts again from page one, so the list drops
        // back to ten rows with the newest first.
        device.pull("order_recyclerView");
        assertEquals(10, rows().size());
        assertEquals(newest, rows().get(0).getOrderId());
    }

    /** Logout empties the list; logged out, the server's answer leads to the login screen. */
    @Test
    public void logoutEmptiesTheListAndLoggedOutAsksForLogin() {
        login();
        launchToMain().tap("layOrder");
        assertEquals(3, rows().size());
        // Logs out from the settings screen, then back returns to the main screen.
        device.tap("layMy").tap("lay_my_setting").tap("settting_logout").back();
        device.tap("layOrder");
        assertEquals(0, rows().size());

        // With no session a refresh still asks the server, and its answer must show as a toast and
        // open the login screen.
        device.pull("order_recyclerView");
        assertEquals("请先登录", device.toast());
        assertTrue(device.top() instanceof LoginActivity);
    }

    /** An unpaid row pays that order: no new order, the pay service gets its order info. */
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void unpaidRowPaysThatOrder() {
        login();
        launchToMain().tap("layOrder").tap("order_item_name#1");

        assertTrue(device.top() instanceof ChargeActivity);
        assertEquals(UNPAID, device.text("charge_orderno"));
        assertEquals("张三", device.text("charge_name"));
        assertEquals("个人黑名单查询:", device.text("charge_feetype"));
        // Cleared so the check below proves that this tap reached the pay call.
        PaidPayTask.orderInfo = null;
        device.tap("charge_protocal_1").tap("charge_protocal_3").tap("charge_operate");
        // The trailing & stops a longer order number with the same prefix from matching.
        assertTrue(PaidPayTask.orderInfo.contains("out_trade_no=" + UNPAID + "&"));
        // Still three orders, so paying an unpaid row reuses its number instead of creating a new
        // order.
        assertEquals(3, api().orderList(1, 10).blockingFirst().getData().getList().size());
        assertTrue(device.top() instanceof WebBuyActivity);
        assertTrue(device.top().getIntent().getStringExtra(Constants.INTENT_URL).endsWith("?orderId=" + UNPAID));
    }

    /** Rows with an auth URL: JD opens its page; Taobao goes through the Octopus task to carrier/saveTaskId; a code it has no constant for is a failure. */
    @Test
    public void authRowsOpenThePageOrAuthoriseTaobao() {
        login();
        launchToMain().tap("layOrder").tap("order_item_name#2");
        assertTrue(device.top() instanceof WebActivity);
        assertTrue(device.top().getIntent().getStringExtra(Constants.INTENT_URL).endsWith("/auth/jd?orderId=201803121545300002"));

        // The home tab is visited before the orders tab is reopened, then row 3 (the TAOBAO order)
        // brings up the authorisation dialog and its cancel button is pressed.
        device.back().tap("layHome").tap("layOrder").tap("order_item_name#3").tap("取消");
        assertEquals("任务被用户强制关闭", device.toast());
        // A cancelled task must leave no task id saved for the order.
        assertNull(server.taskId(TAOBAO));

        device.tap("layHome").tap("layOrder").tap("order_item_name#3").tap("授权");
        assertEquals("您的查询已提交成功，请稍后至订单列表查看", device.toast());
        // Authorising must save a non-empty task id for the order on the server.
        assertTrue(server.taskId(TAOBAO).length() > 0);
        assertEquals("订单", device.text("header_title"));
        // codeOf is checked directly, without the UI.
        assertEquals(OctopusCodeEnum.任务失败, OctopusCodeEnum.codeOf(1055));
    }
}
