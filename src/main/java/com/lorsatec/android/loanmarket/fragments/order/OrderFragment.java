/*
 * Shows the user's orders in a paged, pull-to-refresh list and reacts when a row is tapped.
 * fetchData and onRefresh reset pageIndex and request page 1, scrolling to the end requests the
 * next page, and orderListCallback replaces or appends rows depending on the page just loaded. A
 * tapped row opens its third-party URL, posts a TaobaoEvent, or fetches the order detail, and the
 * detail reply launches ChargeActivity. The isShowProgress flag, set before each request, decides
 * whether the progress widget appears, and a LogoutEvent empties the list.
 */
package com.lorsatec.android.loanmarket.fragments.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.BaseFragment;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ApiResultCodeEnum;
import com.lorsatec.android.loanmarket.bean.LogoutEvent;
import com.lorsatec.android.loanmarket.bean.OrderBean;
import com.lorsatec.android.loanmarket.bean.OrderExBean;
import com.lorsatec.android.loanmarket.bean.OrderResult;
import com.lorsatec.android.loanmarket.bean.PayOrderParameter;
import com.lorsatec.android.loanmarket.bean.TaobaoEvent;
import com.lorsatec.android.loanmarket.charge.ChargeActivity;
import com.lorsatec.android.loanmarket.web.WebActivity;
import com.lorsatec.android.loanmarket.widget.ErrorWidget;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment<IOrderPresenter> implements IOrderView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.order_swipeRefreshLayout)
    SwipeRefreshLayout order_swipeRefreshLayout;
    @BindView(R.id.order_recyclerView)
    RecyclerView order_recyclerView;
    @BindView(R.id.order_progress)
    ProgressWidget order_progress;
    @BindView(R.id.order_error)
    ErrorWidget order_error;

    OrderAdapter orderAdapter;

    View emptyView;
    /**
     * Only the order-detail request sets this to true, and list loads clear it, so showProgress
     * keeps the progress widget hidden while the list reloads.
     */
    boolean isShowProgress = true;
    /**
     * Counts the pages loaded so far. Every request asks for pageIndex + 1, so 0 means page 1 is
     * next, and each successful reply that carries a list adds one.
     */
    int pageIndex = 0;

    public static OrderFragment newInstance() {
        OrderFragment fragment = new OrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, which runs on every onCreateView; without it a
        // recreated view would register the fragment twice.
        EventBus.getDefault().unregister(this);
    }

    private void initView(View view) {

        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        // The empty view stays disabled through isUseEmpty(false) until a reply arrives, so it
        // does not flash before the first load.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        List<OrderBean> data = new ArrayList<>();
        orderAdapter = new OrderAdapter(data);
        orderAdapter.isUseEmpty(false);
        orderAdapter.setEmptyView(emptyView);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnLoadMoreListener(this, order_recyclerView);
        order_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        order_recyclerView.setAdapter(orderAdapter);
        order_swipeRefreshLayout.setOnRefreshListener(this);

        // Injection runs after the views and adapter exist. It sets iPresenter, which every
        // refresh, load-more and click handler needs.
        DaggerOrderComponent.builder()
                .appComponent(BaseApplication.single.getAppComponent())
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showProgress(String msg) {
        super.showProgress(msg);
        // Keeps the empty view off while a request runs; hideProgress and orderListCallback turn
        // it back on.
        orderAdapter.isUseEmpty(false);
        order_progress.setVisibility(isShowProgress ? View.VISIBLE : View.GONE);
        order_error.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        orderAdapter.isUseEmpty(true);
        order_progress.setVisibility(View.GONE);
        order_error.setVisibility(View.GONE);
    }

    @Override
    public void toast(String msg) {
        super.toast(msg);
    }

    @Override
    public void error(String msg) {
        hideProgress();
        // Must come after hideProgress, which sets the error widget to GONE; in the other order
        // the error widget would never show.
        order_error.setVisibility(View.VISIBLE);
        super.error(msg);
    }

    @Override
    public void onRefresh() {
        isShowProgress = false;
        pageIndex = 0;
        // The swipe spinner stops at once, and with isShowProgress false the reload runs without
        // the progress widget.
        order_swipeRefreshLayout.setRefreshing(false);
        iPresenter.orderList(pageIndex + 1);
    }

    @Override
    public void onLoadMoreRequested() {
        iPresenter.orderList(pageIndex + 1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderBean bean = (OrderBean) adapter.getItem(position);
        // A third-party URL decides the route before the status does. Only rows without a URL and
        // with status 1 fetch their detail, and other rows do nothing.
        if (!TextUtils.isEmpty(bean.getThirdAuthUrl())) {
            if (bean.getThirdAuthUrl().contains(Constants.PAY_SUCCESS_TAOBAO)) {//淘宝授权
                EventBus.getDefault().post(new TaobaoEvent(bean.getOrderId()));
            } else {
                startActivity(WebActivity.class, Constants.INTENT_URL, bean.getThirdAuthUrl());
            }
        } else if (bean.getStatus() == 1) {//订单支付
            getOrderDetail(bean.getOrderId());
        }
    }

    /**
     * 订单详情
     *
     * @param orderNo
     */
    private void getOrderDetail(String orderNo) {
        // Set before the request so that the next showProgress call shows the progress widget for
        // the detail lookup.
        isShowProgress = true;
        iPresenter.orderDetail(orderNo);
    }

    @Override
    protected void fetchData() {
        pageIndex = 0;
        isShowProgress = false;
        iPresenter.orderList(pageIndex + 1);
    }

    /**
     * 订单列表回调
     *
     * @param apiResult
     */
    @Override
    public void orderListCallback(ApiResult<OrderResult> apiResult) {
        // Every reply, success or not, clears the flag, re-enables the empty view and stops the
        // spinner.
        isShowProgress = false;
        orderAdapter.isUseEmpty(true);
        order_swipeRefreshLayout.setRefreshing(false);
        if (!processCommonErrorCode(apiResult)) {
            if (apiResult.getResultCode() == ApiResultCodeEnum.SUCCESS.getCode()) {
                if (apiResult.getData() != null) {
                    if (apiResult.getData().getList() != null) {
                        // A full page of at least Constants.PAGESIZE items means more may follow.
                        // A shorter page ends load-more, and on the first page it also hides the
                        // end footer. Either way pageIndex advances: from 0, a short first page
                        // gives loadMoreEnd(true) and pageIndex 1.
                        if (apiResult.getData().getList() != null && apiResult.getData().getList().size() >= Constants.PAGESIZE) {
                            orderAdapter.loadMoreComplete();
                            pageIndex++;
                        } else {
                            if (pageIndex == 0) {
                                orderAdapter.loadMoreEnd(true);
                            } else {
                                orderAdapter.loadMoreEnd();
                            }
                            pageIndex++;
                        }

                        // pageIndex 1 means the first page just arrived, so the rows are replaced
                        // and load-more is turned off if they do not fill the screen; page 2 and
                        // later pages are appended. A reply whose data or list is null changes
                        // neither the rows nor pageIndex.
                        if (pageIndex == 1) {
                            orderAdapter.setNewData(apiResult.getData().getList());
                            orderAdapter.disableLoadMoreIfNotFullPage(order_recyclerView);
                        } else {
                            orderAdapter.addData(apiResult.getData().getList());
                        }
                    }
                }
            } else {
                // A page that was asked for and refused can be asked for again.
                orderAdapter.loadMoreFail();
                toast(apiResult.getResultMsg());
            }
        }
    }

    @Override
    public int getNavigateMenuId() {
        return R.id.navigation_order;
    }

    /**
     * 订单详情
     *
     * @param apiResult
     */
    @Override
    public void orderDetailCallback(ApiResult<OrderExBean> apiResult) {
        // Only a successful reply with data opens ChargeActivity. The detail fields are copied
        // into a PayOrderParameter, and OrderDetailActivity's class name is passed under
        // INTENT_PAYRETURN_CLASSNAME.
        if (!processCommonErrorCode(apiResult)) {
            if (apiResult.getResultCode() == ApiResultCodeEnum.SUCCESS.getCode()) {
                if (apiResult.getData() != null) {
                    PayOrderParameter parameter = new PayOrderParameter();
                    parameter.setName(apiResult.getData().getName());
                    parameter.setMobile(apiResult.getData().getMobile());
                    parameter.setIdCardNo(apiResult.getData().getIdCardNo());
                    parameter.setPayType(apiResult.getData().getPayType());
                    parameter.setOrderNo(apiResult.getData().getOrderNo());
                    parameter.setPayBizParameter(apiResult.getData().getBizParameters());
                    parameter.setThirdAuthUrl(apiResult.getData().getThirdAuthUrl());

                    Intent intent = new Intent(getContext(), ChargeActivity.class);
                    intent.putExtra(Constants.INTENT_TRADE_TYPE, apiResult.getData().getTradeType());
                    intent.putExtra(Constants.INTENT_PAY_PARAMETER, parameter);
                    intent.putExtra(Constants.INTENT_PAYRETURN_CLASSNAME, OrderDetailActivity.class.getName());
                    startActivity(intent);
                }
            } else {
                toast(apiResult.getResultMsg());
            }
        }
    }

    /**
     * Runs on the main thread because it touches the adapter. The null check covers a logout that
     * arrives before initView has created the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogout(LogoutEvent event) {
        if (orderAdapter != null)
            orderAdapter.setNewData(new ArrayList<>());
    }
}
