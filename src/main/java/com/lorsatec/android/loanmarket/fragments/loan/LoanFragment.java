/*
 * Shows the loan screen: a four-column grid of categories sits as a header above a vertical, paged
 * list of loans, with pull-to-refresh, load-more and a tap-to-retry error widget. User actions
 * call the presenter, which answers through getLoanClassCallback, getLoanCallback and the
 * progress, toast and error methods. pageIndex, categoryId and topNum are shared by every request
 * path and form the query, and each loan request asks for page pageIndex + 1. isShowProgress
 * decides whether the full-screen progress widget appears, so background reloads show only the
 * swipe spinner or the load-more footer.
 */
package com.lorsatec.android.loanmarket.fragments.loan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.BaseFragment;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.ApiResultCodeEnum;
import com.lorsatec.android.loanmarket.bean.LoanBean;
import com.lorsatec.android.loanmarket.bean.LoanList;
import com.lorsatec.android.loanmarket.bean.Page;
import com.lorsatec.android.loanmarket.loandetail.LoanDetailActivity;
import com.lorsatec.android.loanmarket.widget.ErrorWidget;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

import java.util.ArrayList;
import java.util.List;

public class LoanFragment extends BaseFragment<ILoanPresenter> implements ILoanView,
    BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    @BindView(R.id.error)
    ErrorWidget errorWidget;

    @BindView(R.id.progress)
    ProgressWidget progressWidget;

    /**
     * Category rows for the header grid; replaced by the list from each successful category
     * response.
     */
    List<LoanClassBean> loanClassList;
    /**
     * Initial backing list for loanAdapter; later pages reach the adapter through setNewData and
     * addData, not through this field.
     */
    List<LoanBean> loanList;

    LoanClassdapter loanClassAdapter;
    LoanAdapter loanAdapter;

    View emptyView;
    View noDataView;

    /**
     * Number of loan pages already applied to the list; 0 means nothing is loaded yet, so requests
     * ask for the 1-based page pageIndex + 1.
     */
    int pageIndex = 0;
    /**
     * Category filter sent with each loan request; set by tapping a category and reset to 0 by
     * pull-to-refresh.
     */
    int categoryId = 0;
    /**
     * Passed unchanged into every loan request; only pull-to-refresh writes it, resetting it to 0.
     */
    int topNum = 0;

    /**
     * True shows the full-screen progress widget on the next request; a loan response and
     * pull-to-refresh clear it, and an error or a category tap sets it again.
     */
    boolean isShowProgress = true;

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static LoanFragment newInstance() {
        LoanFragment fragment = new LoanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        // iPresenter is injected with each view, as onDestroyView drops it, so it is set by the
        // time initView and fetchData run.
        DaggerLoanComponent.builder()
            .appComponent(BaseApplication.single.getAppComponent())
            .loanModule(new LoanModule(this))
            .build()
            .inject(this);

        View rootView = inflater.inflate(R.layout.fragment_loan, container, false);

        initView(rootView);

        return rootView;
    }

    /**
     * Binds the views, then puts the category grid in the loan adapter's header so both scroll as
     * one RecyclerView; it must run before fetchData or any callback, which use the adapters
     * created here.
     */
    void initView(View rootView){
        unbinder = ButterKnife.bind(this, rootView);

        //添加一级分类
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_loan_class, (ViewGroup) recyclerView2.getParent(), false);
        // The header above was inflated against recyclerView2's parent only for layout parameters
        // (attach is false); the loan adapter attaches it further down.
        RecyclerView recyclerView1 = (RecyclerView) headerView.findViewById(R.id.recyclerView1);
        recyclerView1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        loanClassList = new ArrayList<>();
        loanClassAdapter = new LoanClassdapter(loanClassList);
        recyclerView1.setAdapter(loanClassAdapter);
        // Category taps come back to onItemClick, which tells this adapter apart from loanAdapter
        // by its type.
        loanClassAdapter.setOnItemClickListener(this);

        //添加标
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        loanList = new ArrayList<>();
        loanAdapter = new LoanAdapter(loanList);
        recyclerView2.setAdapter(loanAdapter);
        // Scrolling to the end of recyclerView2 calls onLoadMoreRequested.
        loanAdapter.setOnLoadMoreListener(this,recyclerView2);
        loanAdapter.setOnItemClickListener(this);

        //添加一级分类为头部
        loanAdapter.removeAllHeaderView();
        // The category grid becomes the loan adapter's header, so it scrolls together with the
        // loans.
        loanAdapter.addHeaderView(headerView);

        //没有数据显示为空View
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, (ViewGroup) recyclerView2.getParent(), false);
        // The empty view is set now but kept off until the first loan response, so a list that is
        // still loading shows no empty message.
        loanAdapter.setEmptyView(emptyView);
        loanAdapter.isUseEmpty(false);

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);

        // Keeps the header visible while the empty view shows, so the categories stay reachable
        // when a category has no loans.
        loanAdapter.setHeaderAndEmpty(true);

    }

    /**
     * One handler serves both adapters, split by adapter type: a loan opens LoanDetailActivity
     * with its loan id, and a category restarts paging with that category.
     */
    @Override public void onItemClick(BaseQuickAdapter adapter, View view,
        int position) {
        if(adapter instanceof LoanAdapter){
            //加载标的详情
            Intent intent = new Intent(getContext(), LoanDetailActivity.class);
            LoanBean loanBean = ((LoanAdapter) adapter).getItem(position);
            intent.putExtra(Constants.INTENT_LOAN_ID, loanBean.getLoanId());
            getActivity().startActivity(intent);

        }
        if(adapter instanceof LoanClassdapter){
            //查询二级分类标
            LoanClassBean loanClassBean = (LoanClassBean) adapter.getItem(position);
            categoryId = loanClassBean.getCategoryId();
            // Resetting pageIndex to 0 makes the next getLoanCallback see pageIndex 1 and replace
            // the list instead of appending to it; isShowProgress true brings back the full-screen
            // progress.
            pageIndex = 0;
            isShowProgress = true;
            iPresenter.getLoanList(topNum, pageIndex + 1, categoryId);
        }
    }

    /**
     * Tapping the error widget retries with the current pageIndex, categoryId and topNum, because
     * fetchData leaves them unchanged.
     */
    @OnClick({R.id.error})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.error: //重新加载
                fetchData();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the categories and the next loan page with the current filters; the empty view
     * stays off until the loan response arrives.
     */
    @Override
    protected void fetchData() {

        loanAdapter.isUseEmpty(false);
        iPresenter.getLoanClassList();
        iPresenter.getLoanList(topNum, pageIndex + 1, categoryId);
    }

    /**
     * Pull-to-refresh drops all filters and paging, then reloads both lists; isShowProgress false
     * leaves only the swipe spinner visible.
     */
    @Override
    public void onRefresh() {
        pageIndex = 0;
        categoryId = 0;
        topNum = 0;
        loanAdapter.isUseEmpty(false);
        isShowProgress = false;

        if (noDataView != null && noDataView.getParent() != null){
            ((ViewGroup) noDataView.getParent()).removeView(noDataView);
        }

        iPresenter.getLoanClassList();
        iPresenter.getLoanList(topNum, pageIndex + 1, categoryId);
    }

    /**
     * Asks for the page after the ones already loaded; for example, page 3 when pageIndex is 2.
     */
    @Override
    public void onLoadMoreRequested() {
        iPresenter.getLoanList(topNum, pageIndex + 1, categoryId);
    }

    /**
     * On a non-success code it only shows the message; on success with data it swaps in the new
     * category list, and a null payload leaves the old grid in place.
     */
    @Override
    public void getLoanClassCallback(ApiResult<Page<LoanClassBean>> data) {
        if(data.getResultCode() != ApiResultCodeEnum.SUCCESS.getCode()){
            toast(data.getResultMsg());
        }else{
            if(data.getData() != null) {
                loanClassList = data.getData().getList();
                loanClassAdapter.setNewData(loanClassList);
            }
        }
    }

    /**
     * Runs after each loan page response. A full page (at least Constants.PAGESIZE items) marks
     * load-more as complete so more pages may follow; a short or missing page ends load-more and
     * hides the footer when it was the first page. pageIndex rises in both branches. Trace: after
     * a tap or refresh pageIndex is 0, the response lifts it to 1 and setNewData replaces the
     * list; the next load-more lifts it to 2 and addData appends.
     */
    @Override
    public void getLoanCallback(ApiResult<LoanList> data) {
        swipeRefreshLayout.setRefreshing(false);
        // Loading is over, so an empty result may now show the empty view.
        loanAdapter.isUseEmpty(true);
        isShowProgress = false;
        if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() >= Constants.PAGESIZE) {
            loanAdapter.loadMoreComplete();
            pageIndex++;
        } else {
            if (pageIndex == 0) {
                loanAdapter.loadMoreEnd(true);
            } else {
                loanAdapter.loadMoreEnd();
            }
            pageIndex++;
        }

        // list is null when the response or its payload is null; on page 1 that clears the list,
        // and on later pages nothing is appended.
        List<LoanBean> list = data != null && data.getData() != null ? data.getData().getList() : null;
        if (pageIndex == 1) {
            loanAdapter.setNewData(list);
            // Turns load-more off when the first page does not fill the screen.
            loanAdapter.disableLoadMoreIfNotFullPage(recyclerView2);
        } else if (list != null) {
            loanAdapter.addData(list);
        }
    }

    /**
     * Menu item id that stands for this fragment in the app's navigation.
     */
    @Override public int getNavigateMenuId() {
        return R.id.navigation_loan;
    }

    /**
     * Hides the error widget, then shows the full-screen progress only when isShowProgress is set.
     */
    @Override
    public void showProgress(String msg) {
        super.showProgress(msg);
        errorWidget.setVisibility(View.GONE);
        if(isShowProgress) {
            progressWidget.setVisibility(View.VISIBLE);
        }else{
            progressWidget.setVisibility(View.GONE);
        }
    }

    @Override public void hideProgress() {
        super.hideProgress();
        progressWidget.setVisibility(View.GONE);
    }

    /**
     * Every toast also stops the progress widget and the swipe spinner, because
     * getLoanClassCallback uses toast to report a failed result code.
     */
    @Override
    public void toast(String msg) {
        super.toast(msg);
        progressWidget.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Shows the error widget with the message and sets isShowProgress again, so the retry through
     * onClick shows the full-screen progress.
     */
    @Override
    public void error(String msg) {
        super.error(msg);

        isShowProgress = true;
        swipeRefreshLayout.setRefreshing(false);
        progressWidget.setVisibility(View.GONE);

        errorWidget.setVisibility(View.VISIBLE);
        errorWidget.setError(msg);
    }

    /**
     * Releases the presenter, which in turn releases its model; nulling iPresenter pairs with the
     * fresh injection in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(iPresenter != null) {
            iPresenter.onDestory();
            iPresenter = null;
        }
    }
}
