/*
 * Detail page for one game, identified by the "id" intent extra. initData registers for EventBus
 * events and builds the back button, the related-stock list and a four-tab pager; each tab's
 * fragment receives gameId, and two also receive gameName. It then asks GameDataPresenter for the
 * basic info and the related stocks. The presenter answers through showGameBasicInfo, which fills
 * the header and the star rating drawn by showRating, and showGameBasicStocks, which refills the
 * stock list. A "GAME_LATEST_UPDATE_TIME" event can later overwrite the version-update time, and
 * onDestroy unregisters from EventBus.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.fragment.gamerank.GameChannelFragment;
import com.rendanex.ztl.ui.fragment.gamerank.GameDownloadFragment;
import com.rendanex.ztl.ui.fragment.gamerank.GameIncomeFragment;
import com.rendanex.ztl.ui.fragment.gamerank.GameScoreFragment;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.ViewPagerForScrollView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;
import com.rendanex.ztl.vo.GameBasicInfo;
import com.rendanex.ztl.vo.GameBasicStock;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.base.TabFragmentAdapter;
import app.api.GameDataPresenter;
import app.ui.adapter.GameBasicStockAdapter;
import app.ui.callback.GameBasicView;
import app.util.ImageLoader;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排行榜单个游戏详情页
 */
