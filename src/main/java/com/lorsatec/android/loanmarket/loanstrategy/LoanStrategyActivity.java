/*
 * Shows the loan strategy screen by inflating its layout after the base activity setup runs, and
 * does nothing else.
 */
package com.lorsatec.android.loanmarket.loanstrategy;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseActivity;

public class LoanStrategyActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loanstrategy);
    }
}
