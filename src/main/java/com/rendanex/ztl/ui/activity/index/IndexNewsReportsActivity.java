/*
 * Shows a paged list of research reports with pull-to-refresh and pull-up loading. initData sets
 * up the title bar, registers the refresh listeners, creates the adapter and then requests page 1.
 * Every request goes through loadReports to NewsApi, with this activity as the
 * ResearchReportListView callback. Responses arrive in showResearchReports, which replaces the
 * list on page 1 and appends otherwise, then moves currentPage and sets the no-more-data state.
 * The overridden onRefresh() ends both pending indicators as unsuccessful.
 */
package com.rendanex.ztl.ui.activity.index;

import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ResearchReportList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.NewsApi;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.adapter.ResearchReportAdapter;
import app.ui.callback.ResearchReportListView;
import app.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexNewsReportsActivity extends BaseActivity implements ResearchReportListView {

    private NewsApi presenter;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recycler_view)
    SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    private List<ResearchReportList> reports;
    private ResearchReportAdapter adapter;

    /**
     * Last page the list holds. Load-more asks for currentPage + 1, and only a response moves this
     * forward, so a request that never answers does not skip a page.
     */
    private int currentPage = 1;
    /**
     * Sent as the request limit and reused in showResearchReports, where a shorter response marks
     * the last page.
     */
    private int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index_news_reports;
    }

    @Override
    public void initView() {
        // loadReports does nothing while this is still null.
        presenter = new NewsApi();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);

        titleBar.setTitle("研报库");

        ClickImageView leftIV = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        leftIV.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftIV);
        leftIV.setOnClickListener(new DebounceClickListener(v -> close()));

        TextView rightTV = (TextView) LayoutInflater.from(this).inflate(R.layout.common_header_right_text, titleBar, false);
        rightTV.setText("下载的研报");
        titleBar.setRightView(rightTV);
        rightTV.setOnClickListener(new DebounceClickListener(v -> openActivity(DownloadsReportsActivity.class)));


        initRefreshListeners();

        initAdapter();

        // Runs after initAdapter because the response handler writes into reports and adapter.
        // Only this first load passes true for showLoading; the gesture-driven loads pass false.
        loadReports(currentPage, pageSize, true);
    }

    private void initAdapter() {
        reports = new ArrayList<>();
        adapter = new ResearchReportAdapter(getContext());
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无研报");
        recyclerView.setAdapter(adapter);
        adapter.setData(reports);
    }

    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 sends the response down the clear-and-replace branch in
                // showResearchReports.
                currentPage = 1;
                loadReports(currentPage, pageSize, false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage is not changed here; showResearchReports sets it from the returned
                // page number.
                loadReports(currentPage + 1, pageSize, false);
            }
        }); //启用上拉加载功能

    }

    private void loadReports(int page, int limit, boolean showLoading) {
        if (presenter==null) return;

        Map<String, String> data = new HashMap<>();
        // Both values go out as strings, e.g. page 3 with limit 20 becomes {page=3, limit=20}.
        data.put("page", "" + page);
        data.put("limit", "" + limit);

        presenter.loadResearchReports(data, this, showLoading);
    }


    @Override
    public void showResearchReports(Page<List<ResearchReportList>> datas) {
        // Page 1 replaces the list so a refresh does not duplicate items; later pages are
        // appended.
        if (datas.getPageNum()==1) {
            reports.clear();
        }
        reports.addAll(datas.getList());

        // Keep the current page within the reported page count
        currentPage = datas.getPageNum();
        // E.g. pageNum 3 with pages 2 leaves currentPage at 2, so the next load-more asks for page
        // 3 again.
        if (currentPage > datas.getPages()) {
            currentPage = datas.getPages();
        }

        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page shorter than the limit is the last one
        if (datas.getList().size()<pageSize) {
            // E.g. with limit 20, a page of 12 turns load-more off. A full page of 20 keeps it on,
            // and if that was the last page, the next shorter response turns it off.
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Ends both indicators with success false, whichever one was running.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }
}
