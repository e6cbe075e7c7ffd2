/*
 * Hosts the carrier risk check screen. onCreate sets the title and back icon and places a
 * BlackTwoFragment built with the MOBILE_2 code, so the fragment shows the name, ID card and phone
 * form. The header arrow finishes the activity.
 */
package com.lorsatec.android.loanmarket.black;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseActivity;
import com.lorsatec.android.loanmarket.bean.TradeTypeEnum;

/**
 * Summary:电信检测
 */
public class MobileActivity extends BaseActivity {

    @BindView(R.id.subheader_back)
    ImageView subheaderBack;
    @BindView(R.id.subheader_title)
    TextView subheaderTitle;

    int seq = 0;
    TradeTypeEnum tradeType;

    BlackTwoFragment blackTwoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile);
        unbinder = ButterKnife.bind(this);
        subheaderTitle.setText("运营商风险检测");
        subheaderBack.setImageResource(R.mipmap.arrow_left);
        // MOBILE_2 is one of the three codes that take the form-and-verify path in
        // BlackTwoFragment.next().
        blackTwoFragment = BlackTwoFragment.newInstance(TradeTypeEnum.MOBILE_2.getCode());
        getSupportFragmentManager().beginTransaction().replace(R.id.mobile_container, blackTwoFragment).commit();
    }

    @OnClick({R.id.subheader_back})
    public void onViewClicked(View v) {
        if(v.getId() == R.id.subheader_back){
            finish();
        }
    }
}
