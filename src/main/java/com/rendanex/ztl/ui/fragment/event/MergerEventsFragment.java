/*
 * Shows a paged list of combined events that the user can refresh or extend by pulling. initView
 * creates the presenter, the refresh listeners and the adapter, in that order. initData and each
 * pull go through requestEvents. The presenter answers through showCombineEvents, which replaces
 * or extends the shared events list and sets the refresh layout's end-of-data state. Tapping a row
 * opens CombineEventInfoActivity with that event's id.
 */
package com.rendanex.ztl.ui.fragment.event;

import android.content.Intent;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.event.CombineEventInfoActivity;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.CombineEvent;
import com.rendanex.ztl.vo.CombineEventInfo;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import app.api.EventPresenter;
import app.ui.base.BaseFragment;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.adapter.CombineEventAdapter;
import app.ui.callback.CombineEventView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MergerEventsFragment extends BaseFragment implements CombineEventView {
    @BindView(R.id.recycler_view)
    SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private CombineEventAdapter adapter;
    private EventPresenter presenter;

    /**
     * The adapter is given this list, and the click handler reads from it. A page-1 result
     * replaces its contents, and any later page is appended.
     */
    private List<CombineEvent> events;

    /**
     * Holds the last page actually received, not the last one requested. Only showCombineEvents
     * and pull-to-refresh change it.
     */
    private int currentPage = 1;
    /**
     * Also marks the end of the data: a page shorter than this turns off further loading.
     */
    private int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_event;
    }

    @Override
    public void initView() {
        // The presenter must exist first, because the refresh listeners and initData both call
        // requestEvents, which uses it.
        initPresenter();
        initRefreshLayout();
        initAdapter();
    }

    @Override
    public void initData() {
        // Only this first load passes true for showLoading; refresh and load-more pass false.
        if (presenter != null) {
            requestEvents(currentPage, pageSize, true);
        }
    }

    private void initPresenter() {
        presenter = new EventPresenter();
    }

    private void initAdapter() {
        events = new ArrayList<>();

        adapter = new CombineEventAdapter(getContext(), this);
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无合并事件");
        recyclerView.setAdapter(adapter);
        adapter.setData(events);
        // The handler indexes the fragment's events list, so it relies on adapter positions
        // matching that list's order.
        adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) position -> {
            Intent intent = new Intent(getContext(), CombineEventInfoActivity.class);
            intent.putExtra("id", events.get(position).getId());
            startActivity(intent);
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Asks for page 1 again, whose response clears the list in showCombineEvents.
                currentPage = 1;
                requestEvents(currentPage, pageSize, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 页码在返回结果后更新
                requestEvents(currentPage + 1, pageSize, false);
            }
        });
    }

    /*
     * 请求事件
     */
    private void requestEvents(int page, int limit, boolean showLoading) {
        // Page and limit are sent as strings, so page 3 with limit 20 becomes page "3" and limit
        // "20".
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "" + limit);
        presenter.listCombineEvents(params, this, showLoading);
    }

    /*
     * 返回合并事件列表
     */
    @Override
    public void showCombineEvents(Page<List<CombineEvent>> data) {
        // Page 1 replaces the list, so a refresh does not duplicate rows; any other page number is
        // appended to what is already shown.
        if (data.getPageNum() == 1) {
            events.clear();
        }
        events.addAll(data.getList());
        // Taking the page number from the response means a failed load-more leaves currentPage
        // unchanged, so the next pull asks for the same page again.
        currentPage = data.getPageNum();
        if (currentPage > data.getPages()) {
            currentPage = data.getPages();
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A short page means the end. With pageSize 20, a page of 12 items disables load-more,
        // while a full page of 20 keeps it on.
        if (data.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    /*
     * 返回合并事件详情
     */
    @Override
    public void showCombineEventInfo(CombineEventInfo data) {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Passing false closes both the refresh and the load-more animations as unsuccessful.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page view that onResume starts, under the same page name.
        MobclickAgent.onPageEnd("合并事件");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("合并事件");
    }
}
