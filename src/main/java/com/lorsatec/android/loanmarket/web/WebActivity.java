/*
 * Loads the URL from the INTENT_URL extra into a WebView with JavaScript on. The back arrow closes
 * the screen, and the header text follows each page title. Every link the page navigates to is
 * decided by UrlInterceptor, which receives this activity and the starting URL. The WebView is
 * destroyed before the activity finishes.
 */
package com.lorsatec.android.loanmarket.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseActivity;
import com.lorsatec.android.loanmarket.base.Constants;

/**
 * Shows the page of the INTENT_URL extra under a header with a back arrow and the page title.
 * Links go through UrlInterceptor, which closes the screen on the Taobao success URL.
 */
public class WebActivity extends BaseActivity {

    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Read once; the same value seeds UrlInterceptor and the first load.
        String url = getIntent().getStringExtra(Constants.INTENT_URL);
        findViewById(R.id.subheader_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final TextView title = findViewById(R.id.subheader_title);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        final UrlInterceptor urlInterceptor = new UrlInterceptor(this, url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the link itself, so the decision
                // rests entirely with the interceptor.
                return urlInterceptor.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Runs for each page loaded, so the header always shows the current page's title.
                title.setText(pageTitle);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the WebView releases its resources while the
        // activity still exists.
        webView.destroy();
        super.onDestroy();
    }
}
