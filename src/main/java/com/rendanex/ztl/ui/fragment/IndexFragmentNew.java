/*
 * Drives a home screen with pull-to-refresh: an image banner, a scrolling hot-news strip, a menu
 * pager, four tabbed section pagers, and a search card that shrinks into the title bar as the
 * NestedScrollView scrolls. initData triggers an automatic refresh, and its listener runs
 * loadAllData, which fires the HomePresenter and NewsApi requests and, for a logged-in user, a
 * VipApi request, each with this fragment as the callback view. The six content callbacks either
 * fill a widget or post the Home result on EventBus, set their loaded flag, and end the refresh
 * once the gating flags are all true. Tapping the sign chip starts a chain: loadVipPlans, then
 * showActionResult, then a VIP_SIGN_SUCC event back into handleData, then a score-status reload
 * that hides the chip. Registration on EventBus in initView is paired with onDestroyView, and
 * banner turning is stopped in onPause and onDestroyView and restarted in onResume once data
 * exists.
 */
package com.rendanex.ztl.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.CaptureActivity;
import com.rendanex.ztl.ui.activity.MsgActivity;
import com.rendanex.ztl.ui.activity.SearchActivity;
import com.rendanex.ztl.ui.activity.WebViewActivity;
import com.rendanex.ztl.ui.activity.event.EventActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.mine.MyVipActivity;
import com.rendanex.ztl.ui.activity.news.NewsHotInfoActivity;
import com.rendanex.ztl.ui.activity.news.NewsNormalInfoActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowInfoActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowLiveActivity;
import com.rendanex.ztl.ui.fragment.index.IndexBidExpressFragment;
import com.rendanex.ztl.ui.fragment.index.IndexDisplayProjectFragment;
import com.rendanex.ztl.ui.fragment.index.IndexIncreaseFragment;
import com.rendanex.ztl.ui.fragment.index.IndexInvestmentFragment;
import com.rendanex.ztl.ui.fragment.index.IndexMenuFragment;
import com.rendanex.ztl.ui.fragment.index.IndexNewsFragment;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.IndexSlidingTabLayout;
import com.rendanex.ztl.ui.widget.NoNetFrameLayout;
import com.rendanex.ztl.ui.widget.ViewPagerForScrollView;
import com.rendanex.ztl.ui.widget.banner.ConvenientBanner;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;
import com.rendanex.ztl.vo.Home;
import com.rendanex.ztl.vo.HomeBanner;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.NewsHot;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ScoreStatus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import app.ui.base.BaseFragment;
import app.ui.base.DebounceClickListener;
import app.ui.base.TabFragmentAdapter;
import app.api.HomePresenter;
import app.api.NewsApi;
import app.api.VipApi;
import app.data.UserSession;
import app.ui.callback.ActionResultView;
import app.ui.callback.HomeView;
import app.ui.callback.IndexView2;
import app.ui.callback.NewsHotView;
import app.ui.callback.ScoreStatusView;
import app.ui.home.BannerViewHolder;
import ui.recycler.holder.ItemHolder;
import ui.recycler.holder.ItemHolderFactory;
import ui.recycler.select.SelectionListener;
import app.util.DensityUtils;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.samlss.broccoli.Broccoli;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements five callback interfaces so one instance can be passed as the view to every loader
 * call in loadAllData, to the tvSign handler and to handleData's score-status reloads.
 */
