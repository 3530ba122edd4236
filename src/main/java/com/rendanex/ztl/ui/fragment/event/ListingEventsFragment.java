/*
 * Displays listing events page by page with pull-to-refresh and load-more, and launches
 * ListingEventInfoActivity with the id of a tapped item. initView sets up the presenter, then the
 * refresh listeners, then the adapter. initData asks for page 1 in a dialog, and pulls ask
 * quietly. EventPresenter returns pages to showListingEvents, which updates items and page in
 * place for the adapter, while onRefresh stops both indicators when no data comes back.
 */
package com.rendanex.ztl.ui.fragment.event;

import android.content.Intent;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.event.ListingEventInfoActivity;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.ListingEvent;
import com.rendanex.ztl.vo.ListingEventInfo;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import app.api.EventPresenter;
import app.ui.base.BaseFragment;
import app.ui.adapter.ListingEventAdapter;
import app.ui.callback.ListingEventView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListingEventsFragment extends BaseFragment implements ListingEventView {
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    public ListingEventAdapter adapter;
    public EventPresenter presenter;
    public List<ListingEvent> items;
    /**
     * Starts at 1 and then follows the page number in each reply. Load-more requests page + 1.
     */
    public int page = 1;
    public int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_event;
    }

    @Override
    public void initView() {
        initPresenter();
        initRefresh();
        initAdapter();
    }

    @Override
    public void initData() {
        // Runs only if initView already created the presenter.
        if (presenter != null) {
            requestPage(page, pageSize, true);
        }
    }

    public final void initPresenter() {
        presenter = new EventPresenter();
    }

    public final void initAdapter() {
        items = new ArrayList<>();
        adapter = new ListingEventAdapter(getContext());
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无上市事件");
        recyclerView.setAdapter(adapter);
        adapter.setData(items);
        adapter.setOnItemClickListener(p -> {
            Intent intent = new Intent(getContext(), ListingEventInfoActivity.class);
            // Rows are indexed by the click position in items, the list the adapter was given.
            intent.putExtra("id", items.get(p).getId());
            startActivity(intent);
        });
    }

    public final void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling resets to page 1, so the reply clears the list before refilling it.
                page = 1;
                requestPage(page, pageSize, false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestPage(page + 1, pageSize, false);
            }
        });
    }

    public final void requestPage(int pageNum, int pageSize, boolean inDialog) {
        Map<String, String> params = new HashMap<>();
        params.put("page", pageNum + "");
        params.put("limit", pageSize + "");
        presenter.listListingEvents(params, this, inDialog);
    }
    @Override
    public void onRefresh() {
        super.onRefresh();
        // Either refresh or load-more may be in flight, so both are ended as unsuccessful.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void showListingEvents(Page<List<ListingEvent>> pageData) {
        // Page 1 clears earlier rows; any later page is added after them.
        if (pageData.getPageNum() == 1) items.clear();
        items.addAll(pageData.getList());
        page = pageData.getPageNum();
        // Never lets page exceed getPages(); for example, page 6 of 5 is stored as 5.
        if (page > pageData.getPages()) page = pageData.getPages();
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // With pageSize 20, a reply of 20 rows allows another load-more. A reply of 12 marks the
        // end and hides load-more until a full page arrives again.
        if (pageData.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void showListingEventInfo(ListingEventInfo info) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the analytics page timer that onResume started under this label.
        MobclickAgent.onPageEnd("上市事件");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("上市事件");
    }
}
