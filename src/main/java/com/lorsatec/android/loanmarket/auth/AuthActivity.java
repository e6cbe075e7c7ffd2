/*
 * Shows a screen with a back arrow, a title and two tabs whose pages are AuthFragment lists, the
 * first created with type 1 and the second with type 0. onCreate sets the layout and calls
 * initView. initView binds the views, reads the starting tab from the launching intent, builds the
 * pages and selects the starting one. Tapping the back arrow closes the activity.
 */
package com.lorsatec.android.loanmarket.auth;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseActivity;
import com.lorsatec.android.loanmarket.base.BaseFragment;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.main.FragmentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AuthActivity extends BaseActivity {


    @BindView(R.id.subheader_back)
    ImageView subheaderBack;
    @BindView(R.id.subheader_title)
    TextView subheaderTitle;
    @BindView(R.id.auth_tab)
    SlidingTabLayout authTab;
    @BindView(R.id.auth_viewpager)
    ViewPager authViewpager;

    /**
     * Titles are matched to pages by position, so their order must follow the order in which
     * initView adds the fragments.
     */
    String[] tabs = {"已认证", "未认证"};

    List<BaseFragment> fragments;
    FragmentAdapter fragmentAdapter;

    HashMap<Integer, Integer> tabIndexs = new HashMap<>();

    /**
     * Index of the page shown first; it stays 0 unless the intent carries
     * Constants.INTENT_TAB_INDEX.
     */
    int curTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        initView();
    }

    protected void initView() {
        // Binding must come first, since every later step uses the bound views.
        unbinder = ButterKnife.bind(this);

        if (getIntent() != null && getIntent().hasExtra(Constants.INTENT_TAB_INDEX)) {
            curTab = getIntent().getIntExtra(Constants.INTENT_TAB_INDEX, 0);
        }

        subheaderTitle.setText("认证");
        subheaderBack.setImageResource(R.drawable.style_left_arrow);

        fragments = new ArrayList<>();
        fragments.add(AuthFragment.newInstance(1));//已认证
        fragments.add(AuthFragment.newInstance(0));//未认证

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        authViewpager.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // rebuild a list and lose the pages it has loaded.
        authViewpager.setOffscreenPageLimit(fragments.size());

        // The tab strip is attached after the adapter is set, because it reads its pages from the
        // ViewPager.
        authTab.setViewPager(authViewpager, tabs);

        // This runs last, after both pages exist, so the requested tab can be selected.
        authViewpager.setCurrentItem(curTab);
    }

    @OnClick(R.id.subheader_back)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.subheader_back:
                finish();
                break;
        }
    }
}
