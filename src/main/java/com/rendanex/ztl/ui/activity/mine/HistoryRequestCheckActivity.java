/*
 * Shows a paged list of history records for one project code and lets each record be answered with
 * a YES or NO result. initData registers the activity on the default EventBus, sets up the title
 * bar, refresh layout and list, reads the project code from the launching intent and requests the
 * first page through the presenter. The presenter answers through the MyHistoryView callbacks:
 * showMyHistory merges each page into historyList, which the adapter displays, and records the
 * page number received. Pull-to-refresh restarts at page 1, load-more asks for the page after the
 * last one received, and setHistoryEmpty reloads from page 1. The EventBus registration made in
 * initData is removed in onDestroy.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyHistory;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.HistoryPresenter;
import app.ui.adapter.MyHistoryAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.MyHistoryView;
import ui.recycler.decor.SpacingItemDecoration;
import app.util.StatusBarUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class HistoryRequestCheckActivity extends BaseActivity implements MyHistoryView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Created in initView; loadPage and handleData do nothing while it is null.
     */
    public HistoryPresenter presenter;

    public MyHistoryAdapter adapter;


    public String projectCode;
    /**
     * Holds every item received since the last page-1 response and is the list passed to the
     * adapter.
     */
    public List<MyHistory> historyList;

    /**
     * Number of the last page shown, not the next page to request.
     */
    public int pageNum = 1;
    /**
     * Sent as "limit"; a response with fewer items than this marks the end of the data.
     */
    public int pageSize = 20;


    @Override
    public int getLayoutId() {
        return R.layout.activity_history_request;
    }

    @Override
    public void initView() {
        presenter = new HistoryPresenter();
    }

    @Override
    public void initData() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("\u6211\u7684\u5ba1\u6838");

        ClickImageView leftView = (ClickImageView) LayoutInflater.from(this)
                .inflate(R.layout.common_header_left_image, titleBar, false);
        leftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener((v) -> close()));

        initRefreshLayout();
        initRecyclerView();
        // Must be read before loadPage, which adds it to every request.
        projectCode = getIntent().getStringExtra("projectCode");
        loadPage(pageNum, pageSize);

    }

    public final void initRecyclerView() {
        historyList = new ArrayList<>();
        adapter = new MyHistoryAdapter(this, true, this);
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) getResources().getDimension(R.dimen.qb_px_20)));
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "\u6682\u65e0\u7533\u8bf7\u8bb0\u5f55");
        recyclerView.setAdapter(adapter);
    }

    public final void initRefreshLayout() {
        refreshLayout.setOnRefreshListener((new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadPage(pageNum, pageSize);
            }
        }));

        // pageNum itself is only updated once the next page arrives
        refreshLayout.setOnLoadMoreListener((new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadPage(pageNum + 1, pageSize);
            }
        }));
    }

    /**
     * Builds the query as strings, so page 3 with size 20 sends page "3" and limit "20". The
     * presenter reports the result back through this activity's view callbacks.
     */
    public final void loadPage(int pageNum, int pageSize) {
        if(presenter == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("page", pageNum + "");
        params.put("limit", pageSize + "");
        params.put("projectCode", projectCode);
        presenter.loadMyHistory(params, this);
    }

    @Override
    public void showMyHistory(Page<List<MyHistory>> page) {
        // A page-1 response replaces the list, so a refresh does not duplicate items; any other
        // page is appended.
        if (page.getPageNum() == 1) {
            historyList.clear();
        }

        historyList.addAll(page.getList());
        // Example: if the response says page 4 but only 3 pages exist, pageNum ends at 3.
        pageNum = page.getPageNum();
        if(pageNum > page.getPages()) {
            pageNum = page.getPages();
        }

        adapter.setData(historyList);
        adapter.notifyDataSetChanged();

        // Both indicators are finished because refresh and load-more responses arrive through this
        // same method.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Example: with pageSize 20, a page of 12 items turns load-more off; a full page of 20
        // leaves it on.
        if(page.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event ) {
        MyHistory history = (MyHistory) event.getData();
        if(event.getCmd().equals("MY_HISTORY_CHECK_YES")) {
            if(presenter == null) return;
            presenter.submitApplyResult(history.getCode() + "", 1, this);
        } else if(event.getCmd().equals("MY_HISTORY_CHECK_NO")) {
            if(presenter == null) return;
            presenter.submitApplyResult(history.getCode() + "", 0, this);
        }
    }

    @Override
    public void onRefresh() {
        // Passing false ends both indicators as not successful.
        super.onRefresh();
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }


    @Override
    public void setHistoryEmpty(boolean isRefresh) {
        pageNum = 1;
        loadPage(pageNum, pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
