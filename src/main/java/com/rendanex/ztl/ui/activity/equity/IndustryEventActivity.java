/*
 * Shows a paged list of industry investment events, filtered by up to three industry levels passed
 * in the launching intent. initData reads the filters, sets up the refresh listeners and the
 * adapter, then starts an automatic refresh that loads page 1. loadPage turns the filters and
 * paging into request parameters for the presenter. The view callback showIndustryEvents merges
 * each returned Page into the shared items list that the adapter displays, and records the page
 * number used by the next load-more. Tapping a row opens the event detail screen only when that
 * event has an id.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.event.InvestEventInfoActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.IndustryEvent;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.IndustryPresenter;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.adapter.IndustryEventAdapter;
import app.ui.callback.IndustryEventView;
import app.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行业最新获投
 */
public class IndustryEventActivity extends BaseActivity implements IndustryEventView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public IndustryPresenter presenter;
    /**
     * Holds the last page number taken from a response, not the one requested, so load-more always
     * asks for this value plus one.
     */
    public int page = 1;
    public int pageSize = 20;

    public String firstIndustry = "";
    public String secondIndustry = "";
    public String thirdIndustry = "";

    public IndustryEventAdapter adapter;
    public List<IndustryEvent> items;

    @Override
    public int getLayoutId() {
        return R.layout.activity_industry_event;
    }

    @Override
    public void initView() {
        presenter = new IndustryPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("最新获投");

        ClickImageView imgBack = (ClickImageView) LayoutInflater.from(getContext())
                .inflate(R.layout.common_header_left_image, titleBar, false);
        imgBack.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(imgBack);
        imgBack.setOnClickListener(new DebounceClickListener(v -> close()));

        // getStringExtra gives null for a missing extra, replacing the "" defaults, but loadPage
        // checks with TextUtils.isEmpty, which treats null and empty alike, so a missing level is
        // simply left out of the request.
        firstIndustry = getIntent().getStringExtra("first");
        secondIndustry = getIntent().getStringExtra("second");
        thirdIndustry = getIntent().getStringExtra("third");

        initRefreshListener();
        initAdapter();

        // This fires the refresh listener, so the listeners and the adapter must be set up before
        // this call.
        refreshLayout.autoRefresh();
    }

    public final void initAdapter() {
        // The adapter is given this same list instance, and showIndustryEvents changes it in place
        // before notifying, so the field must not be reassigned.
        items = new ArrayList<>();
        adapter = new IndustryEventAdapter(getContext());

        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无行业最新获投");
        recyclerView.setAdapter(adapter);
        adapter.setData(items);

        adapter.setOnItemClickListener(position -> {
            // Events with a null or empty id show a toast instead of opening the detail screen.
            if(TextUtils.isEmpty(items.get(position).getId()))
                showToast("暂无事件详情");
            else {
                Intent intent = new Intent(getContext(), InvestEventInfoActivity.class);
                intent.putExtra("id", items.get(position).getId());
                startIntentWithAnim(intent);
            }
        });
    }

    public final void initRefreshListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1; the response for page 1 then clears
                // the old rows.
                page = 1;
                loadPage(page, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // the current page is only advanced once the response arrives
                loadPage(page + 1, pageSize);
            }
        });
    }

    public final void loadPage(int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(firstIndustry)) {
            params.put("firstIndustry", firstIndustry);
        }
        if (!TextUtils.isEmpty(secondIndustry)) {
            params.put("secondIndustry", secondIndustry);
        }
        if (!TextUtils.isEmpty(thirdIndustry)) {
            // The request key for the third level is "thirdIndustries", unlike the other two keys.
            params.put("thirdIndustries", thirdIndustry);
        }
        // Both values are sent as decimal strings, for example page 3 with a limit of 20 gives "3"
        // and "20".
        params.put("page", "" + page);
        params.put("limit", "" + pageSize);

        presenter.loadIndustryEvents(params, this);
    }


    @Override
    public void showIndustryEvents(Page<List<IndustryEvent>> entity) {
        // Both indicators are stopped because the response may answer either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (entity.getPageNum() == 1) {
            items.clear();
        }
        items.addAll(entity.getList());
        page = entity.getPageNum();
        // Clamps to the reported page count; a response with pageNum 5 and pages 4 sets page to 4,
        // so the next load-more asks for 5 again.
        if (page > entity.getPages()) {
            page = entity.getPages();
        }
        adapter.notifyDataSetChanged();
        // A short page marks the end: 13 rows with a pageSize of 20 disable load-more, while a
        // full page of 20 keeps it enabled even if it was the last one.
        if (entity.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
