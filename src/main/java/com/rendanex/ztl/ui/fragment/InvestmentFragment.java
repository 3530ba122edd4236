/*
 * Shows a paged, filterable list of investment institutions loaded through InvestApi, with
 * pull-to-refresh and load-more. initView reads the "initShow" argument, registers with EventBus,
 * then builds the list, the refresh layout and the presenter. initData sends the first request
 * only when a company-name keyword is set or showOnInit is true. requestInvestments turns paging
 * state, keyword and filters into a query map, and InvestApi answers through showInvests, which
 * merges the page into the investments list the adapter shares. EventBus filter and search
 * messages change that state and restart from page 1.
 */
package com.rendanex.ztl.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.Invest;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectCategory;
import com.rendanex.ztl.vo.SearchInvest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import app.api.InvestApi;
import app.ui.base.BaseFragment;
import app.ui.adapter.InvestorAdapter2;
import app.ui.callback.InvestListView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class InvestmentFragment extends BaseFragment implements InvestListView {

    public InvestApi presenter;
    public List<Invest> investments;

    public InvestorAdapter2 adapter;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView superRecyclerView;

    /**
     * When false, refresh and load-more are disabled and initData fetches nothing until a keyword
     * arrives; while true, search events are ignored.
     */
    public boolean showOnInit = true;

    //机构
    public int requestType = 1;

    /**
     * Last page shown. Load-more asks for pageNum + 1, and only showInvests writes a new value
     * back.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    public String companyName = "";
    /**
     * -1 means no filter: requestInvestments adds a filter key only when its value is above -1.
     */
    public int categoryFilter = -1;
    public int turnFilter = -1;
    public int scopeFilter = -1;

    /**
     * initView reads the flag back from "initShow"; without arguments showOnInit keeps its default
     * of true.
     */
    public static InvestmentFragment newInstance(boolean show) {
        InvestmentFragment f = new InvestmentFragment();
        Bundle data = new Bundle();
        data.putBoolean("initShow", show);
        f.setArguments(data);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_investor;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        if(args != null) showOnInit = args.getBoolean("initShow");
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        initRecyclerView();
        initRefreshLayout();
        // requestInvestments returns early while presenter is null, so no request can go out
        // before this runs.
        initPresenter();
    }

    @Override
    public void initData() {
        if(presenter != null && (!TextUtils.isEmpty(companyName) || showOnInit)) {
            // Passes type 1, the institution list, with a loading dialog, rather than reading the
            // requestType field.
            requestInvestments(1, pageNum, pageSize, true);
        }
    }

    public final void initPresenter() {
        presenter = new InvestApi();
    }

    public final void initRecyclerView() {
        investments = new ArrayList<>();
        superRecyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无投资机构");
        superRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        adapter = new InvestorAdapter2(getContext());
        superRecyclerView.setAdapter(adapter);
        // The adapter holds this same list object, so showInvests only mutates it and calls
        // notifyDataSetChanged.
        adapter.setData(investments);
        // The position indexes investments directly, so it must match the adapter's rows.
        adapter.setOnItemClickListener(position -> {
            loadInvestmentInfo(investments.get(position).getInvestment().getInvestmentCode());
        });
    }

    public final void initRefreshLayout() {
        refreshLayout.setEnableRefresh(showOnInit);
        refreshLayout.setEnableLoadMore(showOnInit);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes showInvests clear the list before adding results.
                pageNum = 1;
                requestInvestments(requestType, pageNum, pageSize, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNum is not advanced here, so a load that never reaches showInvests leaves it
                // unchanged. After page 3 is shown, this asks for page 4.
                requestInvestments(requestType, pageNum + 1, pageSize, false);
            }
        });
    }

    /**
     * The parameters shadow the fields of the same name, and the passed values win. With
     * categoryFilter 2 and the other filters -1, page 1 builds {page=1, limit=20, companyName="",
     * investCategory=2}. A requestType other than 0 or 1 sends nothing.
     */
    public final void requestInvestments(int requestType, int pageNum, int pageSize, boolean requestWithDialog) {
        if(presenter == null) return;
        Map<String, String> filterPageMap = new HashMap<>();
        filterPageMap.put("page", "" + pageNum);
        filterPageMap.put("limit", "" + pageSize);
        filterPageMap.put("companyName", companyName);
        if(categoryFilter > -1) filterPageMap.put("investCategory", "" + categoryFilter);
        if(turnFilter > -1) filterPageMap.put("investTurn", "" + turnFilter);
        if(scopeFilter > -1) filterPageMap.put("investScope", "" + scopeFilter);

        if(requestType == 0) {
            presenter.loadInvestors(filterPageMap, this, requestWithDialog);
        } else if(requestType == 1){
            presenter.loadInvestmentList(filterPageMap, this,requestWithDialog);
        }
    }

    @Override
    public void showInvests(Page<List<Invest>> page) {
        // Page 1 replaces the list; later pages append.
        if(page.getPageNum() == 1) investments.clear();
        investments.addAll(page.getList());
        // Clamps to the page count: a reply with pageNum 5 and pages 4 stores 4.
        pageNum = page.getPageNum() > page.getPages() ? page.getPages() : page.getPageNum();
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Publishes the total so other EventBus subscribers can show it.
        EventBus.getDefault().post(new MessageEvent("INVESTMENT_LIST_SIZE", page.getTotal()));
        // A short page ends paging: 13 items with pageSize 20 sets no-more-data. A full page of 20
        // keeps load-more on, so one more request is needed to learn the end.
        if(page.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void showProjectCategories(List<ProjectCategory> categories) {

    }

    /**
     * Filter and search events fall through to a fresh page-1 request with a dialog; the
     * no-network click and unknown commands return early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        if(event.getCmd().equals("INVEST_INVESTMENT_FILTER")) { //筛选
            // Keys 0, 5 and 6 hold category, turn and scope, and a missing key yields -1. The
            // stored values must be Integers.
            SparseArray filters = (SparseArray) event.getData();
            categoryFilter = (Integer) filters.get(0, -1);
            turnFilter = (Integer) filters.get(5, -1);
            scopeFilter = (Integer) filters.get(6, -1);
            // Filters stay stored and take effect with the next search.
            if(!showOnInit && TextUtils.isEmpty(companyName)) return;
        } else if(event.getCmd().equals("INVEST_INVESTOR_FILTER_SEARCH")){ //搜索
            if(showOnInit) return;
            SearchInvest searchInvest = (SearchInvest) event.getData();
            companyName = searchInvest.getKeyword();
            SparseArray<Integer> filters = searchInvest.getSparseArrayInvestment();
            if(filters != null) {
                categoryFilter = filters.get(0, -1);
                turnFilter = filters.get(5, -1);
                scopeFilter = filters.get(6, -1);
            }

            adapter.setKeyword(companyName);
        } else if(event.getCmd().equals("INVEST_FRAGMENT_NO_NET_CLICK")) {
            // initData applies its own keyword/showOnInit check, so this retry may send nothing.
            initData();
            return;
        } else {
            return;
        }
        pageNum = 1;
        requestInvestments(requestType, 1, pageSize, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Closes both indicators as unsuccessful so neither spinner stays open.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume; both calls must use the same name.
        MobclickAgent.onPageEnd("投资机构页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("投资机构页");
    }

    @Override
    public void onNetworkRetry() {
        super.onNetworkRetry();
        // Broadcasts to other subscribers; handleData here reacts to
        // "INVEST_FRAGMENT_NO_NET_CLICK", not this command.
        EventBus.getDefault().post(new MessageEvent("INVESTMENT_FRAGMENT_NO_NET"));
    }
}
