/*
 * Shows a paged, filterable list of investors and follows the same flow as the institution list.
 * It requests type 0, sends the keyword as "realname" and never shows a loading dialog. A header
 * row displays the result total, and a click opens investor or institution details depending on
 * the item's type. Arguments come from whoever creates the fragment, and initView reads "initShow"
 * from them.
 */
package com.rendanex.ztl.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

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
import com.orhanobut.logger.Logger;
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

public class InvestorFragment extends BaseFragment implements InvestListView {

    public InvestApi presenter;
    public List<Invest> investors;

    public InvestorAdapter2 adapter;
    /**
     * Set from the header in initRecyclerView and written by showInvests, so results must not
     * arrive before the list is built.
     */
    public TextView resultText;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView superRecyclerView;

    /**
     * When false, refresh is disabled and initData waits for a keyword; while true, search events
     * are ignored.
     */
    public boolean showOnInit = true;

    //投资人
    public int requestType = 0;

    /**
     * Last page shown; load-more asks for pageNum + 1, and only showInvests updates it.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    public String nameKeyword = "";
    public int categoryFilter = -1;
    public int turnFilter = -1;
    public int scopeFilter = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_investor;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        if (args != null) showOnInit = args.getBoolean("initShow");
        EventBus.getDefault().register(this);
        initRecyclerView();
        initRefreshLayout();
        initPresenter();
    }

    @Override
    public void initData() {
        // Uses the requestType field, 0, unlike the institution fragment's literal.
        if (presenter != null && (!TextUtils.isEmpty(nameKeyword) || showOnInit)) {
            requestInvestors(requestType, pageNum, pageSize);
        }
    }

    public final void initPresenter() {
        presenter = new InvestApi();
    }

    public final void initRecyclerView() {
        investors = new ArrayList<>();
        superRecyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无投资人");
        // Inflated against the recycler view for layout params but not attached, because
        // addHeaderView inserts it.
        View header = getLayoutInflater().inflate(R.layout.layout_header_count, superRecyclerView, false);
        this.resultText = header.findViewById(R.id.tv_result);
        superRecyclerView.addHeaderView(header);

        superRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        adapter = new InvestorAdapter2(getContext());
        adapter.setData(investors);
        superRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(position -> {
            // Type 0 opens the investor by its investor code and type 1 the institution by its
            // investment code; other types do nothing.
            int type = investors.get(position).getType();
            if (type == 0) {
                loadInfo(investors.get(position).getInvestor().getInvestorCode());
            } else if (type == 1) {
                loadInvestmentInfo(investors.get(position).getInvestment().getInvestmentCode());
            }
        });
    }

    public final void initRefreshLayout() {
        // Only refresh is gated by showOnInit; load-more is not toggled here.
        refreshLayout.setEnableRefresh(showOnInit);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                requestInvestors(requestType, pageNum, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestInvestors(requestType, pageNum + 1, pageSize);
            }
        });
    }

    /**
     * Passes false for the loading dialog on every call. With scopeFilter 3, page 2 sends {page=2,
     * limit=20, realname="", investScope=3}.
     */
    public final void requestInvestors(int requestType, int pageNum, int pageSize) {
        if (presenter == null) return;
        Map<String, String> filterPageMap = new HashMap<>();
        filterPageMap.put("page", "" + pageNum);
        filterPageMap.put("limit", "" + pageSize);
        filterPageMap.put("realname", nameKeyword);
        if (categoryFilter > -1) filterPageMap.put("investCategory", "" + categoryFilter);
        if (turnFilter > -1) filterPageMap.put("investTurn", "" + turnFilter);
        if (scopeFilter > -1) filterPageMap.put("investScope", "" + scopeFilter);

        if (requestType == 0) {
            presenter.loadInvestors(filterPageMap, this, false);
        } else if (requestType == 1) {
            presenter.loadInvestmentList(filterPageMap, this, false);
        }
    }

    @Override
    public void showInvests(Page<List<Invest>> page) {
        // Page 1 replaces the list; later pages append.
        if (page.getPageNum() == 1) investors.clear();
        investors.addAll(page.getList());
        // Clamps to the page count: pageNum 6 with pages 5 stores 5.
        pageNum = page.getPageNum() > page.getPages() ? page.getPages() : page.getPageNum();
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A total of 57 shows "共57条结果".
        resultText.setText("共" + page.getTotal() + "条结果");

        // A page shorter than pageSize, such as 7 of 20, turns off further loading.
        if (page.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void showProjectCategories(List<ProjectCategory> categories) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // Unlike the institution fragment, a filter event always reloads, even with no keyword.
        if (event.getCmd().equals("INVEST_INVESTOR_FILTER")) { //筛选
            SparseArray filters = (SparseArray) event.getData();
            categoryFilter = (Integer) filters.get(0, -1);
            turnFilter = (Integer) filters.get(5, -1);
            scopeFilter = (Integer) filters.get(6, -1);
        } else if (event.getCmd().equals("INVEST_INVESTOR_FILTER_SEARCH")) { //搜索
            if (showOnInit) return;
            SearchInvest searchInvest = (SearchInvest) event.getData();
            nameKeyword = searchInvest.getKeyword();
            Logger.d("keyword: " + nameKeyword);
            // Takes the investor filter set from the search event, not the institution one.
            SparseArray<Integer> filters = searchInvest.getSparseArrayInvestor();
            if (filters != null) {
                categoryFilter = filters.get(0, -1);
                turnFilter = filters.get(5, -1);
                scopeFilter = filters.get(6, -1);
            }

            adapter.setKeyword(nameKeyword);
        } else {
            return;
        }
        // Filter and search both restart at page 1.
        pageNum = 1;
        requestInvestors(requestType, 1, pageSize);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in initView.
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
        // Ends the analytics page started in onResume under the same name.
        MobclickAgent.onPageEnd("投资人页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("投资人页");
    }
}
