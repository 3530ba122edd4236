/*
 * Shows research reports as a paged list with pull-to-refresh and load-more. initView hides the
 * top bar, wires the refresh listeners, creates the adapter over the shared reports list and then
 * creates the presenter. initData asks for the first page with a dialog. The presenter answers
 * through showResearchReports, which fills reports, moves pageNum and sets the footer state. An
 * event-bus command reloads the data, and a network retry posts its own event.
 */
package com.rendanex.ztl.ui.fragment.news;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ResearchReportList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import app.ui.base.BaseFragment;
import app.api.NewsApi;
import app.ui.adapter.ResearchReportAdapter;
import app.ui.callback.ResearchReportListView;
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

public class TabNewsReportsFragment extends BaseFragment implements ResearchReportListView {

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;

    public NewsApi presenter;
    public ResearchReportAdapter adapter;
    public List<ResearchReportList> reports;
    public int pageNum = 1;
    public int pageSize = 20;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_news;
    }

    @Override
    public void initView() {
        // EventBus rejects a second registration of the same subscriber, so this relies on
        // onDestroyView unregistering before the view is created again.
        EventBus.getDefault().register(this);

        llTop.setVisibility(View.GONE);
        initRefreshLayout();
        initAdapter();
        // The presenter is created last; requestData returns silently while it is null, so any
        // earlier request would simply be dropped.
        initPresenter();
    }

    @Override
    public void initData() {
        requestData(pageNum, pageSize, true);
    }

    public final void initPresenter() {
        presenter = new NewsApi();
    }

    public final void initAdapter() {
        // reports is filled only by showResearchReports. It is handed to the adapter once here,
        // and later pages change this same list in place.
        reports = new ArrayList<>();
        adapter = new ResearchReportAdapter(getContext());
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无研报");
        recyclerView.setAdapter(adapter);
        adapter.setData(reports);
    }

    public final void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh always starts over from page 1 without the dialog; the page-1
                // response then replaces the list.
                pageNum = 1;
                requestData(pageNum, pageSize, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNum itself is taken over from the loaded page
                requestData(pageNum + 1, pageSize, false);
            }
        });
    }

    /**
     * The parameter pageNum shadows the field. Page 3 with size 20 sends page=3 and limit=20, both
     * as strings.
     */
    public final void requestData(int pageNum, int pageSize, boolean isShowDialog) {
        if (presenter == null) return;
        Map<String, String> fields = new HashMap<>();
        fields.put("page", "" + pageNum);
        fields.put("limit", "" + pageSize);
        presenter.loadResearchReports(fields, this, isShowDialog);
    }

    @Override
    public void showResearchReports(Page<List<ResearchReportList>> listPage) {
        // Only a page-1 response clears the list; every other page is appended after the items
        // already shown.
        if (listPage.getPageNum() == 1) reports.clear();
        reports.addAll(listPage.getList());
        // pageNum follows the page the server reports, capped at the total page count. For
        // example, page 5 with 4 pages total gives 4, so the next load-more asks for page 5 again.
        pageNum = listPage.getPageNum();
        if (pageNum > listPage.getPages()) pageNum = listPage.getPages();
        adapter.notifyDataSetChanged();

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A short page ends paging. For example, 13 items against a size of 20 turns load-more
        // off, while a full 20 keeps it on.
        if (listPage.getList().size() < pageSize)
            refreshLayout.setNoMoreData(true);
        else
            refreshLayout.setNoMoreData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent msg) {
        // Only this command triggers a reload, which requests page pageNum with the dialog shown.
        if (msg.getCmd().equals("NEWS_FRAGMENT_NO_NET_CLICK")) initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Both spinners are stopped in their failed state, so the list never stays stuck loading
        // after this callback.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This name must match the one passed to onPageStart in onResume so the analytics start
        // and end calls pair up.
        MobclickAgent.onPageEnd("研报页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("研报页");
    }

    @Override
    public void onNetworkRetry() {
        super.onNetworkRetry();
        // Posts a different command from the one handleData listens for, so this fragment does not
        // reload from its own post.
        EventBus.getDefault().post(new MessageEvent("NEWS_ALL_FRAGMENT_NO_NET"));
    }
}
