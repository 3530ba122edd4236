/*
 * Shows a paged, pull-to-refresh list of the newest drug progress entries. initData wires the
 * refresh and load-more listener, prepares the adapter over the items list, and then triggers
 * autoRefresh, which starts the first request. requestPage sends page and limit to the presenter.
 * showDrugNewProgress receives the page, replaces or extends items, and updates pageNum and the
 * no-more-data flag.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DrugNewProgress;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.DrugPresenter;
import app.ui.adapter.DrugProgressAdapter2;
import app.ui.callback.DrugNewProgressView;
import app.util.StatusBarUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrugsNewProgressActivity extends BaseActivity implements DrugNewProgressView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * pageNum is the last page actually received, taken from the response; pageSize is sent as the
     * limit and also used to detect the last page.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    public List<DrugNewProgress> items;
    public DrugProgressAdapter2 adapter;

    public DrugPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_new_progress;
    }

    @Override
    public void initView() {
        presenter = new DrugPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);

        titleBar.setTitle("最新进展公示");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView closeButton = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        closeButton.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(closeButton);
        closeButton.setOnClickListener(new DebounceClickListener(v -> close()));

        initRefreshListener();
        initAdapter();
        // Runs last because it triggers onRefresh, which needs the listener registered and the
        // adapter ready for the response.
        refreshLayout.autoRefresh();
    }

    public final void initAdapter() {
        items = new ArrayList<>();
        adapter = new DrugProgressAdapter2(getContext());
        recyclerView.setEmptyView(this, R.layout.view_recycler_empty, "暂无在线课堂");
        recyclerView.setAdapter(adapter);
        adapter.setData(items);
    }

    public final void initRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // refresh: restart from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                DrugsNewProgressActivity.this.requestPage(pageNum, pageSize);
            }

            // load more: request the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum only advances when showDrugNewProgress stores the returned page number,
                // so until then repeated load-more calls ask for the same page.
                DrugsNewProgressActivity.this.requestPage(DrugsNewProgressActivity.this.pageNum + 1, DrugsNewProgressActivity.this.pageSize);
            }
        });
    }

    public final void requestPage(int pageNum, int pageSize) {
        Map<String, String> params = new HashMap<>();
        // The presenter takes strings, so both numbers are converted by concatenation, e.g. page
        // "2" and limit "20".
        params.put("page", pageNum + "");
        params.put("limit", pageSize + "");

        presenter.listNewProgress(params, this);
    }

    @Override
    public void showDrugNewProgress(Page<List<DrugNewProgress>> items) {
        // Both finish calls run because the response does not say whether a refresh or a load more
        // requested it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Page 1 replaces the list; later pages append to it.
        if (items.getPageNum() == 1) {
            this.items.clear();
        }
        this.items.addAll(items.getList());

        this.pageNum = items.getPageNum();
        // Clamps the counter to the reported page count; an empty result that reports 0 pages sets
        // pageNum to 0, so the next load more asks for page 1.
        if (pageNum > items.getPages()) {
            pageNum = items.getPages();
        }

        adapter.notifyDataSetChanged();

        // A short page ends paging: 45 entries arrive as pages of 20, 20 and 5, and the 5 turns
        // load more off. When the total is a multiple of 20, the end is only detected by a
        // following empty page.
        if (items.getList().size() < this.pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }
}
