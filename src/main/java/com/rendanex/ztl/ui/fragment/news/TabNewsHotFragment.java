/*
 * Shows a paged list of hot news items in a pull-to-refresh list, with a month and day header that
 * follows the first visible item, and a banner that displays a number passed to showTabIndex. The
 * refresh and load-more listeners call requestNews, which sends page and limit to NewsApi. Results
 * come back through showHotNews, which rebuilds or extends newsList, the list handed to the
 * adapter. showTabIndex and refreshRunnable form a two-minute poll: showTabIndex arms the
 * runnable, which calls loadCommentCount with lastCode, while showHotNews, onPause and onResume
 * cancel it. An EventBus subscription lets other screens trigger a refresh or a reload.
 */
package com.rendanex.ztl.ui.fragment.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.NewsHot;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import app.api.NewsApi;
import app.data.PrefsHelper;
import app.ui.adapter.NewsHotAdapter;
import app.ui.base.BaseFragment;
import app.ui.base.DebounceClickListener;
import app.ui.callback.NewsHotView;
import app.ui.callback.TabIndexView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 新闻界面
 */
public class TabNewsHotFragment extends BaseFragment implements NewsHotView, TabIndexView {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recycler_view;
    @BindView(R.id.tv_month)
    public BaseTextView tvMonth;
    @BindView(R.id.tv_day)
    public BaseTextView tvDay;
    @BindView(R.id.ll_date)
    public LinearLayout llDate;
    @BindView(R.id.tv_new_hot)
    public BaseTextView tvNewHot;

