/*
 * Shows a paged, pull-to-refresh list of policy documents and opens each item's url in
 * WebViewActivity when it is tapped. Refresh and load-more call requestNews, which sends page and
 * limit to NewsApi.loadPolicies. showPolicies rebuilds or extends newsList and takes page from the
 * reply. Only initData passes showDialog as true, so the first load and no-network retries differ
 * from swipe-driven loads in that flag.
 */
package com.rendanex.ztl.ui.fragment.news;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.WebViewActivity;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.PolicyList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import app.api.NewsApi;
import app.ui.adapter.PolicyListAdapter;
import app.ui.base.BaseFragment;
import app.ui.callback.PolicyListView;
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

/**
 * 研报界面
 */
public class TabNewsPolicyFragment extends BaseFragment implements PolicyListView {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;

    public PolicyListAdapter adapter;
    public List<PolicyList> newsList;
    /**
     * page follows the reply's page number; load-more asks for page + 1 without changing it first.
     */
    public int page = 1;
    public int pageSize = 20;
    public NewsApi presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_news;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // The top bar of the shared layout is not used on this screen.
        llTop.setVisibility(View.GONE);
        initRefresh();
        initViews();
        initPresenter();
    }

    @Override
    public void initData() {
        // page is not reset, so a retry asks for the last page received.
        requestNews(page, pageSize, true);
    }

    public final void initPresenter() {
        presenter = new NewsApi();
    }

    public final void initViews() {
        newsList = new ArrayList<>();
        adapter = new PolicyListAdapter(getContext());
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无研报");
        recyclerView.setAdapter(adapter);
        adapter.setData(newsList);
        adapter.setOnItemClickListener(position -> { // 打开研报详情
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            // The tapped item's url is handed to WebViewActivity under the key url.
            intent.putExtra("url", newsList.get(position).getUrl());
            startActivity(intent);
        });
    }

    public final void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // A swipe refresh passes false for showDialog, unlike the first load.
                requestNews(page, pageSize, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                int loadPage = page + 1;
                requestNews(loadPage, pageSize, false);
            }
        });
    }

    public final void requestNews(int page, int pageSize, boolean showDialog) {
        if (presenter == null)
            return;
        Map<String,String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", pageSize + "");
        presenter.loadPolicies(params, this, showDialog);
    }

    @Override
    public void showPolicies(Page<List<PolicyList>> newsListPage) {
        if (newsListPage.getPageNum() == 1)
            newsList.clear();
        newsList.addAll(newsListPage.getList());
        page = newsListPage.getPageNum();
        // Example: a reply for page 3 of 2 pages sets page to 2, so the next load-more request is
        // for page 3.
        if (page > newsListPage.getPages()) {
            page = newsListPage.getPages();
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Fewer than 20 items marks the list as ended, and a full page keeps load-more available.
        // Load-more is never disabled up front here, unlike in TabNewsNormalFragment.
        if (newsListPage.getList().size() < pageSize)
            refreshLayout.setNoMoreData(true);
        else {
            refreshLayout.setNoMoreData(false);
        }
    }

    /////////////////  生命周期处理 ///////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // Only the no-network click command is handled, and it repeats the first load with the
        // dialog flag on.
        if (event.getCmd().equals("NEWS_FRAGMENT_NO_NET_CLICK")) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Both spinners end as unsuccessful. page needs no rollback, since load-more does not
        // change it before the reply.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The name matches onPageStart in onResume, so each visit is logged as a pair.
        MobclickAgent.onPageEnd("政策页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("政策页");
    }

    @Override
    public void onNetworkRetry() {
        super.onNetworkRetry();
        // Posts NEWS_ALL_FRAGMENT_NO_NET; this fragment does not subscribe to that command.
        EventBus.getDefault().post(new MessageEvent("NEWS_ALL_FRAGMENT_NO_NET"));
    }
}
