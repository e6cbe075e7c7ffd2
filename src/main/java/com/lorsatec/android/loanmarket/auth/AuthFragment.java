/*
 * Shows one page of the auth screen: a swipe-to-refresh list of invite entries of one type, loaded
 * page by page through IAuthPresenter. newInstance stores the type in the arguments, onCreate
 * reads it, and initView builds the list and injects the presenter. fetchData and onRefresh
 * request the next page number. The presenter reports back through showProgress, authListCallbacl,
 * and hideProgress or error. authListCallbacl advances pageIndex and either replaces or appends
 * the rows.
 */
package com.lorsatec.android.loanmarket.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lorsatec.android.loanmarket.bean.GotoOrderEvent;
import com.lorsatec.android.loanmarket.bean.InviteBean;
import com.lorsatec.android.loanmarket.bean.UserInvite;
import com.lorsatec.android.loanmarket.widget.ProgressWidget;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuthFragment extends BaseFragment<IAuthPresenter> implements IAuthView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.auth_recyclerview)
    RecyclerView auth_recyclerview;
    @BindView(R.id.auth_refreshview)
    SwipeRefreshLayout auth_refreshview;
    @BindView(R.id.atuh_progress)
    ProgressWidget atuh_progress;

    AuthAdapter authAdapter;

    /**
     * Sent to the server unchanged; any value other than 0 also shows the row icon and makes rows
     * react to taps.
     */
    int type = 0;//认证类型
    /**
     * Counts the pages already loaded; the next request asks for pageIndex + 1, so requests are
     * numbered from 1.
     */
    int pageIndex = 0;//默认为0

    View emptyView;

    /**
     * Decides whether the full progress widget appears. It is set false when a response reaches
     * authListCallbacl or on a pull-to-refresh, and never set back to true, so later loads rely on
     * the swipe spinner.
     */
    boolean showProgress = true;

    public static AuthFragment newInstance(int type){
        AuthFragment authFragment = new AuthFragment();
        Bundle args = new Bundle();
        // The type travels under the tab index key, so it survives the fragment being recreated
        // from its arguments.
        args.putInt(Constants.INTENT_TAB_INDEX,type);
        authFragment.setArguments(args);
        return authFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // With no arguments, type stays 0.
        if(getArguments() != null){
            type = getArguments().getInt(Constants.INTENT_TAB_INDEX,0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.fragment_auth, container, false);
        initView(v);
        return v;
    }

    private void initView(View view){
        unbinder = ButterKnife.bind(this, view);

        // The parent is passed only for layout parameters; false keeps the empty view out of the
        // hierarchy until the adapter shows it.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, (ViewGroup) auth_recyclerview.getParent(), false);

        auth_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        List<InviteBean> data = new ArrayList<>();
        // Rows show the icon only when type is not 0.
        authAdapter = new AuthAdapter(data, type != 0);
        // The empty view is held back until a load finishes, so an empty list does not flash it
        // before data arrives.
        authAdapter.isUseEmpty(false);
        authAdapter.setEmptyView(emptyView);
        authAdapter.setOnItemClickListener(this);

        auth_recyclerview.setAdapter(authAdapter);

        auth_refreshview.setOnRefreshListener(this);

        // The presenter is injected last, and fetchData and onRefresh call iPresenter, so neither
        // may run before initView.
        DaggerAuthComponent.builder().appComponent(BaseApplication.single.getAppComponent()).authModule(new AuthModule(this)).build().inject(this);
    }

    @Override
    protected void fetchData(){
        // With pageIndex 0 this asks for page 1; after two pages have loaded it asks for page 3.
        iPresenter.authList(type, pageIndex + 1, Constants.PAGESIZE);
    }

    @Override
    public int getNavigateMenuId(){
        return 0;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position){
        // Only lists whose type is not 0 react to taps: the tap posts a GotoOrderEvent and closes
        // the host activity.
        if(type != 0){
            EventBus.getDefault().post(new GotoOrderEvent());
            getActivity().finish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position){

    }

    @Override
    public void onRefresh(){
        // The swipe spinner is stopped at once; showProgress is also set false so the progress
        // widget stays hidden during this reload.
        auth_refreshview.setRefreshing(false);

        // Resetting to 0 makes the response land as page 1, which replaces the rows instead of
        // appending them.
        pageIndex = 0;
        showProgress = false;
        iPresenter.authList(type, pageIndex + 1, Constants.PAGESIZE);
    }

    @Override
    public void showProgress(String msg){
        super.showProgress(msg);
        // Keeps the empty view from showing while loading.
        authAdapter.isUseEmpty(false);
        // Shows the full-size progress widget only while showProgress is still true.
        atuh_progress.setVisibility(!showProgress ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hideProgress(){
        super.hideProgress();
        // Loading is over, so an empty list may now show the empty view.
        authAdapter.isUseEmpty(true);
        auth_refreshview.setRefreshing(false);
        atuh_progress.setVisibility(View.GONE);
    }

    @Override
    public void toast(String msg){
        super.toast(msg);
    }

    @Override
    public void error(String msg){
        // Does the same cleanup as a finished load before the message is shown.
        hideProgress();
        toast(msg);
    }

    @Override
    public void authListCallbacl(ApiResult<UserInvite> apiResult){
        showProgress = false;
        authAdapter.isUseEmpty(true);
        auth_refreshview.setRefreshing(false);
        // When processCommonErrorCode returns true, the result counts as handled and nothing else
        // changes.
        if(!processCommonErrorCode(apiResult)){
            if(apiResult.getResultCode() != ApiResultCodeEnum.SUCCESS.getCode()){
                toast(apiResult.getResultMsg());
            }else{
                // A success without data or without a list changes neither the rows nor pageIndex.
                if(apiResult.getData() != null && apiResult.getData().getList() != null){
                    //不足一页时，第一页不显示加载更多，否则表示已全部加载完
                    if(apiResult.getData().getList().size() < Constants.PAGESIZE){
                        if(pageIndex == 0){
                            authAdapter.loadMoreEnd(true);//第一页也不显示没有更多数据
                        }else{
                            authAdapter.loadMoreEnd();
                        }
                        // pageIndex advances in both branches, so it counts every page received,
                        // including a short last one.
                        pageIndex ++;
                    }else{
                        authAdapter.loadMoreComplete();
                        pageIndex++;
                    }
                    // For example, after a refresh pageIndex goes from 0 to 1 and the list is
                    // replaced; the next load takes it from 1 to 2 and appends.
                    if(pageIndex == 1){
                        authAdapter.setNewData(apiResult.getData().getList());
                    }else{
                        authAdapter.addData(apiResult.getData().getList());
                    }
                }
            }
        }
    }
}