public class IndexFragmentNew extends BaseFragment implements HomeView, NewsHotView, IndexView2, ActionResultView,
        ScoreStatusView {

    /**
     * Overlay driven by onNetworkRetry; its retry click re-checks the connection and runs initData
     * again.
     */
    @BindView(R.id.flNoNet)
    NoNetFrameLayout flNoNet;
    /**
     * Its vertical scroll offset drives the search card's size, position and the title bar's
     * background in initScrollListener.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.bannerLayout)
    RelativeLayout bannerLayout;
    @BindView(R.id.btnMsg)
    ClickImageView btnMsg;
    @BindView(R.id.msgLayout)
    FrameLayout msgLayout;
    /**
     * Unread badge: shown with the count when handleData or onIndexChanged receives a positive
     * number, hidden for zero or less.
     */
    @BindView(R.id.mvUnread)
    MsgView mvUnread;
    @BindView(R.id.btnSao)
    ClickImageView btnSao;
    @BindView(R.id.cvSearch)
    CardView cvSearch;
    @BindView(R.id.btnSearch)
    BaseTextView btnSearch;
    /**
     * Sign chip: visible only while signedIn is false and the title is not in its scrolled state.
     */
    @BindView(R.id.tvSign)
    BaseTextView tvSign;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    /**
     * Holds one dot per banner, rebuilt by initBannerIndicator each time showBanners runs.
     */
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Image banner filled by showBanners; a Broccoli placeholder covers it from initView until
     * then.
     */
    @BindView(R.id.banner)
    ConvenientBanner<HomeBanner> banner;
    @BindView(R.id.menuPager)
    ViewPager menuPager;
    @BindView(R.id.menu_indicator)
    LinearLayout menuIndicator;

    /**
     * Each of the four pager, tab strip and more-link triples is built by one setup*Pager method;
     * the tvMoreN handlers read viewPagerN's current item to choose where to go.
     */
    @BindView(R.id.viewpager1)
    ViewPagerForScrollView viewPager1;
    @BindView(R.id.indicator1)
    IndexSlidingTabLayout indicator1;
    @BindView(R.id.tvMore1)
    TextView tvMore1;

    @BindView(R.id.viewpager2)
    ViewPagerForScrollView viewPager2;
    @BindView(R.id.indicator2)
    IndexSlidingTabLayout indicator2;
    @BindView(R.id.tvMore2)
    TextView tvMore2;

    @BindView(R.id.viewpager3)
    ViewPagerForScrollView viewPager3;
    @BindView(R.id.indicator3)
    IndexSlidingTabLayout indicator3;
    @BindView(R.id.tvMore3)
    TextView tvMore3;

    @BindView(R.id.viewpager4)
    ViewPagerForScrollView viewPager4;
    @BindView(R.id.indicator4)
    IndexSlidingTabLayout indicator4;
    @BindView(R.id.tvMore4)
    TextView tvMore4;
    /**
     * Scrolling hot-news titles, filled and started by showHotNews.
     */
    @BindView(R.id.bannerHot)
    ConvenientBanner<NewsHot> bannerHot;


    /**
     * Dot views cached by index and reused when showBanners runs again, so a refresh with the same
     * or fewer banners creates no new ImageViews.
     */
    private List<ImageView> indicatorViews;
    /**
     * The three loaders are created in initPresenters and stay null before that, which loadAllData
     * and handleData check before using them.
     */
    private HomePresenter homeDataLoader;
    private NewsApi newsDataLoader;
    private VipApi vipDataLoader;
    /**
     * Search-card geometry at its two ends: Full is the resting size under the banner, Title is
     * the docked size inside the title bar. Filled once in initScrollListener from dimension
     * resources; the scroll listener interpolates between them and clamps to the Title values.
     */
    private float searchFullWidth = 0, searchTitleWidth = 0, searchFullHeight = 0, searchTitleHeight = 0, searchFullLeftMargin = 0, searchTitleLeftMargin = 0, searchFullRadius = 0, searchTitleRadius = 0;
    /**
     * scrollThreshold is where the card's centre sits when unscrolled; titleBarBottom is the title
     * bar height plus the status bar height, filled in initScrollListener.
     */
    private int scrollThreshold = 0, titleBarBottom = 0;
    /**
     * True once scrollY reaches the start of the shrink band; read by updateSignVisibility and by
     * onResume to reapply the status bar style.
     */
    private boolean titleScrolled = false;
    /**
     * One flag per callback that gates the end of a pull-to-refresh. Whichever of showHome,
     * showHomeRefresh, showHomeHeader, showHomeFooter, showBanners and showHotNews arrives last,
     * with all the others already set, is the one that calls refreshLayout.finishRefresh(true).
     */
    private boolean tab0Loaded = false, tab1Loaded = false, tab2Loaded = false, tab3Loaded = false, bannerLoaded = true, newsLoaded = false;
    /**
     * The card's own LayoutParams object, changed in place on every scroll event and passed back
     * through setLayoutParams so the new size and margins take effect.
     */
    private ViewGroup.MarginLayoutParams cvSearchParams;
    /**
     * Copy of the last banner list; being non-null also tells onResume there is something to turn.
     */
    private List<HomeBanner> homeBanners;
    /**
     * Raw position last reported by onSelected, used to clear that dot on the next selection; it
     * is reduced modulo the banner count only when read.
     */
    private int bannerPosition = 0;
    /**
     * Last hot-news list; being non-null lets onResume restart bannerHot.
     */
    private List<NewsHot> hotNewsList;
    /**
     * Loading placeholder over banner: shown in initView, removed from banner in showBanners, and
     * cleared and nulled in onDestroyView.
     */
    private Broccoli bannerScroller;

    /**
     * Result of the last score-status check, true only when signFlag was 1; LOGIN_OUT_SUCCESS
     * clears it.
     */
    private boolean signedIn = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_new_test;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarPadding(getContext(), llTitle);
        StatusBarUtils.setLightStatusBar(getBaseActivity(), titleScrolled);
        // Registered here so handleData receives commands such as VIP_SIGN_SUCC, which this
        // fragment also posts itself from showActionResult.
        EventBus.getDefault().register(this);
        // Created once and captured by the btnSao handler, which asks for CAMERA again on every
        // tap.
        RxPermissions rxPermissions = new RxPermissions(this);

        initScrollListener();
        initRefreshLayout();
        setupMenuPager();
        setupIncreasePager();// tab数据类型 （在融项目）
        setupBidExpressPager();
        setupProjectPager();//(优质项目加 活跃机构)
        setupNewsPager();
        // Loaders are created before any click handler can run and before initData's refresh
        // reaches loadAllData.
        initPresenters();

        btnSearch.setOnClickListener(new DebounceClickListener(v -> {
            openActivity(SearchActivity.class);
        }));

        btnMsg.setOnClickListener(new DebounceClickListener(v -> {
            // The inbox needs a session, so a logged-out user is sent to login instead.
            Class<?> clz = UserSession.getInstance().isLoggedIn() ? MsgActivity.class : LoginActivity.class;
            openActivity(clz);
        }));

        btnSao.setOnClickListener(new DebounceClickListener(v -> {
            // The grant arrives asynchronously; only a grant opens the scanner, with request code
            // 0, which onActivityResult matches.
            rxPermissions.request("android.permission.CAMERA")
                    .subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> {
                        if (granted) {
                            // 已经获取权限
                            Intent intent = new Intent(getBaseActivity(), CaptureActivity.class);
                            startActivityWithAnim(intent, 0);
                        } else {
                            // 未获取权限
                            showToast("权限未开启");
                        }
                    });
        }));

        tvSign.setOnClickListener(new DebounceClickListener(v -> {
            // Logged in: loadVipPlans reports back through showActionResult, whose success starts
            // the score-status reload that hides this chip.
            if (!UserSession.getInstance().isLoggedIn()) {
                openActivity(LoginActivity.class);
            } else {
                vipDataLoader.loadVipPlans((ActionResultView) IndexFragmentNew.this);
            }
        }));

        tvMore1.setOnClickListener(new DebounceClickListener(v -> {
            // The command posted depends on the page shown in viewPager1; any other index posts
            // nothing.
            int position = viewPager1.getCurrentItem();
            if (position == 0) {
                EventBus.getDefault().post(new MessageEvent<>("OPEN_INDEX_TAB_2_INCREASE"));
            } else if (position == 1) {
                EventBus.getDefault().post(new MessageEvent<>("OPEN_INDEX_TAB_2"));
            }
        }));
        tvMore2.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent;
            // Both indices open EventActivity; only the select extra differs, 0 for the first page
            // and 2 for the second.
            int position = viewPager2.getCurrentItem();
            if (position == 0) {
                intent = new Intent(getContext(), EventActivity.class);
                intent.putExtra("select", 0);
                startIntentWithAnim(intent);
            } else if (position == 1) {
                intent = new Intent(getContext(), EventActivity.class);
                intent.putExtra("select", 2);
                startIntentWithAnim(intent);
            }
        }));
        tvMore3.setOnClickListener(new DebounceClickListener(v -> {
            // Maps the page shown in viewPager3 to one of three EventBus commands; any other index
            // posts nothing.
            int position = viewPager3.getCurrentItem();
            if (position == 0) {
                EventBus.getDefault().post(new MessageEvent<>("OPEN_INDEX_TAB_2"));
            } else if (position == 1) {
                EventBus.getDefault().post(new MessageEvent<>("OPEN_INDEX_TAB_3.1"));
            } else if (position == 2) {
                EventBus.getDefault().post(new MessageEvent<>("OPEN_INDEX_TAB_3.2"));
            }
        }));
        tvMore4.setOnClickListener(new DebounceClickListener(v -> {
            // Posts the same command whatever page viewPager4 shows.
            EventBus.getDefault().post(new MessageEvent("OPEN_INDEX_TAB_4"));
        }));

        // The placeholder stays over the image banner until showBanners removes it.
        bannerScroller = new Broccoli();
        me.samlss.broccoli.PlaceholderParameter.Builder config = new me.samlss.broccoli.PlaceholderParameter.Builder();
        config.setView(banner);
        config.setColor(Color.parseColor("#FF5E33"));
        me.samlss.broccoli.PlaceholderParameter config11 = config.build();
        bannerScroller.addPlaceholders(new me.samlss.broccoli.PlaceholderParameter[]{config11});
        bannerScroller.show();
    }

    @Override
    public void initData() {
        // autoRefresh puts the SmartRefreshLayout into its refreshing state, which calls the
        // OnRefreshListener set in initRefreshLayout and so runs loadAllData; onNetworkRetry
        // reuses this to reload the page.
        refreshLayout.autoRefresh();
    }

    /**
     * Rebuilds the dot row for homeBanners. It clears the container, then for each index reuses
     * the cached ImageView at that index or creates and caches a new one, and adds it with fresh
     * qb_px_12 square params and qb_px_8 side margins. Dot 0 starts selected to match the banner's
     * first page. Example: with 5 cached views and 3 banners, views 0 to 2 are re-added and views
     * 3 and 4 stay cached but detached.
     */
    private void initBannerIndicator() {
        if (indicatorViews == null)
            indicatorViews = new ArrayList<>();
        indicator.removeAllViews();
        for (int i = 0; i < homeBanners.size(); ++i) {
            ImageView indicatorView = null;
            if (indicatorViews.size() > i)
                indicatorView = indicatorViews.get(i);
            if (indicatorView == null) {
                indicatorView = new ImageView(this.getContext());
                indicatorView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                indicatorViews.add(indicatorView);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.qb_px_12), (int) getResources().getDimension(R.dimen.qb_px_12));
            params.leftMargin = (int) getResources().getDimension(R.dimen.qb_px_8);
            params.rightMargin = (int) getResources().getDimension(R.dimen.qb_px_8);
            if (i == 0)
                indicatorView.setImageResource(R.drawable.indicator_circle_select);
            else
                indicatorView.setImageResource(R.drawable.indicator_circle_unselect);
            indicator.addView(indicatorView, params);
        }
    }

    private void initPresenters() {
        homeDataLoader = new HomePresenter();
        newsDataLoader = new NewsApi();
        vipDataLoader = new VipApi();
    }

    /**
     * Load-more is switched off, so pull-down refresh is the only gesture; the onHeaderMoving
     * override only forwards to super.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
            @Override
            public void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
            }
        });
        // Every pull and every autoRefresh reloads the whole page through loadAllData.
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadAllData();
            }
        });
    }

    /**
     * Precomputes the card's resting and docked geometry, then installs a listener with three
     * bands of scrollY. Below scrollYTop the card rests under the banner and moves up with the
     * content. Between scrollYTop and scrollYBottom it shrinks toward the docked size while the
     * title bar fades to white. From scrollYBottom on it is fixed in a white title bar with no
     * elevation.
     */
    private void initScrollListener() {
        // Example: a 1080 px screen with qb_px_75 at 75 gives a full width of 1080 - 150 = 930,
        // and the left margin of 75 centres it.
        this.searchFullWidth = (float) DensityUtils.getScreenWidth(getContext()) - getResources().getDimension(R.dimen.qb_px_75) * 2;
        // Docked width leaves qb_px_80 on each side plus qb_px_55 of room in the title bar.
        this.searchTitleWidth = (float) DensityUtils.getScreenWidth(getContext()) - getResources().getDimension(R.dimen.qb_px_80) * 2 - getResources().getDimension(R.dimen.qb_px_55);
        this.searchFullHeight = getResources().getDimension(R.dimen.qb_px_80);
        this.searchTitleHeight = getResources().getDimension(R.dimen.qb_px_60);
        this.searchFullLeftMargin = getResources().getDimension(R.dimen.qb_px_75);
        this.searchTitleLeftMargin = getResources().getDimension(R.dimen.qb_px_30);
        this.searchFullRadius = getResources().getDimension(R.dimen.qb_px_40);
        this.searchTitleRadius = getResources().getDimension(R.dimen.qb_px_30);
        this.scrollThreshold = (int) getResources().getDimension(R.dimen.qb_px_380);

        // Captured once so the lower and middle bands can restore the original background after
        // the docked band replaced it with bg_index_search.
        Drawable searchBackground = cvSearch.getBackground();
        titleBarBottom = (int) getResources().getDimension(R.dimen.title_bar_height) + StatusBarUtils.getStatusBarHeight(this.getContext());
        cvSearchParams = (ViewGroup.MarginLayoutParams) cvSearch.getLayoutParams();

        this.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollYTop is the offset at which the resting band's topMargin, scrollThreshold
                // - searchFullHeight/2 - scrollY, falls to titleBarBottom. Example: threshold 380,
                // full height 80 and titleBarBottom 150 give 380 - 40 - 150 = 190.
                int scrollYTop = (int) (IndexFragmentNew.this.scrollThreshold - IndexFragmentNew.this.searchFullHeight / 2 - IndexFragmentNew.this.titleBarBottom);
                // scrollYBottom adds the drop from titleBarBottom to the docked top margin (status
                // bar + qb_px_12). With titleBarBottom 150, status bar 60 and qb_px_12 at 12: 190
                // + 150 - 60 - 12 = 268. There the middle band's topMargin is 72, the docked
                // value; at 190 it is 150, matching the resting band, so the card never jumps.
                int scrollYBottom = scrollYTop + IndexFragmentNew.this.titleBarBottom - StatusBarUtils.getStatusBarHeight(getContext()) - (int) getResources().getDimension(R.dimen.qb_px_12);
                if (scrollY >= scrollYTop) {
                    IndexFragmentNew.this.titleScrolled = true;
                    StatusBarUtils.setLightStatusBar(getBaseActivity(), titleScrolled);
                    //改变界面元素显示状态
                    btnMsg.setImageResource(R.drawable.icon_msg);
                    btnSao.setImageResource(R.drawable.icon_sao);
                    tvSign.setVisibility(View.GONE);
                    btnSearch.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    btnSearch.setPadding((int) getResources().getDimension(R.dimen.qb_px_15), 0, (int) getResources().getDimension(R.dimen.qb_px_15), 0);
                    // Rates per pixel past scrollYTop: width shrinks by 1.1, height by 0.5, left
                    // margin by 1 and radius by 0.3. Example: 40 px past the top with a full width
                    // of 930 gives 930 - 44 = 886.
                    int tSearchWidth = (int) (IndexFragmentNew.this.searchFullWidth - 1.1f * (scrollY - scrollYTop));
                    int tSearchHeight = (int) (IndexFragmentNew.this.searchFullHeight - 0.5f * (scrollY - scrollYTop));
                    int tSearchLeftMargin = (int) (IndexFragmentNew.this.searchFullLeftMargin - 1f * (scrollY - scrollYTop));
                    float tSearchRadius = IndexFragmentNew.this.searchFullRadius - 0.3f * (scrollY - scrollYTop);
                    if (scrollY >= scrollYBottom) {
                        llTitle.setBackgroundResource(R.color.white);
                        cvSearchParams.width = (int) IndexFragmentNew.this.searchTitleWidth;
                        cvSearchParams.height = (int) IndexFragmentNew.this.searchTitleHeight;
                        cvSearchParams.leftMargin = (int) IndexFragmentNew.this.searchTitleLeftMargin;
                        cvSearch.setBackgroundResource(R.drawable.bg_index_search);
                        cvSearch.setRadius(IndexFragmentNew.this.searchTitleRadius);
                        cvSearchParams.topMargin = (int) getResources().getDimension(R.dimen.qb_px_12) + StatusBarUtils.getStatusBarHeight(getContext());
                        cvSearch.setLayoutParams(cvSearchParams);
                        cvSearch.setCardElevation(0);
                        // Returning here skips the setCardElevation(qb_px_3) at the end, so the
                        // docked card keeps the elevation of 0 set just above.
                        return;
                    } else {
                        // The title bar gains 5 alpha per pixel and is opaque after 51 px (5 × 51
                        // = 255); the cap keeps the argb value in range.
                        float alpha = 5f * (scrollY - scrollYTop);
                        alpha = alpha > 255 ? 255 : alpha;
                        llTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        // Height, width and left margin are each floored at their docked value, so
                        // the card never ends up smaller than it is in the title bar.
                        if (tSearchHeight > IndexFragmentNew.this.searchTitleHeight) {
                            cvSearchParams.height = tSearchHeight;
                        } else {
                            cvSearchParams.height = (int) IndexFragmentNew.this.searchTitleHeight;
                        }
                        if (tSearchWidth > IndexFragmentNew.this.searchTitleWidth) {
                            cvSearchParams.width = tSearchWidth;
                        } else {
                            cvSearchParams.width = (int) IndexFragmentNew.this.searchTitleWidth;
                        }
                        if (tSearchLeftMargin > IndexFragmentNew.this.searchTitleLeftMargin) {
                            cvSearchParams.leftMargin = tSearchLeftMargin;
                        } else {
                            cvSearchParams.leftMargin = (int) IndexFragmentNew.this.searchTitleLeftMargin;
                        }
                        cvSearch.setBackground(searchBackground);
                        // Same floor for the corner radius.
                        cvSearch.setRadius(Math.max(tSearchRadius, IndexFragmentNew.this.searchTitleRadius));
                        cvSearchParams.topMargin = scrollYBottom - scrollY + (int) getResources().getDimension(R.dimen.qb_px_12) + StatusBarUtils.getStatusBarHeight(getContext());
                        cvSearch.setLayoutParams(cvSearchParams);
                    }
                } else {
                    // Resting band: each step restores the unscrolled look, with the alternate
                    // icons, a transparent title, full geometry and the chip shown only if
                    // signedIn is false.
                    IndexFragmentNew.this.titleScrolled = false;
                    StatusBarUtils.setLightStatusBar(getBaseActivity(), titleScrolled);
                    //改变界面元素显示状态
                    btnMsg.setImageResource(R.drawable.icon_msg_1);
                    btnSao.setImageResource(R.drawable.icon_mine_sao);
                    if (signedIn) {
                        tvSign.setVisibility(View.GONE);
                    } else {
                        tvSign.setVisibility(View.VISIBLE);
                    }
                    llTitle.setBackgroundResource(R.color.transparent);
                    cvSearchParams.width = (int) IndexFragmentNew.this.searchFullWidth;
                    cvSearchParams.height = (int) IndexFragmentNew.this.searchFullHeight;
                    cvSearchParams.leftMargin = (int) IndexFragmentNew.this.searchFullLeftMargin;
                    cvSearch.setBackground(searchBackground);
                    cvSearch.setRadius(IndexFragmentNew.this.searchFullRadius);
                    // Falls by one pixel per scrolled pixel, so the card moves with the content
                    // until scrollYTop.
                    cvSearchParams.topMargin = (int) (IndexFragmentNew.this.scrollThreshold - IndexFragmentNew.this.searchFullHeight / 2 - scrollY);
                    cvSearch.setLayoutParams(cvSearchParams);
                    btnSearch.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    btnSearch.setPadding((int) getResources().getDimension(R.dimen.qb_px_105), 0, (int) getResources().getDimension(R.dimen.qb_px_105), 0);
                }
                // Only the resting and middle bands reach this line.
                cvSearch.setCardElevation((int) getContext().getResources().getDimension(R.dimen.qb_px_3));
            }
        });
    }

    /**
     * Every section pager follows this pattern. Titles and fragments go in matching order into a
     * TabFragmentAdapter on getFragmentManager(). The offscreen limit equals the page count, so
     * every page stays alive while swiping. The tab strip is then bound to the pager after its
     * adapter is set.
     */
    private void setupIncreasePager() {
        String[] Titles = {"在融项目"};
        List<String> titles = new ArrayList();
        titles.addAll(Arrays.asList(Titles));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new IndexIncreaseFragment());
        TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(getFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);
        viewPager1.setOffscreenPageLimit(fragments.size());
        viewPager1.setAdapter(pagerAdapter);
        indicator1.setViewPager(viewPager1);
    }

    private void setupBidExpressPager() {
        String[] Titles = {"投融速递"};
        List<String> titles = new ArrayList();
        titles.addAll(Arrays.asList(Titles));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new IndexBidExpressFragment());
        TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(getFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);
        viewPager2.setOffscreenPageLimit(fragments.size());
        viewPager2.setAdapter(pagerAdapter);
        indicator2.setViewPager(viewPager2);
    }

    /**
     * Two pages: index 0 is IndexDisplayProjectFragment and index 1 is IndexInvestmentFragment;
     * tvMore3 maps these indices to its commands.
     */
    private void setupProjectPager() {
        String[] Titles = {"优质项目", "活跃机构"};
        List<String> titles = new ArrayList();
        titles.addAll(Arrays.asList(Titles));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new IndexDisplayProjectFragment());
        fragments.add(new IndexInvestmentFragment());
        TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(getFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);
        viewPager3.setOffscreenPageLimit(fragments.size());
        viewPager3.setAdapter(pagerAdapter);
        indicator3.setViewPager(viewPager3);
    }

    private void setupNewsPager() {
        String[] Titles = {"热点新闻"};
        List<String> titles = new ArrayList();
        titles.addAll(Arrays.asList(Titles));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new IndexNewsFragment());
        TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(getFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);
        viewPager4.setOffscreenPageLimit(fragments.size());
        viewPager4.setAdapter(pagerAdapter);
        indicator4.setViewPager(viewPager4);
    }

    /**
     * A single-page menu pager. The integers go to IndexMenuFragment.newInstance in this order,
     * and that fragment decides what each value shows; no titles are set and no tab strip is bound
     * here.
     */
    private void setupMenuPager() {
        List<Fragment> fragments = new ArrayList<>();
        ArrayList<Integer> menuPage1 = new ArrayList<>();
        menuPage1.add(0);
        menuPage1.add(1);
        menuPage1.add(12);
        menuPage1.add(3);
        menuPage1.add(7);
        menuPage1.add(4);
        menuPage1.add(2);
        menuPage1.add(5);
        menuPage1.add(8);
        menuPage1.add(10);
        menuPage1.add(6);
        fragments.add(IndexMenuFragment.newInstance(menuPage1));
        TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(getFragmentManager());
        pagerAdapter.setFragments(fragments);
        menuPager.setOffscreenPageLimit(fragments.size());
        menuPager.setAdapter(pagerAdapter);
    }

    //////////////////////// 加载数据 ////////////////////////

    private void loadAllData() {
        // Each request passes this fragment as its callback view. Completion is tracked per
        // callback with flags, so the refresh ends in whatever order the replies arrive.
        if (this.homeDataLoader != null) {
            // Clears the four tab flags, then sets bannerLoaded back to true, so ending the
            // refresh does not wait for showBanners.
            bannerLoaded = tab3Loaded = tab2Loaded = tab1Loaded = tab0Loaded = false;
            bannerLoaded = true;
            this.homeDataLoader.loadHomeNews(this);
            this.homeDataLoader.loadHomeInvestLatest(this);
            this.homeDataLoader.loadHomeInvestments(this);
            this.homeDataLoader.loadDisplayProjects(this);
            this.homeDataLoader.loadHomeInvestEvents(this);
            this.homeDataLoader.ignore(this);
            this.homeDataLoader.loadHomeBanners(this);
            this.homeDataLoader.loadHomeAcquisitions(this);
            this.homeDataLoader.loadHomeInvesting(this);
        }
        if (this.newsDataLoader != null) {
            // Requests page 1 of hot news, limit 10; showHotNews sets newsLoaded when it replies.
            newsLoaded = false;
            Map<String, String> params = new HashMap<>();
            params.put("page", "1");
            params.put("limit", "10");
            newsDataLoader.loadHotNewsWithDates(params, this, 0L, false);
        }
        // Score status is requested only for a logged-in user; otherwise signedIn keeps its value
        // and the chip follows it.
        if (this.vipDataLoader != null && UserSession.getInstance().isLoggedIn()) {
            this.vipDataLoader.loadScoreStatus(this, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == 0 && data != null) {
            Bundle bundle = data.getExtras();
            // No extras means nothing can be read, so the result is dropped.
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String resultString = bundle.getString("result_string");
                if (!TextUtils.isEmpty(resultString) && resultString.startsWith("http")) {
                    Uri uri = Uri.parse(resultString);
                    String code = uri.getQueryParameter("code");
                    String name = uri.getQueryParameter("name");
                    long startTime = 0;
                    // An absent or empty startTime stays 0. A non-numeric value also
                    // leaves it 0.
                    if (!TextUtils.isEmpty(uri.getQueryParameter("startTime"))) {
                        try {
                            startTime = Long.parseLong(uri.getQueryParameter("startTime"));
                        } catch (NumberFormatException e) {
                            startTime = 0;
                        }
                    }
                    if (!TextUtils.isEmpty(code)) {
                        Intent intent = new Intent(getContext(), RoadShowLiveActivity.class);
                        intent.putExtra("startTime", startTime);
                        intent.putExtra("roadShowName", name);
                        intent.putExtra("roadShowCode", code);
                        startIntentWithAnim(intent);
                    } else {
                        showToast("解析结果:" + resultString);
                    }
                }
            } else if (bundle.getInt("result_type") == 2) {
                showToast("扫码失败，请重试");
            }
        }
    }

    /**
     * Dispatches a ztlbanner link on its type query parameter. roadshowDetail and newsDetail both
     * read the code parameter, into the extras code and newsId. member opens its screen directly
     * and returns. projectDetail passes code to loadProjectInfo and starts nothing here, and a
     * missing or unknown type does nothing.
     */
    private void handleSchemeUri(Uri data) {
        String type = data.getQueryParameter("type");
        Intent intent = null;
        if ("roadshowDetail".equals(type)) {
            intent = new Intent(getContext(), RoadShowInfoActivity.class);
            intent.putExtra("code", data.getQueryParameter("code"));
        } else if ("member".equals(type)) {
            Class<?> clz = UserSession.getInstance().isLoggedIn() ? MyVipActivity.class : LoginActivity.class;
            openActivity(clz);
            return;
        } else if ("newsDetail".equals(type)) {
            intent = new Intent(getContext(), NewsNormalInfoActivity.class);
            intent.putExtra("newsId", data.getQueryParameter("code"));
        } else if ("projectDetail".equals(type)) {
            loadProjectInfo(data.getQueryParameter("code"));
        }
        if (intent != null)
            startIntentWithAnim(intent);
    }

    @Override
    public void showHome(Home home) {
        EventBus.getDefault().post(new MessageEvent("INDEX_TAB_DATA_UPDATE_3", home));
        tab3Loaded = true;
        if (tab1Loaded && tab2Loaded && tab0Loaded && bannerLoaded && newsLoaded) {
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void showScoreStatus(ScoreStatus vipScoreStatus) {
        if (vipScoreStatus.getSignFlag() == 1) {
            signedIn = true;
        } else {
            signedIn = false;
        }
        com.orhanobut.logger.Logger.d("isSign: " + signedIn, new Object[0]);
        updateSignVisibility();
    }

    @Override
    public void showBanners(List<HomeBanner> banners) {
        // The placeholder comes off as soon as real banner data arrives.
        bannerScroller.removePlaceholder(banner);
        this.homeBanners = new ArrayList<>();
        this.homeBanners.addAll(banners);
        initBannerIndicator();
        this.banner.setPages(new ItemHolderFactory() {
            @Override
            public int getItemType() {
                return R.layout.banner_index;
            }

            @Override
            public BannerViewHolder createHolder(View itemView) {
                return new BannerViewHolder(itemView);
            }
        }, this.homeBanners);
        this.banner.startTurning(5000L);
        this.banner.setOnPageChangeListener(new SelectionListener() {
            @Override
            public void onItemClick(RecyclerView parent, int position) {
            }

            @Override
            public void onItemChanged(RecyclerView parent, int newPosition, int oldPosition) {

            }

            @Override
            public void onSelected(int position) {
                // (position + size) % size maps the reported position into 0..size-1, including
                // values down to -size; for size 3, -1 gives 2 and 4 gives 1. The old dot is
                // cleared before the new one is set, so a repeated position ends selected.
                indicatorViews.get((bannerPosition + homeBanners.size()) % homeBanners.size()).setImageResource(R.drawable.indicator_circle_unselect);
                indicatorViews.get((position + homeBanners.size()) % homeBanners.size()).setImageResource(R.drawable.indicator_circle_select);
                bannerPosition = position;
            }
        });
        this.banner.setOnItemClickListener(position -> {
            // An empty URL ignores the click. The ztlbanner scheme goes to handleSchemeUri, and
            // any scheme containing http, so http and https, opens the URL in WebViewActivity; a
            // null or other scheme does nothing.
            if (TextUtils.isEmpty(this.homeBanners.get(position).getActivityUrl())) {
                return;
            }
            Uri data = Uri.parse(this.homeBanners.get(position).getActivityUrl());
            if (data.getScheme() != null && data.getScheme().equals("ztlbanner")) {
                handleSchemeUri(data);
            } else if (data.getScheme() != null && data.getScheme().contains("http")) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", this.homeBanners.get(position).getActivityUrl());
                startIntentWithAnim(intent);
            }
        });
        bannerLoaded = true;
        if (tab1Loaded && tab2Loaded && tab0Loaded && tab3Loaded && newsLoaded) {
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void showHomeRefresh(Home home) {
        EventBus.getDefault().post(new MessageEvent("INDEX_TAB_DATA_UPDATE_2", home));
        tab2Loaded = true;
        if (tab1Loaded && tab0Loaded && tab3Loaded && bannerLoaded && newsLoaded) {
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void showActionResult(boolean isSucc, String errMsg) {
        if (isSucc) {
            EventBus.getDefault().post(new MessageEvent("VIP_SIGN_SUCC"));
            showToast("签到成功，\n+10积分");
        }
    }

    @Override
    public void showHomeHeader(Home home) {
        EventBus.getDefault().post(new MessageEvent("INDEX_TAB_DATA_UPDATE_1", home));
        tab1Loaded = true;
        if (tab0Loaded && tab2Loaded && tab3Loaded && bannerLoaded && newsLoaded) {
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void showHomeFooter(Home home) {
        EventBus.getDefault().post(new MessageEvent("INDEX_TAB_DATA_UPDATE_0", home));
        tab0Loaded = true;
        if (tab1Loaded && tab2Loaded && tab3Loaded && bannerLoaded && newsLoaded) {
            refreshLayout.finishRefresh(true);
        }
    }

    /**
     * Row holder for bannerHot: initViews finds tv_title and bindData writes the NewsHot title
     * into it. Being static, it holds no reference to the fragment.
     */
    public static class NewsHotViewHolder extends ItemHolder<NewsHot> {
        public TextView titleView;

        public NewsHotViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initViews(View itemView) {
            titleView = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void bindData(NewsHot data) {
            titleView.setText(data.getTitle());
        }
    }

    @Override
    public void showHotNews(Page<List<NewsHot>> page) {
        this.hotNewsList = page.getList();
        this.bannerHot.setPages(new ItemHolderFactory() {
            @Override
            public int getItemType() {
                return R.layout.item_index_news_banner_hot;
            }

            @Override
            public ItemHolder createHolder(View itemView) {
                return new NewsHotViewHolder(itemView);
            }
        }, this.hotNewsList);
        this.bannerHot.startTurning(3000L);
        this.bannerHot.setOnItemClickListener(position -> {
            Intent intent = new Intent();
            intent.putExtra("hotTime", page.getList().get(position).getPublishDate());
            intent.putExtra("hotTitle", page.getList().get(position).getTitle());
            intent.putExtra("hotContent", page.getList().get(position).getMainBody());
            intent.setClass(getBaseActivity(), NewsHotInfoActivity.class);
            startIntentWithAnim(intent);
        });
        newsLoaded = true;
        if (tab1Loaded && tab2Loaded && tab0Loaded && bannerLoaded && tab3Loaded) {
            refreshLayout.finishRefresh(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent msg) {
        if (msg.getCmd().equals("RED_NUM_FOR_UNREAD_MSG")) {
            int num = (Integer) msg.getData();
            if (num > 0) {
                mvUnread.setVisibility(View.VISIBLE);
                mvUnread.setText(num + "");
            } else {
                mvUnread.setVisibility(View.GONE);
            }
        } else if (msg.getCmd().equals("VIP_SIGN_SUCC")) {
            if (this.vipDataLoader == null)
                return;
            //签到成功
            vipDataLoader.loadScoreStatus(this, false);
        } else if (msg.getCmd().equals("LOGIN_SUCCESS")) {
            if (this.vipDataLoader == null)
                return;
            vipDataLoader.loadScoreStatus(this, false);
        } else if (msg.getCmd().equals("LOGIN_OUT_SUCCESS")) {
            signedIn = false;
            this.updateSignVisibility();
        }
    }

    @Override
    public void onIndexChanged(int index) {
        if (index > 0) {
            mvUnread.setVisibility(View.VISIBLE);
            mvUnread.setText(index + "");
        } else {
            mvUnread.setVisibility(View.GONE);
        }
    }

    /**
     * The chip shows only when neither signedIn nor titleScrolled is set; the scroll listener
     * applies the same rule itself when crossing scrollYTop.
     */
    private void updateSignVisibility() {
        if (signedIn || titleScrolled) {
            tvSign.setVisibility(View.GONE);
        } else {
            tvSign.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Turning stops here so neither banner keeps animating views that are being torn down.
        banner.stopTurning();
        bannerHot.stopTurning();
        // Paired with EventBus.getDefault().register(this) in initView.
        EventBus.getDefault().unregister(this);
        // Drops the placeholder and its reference together with the view.
        if (bannerScroller != null) {
            bannerScroller.removeAllPlaceholders();
            bannerScroller = null;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
        bannerHot.stopTurning();
        MobclickAgent.onPageEnd("首页");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setLightStatusBar(getBaseActivity(), titleScrolled);
        if (this.banner != null && homeBanners != null) {
            this.banner.startTurning(5000L);
        }
        if (this.bannerHot != null && hotNewsList != null) {
            this.bannerHot.startTurning(3000L);
        }
        MobclickAgent.onPageStart("首页");
    }

    @Override
    public void onNetworkRetry() {
        super.onNetworkRetry();
        flNoNet.set404Visiable(!NetworkUtils.isNetworkConnected(this.getContext()));
        flNoNet.setRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flNoNet.set404Visiable(!NetworkUtils.isNetworkConnected(IndexFragmentNew.this.getContext()));
                initData();
            }
        });
    }
}
