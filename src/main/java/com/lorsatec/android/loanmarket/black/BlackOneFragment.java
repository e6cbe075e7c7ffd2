/*
 * Menu fragment with four clickable rows. newInstance stores a type in the arguments, and
 * onCreateView reads it back to show rows 1 and 2 for type 0, or rows 3 and 4 for any other value.
 * A click maps its row to a TradeTypeEnum code and hands that code to the FragListener, which the
 * host sets through setFragListener. BlackActivity uses the code to open BlackTwoFragment.
 */
package com.lorsatec.android.loanmarket.black;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseFragment;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.TradeTypeEnum;

public class BlackOneFragment extends BaseFragment {
    @BindView(R.id.black_lay_1)
    LinearLayout black_lay_1;
    @BindView(R.id.black_lay_2)
    LinearLayout black_lay_2;
    @BindView(R.id.black_lay_3)
    LinearLayout black_lay_3;
    @BindView(R.id.black_lay_4)
    LinearLayout black_lay_4;

    /**
     * If no listener is set, clicks on the rows do nothing.
     */
    private FragListener fragListener;
    public FragListener getFragListener() {
        return fragListener;
    }
    public void setFragListener(FragListener fragListener) {
        this.fragListener = fragListener;
    }

    private int type = 0;
    /**
     * Create instances through this method: onCreateView reads the arguments it sets and would
     * fail on a fragment that has none.
     */
    public static BlackOneFragment newInstance(int type) {
        BlackOneFragment fragment = new BlackOneFragment();
        Bundle bd = new Bundle();
        bd.putInt(Constants.INTENT_TYPE, type);
        fragment.setArguments(bd);
        return fragment;
    }

    /**
     * Nothing to load here: the rows are static, and only their visibility depends on type.
     */
    @Override
    protected void fetchData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_black_one, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        type = getArguments().getInt(Constants.INTENT_TYPE, 0);

        // Example: BlackActivity passes 0, so rows 1 and 2 show and rows 3 and 4 are gone;
        // newInstance(1) would show the opposite pair.
        if(type == 0){//非淘宝京东
            black_lay_1.setVisibility(View.VISIBLE);
            black_lay_2.setVisibility(View.VISIBLE);
            black_lay_3.setVisibility(View.GONE);
            black_lay_4.setVisibility(View.GONE);
        }else{
            black_lay_1.setVisibility(View.GONE);
            black_lay_2.setVisibility(View.GONE);
            black_lay_3.setVisibility(View.VISIBLE);
            black_lay_4.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public int getNavigateMenuId() {
        return 0;
    }

    @OnClick({R.id.black_lay_1, R.id.black_lay_2, R.id.black_lay_3, R.id.black_lay_4})
    public void onViewClicked(View view) {
        if(view.getId()==R.id.black_lay_1){
            if(fragListener!=null) fragListener.callback(TradeTypeEnum.INDU_0.getCode());
        }else if(view.getId()==R.id.black_lay_2){
            if(fragListener!=null) fragListener.callback(TradeTypeEnum.FIN_1.getCode());
        }else if(view.getId()==R.id.black_lay_3){
            if(fragListener!=null) fragListener.callback(TradeTypeEnum.TAO_3.getCode());
        }else if(view.getId()==R.id.black_lay_4){
            if(fragListener!=null) fragListener.callback(TradeTypeEnum.JINDONG_4.getCode());
        }
    }

    /**
     * Implemented by the host to receive the chosen TradeTypeEnum code.
     */
    public interface FragListener{
        void callback(int tradeType);
    }
}
