/*
 * Renders one banner page as a two-column grid of hot loan products. createView builds the
 * RecyclerView and an empty adapter, and UpdateUI swaps in the page's list. A tap posts the tapped
 * LoanBean on the default EventBus, where IndexFragment.onEvent opens its detail screen.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsatec.android.loanmarket.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HotAdviceHolderView implements Holder<HotAdviceBean> , BaseQuickAdapter.OnItemClickListener {
    HotAdviceAdapter hotAdviceAdapter;
    RecyclerView recyclerView;
    TextView name,description;
    SimpleDraweeView image;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hotadvice,null,false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        hotAdviceAdapter = new HotAdviceAdapter(new ArrayList<>());
        recyclerView.setAdapter(hotAdviceAdapter);
        hotAdviceAdapter.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, HotAdviceBean data) {
        // Replaces the adapter data with this page's list; this needs createView to have run
        // first, since the adapter is created there.
        hotAdviceAdapter.setNewData(data.getPage());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Posted as a LoanBean event; only a subscriber registered at that moment receives it,
        // such as IndexFragment between initView and onDestroyView.
        EventBus.getDefault().post(adapter.getItem(position));
    }
}