public class GameRankInfoActivity extends BaseActivity implements GameBasicView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.siv_head)
    public ShapeImageView sivHead;
    @BindView(R.id.tv_name)
    public BaseTextView tvName;
    @BindView(R.id.tv_version)
    public BaseTextView tvVersion;
    @BindView(R.id.tv_time)
    public BaseTextView tvTime;
    @BindView(R.id.tv_price)
    public BaseTextView tvPrice;
    @BindView(R.id.tv_score)
    public BaseTextView tvScore;
    @BindView(R.id.iv_star_1)
    public ImageView ivStar1;
    @BindView(R.id.iv_star_2)
    public ImageView ivStar2;
    @BindView(R.id.iv_star_3)
    public ImageView ivStar3;
    @BindView(R.id.iv_star_4)
    public ImageView ivStar4;
    @BindView(R.id.iv_star_5)
    public ImageView ivStar5;
    @BindView(R.id.tv_score_num)
    public BaseTextView tvScoreNum;
    @BindView(R.id.tv_location)
    public BaseTextView tvLocation;
    @BindView(R.id.tv_company)
    public BaseTextView tvCompany;
    @BindView(R.id.indicator)
    public SlidingTabLayout indicator;
    @BindView(R.id.view_pager)
    public ViewPagerForScrollView viewPager;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.ll_related_stock)
    public LinearLayout llRelatedStock;

    /**
     * Adapter for recyclerView. It is created in initRelatedAdapter and notified each time
     * stockList changes.
     */
    public GameBasicStockAdapter relatedAdapter;
    /**
     * The list handed to relatedAdapter; once stocks have loaded, index 0 holds a null entry.
     */
    public List<GameBasicStock> stockList;
    public GameDataPresenter presenter;
    /**
     * gameId and gameName are read from the intent in initData before setupViewPager, because the
     * fragments take these values when created. getStringExtra returns null when an extra is
     * absent, which replaces the empty default.
     */
    public String gameId = "";
    public String gameName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_rank_info;
    }

    /**
     * Creates the presenter that initData calls, so this method must run before initData.
     */
    @Override
    public void initView() {
        presenter = new GameDataPresenter();
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so handleData only receives events while
        // the activity exists.
        EventBus.getDefault().register(this);
        gameId = getIntent().getStringExtra("id");
        gameName = getIntent().getStringExtra("gameName");
        // Captured by the company-label click handler below and passed on as the "developId" extra
        // to GameCompanyActivity.
        String developId = getIntent().getStringExtra("developId");
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);

        ClickImageView backView = (ClickImageView) LayoutInflater.from(getContext())
                .inflate(R.layout.common_header_left_image, titleBar, false);
        backView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(backView);
        backView.setOnClickListener(new DebounceClickListener(view -> close()));

        // Stays hidden until showGameBasicStocks reports at least one stock.
        llRelatedStock.setVisibility(View.GONE);
        // The adapter and list must exist before loadStockBasics, because its callback writes into
        // them.
        initRelatedAdapter();
        setupViewPager();

        // Results come back through showGameBasicInfo and showGameBasicStocks, the GameBasicView
        // methods this activity implements.
        presenter.loadBasicInfo(gameId, this);
        presenter.loadStockBasics(gameId, this);

        tvCompany.setOnClickListener(new DebounceClickListener(view -> {
            Intent intent = new Intent(getContext(),GameCompanyActivity.class);
            intent.putExtra("developId",developId);
            startIntentWithAnim(intent);
        }));
    }

    public final void initRelatedAdapter() {
        stockList = new ArrayList<>();
        relatedAdapter = new GameBasicStockAdapter(getContext());
        recyclerView.setAdapter(relatedAdapter);
        relatedAdapter.setData(stockList);
    }

    public final void setupViewPager() {
        List<String> titles = new ArrayList<>();
        titles.add("评分与评论");
        titles.add("下载量预估");
        titles.add("收入预估");
        titles.add("渠道推广");

        // Fragments line up with the titles by index: score and reviews, download estimate, income
        // estimate, and channel promotion.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GameScoreFragment.newInstance(gameId));
        fragments.add(GameDownloadFragment.newInstance(gameId, gameName));
        fragments.add(GameIncomeFragment.newInstance(gameId, gameName));
        fragments.add(GameChannelFragment.newInstance(gameId));

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);

        // A limit of 4 with four pages keeps every fragment alive while switching tabs. The
        // indicator is attached only after the pager has its adapter.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
    }

    /**
     * Fills the header from the loaded info. tvTime keeps its previous text when the date is
     * empty, and tvLocation is always set to the fixed text 中国.
     */
    @Override
    public void showGameBasicInfo(GameBasicInfo gameBasicInfo) {
        titleBar.setTitle(gameBasicInfo.getName());
        ImageLoader.loadDefaultImage(getContext(), gameBasicInfo.getLogoUrl(), sivHead);
        tvName.setText(gameBasicInfo.getName());
        tvVersion.setText(gameBasicInfo.getIntroduction());
        // Hidden when the introduction is null, empty or only whitespace; for example, "  " hides
        // it.
        tvVersion.setVisibility(gameBasicInfo.getIntroduction() == null || TextUtils.isEmpty(gameBasicInfo.getIntroduction().trim()) ? View.GONE : View.VISIBLE);
        // The prices "0", "0.0" and "0.00" show 免费, and null or empty shows "-". Any other string,
        // such as "0.000" or "6.00", is shown unchanged.
        if ("0.00".equals(gameBasicInfo.getPrice()) || "0".equals(gameBasicInfo.getPrice())
                || "0.0".equals(gameBasicInfo.getPrice())) {
            tvPrice.setText("免费");
        } else {
            tvPrice.setText(TextUtils.isEmpty(gameBasicInfo.getPrice()) ? "-" : gameBasicInfo.getPrice());
        }
        if (!TextUtils.isEmpty(gameBasicInfo.getNewestVersionDate())) {
            tvTime.setText("版本更新：" + gameBasicInfo.getNewestVersionDate());
        }
        showRating(gameBasicInfo.getScore());
        // String concatenation prints the double in Java's default form, for example 4.5 as "4.5".
        tvScore.setText(gameBasicInfo.getScore() + "");
        tvLocation.setText("中国");
        tvScoreNum.setText(gameBasicInfo.getScoreCount() + "个评分");
        tvCompany.setText(gameBasicInfo.getDeveloper());
    }

    /**
     * Draws the score as five stars, each one full, partly filled in tenths, or empty. All five
     * stars are reset to the empty icon first, so drawing a lower score after a higher one leaves
     * no stale fill.
     */
    public final void showRating(double score) {
        ivStar1.setImageResource(R.drawable.icon_rating_white);
        ivStar2.setImageResource(R.drawable.icon_rating_white);
        ivStar3.setImageResource(R.drawable.icon_rating_white);
        ivStar4.setImageResource(R.drawable.icon_rating_white);
        ivStar5.setImageResource(R.drawable.icon_rating_white);
        // RatingPic[k] is the icon for a star filled k tenths; index 0 is the empty icon.
        int[] RatingPic = new int[]{
                R.drawable.icon_rating_white, R.drawable.icon_rating_1_gray, R.drawable.icon_rating_2_gray,
                R.drawable.icon_rating_3_gray, R.drawable.icon_rating_4_gray, R.drawable.icon_rating_5_gray,
                R.drawable.icon_rating_6_gray, R.drawable.icon_rating_7_gray, R.drawable.icon_rating_8_gray,
                R.drawable.icon_rating_9_gray, R.drawable.icon_rating_10_gray};
        // The cast binds before %, so pos is the truncated score modulo 6. For scores below 6,
        // that is the number of full stars.
        int pos = (int) score % 6;
        // tenths of the partially filled star
        int last = (int) (score * 10 - pos * 10);
        // Example: for 3.5, pos is 3 and last is 35 - 30 = 5. Stars 1 to 3 get the full icon, star
        // 4 gets RatingPic[5], and star 5 stays empty.
        if (pos == 0) {
            ivStar1.setImageResource(RatingPic[last]);
        } else if (pos == 1) {
            ivStar1.setImageResource(R.drawable.icon_rating_10_gray);
            ivStar2.setImageResource(RatingPic[last]);
        } else if (pos == 2) {
            ivStar1.setImageResource(R.drawable.icon_rating_10_gray);
            ivStar2.setImageResource(R.drawable.icon_rating_10_gray);
            ivStar3.setImageResource(RatingPic[last]);
        } else if (pos == 3) {
            ivStar1.setImageResource(R.drawable.icon_rating_10_gray);
            ivStar2.setImageResource(R.drawable.icon_rating_10_gray);
            ivStar3.setImageResource(R.drawable.icon_rating_10_gray);
            ivStar4.setImageResource(RatingPic[last]);
        } else if (pos == 4) {
            ivStar1.setImageResource(R.drawable.icon_rating_10_gray);
            ivStar2.setImageResource(R.drawable.icon_rating_10_gray);
            ivStar3.setImageResource(R.drawable.icon_rating_10_gray);
            ivStar4.setImageResource(R.drawable.icon_rating_10_gray);
            ivStar5.setImageResource(RatingPic[last]);
        } else if (pos == 5) {
            ivStar1.setImageResource(R.drawable.icon_rating_10_gray);
            ivStar2.setImageResource(R.drawable.icon_rating_10_gray);
            ivStar3.setImageResource(R.drawable.icon_rating_10_gray);
            ivStar4.setImageResource(R.drawable.icon_rating_10_gray);
            ivStar5.setImageResource(R.drawable.icon_rating_10_gray);
        }
    }

    /**
     * Runs on the main thread, so it may update views. Only the update-time command is handled,
     * and its data must be a String or the cast throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        if (event.getCmd().equals("GAME_LATEST_UPDATE_TIME")) {
            String time = (String) event.getData();
            tvTime.setText("版本更新：" + time);
        }
    }

    /**
     * Rebuilds the list as a null first entry followed by the stocks, so two stocks give a size of
     * 3. The section shows only when the size exceeds 1, that is, when at least one stock arrived.
     */
    @Override
    public void showGameBasicStocks(List<GameBasicStock> gameBasicStocks) {
        stockList.clear();
        stockList.add(null);
        stockList.addAll(gameBasicStocks);
        relatedAdapter.notifyDataSetChanged();
        llRelatedStock.setVisibility(stockList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Undoes the EventBus registration made in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
