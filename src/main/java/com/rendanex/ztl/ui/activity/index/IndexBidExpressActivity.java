/*
 * Shows a paged list of InvestEvent items fetched through HomePresenter, with pull-to-refresh and
 * load-more. initView creates the presenter, and initData then sets up the title bar, the refresh
 * listeners and the recycler before requesting page 1. Every request goes through loadPage to
 * presenter.loadInvestEvents, with this activity as the InvestEventView callback. Results come
 * back in showInvestEvents, which merges them into the events list shared with the adapter.
 * pageNum holds the last page received, so load-more asks for the one after it.
 */
package com.rendanex.ztl.ui.activity.index;

import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.InvestEvent;
import com.rendanex.ztl.vo.InvestEventInfo;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.HomePresenter;
import app.ui.adapter.InvestEventAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.InvestEventView;
import app.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexBidExpressActivity extends BaseActivity implements InvestEventView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    /**
     * Created in initView; loadPage dereferences it without a check, so initView must run before
     * any load.
     */
    public HomePresenter presenter;

    public List<InvestEvent> events;
    public InvestEventAdapter adapter;
    /**
     * pageNum is the last page shown, not the next one to fetch; pageSize is both the request
     * limit and the threshold for detecting the last page.
     */
    public int pageNum = 1, pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index_bid_express;
    }

    @Override
    public void initView() {
        presenter = new HomePresenter();
    }

    @Override
    public void initData() {
        // title bar
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("投融速递");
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
        loadPage(pageNum, pageSize);
    }

    /**
     * The adapter gets the events list itself, so later clear and addAll calls on events show up
     * once notifyDataSetChanged is called.
     */
    public final void initRecycler() {
        this.events = new ArrayList<>();
        this.adapter = new InvestEventAdapter(getContext());
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无投融速递");
        recyclerView.setAdapter(adapter);
        adapter.setData(this.events);
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化 refresh layout
     */
    public final void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1 so that showInvestEvents clears the list before adding
                // the new results.
                pageNum = 1;
                loadPage(pageNum, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one received; pageNum itself only moves when
                // the response arrives.
                loadPage(pageNum + 1, pageSize);

            }
        });
    }

    public final void loadPage(int page, int pageSize) {
        // Values are sent as strings under the keys page and limit, e.g. page 2 with size 20 gives
        // {page=2, limit=20}.
        Map<String, String> params = new HashMap<String, String>() {{
            put("page", page + "");
            put("limit", pageSize + "");
        }};
        presenter.loadInvestEvents(params, this);
    }

    @Override
    public void showInvestEvents(Page<List<InvestEvent>> page) {
        // Only a page-1 result replaces the list; any other page is appended after the existing
        // items.
        if (page.getPageNum() == 1) {
            this.events.clear();
        }
        this.events.addAll(page.getList());
        pageNum = page.getPageNum();
        // Clamps to the server's page count, e.g. pageNum 5 with 4 pages becomes 4, so the next
        // load-more asks for page 5 again.
        if (pageNum > page.getPages()) {
            pageNum = page.getPages();
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A short page marks the end. With pageSize 20, a response of 13 items disables load-more,
        // while exactly 20 keeps it on even if no further page exists.
        if (page.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void showInvestEventInfo(InvestEventInfo info) {

    }

    @Override
    public void onRefresh() {
        // BaseActivity's handling runs first, then both the refresh header and the load-more
        // footer are finished with false so neither stays in its loading state.
        super.onRefresh();

        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);

    }
}
