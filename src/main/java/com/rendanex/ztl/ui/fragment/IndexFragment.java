/*
 * Home screen fragment that wires a search bar, two auto-scrolling carousels and four paged tab
 * sections, then fills them from two presenters. initView binds the views, builds the pagers and
 * creates the presenters. initData and each pull-to-refresh call loadData, which clears six
 * done-flags and sends every request. Each result callback sets its own flag, and the one that
 * finds all six set ends the refresh. The four Home callbacks pass their data on through EventBus,
 * which this fragment joins in initView and leaves in onDestroyView.
 */
package com.rendanex.ztl.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.CaptureActivity;
import com.rendanex.ztl.ui.activity.MsgActivity;
import com.rendanex.ztl.ui.activity.SearchActivity;
import com.rendanex.ztl.ui.activity.equity.EquityQualityActivity;
import com.rendanex.ztl.ui.activity.event.EventActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.mine.MyVipActivity;
import com.rendanex.ztl.ui.activity.news.NewsHotInfoActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowLiveActivity;
import com.rendanex.ztl.ui.fragment.index.IndexBidExpressFragment;
import com.rendanex.ztl.ui.fragment.index.IndexDisplayProjectFragment;
import com.rendanex.ztl.ui.fragment.index.IndexIncreaseFragment;
import com.rendanex.ztl.ui.fragment.index.IndexInvestmentFragment;
import com.rendanex.ztl.ui.fragment.index.IndexMergerFragment;
import com.rendanex.ztl.ui.fragment.index.IndexNewBidFragment;
import com.rendanex.ztl.ui.fragment.index.IndexNewsFragment;
import com.rendanex.ztl.ui.widget.IndexSlidingTabLayout;
import com.rendanex.ztl.ui.widget.SearchTitleBar;
import com.rendanex.ztl.ui.widget.ViewPagerForScrollView;
import com.rendanex.ztl.ui.widget.banner.ConvenientBanner;
import com.rendanex.ztl.ui.widget.popup.VIPQualityPopup;
import com.rendanex.ztl.vo.Home;
import com.rendanex.ztl.vo.HomeBanner;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.NewsHot;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import app.api.HomePresenter;
import app.api.NewsApi;
import app.ui.base.BaseFragment;
import app.ui.base.TabFragmentAdapter;
import app.data.UserSession;
import app.ui.callback.HomeView;
import app.ui.callback.IndexView2;
import app.ui.callback.NewsHotView;
import app.ui.home.BannerViewHolder;
import ui.recycler.holder.ItemHolder;
import ui.recycler.holder.ItemHolderFactory;
import ui.recycler.select.SelectionListener;
import app.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The done-flags and banner fields are plain fields shared by the presenter callbacks and the UI
 * listeners; nothing here guards them, so they are read and written as the callbacks arrive.
 */
public class IndexFragment extends BaseFragment implements HomeView, NewsHotView, IndexView2, View.OnClickListener {

