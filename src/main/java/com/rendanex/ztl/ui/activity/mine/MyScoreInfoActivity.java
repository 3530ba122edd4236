/*
 * Shows a paged list of point records with pull-to-refresh and load-more. initData sets up the
 * title bar, the listeners and the adapter, then asks ScoreApi for page 1. Each reply arrives in
 * showScoreInfos, which replaces the list on page 1 or appends to it otherwise, records the
 * current page, and tells the refresh layout whether more data exists. onRefresh ends any running
 * pull or load as failed.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ScoreInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.ScoreApi;
import app.ui.adapter.ScoreInfoAdapter;
import app.ui.callback.ScoreInfoView;
import app.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyScoreInfoActivity extends BaseActivity
        implements ScoreInfoView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView superRecyclerView;

    public ScoreApi presenter;
    public ScoreInfoAdapter adapter;
    public List<ScoreInfo> scoreList;
    // 分页请求
    public int page = 1;
    /**
     * Also the full-page threshold: a reply with fewer items than this switches load-more off.
     */
    public int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_score_info;
    }

    @Override
    public void initView() {
        presenter = new ScoreApi();
    }

    @Override
    public void initData() {
        // 内容页顶部标题栏
        StatusBarUtils.fitStatusBar(this, titleBar);
        titleBar.setTitle("积分明细");
        // 返回按钮
        ClickImageView ivLeft = (ClickImageView) LayoutInflater.from(getContext())
                .inflate(R.layout.common_header_left_image, titleBar, false);
        ivLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivLeft);
        ivLeft.setOnClickListener(new DebounceClickListener(v -> close()));

        // Both init calls must come before requestPage, because the reply writes into scoreList
        // and the adapter that initAdapter creates.
        initRefresh();
        initAdapter();
        requestPage(page, pageSize);
    }

    public final void initAdapter() {
        // showScoreInfos changes this list object and then calls notifyDataSetChanged, which only
        // shows the change if the adapter reads this same list.
        scoreList = new ArrayList<>();
        superRecyclerView.setEmptyView(this,
                R.layout.view_recycler_empty, "暂无积分明细");
        adapter = new ScoreInfoAdapter(this);
        adapter.setData(scoreList);
        superRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public final void initRefresh() {
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Resetting to 1 makes the reply's pageNum 1, so showScoreInfos clears the old
                // items before adding the new ones.
                page = 1;
                requestPage(page, pageSize);
            }
        });
        // 加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // page itself is not advanced here; it only changes when showScoreInfos reads
                // pageNum from a reply, so a failed load leaves it where it was.
                requestPage(page + 1, pageSize);
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names. Values are sent as strings under the
     * keys "page" and "limit", so page 2 of 20 sends page=2, limit=20.
     */
    public final void requestPage(int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "" + pageSize);
        presenter.loadScoreList(params, this);
    }

    @Override
    public void showScoreInfos(Page<List<ScoreInfo>> infoPage) {
        if (infoPage.getPageNum() == 1) {
            scoreList.clear();
        }
        scoreList.addAll(infoPage.getList());
        // page follows the server's pageNum, capped at its page count. For example, pageNum 3 with
        // pages 2 stores 2, so the next load-more asks for 3 again. With pages 0, page becomes 0
        // and load-more asks for 1.
        page = infoPage.getPageNum();
        if (page > infoPage.getPages())
            page = infoPage.getPages();
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A short page (e.g. 7 items against 20) turns load-more off; a full page of 20 keeps it
        // on, even if it was the last one.
        if (infoPage.getList().size() < pageSize)
            refreshLayout.setNoMoreData(true);
        else
            refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Passing false to both ends any running pull or load as unsuccessful, so the indicators
        // stop.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
