/*
 * Builds a news tab whose recycler view has two headers, an image banner with dot indicators and
 * an auto-rotating hot-news banner, above a paged list of normal news with pull-to-refresh and
 * load-more. initView registers with EventBus and creates the NewsApi presenter. initData and each
 * refresh then request banners, the first ten hot items and a normal-news page. Results arrive
 * through showNewsBanners, showHotNews and showNormalNews, which fill the headers and the list.
 * pageNum records the last page received and drives load-more. Banner rotation stops on pause and
 * restarts on resume, and EventBus is unregistered in onDestroyView.
 */
package com.rendanex.ztl.ui.fragment.news;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.news.NewsHotInfoActivity;
import com.rendanex.ztl.ui.activity.news.NewsNormalInfoActivity;
import com.rendanex.ztl.ui.widget.banner.ConvenientBanner;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.NewsBanner;
import com.rendanex.ztl.vo.NewsHot;
import com.rendanex.ztl.vo.NewsNormal;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import app.api.NewsApi;
import app.ui.base.BaseFragment;
import app.ui.adapter.NewsNormalAdapter2;
import app.ui.callback.NewsBannerView;
import app.ui.callback.NewsHotView;
import app.ui.callback.NormalNewsView;
import ui.recycler.holder.ItemHolder;
import ui.recycler.holder.ItemHolderFactory;
import ui.recycler.select.SelectionListener;
import app.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabNewsAllFragment extends BaseFragment implements NewsBannerView, NewsHotView, NormalNewsView {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public NewsApi presenter;
    /**
     * Last page number received in showNormalNews, clamped to the total page count; load-more
     * requests pageNum + 1.
     */
    public int pageNum = 1;
    /**
     * Items requested per page, and also the threshold below which a response counts as the last
     * page.
     */
    public int pageSize = 20;
    public NewsNormalAdapter2 normalAdapter;
    public List<NewsNormal> normalNews;

    public ConvenientBanner<NewsBanner> bannerView;
    public ConvenientBanner<NewsHot> hotBannerView;
    /**
     * Cache of indicator dot views, kept across updateIndicators calls so that existing dots are
     * reused by index.
     */
    public List<ImageView> indicatorViews;
    public LinearLayout indicatorLayout;
    public List<NewsBanner> banners;
    /**
     * Position of the banner whose dot is currently highlighted, so the next selection can reset
     * that dot.
     */
    public int currentBannerPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_news_all;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        initRefreshLayout();
        initRecyclerView();
        initPresenter();
    }

    @Override
    public void initData() {
        presenter.loadNewsBanners(this);
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("limit", "10");
        presenter.loadHotNews(map, this, 0L);
        loadNews(pageNum, pageSize);
    }

    /**
     * Needs banners to be set and indicatorLayout to be found by initRecyclerView first. It runs
     * again on every banner response, rebuilding the dots before it replaces the pages.
     */
    public final void initHeaderBanner() {
        com.orhanobut.logger.Logger.d("initHeaderBanner", new Object[0]);
        updateIndicators();
        bannerView.setPages(new ItemHolderFactory() {
            @Override
            public int getItemType() {
                return R.layout.item_news_banner;
            }

            @Override
            public ItemHolder createHolder(View itemView) {
                return new NewsBannerHolder(itemView);
            }
        }, banners);
        // The 5000 ms interval matches the one onResume uses to restart rotation.
        bannerView.startTurning(5000L);//开启自动切换
        bannerView.setOnItemClickListener(position -> {
            Intent intent = new Intent();
            // Reads the banners field at click time, so after a reload it indexes the newest list.
            intent.putExtra("newsId", banners.get(position).getNewsCode());
            intent.setClass(getBaseActivity(), NewsNormalInfoActivity.class);
            startActivity(intent);
        });
        bannerView.setSelectionListener(new SelectionListener() {
            @Override
            public void onItemClick(RecyclerView parent, int position) {

            }

            @Override
            public void onSelected(int position) {
                // Adding the size before the modulo wraps each position into range; for example,
                // with 3 banners position 4 maps to (4 + 3) % 3 = 1 and position -1 maps to 2.
                indicatorViews.get((currentBannerPosition + banners.size()) % banners.size())
                        .setImageResource(R.drawable.bg_indicator_news_trans);
                indicatorViews.get((position + banners.size()) % banners.size())
                        .setImageResource(R.drawable.bg_indicator_news_select);
                currentBannerPosition = position;
            }

            @Override
            public void onItemChanged(RecyclerView parent, int selectedPosition, int position) {

            }
        });
    }

    /**
     * Sizes the indicator strip to one 60-unit-wide slot per banner, clears it and then re-adds
     * one dot per banner. Cached dots are reused when present; otherwise new ones are created and
     * cached.
     */
    public final void updateIndicators() {
        if (indicatorViews == null) {
            indicatorViews = new ArrayList<>();
        }
        // The cast requires the indicator layout's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)indicatorLayout.
                getLayoutParams();
        layoutParams.width = ((int) getResources().getDimension(R.dimen.qb_px_60)) * banners.size();
        indicatorLayout.setLayoutParams(layoutParams);
        indicatorLayout.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            ImageView imageView = null;
            if (indicatorViews.size() > i) {
                imageView = indicatorViews.get(i);
            }
            if (imageView == null) {
                imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // only newly created indicators are cached, reused ones are already in the list
                indicatorViews.add(imageView);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources()
                    .getDimension(R.dimen.qb_px_60), (int) getResources()
                    .getDimension(R.dimen.qb_px_8));
            // Every rebuild resets the highlight so that only the first dot is selected.
            imageView.setImageResource(i == 0 ? R.drawable.bg_indicator_news_select :
                    R.drawable.bg_indicator_news_trans);

            indicatorLayout.addView(imageView, params);
        }
    }

    /**
     * Runs after the refresh and recycler setup in initView, which is why loadNews returns early
     * while presenter is still null.
     */
    public final void initPresenter() {
        presenter = new NewsApi();
    }

    /**
     * Adds the image-banner header first and the hot-banner header second, so the image banner
     * sits above the hot banner and both sit above the news rows.
     */
    public final void initRecyclerView() {
        normalNews = new ArrayList<>();
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_recycler_news_header,
                recyclerView, false);
        bannerView = headerView.findViewById(R.id.banner);
        indicatorLayout = headerView.findViewById(R.id.indicator);

        recyclerView.addHeaderView(headerView);

        headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_recycler_hot_header,
                recyclerView, false);
        hotBannerView = headerView.findViewById(R.id.banner_hot);

        recyclerView.addHeaderView(headerView);

        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty);

        normalAdapter = new NewsNormalAdapter2(getContext(), true);
        recyclerView.setAdapter(normalAdapter);
        // showNormalNews edits normalNews in place and then calls notifyDataSetChanged to redraw
        // these rows.
        normalAdapter.setData(normalNews);
        normalAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent();
            // The position indexes normalNews, so it must match the adapter's row order.
            intent.putExtra("newsId", normalNews.get(position).getCode());
            intent.setClass(getBaseActivity(), NewsNormalInfoActivity.class);
            startActivity(intent);
        });
    }


    /**
     * Refresh reloads all three sources and resets pageNum to 1. Load-more asks for pageNum + 1
     * but leaves pageNum unchanged until that page arrives in showNormalNews.
     */
    public final void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(layout -> {
            presenter.loadNewsBanners(this);
            Map<String, String> map = new HashMap<>();
            map.put("page", "1");
            map.put("limit", "10");
            // Hot news always requests page 1 with a limit of 10, independent of pageNum and
            // pageSize.
            presenter.loadHotNews(map, this, 0L);
            pageNum = 1;
            loadNews(pageNum, pageSize);
        });
        refreshLayout.setOnLoadMoreListener(layout -> loadNews(pageNum + 1, pageSize));
    }

    @Override
    public void showNewsBanners(List<NewsBanner> banners) {
        this.banners = banners;
        initHeaderBanner();
    }

    /**
     * Sends the page and size as strings under "page" and "limit"; the result comes back through
     * showNormalNews.
     */
    public final void loadNews(int page, int size) {
        if (presenter == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + size);
        presenter.loadNormalNews(map, this);
    }


    @Override
    public void showHotNews(Page<List<NewsHot>> data) {
        com.orhanobut.logger.Logger.d("showHotData", new Object[0]);
        hotBannerView.setPages(new ItemHolderFactory() {
            @Override
            public int getItemType() {
                return R.layout.item_news_banner_hot;
            }

            @Override
            public ItemHolder createHolder(View itemView) {
                return new NewsHotHolder(itemView);
            }
        }, data.getList());
        hotBannerView.startTurning(3000L);//开启自动切换
        hotBannerView.setOnItemClickListener(position -> {
            Intent intent = new Intent();
            // The detail screen receives the publish date, title and body directly as extras
            // instead of an id to look them up.
            intent.putExtra("hotTime", data.getList().get(position).getPublishDate());
            intent.putExtra("hotTitle", data.getList().get(position).getTitle());
            intent.putExtra("hotContent", data.getList().get(position).getMainBody());
            intent.setClass(getBaseActivity(), NewsHotInfoActivity.class);
            startActivity(intent);
        });
    }


    /**
     * initViews finds the image and title views and sets the rounded shape once per holder;
     * bindData then fills them for each banner.
     */
    public static class NewsBannerHolder extends ItemHolder<NewsBanner> {
        public NewsBannerHolder(View itemView) {
            super(itemView);
        }

        public ShapeImageView imageView;
        public TextView titleView;

        @Override
        public void bindData(NewsBanner data) {
            ImageLoader.loadDefaultImage(imageView.getContext(), data.getShowImg(), imageView);
            titleView.setText(data.getShowName());
        }

        @Override
        public void initViews(View view) {
            imageView = view.findViewById(R.id.riv_head);
            //使用圆角矩形裁剪ShapeImageView
            imageView.setImageShape(new am.widget.shapeimageview.RoundRectImageShape());
            imageView.setRoundRectRadius(imageView.getContext().getResources().getDimension(R.dimen.qb_px_10));
            titleView = view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Holds only a title view, which bindData fills from each hot item.
     */
    public static class NewsHotHolder extends ItemHolder<NewsHot> {
        public NewsHotHolder(View itemView) {
            super(itemView);
        }

        public TextView titleView;

        @Override
        public void bindData(NewsHot data) {
            titleView.setText(data.getTitle());
        }

        @Override
        public void initViews(View view) {
            titleView = view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Runs on the main thread and reloads everything through initData only for the
     * no-network-click command; other commands are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        if (event.getCmd().equals("NEWS_FRAGMENT_NO_NET_CLICK")) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both rotation timers are stopped as the view is destroyed, and EventBus is unregistered
        // so no further events reach this fragment.
        bannerView.stopTurning();
        hotBannerView.stopTurning();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showNormalNews(Page<List<NewsNormal>> data) {
        // Page 1 clears the list so that a refresh replaces the rows, while later pages are
        // appended.
        if (data.getPageNum() == 1) {
            normalNews.clear();
        }
        normalNews.addAll(data.getList());
        pageNum = data.getPageNum();
        // With 3 total pages, a response that reports page 5 leaves pageNum at 3.
        if (pageNum > data.getPages()) {
            pageNum = data.getPages();
        }
        normalAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A short page, for example 12 items against a size of 20, marks the list as finished; a
        // full page of 20 re-enables load-more.
        if (data.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Closes any pending refresh or load-more indicator with a failed result when the base class's
     * onRefresh runs.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rotation is paused while the fragment is not visible, and resumed in onResume.
        bannerView.stopTurning();
        hotBannerView.stopTurning();
        MobclickAgent.onPageEnd("新闻全部页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both banners are assigned together in initRecyclerView, so checking bannerView alone
        // covers a resume that happens before the headers exist.
        if (null != bannerView) {
            bannerView.startTurning(5000L);//开启自动切换
            hotBannerView.startTurning(3000L);//开启自动切换
        }
        MobclickAgent.onPageStart("新闻全部页");
    }

    @Override
    public void onNetworkRetry() {
        super.onNetworkRetry();
        // Posts a different command from the one handleData reacts to, so this fragment does not
        // reload itself from this event.
        EventBus.getDefault().post(new MessageEvent("NEWS_ALL_FRAGMENT_NO_NET"));
    }
}
