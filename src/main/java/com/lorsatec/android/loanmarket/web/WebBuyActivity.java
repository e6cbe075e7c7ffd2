package com.lorsatec.android.loanmarket.web;

/**
 * The payment return page (INTENT_URL is the returnUrl of the payment), shown like any web page.
 */
public class WebBuyActivity extends WebActivity {
}
