/*
 * Shows the home index screen: a paged banner of hot loan products above a four-column grid of new
 * products, with pull-to-refresh, an error widget and a progress widget. onCreateView binds the
 * views, registers with EventBus and injects the presenter. fetchData, a pull-to-refresh or a tap
 * on the error widget asks the presenter for index data. The data comes back through
 * getIndexDataCallback and the progress and error hooks. getHotDataCallback splits the hot list
 * into pages of four for the banner. Taps on the new-product grid, and LoanBean events from the
 * banner, open the loan detail screen.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsatec.android.loanmarket.R;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.base.BaseFragment;
import com.lorsatec.android.loanmarket.base.Constants;
import com.lorsatec.android.loanmarket.bean.IndexBean;
import com.lorsatec.android.loanmarket.bean.LoanBean;
import com.lorsatec.android.loanmarket.bean.SwitchFragmentEvent;
import com.lorsatec.android.loanmarket.black.BlackActivity;
import com.lorsatec.android.loanmarket.black.EBusinessActivity;
import com.lorsatec.android.loanmarket.black.MobileActivity;
import com.lorsatec.android.loanmarket.loandetail.LoanDetailActivity;
import com.lorsatec.android.loanmarket.web.WebActivity;
import com.lorsatec.android.loanmarket.widget.ErrorWidget;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class IndexFragment extends BaseFragment<IIndexPresenter> implements IIndexView ,BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.index_SwiperRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layError)
    ErrorWidget errorWidget;
    @BindView(R.id.progress)
    ProgressWidget progressWidget;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;




    /**
     * Banner pages built from the hot list; they are rebuilt on each hot-data callback that has
     * items.
     */
    List<HotAdviceBean> hotAdvice;
    /**
     * The banner asks this creator for a new HotAdviceHolderView for each page.
     */
    CBViewHolderCreator<HotAdviceHolderView> cbViewHolderCreator;
    /**
     * Replaced as a whole by getNewDataCallback, not changed in place.
     */
    List<LoanBean> newProducts;

    NewProductAdapter newProductAdapter;


    public static IndexFragment newInstance() {
        IndexFragment fragment = new IndexFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_index, container, false);
        // initView binds the views and registers with EventBus; this pairs with the unregister in
        // onDestroyView, so each view lifetime registers once.
        initView(rootView);
        // Injects with each view, as onDestroyView drops the presenter, so iPresenter is set
        // before any data call. The module uses this fragment as both the view and the lifecycle
        // provider.
        DaggerIndexComponent.builder()
                .appComponent(BaseApplication.single.getAppComponent())
                .indexModule(new IndexModule(this))
                .build()
                .inject(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is dropped with the view and set again in onCreateView.
        if (iPresenter!= null) {
            // Calls the presenter's onDestory hook before the reference is dropped.
            iPresenter.onDestory();
            iPresenter = null;
        }
        // After this, LoanBean events posted from banner taps are no longer handled until a new
        // view registers again.
        EventBus.getDefault().unregister(this);
    }

    protected void initView(View rootView) {
        // Stores the ButterKnife unbinder in the inherited unbinder field.
        unbinder = ButterKnife.bind(this,rootView);
        EventBus.getDefault().register(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        cbViewHolderCreator = new CBViewHolderCreator<HotAdviceHolderView>() {
            @Override
            public HotAdviceHolderView createHolder() {
                return new HotAdviceHolderView();
            }
        };
        hotAdvice = new ArrayList<>();
        // Four columns for new products, unlike the two-column banner pages.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(),4));
        newProducts = new ArrayList<>();
        newProductAdapter = new NewProductAdapter(newProducts);
        recyclerView.setAdapter(newProductAdapter);
        newProductAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        fetchData();
    }

    @Override
    protected void fetchData() {
        // Needs iPresenter to be set: it is injected in onCreateView and null after onDestroyView,
        // so a call outside that window throws NullPointerException.
        iPresenter.getIndexData();
    }

    @Override
    public int getNavigateMenuId() {
        return R.id.navigation_home;
    }


    @OnClick({R.id.lay1,R.id.lay2,R.id.lay3,R.id.laySeeMore,R.id.layError})
    public void onClick(View v) {
        // The first three tiles open screens through the base class's login-gated starters; the
        // see-more tile and the error widget do not.
        if (v.getId() == R.id.lay1) {
            //黑名单
            startActivityNeedLogin(BlackActivity.class, Constants.INTENT_SEQ,0);
        } else if (v.getId() == R.id.lay2) {
            //手机工作轨迹
            Intent intent = new Intent(getContext(), MobileActivity.class);
            startActivityNeedLogin(intent);
        } else if (v.getId() == R.id.lay3) {
            //电商数据
            startActivityNeedLogin(EBusinessActivity.class);
        } else if (v.getId() == R.id.laySeeMore) {
            // Posts a SwitchFragmentEvent so that another listener can switch the visible
            // fragment.
            EventBus.getDefault().post(new SwitchFragmentEvent(1));
        } else if(v.getId() == R.id.layError) {
            // Tapping the error widget retries the load directly through the presenter.
            iPresenter.getIndexData();
        }
    }

    protected void openWeb(String url) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra(Constants.INTENT_URL ,url);
        startActivity(intent);
    }

    /**
     * Only the first load, or a load after an error, shows the full-screen progress widget; once
     * data has arrived, later refreshes show only the swipe spinner.
     */
    boolean isShowProgress = true;

    @Override
    public void showProgress(String msg) {
        super.showProgress(msg);
        // Clears and hides any earlier error before a new load.
        errorWidget.setError("");
        errorWidget.setVisibility(View.GONE);

        if(isShowProgress) {
            progressWidget.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stops the swipe spinner as well as hiding the progress widget.
        swipeRefreshLayout.setRefreshing(false);
        progressWidget.setVisibility(View.GONE);


    }

    @Override
    public void toast(String msg) {
        // Stops the swipe spinner before showing the message.
        swipeRefreshLayout.setRefreshing(false);
        super.toast(msg);
    }

    @Override
    public void error(String msg) {
        super.error(msg);
        // Re-arms the progress widget so that the retry after an error shows it again.
        isShowProgress = true;
        swipeRefreshLayout.setRefreshing(false);

        errorWidget.setVisibility(View.VISIBLE);
        errorWidget.setError(msg);
    }

    @Override
    public void getIndexDataCallback(IndexBean data) {
        swipeRefreshLayout.setRefreshing(false);
        // Data has arrived, so later loads show only the swipe spinner.
        isShowProgress = false;
        // A null bean leaves both lists and the banner unchanged. hideProgress runs only inside
        // getHotDataCallback, so the progress widget is hidden here only when a hot list is
        // present.
        if (data==null) return;
        if (data.getHotProjectList()!= null) getHotDataCallback(data.getHotProjectList());
        if (data.getNewProjectList() != null) getNewDataCallback(data.getNewProjectList());
    }
    public void getNewDataCallback(List<LoanBean> data) {
        // Keeps the field pointing at the list that the adapter now shows.
        newProducts = data;
        newProductAdapter.setNewData(newProducts);
    }

    public void getHotDataCallback(List<LoanBean> data) {

        // Runs before the empty check, so an empty hot list still ends the loading state; an empty
        // or null list leaves the earlier banner pages in place.
        hideProgress();
        if (data == null || data.size() < 1) return;
        // The old pages are cleared only once there is data to replace them.
        hotAdvice.clear();
        int pageSize = 4;
        // Ceiling division: 10 items give 10/4 = 2, plus 1 for the remainder of 2, so 3 pages; 8
        // items give exactly 2.
        int pageNum = (data.size() / pageSize) + ((data.size() % pageSize) > 0 ? 1:0);

        for(int i =0;i<pageNum;i++) {
            HotAdviceBean hotAdviceBean = new HotAdviceBean();
            List<LoanBean> items = new ArrayList<>();
            hotAdviceBean.setPage(items);
            // Page i takes items 4i to 4i+3 and stops at the end of the list, so with 10 items the
            // third page holds items 8 and 9.
            for(int j = pageSize*i;j< (pageSize*i+pageSize)&&j<data.size();j++) {
                items.add(data.get(j));
            }
            hotAdvice.add(hotAdviceBean);
        }

        // Looping is off, so the banner stops at the first and last pages instead of wrapping
        // around.
        convenientBanner.setPages(cbViewHolderCreator, hotAdvice)
                .setPageIndicator(new int[]{R.drawable.shape_index,R.drawable.shape_index_2})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setCanLoop(false);

        // Hides the page indicator dots that were configured just above.
        convenientBanner.setPointViewVisible(false);
        // Goes back to the first page each time the pages are rebuilt.
        convenientBanner.setcurrentitem(0);
        convenientBanner.post(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because the new-product adapter is built over a List of LoanBean; both
        // grid taps and banner taps through onEvent end in gotLoanDetail.
        LoanBean loanBean = (LoanBean) adapter.getItem(position);
        gotLoanDetail(loanBean);
    }
    protected void gotLoanDetail(LoanBean loanBean) {
        Intent intent = new Intent(this.getContext(),LoanDetailActivity.class);
        // The detail screen gets only the loan id, under Constants.INTENT_LOAN_ID.
        intent.putExtra(Constants.INTENT_LOAN_ID,loanBean.getLoanId());
        getActivity().startActivity(intent);
    }


    /**
     * Delivered on the main thread whatever thread posted it; it receives any LoanBean on the
     * default bus while the fragment is registered, including banner taps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoanBean loanBean) {
        gotLoanDetail(loanBean);
    }




    /*
        以下是permission 代码
     */
    @NeedsPermission("android.permission.WRITE_EXTERNAL_STORAGE")
    public void checkStorage() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that the dispatcher can run checkStorage once the storage
        // permission is granted.
        IndexFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
