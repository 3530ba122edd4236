/*
 * Shows one category of news as a paged, pull-to-refresh list, and opens a detail screen when an
 * item is tapped. newInstance stores the category string in the arguments, and initView reads it
 * back into newsType. requestNews sends newsType as newsCategory, and onPause and onResume map it
 * to an analytics page name. Refresh and load-more call requestNews, and showNormalNews rebuilds
 * or extends newsList and takes page from the server's reply. Load-more starts disabled and is
 * enabled once a full page arrives.
 */
package com.rendanex.ztl.ui.fragment.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.news.NewsNormalInfoActivity;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.NewsNormal;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import app.api.NewsApi;
import app.ui.adapter.NewsNormalAdapter2;
import app.ui.base.BaseFragment;
import app.ui.callback.NormalNewsView;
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
 * 新闻界面
 */
public class TabNewsNormalFragment extends BaseFragment implements NormalNewsView {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recycler_view;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;

    public NewsNormalAdapter2 adapter;
    public List<NewsNormal> newsList;
    /**
     * page is only set from the reply in showNormalNews. Load-more asks for page + 1 without
     * changing it, so a failed load leaves page at the last page received.
     */
    public int page = 1;
    public int pageSize = 20;
    public NewsApi presenter;
    public String newsType;    // ,1：投融新闻，2：行研新闻；3：要闻

    /**
     * The type travels in the arguments Bundle under the key "type", which Android keeps when it
     * recreates the fragment.
     */
    public static TabNewsNormalFragment newInstance(String type) {
        TabNewsNormalFragment tabNewsNormalFragment = new TabNewsNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        tabNewsNormalFragment.setArguments(bundle);
        return tabNewsNormalFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_news;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // The top bar of the shared fragment_tab_news layout is hidden on this screen.
        llTop.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        // With no arguments, newsType stays null, and requestNews then sends no newsCategory.
        if (bundle != null) {
            newsType = bundle.getString("type");
        }
        initRefresh();
        initViews();
        initPresenter();
    }

    @Override
    public void initData() {
        // page is not reset here, so a no-network retry asks again for whatever page was last
        // received rather than page 1.
        requestNews(page, pageSize);
    }

    public final void initPresenter() {
        presenter = new NewsApi();
    }

    public final void initViews() {
        newsList = new ArrayList<>();
        adapter = new NewsNormalAdapter2(getContext());
        recycler_view.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无新闻");
        recycler_view.setAdapter(adapter);
        adapter.setData(newsList);
        adapter.setOnItemClickListener(position -> { // 打开新闻详情
            Intent intent = new Intent();
            // The item's code is passed as newsId, and position indexes newsList directly.
            intent.putExtra("newsId", newsList.get(position).getCode());
            intent.setClass(requireContext(), NewsNormalInfoActivity.class);
            startActivity(intent);
        });
    }

    public final void initRefresh() {
        // setEnableLoadMore(true) is only called again in showNormalNews, after a full page arrives.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestNews(page, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 2 has arrived, this asks for page 3, while page itself stays
                // 2 until the reply.
                int loadPage = page + 1;
                requestNews(loadPage, pageSize);
            }
        });
    }

    public final void requestNews(int page, int pageSize) {
        if (presenter == null)
            return;
        Map<String,String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", pageSize + "");
        // An empty or null type leaves the category out of the request.
        if (!TextUtils.isEmpty(newsType)) {
            params.put("newsCategory", newsType);
        }
        presenter.loadNormalNews(params, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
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
    public void showNormalNews(Page<List<NewsNormal>> newsListResultPage) {
        // Page 1 replaces the list; any other page is appended.
        if (newsListResultPage.getPageNum() == 1)
            newsList.clear();
        newsList.addAll(newsListResultPage.getList());
        // Example: a reply for page 5 with 4 pages in total sets page to 4.
        page = newsListResultPage.getPageNum();
        if (page > newsListResultPage.getPages()) {
            page = newsListResultPage.getPages();
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Fewer than pageSize (20) items is passed as true. A full page passes false and also
        // calls setEnableLoadMore(true).
        if (newsListResultPage.getList().size() < pageSize)
            refreshLayout.setNoMoreData(true);
        else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // No page rollback is needed here because load-more never changed page. Both spinners end
        // as unsuccessful.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Types other than 1, 2 or 3, including null, log no page end.
        String pageName = null;
        if ("1".equals(newsType)) {
            pageName = "投融新闻页";
        } else if ("2".equals(newsType)) {
            pageName = "行研新闻页";
        } else if ("3".equals(newsType)) {
            pageName = "要闻新闻页";
        }
        if (pageName == null)
            return;
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        String pageName = null;
        // Same mapping as onPause, so start and end are logged under the same name.
        if ("1".equals(newsType)) {
            pageName = "投融新闻页";
        } else if ("2".equals(newsType)) {
            pageName = "行研新闻页";
        } else if ("3".equals(newsType)) {
            pageName = "要闻新闻页";
        }
        if (pageName == null)
            return;
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onNetworkRetry() {
        super.onNetworkRetry();
        // Posts NEWS_ALL_FRAGMENT_NO_NET; this fragment itself only listens for
        // NEWS_FRAGMENT_NO_NET_CLICK.
        EventBus.getDefault().post(new MessageEvent("NEWS_ALL_FRAGMENT_NO_NET"));
    }
}
