/*
 * Hosts the e-commerce risk check screen. onCreate sets the header, places a BlackOneFragment
 * built with 1 into the container, and registers itself as that fragment's listener. When the
 * fragment calls back with a trade type, the activity opens ChargeActivity with
 * OrderDetailActivity as the return class name. The header arrow finishes the activity. The back
 * key first pops the fragment back stack.
 */
package com.lorsatec.android.loanmarket.black;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseActivity;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.charge.ChargeActivity;
import com.lorsatec.android.loanmarket.fragments.order.OrderDetailActivity;

public class EBusinessActivity extends BaseActivity implements BlackOneFragment.FragListener {

    @BindView(R.id.subheader_back)
    ImageView subheaderBack;
    @BindView(R.id.subheader_title)
    TextView subheaderTitle;

    BlackOneFragment blackOneFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebusiness);
        unbinder = ButterKnife.bind(this);
        subheaderTitle.setText("电商风险检测");
        subheaderBack.setImageResource(R.mipmap.arrow_left);
        blackOneFragment = BlackOneFragment.newInstance(1);
        getSupportFragmentManager().beginTransaction().replace(R.id.ebusiness_container, blackOneFragment).commit();
        // The listener is set on the instance directly. commit is asynchronous, so this line runs
        // before the fragment is attached.
        blackOneFragment.setFragListener(this);
    }

    @OnClick({R.id.subheader_back})
    public void onViewClicked(View v) {
        if(v.getId() == R.id.subheader_back){
            finish();
        }
    }

    @Override
    public void callback(int tradeType) {
        Intent intent = new Intent(this, ChargeActivity.class);
        intent.putExtra(Constants.INTENT_TRADE_TYPE, tradeType);
        intent.putExtra(Constants.INTENT_PAYRETURN_CLASSNAME, OrderDetailActivity.class.getName());
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when a back-stack entry was actually popped; otherwise the
        // default handling runs. Short-circuiting means the pop is tried only for a back-key
        // ACTION_DOWN.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && getSupportFragmentManager().popBackStackImmediate()){
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
