/*
 * Covers the credit-check flows from the home page's entries. Each test logs in through the API,
 * launches, and taps an entry; forms lead to ChargeActivity, whose order is then read back from
 * the server through the app's own API. Pay results depend on the pay library's answer: unpaid
 * unless PaidPayTask shadows it. One test restarts the server with an extra pay method.
 */
package com.lorsatec.android.loanmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.OrderBean;
import com.lorsatec.android.loanmarket.bean.OrderExBean;
import com.lorsatec.android.loanmarket.bean.PaySuccessEvent;
import com.lorsatec.android.loanmarket.black.BlackActivity;
import com.lorsatec.android.loanmarket.charge.ChargeActivity;
import com.lorsatec.android.loanmarket.fragments.order.OrderDetailActivity;
import com.lorsatec.android.loanmarket.loanstrategy.LoanStrategyActivity;
import com.lorsatec.android.loanmarket.web.WebActivity;
import com.lorsatec.android.loanmarket.web.WebBuyActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Blacklist, operator and e-commerce checks, checkout and pay, loan strategy.
 */
public class CreditReportTest extends AppTest {

    /**
     * An identity number the app's check accepts. The last case in
     * identityFormChecksEachFieldInTurn changes only its final character to get a refusal.
     */
    private static final String ID = "11010519491231002X";

    /** Logged in on the home page, then that check's entry. */
    private void open(String entry) {
        // Logging in before launch means the home page opens already logged in, so the entries go
        // to the check screens.
        login();
        launchToMain();
        device.tap(entry);
    }

    private void fill(String name, String id, String phone) {
        device.type("login_username", name).type("login_idcard", id).type("login_phone", phone);
    }


    /**
     * The blacklist screen's first row is present. Taking its second row through the identity form
     * opens checkout with the typed name and ID and that row's fee type.
     */
    @Test
    public void blacklistRowLeadsThroughTheIdentityFormToCheckout() {
        open("lay1");
        device.find("black_lay_1");
        device.tap("black_lay_2");
        fill("李四", ID, "13912345678");
        device.tap("black_two_next");

        assertTrue(device.top() instanceof ChargeActivity);
        assertEquals("李四", device.text("charge_name"));
        assertEquals(ID, device.text("charge_idcard"));
        assertEquals("金融信用查询:", device.text("charge_feetype"));
    }

    /**
     * Each case retypes all three fields, so nothing carries over from the previous case. The
     * cases follow the form's own order: name, ID, phone present, phone format (10 digits here),
     * ID validity. Each failure is a toast and the screen stays put.
     */
    @Test
    public void identityFormChecksEachFieldInTurn() {
        open("lay1");
        device.tap("black_lay_1");
        String[][] cases = {{"", "", "", "请输入姓名"}, {"张三", "", "", "请输入身份证号"},
                {"张三", ID, "", "请输入手机号码"}, {"张三", ID, "1380000000", "请输入正确的手机号码"},
                {"张三", "110105194912310021", "13800000000", "身份证号码不正确"}};
        for (String[] c : cases) {
            fill(c[0], c[1], c[2]);
            device.tap("black_two_next");
            assertEquals(c[3], device.toast());
            assertTrue(device.top() instanceof BlackActivity);
        }
    }

    /** The order carries the identity that was verified, though the form changes meanwhile. */
    @Test
    public void operatorCheckTakesTheFormToCheckout() {
        open("lay2");
        fill("王五", ID, "13700000000");
        // The click runs without settling, the name is changed, and only then does settle run.
        // Checkout must still show the name read at click time.
        device.find("black_two_next").performClick();
        ((EditText) device.find("login_username")).setText("赵六");
        device.settle();

        assertTrue(device.top() instanceof ChargeActivity);
        assertEquals("王五", device.text("charge_name"));
        assertEquals("运营商报告:", device.text("charge_feetype"));
    }

    /**
     * Shop rows skip the identity form: checkout shows the shop name and hides the identity block
     * charge_lay_body_1. Going back and taking the other row changes the fee type.
     */
    @Test
    public void shopRowsOpenCheckoutWithoutIdentity() {
        open("lay3");
        device.tap("black_lay_3");
        assertEquals("淘宝", device.text("charge_body_text"));
        assertEquals("淘宝报告:", device.text("charge_feetype"));
        assertEquals(View.GONE, device.top().findViewById(R.id.charge_lay_body_1).getVisibility());
        device.back().tap("black_lay_4");
        assertEquals("京东报告:", device.text("charge_feetype"));
    }