    @BindView(R.id.view_pager1)
    public ViewPagerForScrollView viewPager1;
    @BindView(R.id.view_pager2)
    public ViewPagerForScrollView viewPager2;
    @BindView(R.id.view_pager3)
    public ViewPagerForScrollView viewPager3;
    @BindView(R.id.view_pager4)
    public ViewPagerForScrollView viewPager4;
    /**
     * Built by showBanners: two fixed entries, then the server banners. Dot views in
     * indicatorViews share its indexes.
     */
    public List<HomeBanner> banners;
    /**
     * Cached dot views, reused by index across rebuilds. After the banner count shrinks, the list
     * can hold more views than are attached.
     */
    public List<ImageView> indicatorViews;
    /**
     * Last position passed to onSelected, used to clear the previous dot. It is not reset when
     * banners change; the modulo in onSelected keeps it in range, e.g. 4 with 3 banners gives
     * (4+3)%3 = 1.
     */
    public int currentBannerIndex = 0;
    public VIPQualityPopup vipPopup;
    public HomePresenter homePresenter;
    /**
     * Set by showHomeFooter (tab0), showHomeHeader (tab1), showHomeRefresh (tab2) and showHome
     * (tab3).
     */
    public boolean tab0Loaded = false;
    public boolean tab1Loaded = false;
    public boolean tab2Loaded = false;
    public boolean tab3Loaded = false;
    /**
     * Set by showBanners; newsLoaded is set by showHotNews.
     */
    public boolean bannersLoaded = false;
    public boolean newsLoaded = false;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_title_bar)
    public SearchTitleBar searchTitleBar;
    @BindView(R.id.indicator1)
    public IndexSlidingTabLayout indicator1;
    @BindView(R.id.indicator2)
    public IndexSlidingTabLayout indicator2;
    @BindView(R.id.indicator3)
    public IndexSlidingTabLayout indicator3;
    @BindView(R.id.indicator4)
    public IndexSlidingTabLayout indicator4;
    @BindView(R.id.banner)
    public ConvenientBanner<HomeBanner> banner;
    @BindView(R.id.banner_hot)
    public ConvenientBanner<NewsHot> bannerHot;
    @BindView(R.id.tv_more_1)
    public TextView tvMore1;
    @BindView(R.id.tv_more_2)
    public TextView tvMore2;
    @BindView(R.id.tv_more_3)
    public TextView tvMore3;
    @BindView(R.id.tv_more_4)
    public TextView tvMore4;
    @BindView(R.id.indicator)
    public LinearLayout indicator;
    public NewsApi newsPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_new;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroyView; registering the same subscriber twice
        // without unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
        // Created once here and captured by the scan listener, so each tap asks through the same
        // instance tied to this fragment.
        RxPermissions rxPermissions = new RxPermissions(this);
        StatusBarUtils.setStatusBarPadding(getContext(), searchTitleBar);
        searchTitleBar.setEditHint(getResources().getString(R.string.app_index_search));
        searchTitleBar.setSearchOnClick(view1 -> openActivity(SearchActivity.class));
        searchTitleBar.setSaoOnClick(view1 -> {
            // The camera permission is asked on every tap. Only a grant starts CaptureActivity,
            // with request code 0, the only code onActivityResult accepts.
            rxPermissions.request(Manifest.permission.CAMERA).subscribe((Boolean aBoolean) -> {
                if (aBoolean) {
                    startActivityWithAnim(new Intent(getBaseActivity(), CaptureActivity.class), 0);
                } else {
                    showToast("权限未开启");
                }
            });
        });
        searchTitleBar.setMsgOnClick(view1 -> {
            // A user who is not logged in goes to LoginActivity instead of the message list.
            openActivity(!UserSession.getInstance().isLoggedIn() ? LoginActivity.class : MsgActivity.class);
        });

        // loadData sends nothing while the presenters are null, so initPresenters must run before
        // initData calls loadData.
        initRefreshLayout();
        setupIncreaseTab();
        setupBidTab();
        setupProjectTab();
        setupNewsTab();
        initPresenters();
        initVipPopup();

        // All four "more" links go to onClick, which acts on the current page of the matching
        // pager.
        tvMore1.setOnClickListener(this);
        tvMore2.setOnClickListener(this);
        tvMore3.setOnClickListener(this);
        tvMore4.setOnClickListener(this);
    }

    @Override
    public void initData() {
        loadData();
    }

    // 初始化准备轮播图的小圆点View
    public final void updateIndicators() {
        // banners must be set before this runs. Example: earlier 5 banners, now 3 — views 0 to 2
        // are reused and views 3 and 4 stay cached but unattached.
        if (indicatorViews == null) {
            indicatorViews = new ArrayList<>();
        }
        // Reused dots must be detached first; adding a view that still has a parent throws
        // IllegalStateException.
        indicator.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            ImageView imageView = null;
            if (indicatorViews.size() > i) {
                imageView = indicatorViews.get(i);
            }
            if (imageView == null) {
                imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Each dot is 12px square with 8px side margins, read from dimension resources.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.qb_px_12),
                    (int) getResources().getDimension(R.dimen.qb_px_12));
            lp.leftMargin = (int) getResources().getDimension(R.dimen.qb_px_8);
            lp.rightMargin = (int) getResources().getDimension(R.dimen.qb_px_8);
            // Only dot 0 starts selected; onSelected moves the selection afterwards.
            imageView.setImageResource(i == 0 ? R.drawable.indicator_circle_select :
                    R.drawable.indicator_circle_unselect);
            // reused views are already in the list
            if (indicatorViews.size() <= i) {
                indicatorViews.add(imageView);
            }
            indicator.addView(imageView, lp);
        }
    }

    /**
     * Shown from the banner click for logged-in users whose VIP flag is 0. Only a tap on iv_vip
     * does anything: it opens MyVipActivity and closes the popup.
     */
    public final void initVipPopup() {
        vipPopup = new VIPQualityPopup(getContext());
        vipPopup.setClickListener(view -> {
            if (view.getId() == R.id.iv_vip) {
                openActivity(MyVipActivity.class);
                vipPopup.dismiss();
            }
        });
    }

    public final void initPresenters() {
        homePresenter = new HomePresenter();
        newsPresenter = new NewsApi();
    }

    /**
     * Load-more is off, and pull-to-refresh reruns loadData. The refresh animation is ended by the
     * data callbacks or by onRefresh.
     */
    public final void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    /**
     * Titles and fragments are paired by index, and onClick reads positions 0 and 1 of this pager.
     * An offscreen limit equal to the page count keeps both pages alive while swiping.
     */
    public final void setupIncreaseTab() {
        List<String> tabIndicators = new ArrayList<>();
        tabIndicators.add("在融项目");
        tabIndicators.add("最新获投");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new IndexIncreaseFragment());
        fragmentList.add(new IndexNewBidFragment());
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager());
        adapter.setFragments(fragmentList);
        adapter.setTitles(tabIndicators);
        viewPager1.setOffscreenPageLimit(fragmentList.size());
        viewPager1.setAdapter(adapter);
        indicator1.setViewPager(viewPager1);
    }

    /**
     * In onClick, page 0 opens EventActivity with select 0 and page 1 with select 2.
     */
    public final void setupBidTab() {
        List<String> tabIndicators = new ArrayList<>();
        tabIndicators.add("投融速递");
        tabIndicators.add("并购");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new IndexBidExpressFragment());
        fragmentList.add(new IndexMergerFragment());
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager());
        adapter.setFragments(fragmentList);
        adapter.setTitles(tabIndicators);
        viewPager2.setOffscreenPageLimit(fragmentList.size());
        viewPager2.setAdapter(adapter);
        indicator2.setViewPager(viewPager2);
    }

    /**
     * Same layout as the other sections: two pages, kept alive by an offscreen limit of 2.
     */
    public final void setupProjectTab() {
        List<String> tabIndicators = new ArrayList<>();
        tabIndicators.add("优质项目");
        tabIndicators.add("活跃机构");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new IndexDisplayProjectFragment());
        fragmentList.add(new IndexInvestmentFragment());
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager());
        adapter.setFragments(fragmentList);
        adapter.setTitles(tabIndicators);
        viewPager3.setOffscreenPageLimit(fragmentList.size());
        viewPager3.setAdapter(adapter);
        indicator3.setViewPager(viewPager3);
    }

    /**
     * One-page section; the tv_more_4 link posts the same event whatever page is shown.
     */
    public final void setupNewsTab() {
        List<String> tabIndicators = new ArrayList<>();
        tabIndicators.add("热点新闻");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new IndexNewsFragment());
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager());
        adapter.setFragments(fragmentList);
        adapter.setTitles(tabIndicators);
        viewPager4.setOffscreenPageLimit(fragmentList.size());
        viewPager4.setAdapter(adapter);
        indicator4.setViewPager(viewPager4);
    }

    /**
     * Starts one refresh round. Every done-flag is cleared before any request is sent, so a
     * callback from this round never sees a flag left true by the last round.
     * refreshLayout.finishRefresh(true) runs only from the callback that finds all six flags set. Flags of a
     * presenter that is null are left as they are.
     */
    public final void loadData() {
        // Flags are cleared before any request is sent, so a callback that arrives quickly still
        // sees a clean round.
        if (homePresenter != null) {
            bannersLoaded = false;
            tab3Loaded = false;
            tab2Loaded = false;
            tab1Loaded = false;
            tab0Loaded = false;
            homePresenter.loadHomeBanners(this);
            homePresenter.ignore(this);
            homePresenter.loadHomeInvesting(this);
            homePresenter.loadHomeInvestLatest(this);
            homePresenter.loadHomeInvestEvents(this);
            homePresenter.loadHomeAcquisitions(this);
            homePresenter.loadDisplayProjects(this);
            homePresenter.loadHomeInvestments(this);
            homePresenter.loadHomeNews(this);
        }
        if (newsPresenter != null) {
            newsLoaded = false;
            // Asks for page 1 of hot news, 10 items, shown in the bannerHot carousel.
            Map<String, String> params = new HashMap<>();
            params.put("page", "1");
            params.put("limit", "10");
            newsPresenter.loadHotNews(params, this, 0L);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 0 || data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        // Bundle.getInt returns 0 for a missing key, so a result without result_type matches
        // neither branch and is ignored.
        if (bundle.getInt("result_type") == 1) {
            String result = bundle.getString("result_string");
            // Only text starting with "http" (which also covers https) is parsed as a URI. Other
            // text is dropped with no message.
            if (TextUtils.isEmpty(result) || !result.startsWith("http")) {
                return;
            }
            Uri uri = Uri.parse(result);
            String code = uri.getQueryParameter("code");
            String name = uri.getQueryParameter("name");
            // startTime stays 0 when the parameter is missing, empty or not numeric.
            long start = 0;
            if (!TextUtils.isEmpty(uri.getQueryParameter("startTime"))) {
                try {
                    start = Long.parseLong(uri.getQueryParameter("startTime"));
                } catch (NumberFormatException e) {
                    start = 0;
                }
            }
            // Only the code parameter decides the branch; name may be null and is passed as is.
            // Text that parses but has no code is shown raw in a toast.
            if (!TextUtils.isEmpty(code)) {
                Intent intentRoad = new Intent(getContext(), RoadShowLiveActivity.class);
                intentRoad.putExtra("startTime", start);
                intentRoad.putExtra("roadShowName", name);
                intentRoad.putExtra("roadShowCode", code);
                startIntentWithAnim(intentRoad);
            } else {
                showToast("解析结果:" + result);
            }
        } else if (bundle.getInt("result_type") == 2) {
            showToast("扫码失败，请重试");
        }
    }

    // 设置轮播图数据
    @Override
    public void showBanners(List<HomeBanner> homeBanners) {
        // A new list on every call: "ROADSHOW" at position 0, "excellent" at 1, then server
        // banners from 2. The click listener matches these marker values. Example: 3 server
        // banners give 5 pages and 5 dots.
        banners = new ArrayList<>();
        HomeBanner homeBanner = new HomeBanner();
        homeBanner.setAppActivityImage("ROADSHOW");
        homeBanner.setActivityName("路演活动");
        banners.add(homeBanner);
        HomeBanner homeBanner2 = new HomeBanner();
        homeBanner2.setAppActivityImage("excellent");
        homeBanner2.setActivityName("精品项目");
        banners.add(homeBanner2);
        banners.addAll(homeBanners);
        // Dots must be rebuilt before the page listener runs, since onSelected indexes
        // indicatorViews by banner position.
        updateIndicators();
        // BannerViewHolder renders each HomeBanner using layout banner_index.
        banner.setPages(new ItemHolderFactory() {
                    @Override
                    public int getItemType() {
                        return R.layout.banner_index;
                    }

                    @Override
                    public BannerViewHolder createHolder(View itemView) {
                        return new BannerViewHolder(itemView);
                    }
                }, banners);
        // This is 5000 ms here and 3000 ms for bannerHot. onResume restarts both with the same
        // intervals, so change them together.
        banner.startTurning(5000L);
        // Listeners are set again on every call and read the banners field, so they always see the
        // newest list.
        banner.setOnPageChangeListener(new SelectionListener() {
            @Override
            public void onItemClick(RecyclerView parent, int position) {

            }

            @Override
            public void onItemChanged(RecyclerView parent, int adapterPosition, int position) {

            }

            // Example with 5 banners: going from 4 to 0 clears dot (4+5)%5 = 4 and selects dot
            // (0+5)%5 = 0.
            @Override
            public void onSelected(int position) {
                ((ImageView) indicatorViews.get((currentBannerIndex + banners.size()) % banners.size())).setImageResource(R.drawable.indicator_circle_unselect);
                ImageView selectView = (ImageView) indicatorViews.get((position + banners.size()) % banners.size());
                selectView.setImageResource(R.drawable.indicator_circle_select);
                // 记录当前index,供选中时赋值
                currentBannerIndex = position;
            }
        });
        // "excellent" needs a login, then a nonzero VIP flag. A VIP flag of 0 shows the popup and
        // opens nothing. "ROADSHOW" opens RoadShowActivity. Server banners with other values open
        // nothing here.
        banner.setOnItemClickListener((position -> {
            Class cls = null;
            if ("excellent".equals(banners.get(position).getAppActivityImage())) {
                if (!UserSession.getInstance().isLoggedIn()) {
                    cls = LoginActivity.class;
                } else if (UserSession.getInstance().getUser().getVipFlag() == 0) {
                    vipPopup.showPopupWindow();
                } else {
                    cls = EquityQualityActivity.class;
                }
            } else if ("ROADSHOW".equals(banners.get(position).getAppActivityImage())) {
                cls = RoadShowActivity.class;
            }
            if (cls != null) {
                openActivity(cls);
            }
        }));
        // Set before the check, so the refresh ends here if the other five flags are already true.
        bannersLoaded = true;
        if (tab1Loaded && tab2Loaded && tab0Loaded && tab3Loaded && newsLoaded) {
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void showHotNews(Page<List<NewsHot>> newsHot) {
        // Pages and the click listener read the same newsHot.getList(), so a position maps to the
        // shown item.
        bannerHot.setPages(new ItemHolderFactory() {
            @Override
            public int getItemType() {
                return R.layout.item_index_news_banner_hot;
            }

            @Override
            public NewsHotViewHolder createHolder(View itemView) {
                return new NewsHotViewHolder(itemView);
            }
        }, newsHot.getList());
        bannerHot.startTurning(3000);
        bannerHot.setOnItemClickListener(position -> {
            Intent intent = new Intent();
            // The detail screen gets date, title and body as extras, not an id.
            intent.putExtra("hotTime", newsHot.getList().get(position).getPublishDate());
            intent.putExtra("hotTitle", newsHot.getList().get(position).getTitle());
            intent.putExtra("hotContent", newsHot.getList().get(position).getMainBody());
            intent.setClass(getBaseActivity(), NewsHotInfoActivity.class);
            startIntentWithAnim(intent);
        });
        // Same pattern as showBanners: set own flag, then finish only if the other five are set.
        newsLoaded = true;
        if (tab1Loaded && tab2Loaded && tab0Loaded && bannersLoaded && tab3Loaded) {
            refreshLayout.finishRefresh(true);
        }
    }

    // EventBus事件通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // Only the unread-count command is handled; other commands are ignored. Its data is cast
        // to int for the badge.
        if (event.getCmd().equals("RED_NUM_FOR_UNREAD_MSG")) {
            int unread = (int) event.getData();
            searchTitleBar.setMsgUnReadCount(unread);
        }
    }

    // 通知消息的红点
    @Override
    public void onIndexChanged(int unread) {
        // Same badge update as handleData, reached through the IndexView2 callback.
        searchTitleBar.setMsgUnReadCount(unread);
    }

    @Override
    public void onDestroyView() {
        // Stops both carousels and leaves EventBus, undoing what initView and the data callbacks
        // started.
        super.onDestroyView();
        banner.stopTurning();
        bannerHot.stopTurning();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Ends the pull-to-refresh with the unsuccessful flag, whatever the six done-flags hold.
        super.onRefresh();
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 没画面了停止轮播
        banner.stopTurning();
        bannerHot.stopTurning();
        // The page name must match the one passed to onPageStart in onResume, or Umeng counts two
        // different pages.
        MobclickAgent.onPageEnd("首页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts with the same intervals used in showBanners and showHotNews.
        if (banner != null) {
            banner.startTurning(5000);
        }
        if (bannerHot != null) {
            bannerHot.startTurning(3000);
        }
        MobclickAgent.onPageStart("首页");
    }

    @Override
    public void onClick(View v) {
        // Each link acts on its pager's current page. Pages with no branch do nothing.
        switch (v.getId()) {
            case R.id.tv_more_1:
                int currentItem = viewPager1.getCurrentItem();
                EventBus eventBus;
                if (currentItem == 0) {
                    eventBus = EventBus.getDefault();
                    eventBus.post(new MessageEvent<>("OPEN_INDEX_TAB_2_INCREASE"));
                } else if (currentItem == 1) {
                    eventBus = EventBus.getDefault();
                    eventBus.post(new MessageEvent<>("OPEN_INDEX_TAB_2"));
                }
                break;
            case R.id.tv_more_2:
                int currentItem2 = viewPager2.getCurrentItem();
                Intent intent = null;
                if (currentItem2 == 0) {
                    intent = new Intent(getContext(), EventActivity.class);
                    intent.putExtra("select", 0);
                } else if (currentItem2 == 1) {
                    intent = new Intent(getContext(), EventActivity.class);
                    intent.putExtra("select", 2);
                }
                if (intent != null) {
                    startIntentWithAnim(intent);
                }
                break;
            case R.id.tv_more_3:
                int currentItem3 = viewPager3.getCurrentItem();
                EventBus eventBus2;
                if (currentItem3 == 0) {
                    eventBus2 = EventBus.getDefault();
                    eventBus2.post(new MessageEvent<>("OPEN_INDEX_TAB_2"));
                } else if (currentItem3 == 1) {
                    eventBus2 = EventBus.getDefault();
                    eventBus2.post(new MessageEvent<>("OPEN_INDEX_TAB_3.1"));
                } else if (currentItem3 == 2) {
                    eventBus2 = EventBus.getDefault();
                    eventBus2.post(new MessageEvent<>("OPEN_INDEX_TAB_3.2"));
                }
                break;
            case R.id.tv_more_4:
                // This reuses the local declared in the tv_more_1 case, since all cases share one
                // switch scope; it is assigned here before use.
                eventBus = EventBus.getDefault();
                eventBus.post(new MessageEvent<>("OPEN_INDEX_TAB_4"));
                break;
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to this fragment. bindData
     * depends on titleView having been set by initViews.
     */
    public class NewsHotViewHolder extends ItemHolder<NewsHot> {

        public TextView titleView;

        public NewsHotViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initViews(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void bindData(NewsHot data) {
            titleView.setText(data.getTitle());
        }
    }

    /**
     * Each of the four Home callbacks posts its Home under a command whose suffix matches the flag
     * it sets: 3 here, then 2, 1 and 0.
     */
    @Override
    public void showHome(Home home) {
        EventBus.getDefault().post(new MessageEvent("INDEX_TAB_DATA_UPDATE_3", home));
        tab3Loaded = true;
        if (tab1Loaded && tab2Loaded && tab0Loaded && bannersLoaded && newsLoaded) {
            refreshLayout.finishRefresh(true);
        }
    }

    /**
     * Posts INDEX_TAB_DATA_UPDATE_2 and marks tab2 done.
     */
    @Override
    public void showHomeRefresh(Home home) {
        EventBus.getDefault().post(new MessageEvent("INDEX_TAB_DATA_UPDATE_2", home));
        tab2Loaded = true;
        if (tab1Loaded && tab0Loaded && tab3Loaded && bannersLoaded && newsLoaded) {
            refreshLayout.finishRefresh(true);
        }
    }

    /**
     * Posts INDEX_TAB_DATA_UPDATE_1 and marks tab1 done.
     */
    @Override
    public void showHomeHeader(Home home) {
        EventBus.getDefault().post(new MessageEvent("INDEX_TAB_DATA_UPDATE_1", home));
        tab1Loaded = true;
        if (tab0Loaded && tab2Loaded && tab3Loaded && bannersLoaded && newsLoaded) {
            refreshLayout.finishRefresh(true);
        }
    }

    /**
     * Posts INDEX_TAB_DATA_UPDATE_0 and marks tab0 done. Like the others, it ends the refresh only
     * when all six flags are true.
     */
    @Override
    public void showHomeFooter(Home home) {
        EventBus.getDefault().post(new MessageEvent("INDEX_TAB_DATA_UPDATE_0", home));
        tab0Loaded = true;
        if (tab1Loaded && tab2Loaded && tab3Loaded && bannersLoaded && newsLoaded) {
            refreshLayout.finishRefresh(true);
        }
    }
}
