package com.lorsatec.android.loanmarket.fragments.order;

import com.lorsatec.android.loanmarket.base.BaseActivity;

/**
 * Screen opened after a payment; its class name is the pay-return target.
 */
public class OrderDetailActivity extends BaseActivity {
}
