/*
 * News screen: a sliding tab strip over a view pager with seven news pages, plus a no-network
 * overlay. `initData` builds matching title and page lists and hands them to one
 * `TabFragmentAdapter` from the child fragment manager. The fragment listens on the default
 * EventBus from `initView` until `onDestroyView`. A "no net" command from a news page makes it
 * show the overlay when the device is offline. Tapping the overlay posts a click command back on
 * the bus, so a page can react.
 */
package com.rendanex.ztl.ui.fragment;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.fragment.news.TabNewsAllFragment;
import com.rendanex.ztl.ui.fragment.news.TabNewsHotFragment;
import com.rendanex.ztl.ui.fragment.news.TabNewsNormalFragment;
import com.rendanex.ztl.ui.fragment.news.TabNewsPolicyFragment;
import com.rendanex.ztl.ui.fragment.news.TabNewsReportsFragment;
import com.rendanex.ztl.ui.widget.NoNetFrameLayout;
import com.rendanex.ztl.ui.widget.SmoothViewPager;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseFragment;
import app.ui.base.TabFragmentAdapter;
import app.ui.callback.MarkerView;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends BaseFragment implements MarkerView {

    @BindView(R.id.ll_title)
    public LinearLayout llTitle;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.tab_viewpager)
    public SmoothViewPager viewPager;
    @BindView(R.id.fl_no_net)
    public NoNetFrameLayout flNoNet;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView; keep both calls paired, or the bus keeps a
        // reference and a repeated register throws.
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarPadding(getContext(), llTitle);
        initViews();

    }

    @Override
    public void initData() {
        // 添加分类列表
        List<String> tabs = new ArrayList<>();
        // Titles are matched to pages by position, so this list and `fragments` below must stay
        // the same length (seven) and in the same order.
        tabs.add("全部");
        tabs.add("投融");
        tabs.add("行研");
        tabs.add("要闻");
        tabs.add("快讯");
        tabs.add("研报");
        tabs.add("政策");
        // 添加分页内容
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TabNewsAllFragment());
        // The three normal pages are one fragment class told apart only by the string argument
        // passed to `newInstance`.
        fragments.add(TabNewsNormalFragment.newInstance("1"));
        fragments.add(TabNewsNormalFragment.newInstance("2"));
        fragments.add(TabNewsNormalFragment.newInstance("3"));
        fragments.add(new TabNewsHotFragment());
        fragments.add(new TabNewsReportsFragment());
        fragments.add(new TabNewsPolicyFragment());
        TabFragmentAdapter tfAdapter = new TabFragmentAdapter(getChildFragmentManager());
        tfAdapter.setFragments(fragments);
        tfAdapter.setTitles(tabs);
        // The limit equals the page count (seven), so the pager keeps every page it has created
        // alive instead of destroying pages that scroll out of reach.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(tfAdapter);
        tabLayout.setViewPager(viewPager);

    }

    public final void initViews() {

    }

    @Override
    public void showProgress(boolean isContentViewDisplayed, String msg) {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // Only this one command is handled; every other MessageEvent on the bus is ignored by this
        // fragment. The subscriber runs on the main thread because `onNetworkRetry` changes views.
        if (event.getCmd().equals("NEWS_ALL_FRAGMENT_NO_NET")) {
            onNetworkRetry();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNetworkRetry() {
        super.onNetworkRetry();
        // The overlay is visible exactly when `isNetworkConnected` reports false at this moment.
        flNoNet.set404Visiable(!NetworkUtils.isNetworkConnected(getContext()));
        flNoNet.setRefreshListener(v -> {
                    // Connectivity is checked again at tap time. The click event is posted whether
                    // or not the network is back, so its subscribers decide whether to reload.
                    flNoNet.set404Visiable(!NetworkUtils.isNetworkConnected(getContext()));
                    EventBus.getDefault().post(new MessageEvent("NEWS_FRAGMENT_NO_NET_CLICK"));
                }
        );
    }
}
