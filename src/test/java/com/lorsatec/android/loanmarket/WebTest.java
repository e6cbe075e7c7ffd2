/*
 * Checks the in-app browser. The about page loads its URL and keeps a followed link in the same
 * WebView, and the pay-return page turns a link to the auth marker into an event carrying the
 * order number, then closes. Links are followed by calling the WebView client's
 * shouldOverrideUrlLoading directly. TaobaoListener is registered on the default EventBus only
 * during the test that needs it.
 */
package com.lorsatec.android.loanmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.TaobaoEvent;
import com.lorsatec.android.loanmarket.web.WebActivity;
import com.lorsatec.android.loanmarket.web.WebBuyActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/**
 * Web pages and the Taobao marker URL.
 */
public class WebTest extends AppTest {

    /**
     * Package-visible, and takes the device, so other tests can reach the current page's WebView.
     */
    static WebView webView(Device device) {
        return device.top().findViewById(R.id.web_view);
    }

    /** What a tapped link does: the WebView asks the activity's client first. */
    private static boolean followLink(WebView page, String url) {
        return shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
    }

    @Test
    public void webPageShowsItsUrlAndLoadsItsLinksInPlace() {
        login();
        launchToMain().tap("layMy").tap("lay_my_aboutme");
        WebView page = webView(device);
        assertEquals(BaseApplication.single.getAbountUrl(), shadowOf(page).getLastLoadedUrl());
        assertTrue(BaseApplication.single.getAbountUrl().startsWith(Constants.BASE_URL));
        assertEquals("关于我们", device.text("subheader_title"));

        String link = BaseApplication.single.getLoanProjectProcessUrl();
        // true means the activity's client took the link over and loaded it in the same WebView,
        // so no new screen opens.
        assertTrue(followLink(page, link));
        device.settle();
        assertTrue(device.top() instanceof WebActivity);
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
    }

    public static class TaobaoListener {
        String orderno;

        @Subscribe
        public void onTaobao(TaobaoEvent event) {
            orderno = event.getOrderno();
        }
    }

    /** The pay-return page's link to the Taobao authorisation closes it and asks for that order's authorisation. */
    @Test
    public void taobaoMarkerUrlClosesThePageWithItsOrderNumber() {
        // The seeded TAOBAO order's number.
        String order = "201803100930120001";
        device.start(new Intent(BaseApplication.single, WebBuyActivity.class)
                .putExtra(Constants.INTENT_URL, Constants.PAY_PREFIX + "order?orderId=" + order));
        TaobaoListener listener = new TaobaoListener();
        EventBus.getDefault().register(listener);
        try {
            // The client answers false for the marker URL, and the closed page and the event after
            // settle show that the link was handled.
            assertFalse(followLink(webView(device), Constants.BASE_URL + "auth/" + Constants.PAY_SUCCESS_TAOBAO + "?orderId=" + order));
            device.settle();
            // No activity left on top means the page finished itself.
            assertNull(device.top());
            assertEquals(order, listener.orderno);
        } finally {
            // Unregistered in finally so the listener gets no events from later tests.
            EventBus.getDefault().unregister(listener);
        }
    }
}
