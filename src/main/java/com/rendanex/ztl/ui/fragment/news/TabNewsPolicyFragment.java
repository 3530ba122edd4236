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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import app.api.NewsApi;
import app.ui.adapter.PolicyListAdapter;
import app.ui.base.BaseFragment;
import app.ui.callback.PolicyListView;
import e.l.a.a.e.i_2;
import e.l.a.a.k.b_2;
import e.l.a.a.k.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import m.a.a.c_2;
import m.a.a.m_2;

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
    public int page = 1;
    public int pageSize = 20;
    public NewsApi presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_news;
    }

    @Override
    public void initView() {
        c_2.d().c(this);
        // The layout is shared with the hot tab, and this tab hides llTop.
        llTop.setVisibility(View.GONE);
        initRefresh();
        initViews();
        initPresenter();
    }

    @Override
    public void initData() {
        // Only the first load passes true for showDialog. Pull-to-refresh and paging pass false.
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
            // The item opens in WebViewActivity, with its url under the extra "url".
            intent.putExtra("url", newsList.get(position).getUrl());
            b(intent);
        });
    }

    public final void initRefresh() {
        refreshLayout.a(new d_2() {
            @Override
            public void a(i_2 refreshLayout) {
                page = 1;
                requestNews(page, pageSize, false);
            }
        });
        refreshLayout.a(new b_2() {
            @Override
            public void b(i_2 refreshLayout) {
                // page is not advanced here. showPolicies sets it from the response, so a load
                // with no response leaves it unchanged.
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
        // Page 1 replaces the list, and later pages append.
        if (newsListPage.getPageNum() == 1)
            newsList.clear();
        newsList.addAll(newsListPage.getList());
        // Takes the page number from the response and caps it at the page total. pageNum 5 with 4
        // pages becomes 4.
        page = newsListPage.getPageNum();
        if (page > newsListPage.getPages()) {
            page = newsListPage.getPages();
        }
        adapter.d();
        refreshLayout.a();
        refreshLayout.b();
        // A page shorter than pageSize (20) passes true, and a full one false.
        if (newsListPage.getList().size() < pageSize)
            refreshLayout.a(true);
        else {
            refreshLayout.a(false);
        }
    }

    /////////////////  生命周期处理 ///////////////////

    @m_2(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        if (event.getCmd().equals("NEWS_FRAGMENT_NO_NET_CLICK")) {
            initData();
        }
    }

    @Override
    public void k0() {
        super.k0();
        c_2.d().d(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshLayout.b(false);
        refreshLayout.c(false);
    }

    @Override
    public void o0() {
        super.o0();
        // The name matches onPageStart in p0, so each visit is logged as a pair.
        MobclickAgent.onPageEnd("政策页");
    }

    @Override
    public void p0() {
        super.p0();
        MobclickAgent.onPageStart("政策页");
    }

    @Override
    public void onNetworkRetry() {
        super.onNetworkRetry();
        c_2.d().a(new MessageEvent("NEWS_ALL_FRAGMENT_NO_NET"));
    }
}
