/*
 * Shows a paged list of PolicyList items loaded through NewsApi.loadPolicies and opens a tapped
 * item's url in WebViewActivity. initView creates the NewsApi instance, and initData sets up the
 * title bar, refresh listeners and recycler. It then asks for page 1 with the local flag set to
 * true, while refresh and load-more pass false. Responses arrive in showPolicies, which updates
 * the items list shared with the adapter and click handler, and the pageNum counter that load-more
 * reads.
 */
package com.rendanex.ztl.ui.activity.index;

import android.content.Intent;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.WebViewActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.PolicyList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.NewsApi;
import app.ui.adapter.PolicyListAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.PolicyListView;
import app.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexNewsPolicyActivity extends BaseActivity implements PolicyListView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    /**
     * Created in initView; loadPage returns without requesting anything while it is still null.
     */
    public NewsApi presenter;

    public List<PolicyList> items;
    public PolicyListAdapter adapter;
    /**
     * pageNum is the last page received; pageSize is both the request limit and the size that
     * signals more data.
     */
    public int pageNum = 1, pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index_news_reports;
    }

    @Override
    public void initView() {
        presenter = new NewsApi();
    }

    @Override
    public void initData() {
        // title bar
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("政策库");
        ClickImageView returnBtn = (ClickImageView) LayoutInflater.from(this)
                .inflate(R.layout.common_header_left_image, titleBar, false);
        returnBtn.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(returnBtn);
        returnBtn.setOnClickListener(new DebounceClickListener(v -> close()));

        // refresh
        initRefresh();

        // recycler
        initRecycler();

        // load the first page
        loadPage(pageNum, pageSize, true);
    }

    /**
     * setData receives the items list itself, so the clear and addAll calls in showPolicies become
     * visible when showPolicies calls notifyDataSetChanged.
     */
    public final void initRecycler() {
        this.items = new ArrayList<>();
        this.adapter = new PolicyListAdapter(getContext());
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无研报");
        recyclerView.setAdapter(adapter);
        adapter.setData(this.items);
        // The position indexes items directly, relying on the adapter showing that same list in
        // the same order.
        adapter.setOnItemClickListener(position -> {

            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", items.get(position).getUrl());
            startIntentWithAnim(intent);
        });
    }

    /**
     * 初始化 refresh layout
     */
    public final void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // Passes false here, unlike the true used for the first load in initData; the flag
                // goes unchanged to loadPolicies.
                loadPage(pageNum, pageSize, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after pageNum; the counter changes only when showPolicies
                // receives the result.
                loadPage(pageNum + 1, pageSize, false);

            }
        });
    }

    public final void loadPage(int page, int pageSize, boolean local) {
        // Covers a call made before initView has created the NewsApi.
        if (null == presenter) {
            return;
        }
        // Sends page and limit as strings, e.g. {page=1, limit=20} for the first load.
        Map<String, String> params = new HashMap<String, String>() {{
            put("page", page + "");
            put("limit", pageSize + "");
        }};
        presenter.loadPolicies(params, this, local);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // After BaseActivity's handling, ends both the load-more and refresh indicators with false
        // so neither keeps spinning.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void showPolicies(Page<List<PolicyList>> page) {
        // A page-1 response replaces the list, and later pages are appended.
        if (page.getPageNum() == 1) {
            this.items.clear();
        }
        this.items.addAll(page.getList());
        pageNum = page.getPageNum();
        // Clamps to the total page count: pageNum 6 with 5 pages becomes 5, so load-more would ask
        // for page 6 again.
        if (pageNum > page.getPages()) {
            pageNum = page.getPages();
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Fewer than 20 items, e.g. 12, turns off load-more, while exactly 20 keeps it available.
        if (page.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }
}
