/*
 * Screen with a header and one container that shows either BlackOneFragment or BlackTwoFragment.
 * onCreate reads optional seq, trade type and title extras. A seq of 0 starts with
 * BlackOneFragment and registers this activity as its listener, and any other seq opens
 * BlackTwoFragment directly. A choice made in BlackOneFragment comes back through callback, which
 * swaps in BlackTwoFragment on the back stack. Both the header arrow and the hardware back key pop
 * that entry first and only then leave the screen.
 */
package com.lorsatec.android.loanmarket.black;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseActivity;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.TradeTypeEnum;

public class BlackActivity extends BaseActivity implements BlackOneFragment.FragListener{

    @BindView(R.id.subheader_back)
    ImageView subheaderBack;
    @BindView(R.id.subheader_title)
    TextView subheaderTitle;

    @BindView(R.id.black_container)
    FrameLayout black_container;

    /**
     * Stays 0 when the extra is absent, which selects the first fragment.
     */
    int seq = 0;
    TradeTypeEnum tradeType;

    BlackOneFragment blackOneFragment;
    BlackTwoFragment blackTwoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_black);
        unbinder = ButterKnife.bind(this);

        subheaderTitle.setText("黑名单");
        subheaderBack.setImageResource(R.mipmap.arrow_left);

        if(getIntent()!=null && getIntent().hasExtra(Constants.INTENT_SEQ)){
            seq = getIntent().getIntExtra(Constants.INTENT_SEQ, 0);
        }
        if(getIntent()!=null && getIntent().hasExtra(Constants.INTENT_TRADE_TYPE)){
            tradeType = TradeTypeEnum.codeOf(getIntent().getIntExtra(Constants.INTENT_TRADE_TYPE, TradeTypeEnum.INDU_0.getCode()));
        }
        if(getIntent()!=null && getIntent().hasExtra(Constants.INTENT_TITLE)){
            subheaderTitle.setText(getIntent().getStringExtra(Constants.INTENT_TITLE));
        }

        if (seq == 0) {
            blackOneFragment = BlackOneFragment.newInstance(0);
            // This first replace is not added to the back stack, so a pop from here finds nothing
            // and the activity finishes.
            getSupportFragmentManager().beginTransaction().replace(R.id.black_container,
                    blackOneFragment).commit();
            // commit runs later, so setting the listener right after it still puts the listener in
            // place before the fragment's rows can be clicked.
            blackOneFragment.setFragListener(this);
        }else{
            // A nonzero seq also needs the INTENT_TRADE_TYPE extra; without it tradeType stays
            // null and this call fails.
            blackTwoFragment = BlackTwoFragment.newInstance(tradeType.getCode());
            getSupportFragmentManager().beginTransaction().replace(R.id.black_container,
                    blackTwoFragment).commit();
        }
    }

    @OnClick({R.id.subheader_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subheader_back:
                if (!getSupportFragmentManager().popBackStackImmediate())
                    finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void callback(int tradeType) {
        blackTwoFragment = BlackTwoFragment.newInstance(tradeType);
        getSupportFragmentManager().beginTransaction().replace(R.id.black_container,
                blackTwoFragment).addToBackStack(null).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN){

            // Returning true consumes the key only when an entry was popped; otherwise the default
            // back handling runs.
            if(getSupportFragmentManager().popBackStackImmediate()){
                return true;
            }

        }

        return super.onKeyDown(keyCode, event);
    }
}
