/*
 * Fragment that lists three fixed entries, each tied to an activity class, in a vertical
 * RecyclerView. onCreateView inflates the layout and calls initView, which binds views with
 * ButterKnife, builds the entries and attaches the adapter. A tap looks up the tapped entry's bean
 * and hands its activity class to the inherited startActivityNeedLogin.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseFragment;
import com.lorsatec.android.loanmarket.bean.IndexTwoBean;
import com.lorsatec.android.loanmarket.black.BlackActivity;
import com.lorsatec.android.loanmarket.black.EBusinessActivity;
import com.lorsatec.android.loanmarket.black.MobileActivity;

import java.util.ArrayList;
import java.util.List;

public class IndexTwoFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

  IndexTwoAdapter indexTwoAdapter;
  @BindView(R.id.index_two_recyclerView)
  RecyclerView indexTwoRecyclerView;

  public static IndexTwoFragment newInstance() {
    IndexTwoFragment fragment = new IndexTwoFragment();
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_index_two, container, false);
    initView(rootView);
    return rootView;
  }

  private void initView(View v) {
    // The binding is stored in the inherited unbinder field, and indexTwoRecyclerView is only
    // usable after this call.
    unbinder = ButterKnife.bind(this, v);

    // The list is built in code, not fetched, so its order is fixed: entry 0 opens BlackActivity,
    // entry 1 opens EBusinessActivity and entry 2 opens MobileActivity.
    List<IndexTwoBean> data = new ArrayList<>();
    IndexTwoBean bean = new IndexTwoBean();
    bean.setClazz(BlackActivity.class);
    bean.setLogoId(R.mipmap.item1);
    data.add(bean);
    IndexTwoBean bean1 = new IndexTwoBean();
    bean1.setLogoId(R.mipmap.item2);
    bean1.setClazz(EBusinessActivity.class);
    data.add(bean1);
    // Only this third entry is given a title, and none of the three entries is given content.
    IndexTwoBean bean2 = new IndexTwoBean();
    bean2.setLogoId(R.mipmap.item3);
    bean2.setTitle("运营商");
    bean2.setClazz(MobileActivity.class);
    data.add(bean2);

    indexTwoAdapter = new IndexTwoAdapter(data);
    indexTwoAdapter.setOnItemClickListener(this);
    // A LinearLayoutManager with default settings lays the rows out vertically, one per line.
    indexTwoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    indexTwoRecyclerView.setAdapter(indexTwoAdapter);
  }

  @Override protected void fetchData() {

  }

  @Override
  public int getNavigateMenuId() {
    return 0;
  }

  /**
   * The position indexes the adapter's list, so tapping position 2 gets bean2 and passes
   * MobileActivity.class on.
   */
  @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    IndexTwoBean bean = (IndexTwoBean) adapter.getItem(position);
    startActivityNeedLogin(bean.getClazz());
  }
}