    public NewsHotAdapter adapter;
    /**
     * newsList is handed to adapter.setData once and afterwards only cleared and appended in
     * place, with each change followed by notifyDataSetChanged.
     */
    public List<NewsHot> newsList;
    /**
     * page holds the last page asked for. onLoadMore raises it before the request, onRefresh
     * lowers it again when a load-more is still in Loading state, and showHotNews caps it at the
     * page count the server reports.
     */
    public int page = 1;
    public int pageSize = 20;
    public NewsApi presenter;
    /**
     * lastCode holds the code of the first item of the most recent first page. It stays empty
     * until a non-empty first page arrives, and refreshRunnable does nothing while it is empty.
     */
    public String lastCode = "";
    /**
     * selectedIndex is the position of the first visible row, used to pick which item's publish
     * date fills the month and day header.
     */
    public int selectedIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_news;
    }

    @Override
    public void initView() {
        // EventBus.getDefault().unregister(this) in onDestroyView undoes this call, so the two must stay paired.
        EventBus.getDefault().register(this);
        // Listeners and views are set up before initPresenter, and requestNews returns without a
        // request while presenter is still null.
        initRefresh();
        initViews();
        initPresenter();
    }

    @Override
    public void initData() {
        // Resetting page means the no-network retry event, which also calls initData, starts again
        // from the first page.
        page = 1;
        requestNews(page, pageSize);
    }

    public final void initPresenter() {
        presenter = new NewsApi();
    }

    public final void initViews() {
        newsList = new ArrayList<>();
        adapter = new NewsHotAdapter(getContext());
        // Tapping the banner scrolls to the top and calls autoRefresh, which runs the refresh
        // listener set in initRefresh, so page goes back to 1.
        tvNewHot.setOnClickListener(new DebounceClickListener(view1 -> {   // 刷新数据
            recycler_view.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }));
        recycler_view.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无快讯");
        recycler_view.setAdapter(adapter);
        adapter.setData(newsList);
        // The header is updated only when the scroll state changes, not on every scrolled pixel.
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    selectedIndex = manager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition gives -1 when no row is shown. That case, and
                    // any position past the end of the list, resets selectedIndex to 0 and leaves
                    // the header as it was.
                    if (selectedIndex < 0 || selectedIndex >= newsList.size()) {
                        selectedIndex = 0;
                        return;
                    }
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(new Date(newsList.get(selectedIndex).getPublishDate()));
                    // Calendar.MONTH counts from 0, so a March date gives 2 and is shown as 3月.
                    int month = cal.get(Calendar.MONTH) + 1;
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    tvMonth.setText(month + "月");
                    tvDay.setText(day + "日");
                }
            }
        });
    }

    public final void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                adapter.clearExpanded();
                requestNews(page, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, so it already points at the page being
                // loaded. onRefresh lowers it again while the layout is still in Loading state.
                page++;
                requestNews(page, pageSize);
            }
        });
    }

    public final void requestNews(int page, int pageSize) {
        if (presenter == null)
            return;
        // Both values are sent as decimal strings; for example, page 2 and limit 20 become "2" and
        // "20".
        Map<String,String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", pageSize + "");
        presenter.loadHotNews(params, this, 0L);
    }

    @Override
    public void showTabIndex(int index) {
        // Every call re-arms refreshRunnable for 120000 ms (two minutes). showHotNews, onPause and onResume
        // remove the pending run.
        recycler_view.postDelayed(refreshRunnable, 120000l);
        // A count of zero or below hides the banner; a count of 3 shows it as 3条新快讯.
        if (index > 0) {
            tvNewHot.setVisibility(View.VISIBLE);
            tvNewHot.setText(index + "条新快讯");
        } else {
            tvNewHot.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHotNews(Page<List<NewsHot>> newsListResultPage) {
        // Page 1 replaces the whole list and re-reads lastCode and the header date; any later page
        // is only appended.
        if (newsListResultPage.getPageNum() == 1) {
            newsList.clear();
            newsList.addAll(newsListResultPage.getList());
            // Example: with selectedIndex 25 and a new first page of 20 items, the index falls
            // back to 0, so the header reads item 0's date instead of going out of range.
            if (newsList.size() <= selectedIndex) {
                selectedIndex = 0;
            }
            if (newsList.size() > 0) {
                lastCode = newsList.get(0).getCode();
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date(newsList.get(selectedIndex).getPublishDate()));
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);
                tvMonth.setText(month + "月");
                tvDay.setText(day + "日");
            }
        } else {
            newsList.addAll(newsListResultPage.getList());
        }
        // Example: if page is 4 but the server reports 3 pages, page becomes 3, so the next
        // load-more asks for page 4 again.
        if (page > newsListResultPage.getPages()) {
            page = newsListResultPage.getPages();
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A short page of fewer than 20 items stops further load-more; a full page turns it back
        // on.
        if (newsListResultPage.getList().size() < pageSize)
            refreshLayout.setNoMoreData(true);
        else
            refreshLayout.setNoMoreData(false);
        // The pending two-minute run is cancelled, and loadCommentCount is called right away with
        // the new lastCode.
        recycler_view.removeCallbacks(refreshRunnable);
        presenter.loadCommentCount(lastCode, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // NEWS_HOT_REFRESH acts like tapping the banner. NEWS_FRAGMENT_NO_NET_CLICK reloads page 1
        // through initData.
        if (event.getCmd().equals("NEWS_HOT_REFRESH")) {
            recycler_view.scrollToPosition(0);
            refreshLayout.autoRefresh();
        } else if (event.getCmd().equals("NEWS_FRAGMENT_NO_NET_CLICK")) {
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
        // Only a load-more leaves the layout in Loading state, so only then is the increment from
        // onLoadMore undone, and page never drops below 1. Both finish calls pass false, ending
        // the spinners as unsuccessful.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("快讯页");
        recycler_view.removeCallbacks(refreshRunnable);
        // The first item's code is saved to preferences under last_hot_news_code, and only when
        // the list is non-empty.
        if (newsList.size() > 0) {
            new PrefsHelper(getContext(), getContext().getPackageName()).putString("last_hot_news_code", newsList.get(0).getCode());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any pending run is dropped and the count is requested once, straight away. presenter is
        // used here without the null check that requestNews has, so initPresenter must have run
        // before the fragment resumes.
        recycler_view.removeCallbacks(refreshRunnable);
        presenter.loadCommentCount(lastCode, this);
        MobclickAgent.onPageStart("快讯页");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNetworkRetry() {
        super.onNetworkRetry();
        // Posts NEWS_ALL_FRAGMENT_NO_NET on the bus; this fragment does not subscribe to that
        // command itself.
        EventBus.getDefault().post(new MessageEvent("NEWS_ALL_FRAGMENT_NO_NET"));
    }

    /**
     * 2分钟后显示新资讯数
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Nothing is polled until a non-empty first page has set lastCode.
            if (TextUtils.isEmpty(lastCode))
                return;
            presenter.loadCommentCount(lastCode, TabNewsHotFragment.this);
        }
    };
}