    /** Checkout price, the order the server makes, the agreement page, and the unpaid answer. */
    @Test
    public void checkoutCreatesTheUnpaidOrderAndPayingIsRefused() {
        // Opens checkout for the blacklist row with the seeded MOBILE, so the order can be matched
        // on the server.
        open("lay1");
        device.tap("black_lay_1");
        fill("张三", ID, "13800000000");
        device.tap("black_two_next");

        assertEquals("9.90元", device.text("charge_fee"));
        assertEquals("个人黑名单查询:", device.text("charge_feetype"));
        assertEquals("立即支付9.90元", device.text("charge_operate"));
        String orderNo = device.text("charge_orderno");
        // The new order is expected as the first row of page 1 (page size 10), which makes it the
        // newest.
        OrderBean row = api().orderList(1, 10).blockingFirst().getData().getList().get(0);
        assertEquals(orderNo, row.getOrderId());
        assertEquals(1, row.getStatus());
        assertEquals("待支付", row.getStatusName());
        OrderExBean order = api().orderDetail(orderNo).blockingFirst().getData();
        assertEquals("张三", order.getName());
        assertEquals(ID, order.getIdCardNo());
        assertEquals(0, order.getTradeType());
        assertEquals(1, order.getPayType());
        // The pay request sent to the pay library must name this order and the 9.90 amount shown
        // on screen.
        assertTrue(order.getBizParameters().getBizPackage().contains("out_trade_no=" + orderNo + "&total_amount=9.90"));
        // The return URL has to reopen this order's detail screen through the app's pay prefix.
        assertEquals(Constants.PAY_PREFIX + OrderDetailActivity.class.getName() + "?orderId=" + orderNo,
                order.getBizParameters().getReturnUrl());

        device.tap("charge_protocal");
        assertTrue(device.top() instanceof WebActivity);
        assertEquals(BaseApplication.single.getCreUrl(), device.top().getIntent().getStringExtra(Constants.INTENT_URL));
        device.back().tap("charge_protocal_1").tap("charge_protocal_3").tap("charge_operate");
        // Without PaidPayTask the pay service doesn't answer paid. The app stays on checkout and
        // the order remains status 1.
        assertEquals("支付失败", device.toast());
        assertTrue(device.top() instanceof ChargeActivity);
        assertEquals(1, api().orderList(1, 10).blockingFirst().getData().getList().get(0).getStatus());
    }

    private int color(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    /**
     * The resource id the image's drawable was created from, which tells the ticked and unticked
     * marks apart.
     */
    private int icon(String id) {
        return shadowOf(((ImageView) device.find(id)).getDrawable()).getCreatedFromResId();
    }

    /** Both ticks enable paying; the pay methods toggle, the first preselected; the order takes the chosen one. */
    @Test
    public void ticksGatePayingAndPayMethodsToggle() throws Exception {
        // Adds a second pay method with payType 2, so the list has two rows to toggle between.
        restartServer(data -> {
            JsonObject method = new JsonObject();
            method.addProperty("name", "银行卡");
            method.addProperty("payType", 2);
            data.getAsJsonArray("payMethods").add(method);
        });
        open("lay3");
        device.tap("black_lay_4");
        View pay = device.find("charge_operate");
        assertFalse(pay.isEnabled());
        assertEquals(color(R.color.light_gray), ((ColorDrawable) pay.getBackground()).getColor());
        // Device.tap clicks through performClick, so the disabled button's listener still runs and
        // shows why paying is off.
        device.tap("charge_operate");
        assertEquals("请阅读并同意个人征信查询授权协议", device.toast());
        device.tap("charge_protocal_2").tap("charge_operate");
        assertEquals("请同意协议", device.toast());
        assertFalse(pay.isEnabled());
        device.tap("charge_lay_protocal_3");
        assertTrue(pay.isEnabled());
        assertEquals(color(R.color.colorPrimary), ((ColorDrawable) pay.getBackground()).getColor());
        device.tap("charge_protocal_1");
        assertFalse(pay.isEnabled());

        // The "#n" suffix picks the n-th matching view, here each pay row's mark. The first method
        // starts selected.
        assertEquals(R.mipmap.right, icon("paytype_item_image#1"));
        assertEquals(R.mipmap.right_gray, icon("paytype_item_image#2"));
        device.tap("银行卡");
        assertEquals(R.mipmap.right_gray, icon("paytype_item_image#1"));
        assertEquals(R.mipmap.right, icon("paytype_item_image#2"));
        // Choosing a method updates the server's order, not only the marks on screen.
        assertEquals(2, api().orderDetail(device.text("charge_orderno")).blockingFirst().getData().getPayType());
        // Tapping the chosen method again unselects it, leaving both marks gray.
        device.tap("银行卡");
        assertEquals(R.mipmap.right_gray, icon("paytype_item_image#2"));
    }

    /**
     * Set by onPaid only while the paid test has this instance registered on the default EventBus.
     */
    private PaySuccessEvent paid;

    @Subscribe
    public void onPaid(PaySuccessEvent event) {
        paid = event;
    }

    /** Only here, in a test, does the pay service answer paid. */
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void paidAnswerPostsPaySuccessAndOpensTheReturnPage() {
        EventBus.getDefault().register(this);
        open("lay3");
        device.tap("black_lay_3");
        String orderNo = device.text("charge_orderno");
        device.tap("charge_protocal_1").tap("charge_protocal_3").tap("charge_operate");
        // Unregistering right after the flow keeps this instance from staying subscribed on the
        // shared default bus.
        EventBus.getDefault().unregister(this);

        assertEquals("支付成功", device.toast());
        assertTrue(paid != null);
        assertTrue(device.top() instanceof WebBuyActivity);
        assertEquals(api().orderDetail(orderNo).blockingFirst().getData().getBizParameters().getReturnUrl(),
                device.top().getIntent().getStringExtra(Constants.INTENT_URL));
    }

    /**
     * Starts the screen directly instead of through the launcher and checks that its layout's
     * title text shows.
     */
    @Test
    public void loanStrategyOpensWithItsLayout() {
        device.start(new Intent(RuntimeEnvironment.getApplication(), LoanStrategyActivity.class));
        assertTrue(device.top() instanceof LoanStrategyActivity);
        device.find("贷款攻略");
    }
}
