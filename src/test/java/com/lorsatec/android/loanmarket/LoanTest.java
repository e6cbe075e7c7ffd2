/*
 * Drives the home screen, the loans tab and loan detail through a simulated device against a local
 * stub server, and checks that screens show what the stub data holds. Some tests first change that
 * data with restartServer, then call launchToMain. Other tests stop the server or swap it for a
 * fake one to reach the error views. Helpers read shown rows by numbered view ids, read the loan
 * adapter's data, or assert which screen is on top. Screens that need a login are tried first
 * logged out, and then again after login().
 */
package com.lorsatec.android.loanmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.LoanBean;
import com.lorsatec.android.loanmarket.black.BlackActivity;
import com.lorsatec.android.loanmarket.black.EBusinessActivity;
import com.lorsatec.android.loanmarket.black.MobileActivity;
import com.lorsatec.android.loanmarket.fragments.index.IndexFragment;
import com.lorsatec.android.loanmarket.fragments.loan.LoanAdapter;
import com.lorsatec.android.loanmarket.fragments.loan.LoanFragment;
import com.lorsatec.android.loanmarket.loandetail.LoanDetailActivity;
import com.lorsatec.android.loanmarket.login.LoginActivity;
import com.lorsatec.android.loanmarket.main.MainActivity;
import com.lorsatec.android.loanmarket.web.WebActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Home, home shortcuts, simple home, loans tab, loan detail, apply.
 */
public class LoanTest extends AppTest {


    /** The texts of the shown views with that id, in screen order. */
    private List<String> texts(String id) {
        // Views are looked up as id#1, id#2 and so on until the device reports no n-th view. An id
        // with no shown view gives an empty list.
        List<String> out = new ArrayList<>();
        for (int n = 1; ; n++) {
            try {
                out.add(device.text(id + "#" + n));
            } catch (IllegalArgumentException e) {
                return out;
            }
        }
    }

    /**
     * Every child of the named group must be a TextView, or the cast fails.
     */
    private List<String> tags(String name) {
        ViewGroup group = (ViewGroup) device.find(name);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            out.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /**
     * A missing loan id extra reads as 0, so an expected id of 0 could not tell a missing extra
     * from a real one.
     */
    private void assertDetail(long loanId, String name) {
        assertTrue(device.top() instanceof LoanDetailActivity);
        assertEquals(loanId, device.top().getIntent().getLongExtra(Constants.INTENT_LOAN_ID, 0));
        assertEquals(name, device.text("detail_title"));
    }

    private List<String> loanNames() {
        List<String> names = new ArrayList<>();
        // Names come from the adapter's data, not from bound rows, so rows scrolled off screen
        // still count.
        for (LoanBean loan : ((LoanAdapter) ((RecyclerView) device.find("recyclerView2")).getAdapter()).getData()) {
            names.add(loan.getName());
        }
        return names;
    }

    /** The hot / new flag's image of the n-th loan row (below the category header), 0 for none. */
    private int flag(int row) {
        // The row must be laid out, since the holder lookup returns null for positions with no
        // bound view.
        ImageView flag = ((RecyclerView) device.find("recyclerView2")).findViewHolderForAdapterPosition(row)
                .itemView.findViewById(R.id.loan_item_flag);
        // A row with no drawable gives 0. Otherwise the result is the resource id the shadow
        // drawable was built from, so it can be compared with R.mipmap ids.
        return flag.getDrawable() == null ? 0 : shadowOf(flag.getDrawable()).getCreatedFromResId();
    }

    /**
     * The top screen must be exactly that class, not a subclass. Going back afterwards returns to
     * the screen the tap came from, so calls can be chained.
     */
    private void assertOpens(String tap, Class<? extends Activity> screen) {
        device.tap(tap);
        assertEquals(screen, device.top().getClass());
        device.back();
    }

    @Test
    public void homeShowsHotLoansInPagesOfFourAndNewOnesAndOpensTheirDetail() throws Exception {
        // The third stub loan is made hot as well. The two banner pages checked below then hold
        // four hot loans and one.
        restartServer(data -> data.getAsJsonArray("loans").get(2).getAsJsonObject().addProperty("isHot", 1));
        launchToMain();

        assertEquals(Arrays.asList("闪电借", "安心分期", "随手花", "芝麻速贷"), texts("hotadvice_item_name"));
        assertEquals("1.2%", device.text("hotadvice_item_rate#2"));
        assertEquals("月利率:", device.text("hotadvice_item_rate_unit#2"));
        assertEquals(Arrays.asList("随手花", "低息通", "电商信用贷", "学优贷"), texts("newproduct_item_name"));
        device.tap("newproduct_item_name#2");
        assertDetail(6, "低息通");
        device.back();

        // The banner's first child is taken as its ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) device.find("convenientBanner")).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        banner.setCurrentItem(1);
        // Lets the page change finish so the second page's rows are bound before they are read.
        device.settle();
        assertEquals(Arrays.asList("薪资贷"), texts("hotadvice_item_name"));
        device.tap("hotadvice_item_name#1");
        assertDetail(9, "薪资贷");
    }

    /** A failed connection and a server error each show their message; tapping the view retries. */
    @Test
    public void homeErrorShowsTheMessageAndRetries() throws Exception {
        launchToMain();
        // With the server stopped, the pull to refresh fails to connect and shows the error
        // message constant.
        server.stop();
        device.pull("index_SwiperRefreshLayout");
        device.find(Constants.MESSAGE_ERROR);

        // The fake server binds the port of BASE_URL, so the app's next request reaches it.
        // Backlog 0 means the system default.
        HttpServer fake = HttpServer.create(new InetSocketAddress("localhost", Uri.parse(Constants.BASE_URL).getPort()), 0);
        fake.createContext("/", exchange -> {
            // The HTTP status is 200 while the body carries resultCode 500. The app shows
            // resultMsg, which is what the next find waits for.
            byte[] body = "{\"resultCode\":500,\"resultMsg\":\"系统维护中\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        fake.start();
        try {
            device.tap("layError");
            device.find("系统维护中");
        } finally {
            // Stopping in finally frees the port even when the find fails, so startServer below
            // can bind it.
            fake.stop(0);
        }

        server = startServer("stubs/server/data.json");
        device.tap("layError");
        // A retry that succeeds hides the error view and fills the home rows.
        assertEquals(View.GONE, device.top().findViewById(R.id.layError).getVisibility());
        assertEquals("随手花", device.text("newproduct_item_name#1"));
    }

    @Test
    public void homeShortcutsNeedLoginAndSeeMoreShowsTheLoansTab() {
        launchToMain();
        device.tap("lay1");
        assertTrue(device.top() instanceof LoginActivity);
        device.back();

        login();
        device.tap("lay1");
        assertEquals(BlackActivity.class, device.top().getClass());
        // -1 as the default tells a missing sequence extra apart from the expected 0.
        assertEquals(0, device.top().getIntent().getIntExtra(Constants.INTENT_SEQ, -1));
        device.back();
        assertOpens("lay2", MobileActivity.class);
        assertOpens("lay3", EBusinessActivity.class);

        device.tap("laySeeMore");
        // See more switches the main pager to index 1, the loans tab.
        assertEquals(1, ((ViewPager) device.find("viewPager")).getCurrentItem());
        assertEquals("闪电借", device.text("loan_item_title#1"));
    }

    @Test
    public void simpleHomeRowsNeedLogin() throws Exception {
        // packageType "0" makes the home screen show the simple rows (indextwo_*) instead of the
        // shortcuts.
        restartServer(data -> data.getAsJsonObject("init").addProperty("packageType", "0"));
        launchToMain();
        device.tap("indextwo_logo#1");
        assertTrue(device.top() instanceof LoginActivity);
        device.back();

        login();
        assertOpens("indextwo_logo#1", BlackActivity.class);
        assertOpens("indextwo_logo#2", EBusinessActivity.class);
        // The third row is tapped by its shown text.
        assertOpens("运营商", MobileActivity.class);
    }

    /** Rows with their labels and flags; the last row asks for page 2, which is short: paging ends. */
    @Test
    public void loansTabPagesToTheEndAndOpensADetail() {
        launchToMain();
        device.tap("layLoan");

        assertEquals(Arrays.asList("小额急用", "大额分期", "信用贷款", "低息贷款"), texts("loadclass_item_name"));
        // The first request brings exactly one page of Constants.PAGESIZE loans.
        assertEquals(Constants.PAGESIZE, loanNames().size());
        assertEquals("闪电借", device.text("loan_item_title#1"));
        assertEquals("日利率", device.text("loan_item_rateName#1"));
        assertEquals("0.05", device.text("loan_item_interestRate#1"));
        assertEquals("3000", device.text("loan_item_loanAmount#1"));
        assertEquals("月利率", device.text("loan_item_rateName#2"));
        assertEquals("50000", device.text("loan_item_loanAmount#2"));
        assertEquals(Arrays.asList("当天放款", "无需抵押"), tags("loan_item_tags#1"));
        // Index 0 is the category header, so flag(1) is the first loan.
        assertEquals(R.mipmap.advice, flag(1));
        assertEquals(R.mipmap.newproduct, flag(3));

        device.scroll("recyclerView2");
        // Scrolling to the last row loads page 2, giving 12 in all. That page is short, so the
        // second scroll loads nothing more and the end footer shows.
        assertEquals(12, loanNames().size());
        device.scroll("recyclerView2");
        assertEquals(12, loanNames().size());
        device.find("没有更多了");
        assertEquals(0, flag(11));

        device.tap("学优贷");
        assertDetail(12, "学优贷");
    }

    @Test
    public void loansTabFiltersByCategoryAndRefreshStartsAgain() {
        launchToMain();
        device.tap("layLoan");
        device.tap("大额分期");
        // The adapter data and the shown titles match, so the filter replaced the list rather than
        // only hiding rows.
        assertEquals(Arrays.asList("安心分期", "房易贷", "车主贷"), loanNames());
        assertEquals(Arrays.asList("安心分期", "房易贷", "车主贷"), texts("loan_item_title"));

        device.pull("swipeRefreshLayout");
        // After the refresh the list is back to a full first page that starts with the same loan
        // as the unfiltered list.
        assertEquals(Constants.PAGESIZE, loanNames().size());
        assertEquals("闪电借", device.text("loan_item_title#1"));
    }

    /** Home and loan pages whose view is made anew, as a pager does with pages it let go, still refresh. */
    @Test
    public void pagesWithANewViewStillRefresh() {
        launchToMain().tap("layLoan");
        FragmentManager pages = ((MainActivity) device.top()).getSupportFragmentManager();
        for (Fragment page : pages.getFragments()) {
            if (page instanceof IndexFragment || page instanceof LoanFragment) {
                // Detaching and attaching with commitNow destroys and rebuilds each page's view
                // while keeping the fragment instance. The refresh handlers must then bind to the
                // new views.
                pages.beginTransaction().detach(page).commitNow();
                pages.beginTransaction().attach(page).commitNow();
            }
        }
        device.settle().pull("swipeRefreshLayout");
        assertEquals(Constants.PAGESIZE, loanNames().size());
        device.tap("layHome").pull("index_SwiperRefreshLayout");
        assertEquals(Arrays.asList("随手花", "低息通", "电商信用贷", "学优贷"), texts("newproduct_item_name"));
    }

    @Test
    public void loansTabErrorViewRetries() {
        launchToMain();
        // The server is down before the tab is first opened, so the tab's first load fails.
        server.stop();
        device.tap("layLoan");
        device.find(Constants.MESSAGE_ERROR);

        server = startServer("stubs/server/data.json");
        device.tap("error");
        assertEquals(View.GONE, device.top().findViewById(R.id.error).getVisibility());
        assertEquals(Constants.PAGESIZE, loanNames().size());
    }

    /** Detail fields, materials, the pickers changing amount, period and repayment; an unknown id. */
    @Test
    public void detailPickersChangeTheRepayment() {
        launchToMain();
        device.tap("newproduct_item_name#1");
        assertDetail(3, "随手花");
        // Detail fields show the loan's amount range, period range and rate labels from the stub
        // data.
        assertEquals("500~2000", device.text("detail_loanMomey"));
        assertEquals("7~14天", device.text("detail_period"));
        assertEquals("参考日利率", device.text("detail_rate_unit"));
        assertEquals("每天应还", device.text("detail_return_name"));
        assertEquals(Arrays.asList("新口子", "秒批"), tags("detail_tags"));
        // 500 over 7 periods gives 71.43 of principal, so 71.73 carries 0.30 per period. At 2000
        // over 14 periods the principal is 142.86 and 144.06 carries 1.20, four times as much for
        // four times the amount.
        assertEquals("71.73元", device.text("detail_back"));

        device.tap("detail_lay_money");
        // Picker choices are tapped by their shown text.
        device.tap("2000元");
        assertEquals("2000", device.text("detail_money"));
        device.tap("detail_lay_period");
        device.tap("14天");
        assertEquals("14", device.text("detail_days"));
        assertEquals("144.06元", device.text("detail_back"));
        // Scrolling the detail screen brings the materials list into view.
        device.scroll("detail_title");
        assertEquals(Arrays.asList("基本信息", "身份信息"), texts("apply_meterials_name"));

        // The id is put as a long (99L), because an int extra would not be found by getLongExtra
        // and would read as 0.
        device.start(new Intent(device.top(), LoanDetailActivity.class).putExtra(Constants.INTENT_LOAN_ID, 99L));
        assertEquals("产品不存在", device.toast());
        // For an unknown id the detail fields stay empty.
        assertEquals("", ((TextView) device.top().findViewById(R.id.detail_title)).getText().toString());
    }

    /** Per period: amount / periods (2 places) + amount x rate% rounded to 4 places; no period gives 0.00元. */
    @Test
    public void repaymentRule() throws Exception {
        // The third loan gets a single amount of 1000 and a single period of 3. The sixth loan is
        // left with no periods.
        restartServer(data -> {
            JsonObject loan = data.getAsJsonArray("loans").get(2).getAsJsonObject();
            loan.addProperty("interestRate", 0.055);
            loan.add("enableMoney", money("1000"));
            loan.add("deadline", money("3"));
            data.getAsJsonArray("loans").get(5).getAsJsonObject().add("deadline", new JsonArray());
        });
        launchToMain();
        device.tap("newproduct_item_name#1");
        // 1000 over 3 periods gives 333.33 of principal, so 333.93 carries 0.60 per period.
        assertEquals("333.93元", device.text("detail_back"));
        device.back();
        device.tap("newproduct_item_name#2");
        // A loan with no periods shows 0 days and 0.00元 rather than dividing by zero.
        assertEquals("0", device.text("detail_days"));
        assertEquals("0.00元", device.text("detail_back"));
    }

    /**
     * Builds a one-element JSON array. It is used both for the amount list and for the period
     * list.
     */
    private static JsonArray money(String value) {
        JsonArray list = new JsonArray();
        list.add(value);
        return list;
    }

    @Test
    public void applyNeedsLoginThenRecordsAndOpensTheApplyPage() {
        launchToMain();
        device.tap("hotadvice_item_name#2");
        device.tap("detail_apply");
        assertTrue(device.top() instanceof LoginActivity);
        device.back();
        // Applying while logged out only opens login and records no application on the server.
        assertTrue(server.applications().isEmpty());

        long userId = login().getUserId();
        device.tap("detail_apply");
        assertTrue(device.top() instanceof WebActivity);
        // The apply URL ends with the loan's id, here 2.
        assertTrue(device.top().getIntent().getStringExtra(Constants.INTENT_URL).endsWith("/page/apply/2"));
        assertEquals(1, server.applications().size());
        // The server records each application as a string starting with the user id and the loan
        // id.
        assertTrue(server.applications().get(0).startsWith(userId + ":2:"));
    }
}
