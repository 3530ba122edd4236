/*
 * Builds a game ranking summary screen: a three-page ViewPager of GameRankIndexFragment instances
 * with a tab indicator, then three short previews with "more" links to full screens. initData
 * colours the status and title bars and adds back and search buttons. It then runs initViewPager,
 * initLists and initTabs in that order before starting three presenter requests. Each response
 * callback clears its preview list and refills it in place; the two game previews keep at most
 * four entries, and the company preview shows the first page of ten. The tab indicator follows tab
 * clicks through selectPage and swipes through the page-change listener.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.fragment.gamerank.GameRankIndexFragment;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.ViewPagerForScrollView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.GameListedCompany;
import com.rendanex.ztl.vo.GameRank;
import com.rendanex.ztl.vo.Page;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.base.TabFragmentAdapter;
import app.api.GameDataPresenter;
import app.ui.adapter.GameChangeAdapter;
import app.ui.adapter.GameListedCompanyAdapter;
import app.ui.adapter.GameNewStarAdapter;
import app.ui.callback.GameListedCompaniesView;
import app.ui.callback.GameRankListView;
import app.ui.callback.GameRankSummaryView;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameRankActivity extends BaseActivity implements GameRankListView, GameRankSummaryView, GameListedCompaniesView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.view_pager)
    public ViewPagerForScrollView viewPager;

    @BindView(R.id.recycler_view_newstar)
    public RecyclerView recyclerViewNewstar;
    @BindView(R.id.recycler_view_change)
    public RecyclerView recyclerViewChange;
    @BindView(R.id.recycler_view_company)
    public SuperRecyclerView recyclerViewCompany;

    @BindView(R.id.tv_unindicator_0)
    public BaseTextView tvUnindicator0;
    @BindView(R.id.tv_unindicator_1)
    public BaseTextView tvUnindicator1;
    @BindView(R.id.tv_unindicator_2)
    public BaseTextView tvUnindicator2;

    @BindView(R.id.tv_more_rank)
    public BaseTextView tvMoreRank;
    @BindView(R.id.tv_more_newstar)
    public BaseTextView tvMoreNewstar;
    @BindView(R.id.tv_more_change)
    public BaseTextView tvMoreChange;
    @BindView(R.id.tv_more_company)
    public BaseTextView tvMoreCompany;

    @BindView(R.id.ll_indicator)
    public LinearLayout llIndicator;
    @BindView(R.id.tv_indicator_0)
    public BaseTextView tvIndicator0;
    @BindView(R.id.tv_indicator_1)
    public BaseTextView tvIndicator1;
    @BindView(R.id.tv_indicator_2)
    public BaseTextView tvIndicator2;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.ll_indicator2)
    public LinearLayout llIndicator2;

    /**
     * Single presenter that serves all three requests; this activity is passed as the callback for
     * each.
     */
    public GameDataPresenter presenter;

    /**
     * Preview lists for the new-star grid, the change grid and the company list; each is created
     * in initLists and must exist before any response callback runs.
     */
    public List<GameRank> rankList;
    public GameNewStarAdapter rankAdapter;
    public List<GameRank> changeList;
    public GameChangeAdapter changeAdapter;
    public List<GameListedCompany> companyList;
    public GameListedCompanyAdapter companyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_rank;
    }

    @Override
    public void initView() {
        presenter = new GameDataPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setLightStatusBar(this, false);
        // Status bar and title bar are given the same colour value.
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#5E5BE6"));
        titleBar.setTitleBackGroundColor(Color.parseColor("#5E5BE6"));
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);


        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        ClickImageView imgLeft = (ClickImageView) layoutInflater
                .inflate(R.layout.common_header_left_image, titleBar, false);
        imgLeft.setImageResource(R.drawable.icon_shop_back);
        titleBar.setLeftView(imgLeft);
        imgLeft.setOnClickListener(new DebounceClickListener(v -> close()));

        // The right-hand search button reuses the left-image header layout, only with another
        // icon.
        ClickImageView imgRight0 = (ClickImageView) layoutInflater
                .inflate(R.layout.common_header_left_image, titleBar, false);
        imgRight0.setImageResource(R.drawable.icon_game_search);
        titleBar.setRight0View(imgRight0);
        imgRight0.setOnClickListener(new DebounceClickListener(v -> openActivity(GameRankSearchActivity.class)));

        // Order matters: the pager needs its adapter before initTabs calls selectPage(0), and the
        // lists and adapters must exist before the requests below deliver data.
        initViewPager();
        initLists();
        initTabs();

        tvMoreRank.setOnClickListener(new DebounceClickListener(v -> {
            openActivity(GameRankAllActivity.class);
        }));
        tvMoreNewstar.setOnClickListener(new DebounceClickListener(v -> {
            openActivity(GameNewStarActivity.class);
        }));
        tvMoreChange.setOnClickListener(new DebounceClickListener(v -> {
            openActivity(GameChangeActivity.class);
        }));
        tvMoreCompany.setOnClickListener(new DebounceClickListener(v -> {
            openActivity(GameListedCompanyMoreActivity.class);
        }));

        presenter.loadTopRanks(this);
        presenter.loadRankList(this);
        // Only page 1 with 10 companies is requested for the preview; the full paged list is in
        // GameListedCompanyMoreActivity, which sends the same sortType.
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "10");
        params.put("sortType", "5");
        presenter.loadListedCompanies(params, this);
    }

    public final void initTabs() {
        // Marks the first tab on start; the three tab labels then switch pages by index 0 to 2.
        selectPage(0);
        tvUnindicator0.setOnClickListener(new DebounceClickListener(v -> {
            selectPage(0);
        }));
        tvUnindicator1.setOnClickListener(new DebounceClickListener(v -> {
            selectPage(1);
        }));
        tvUnindicator2.setOnClickListener(new DebounceClickListener(v -> {
            selectPage(2);
        }));
    }

    public final void initLists() {

        rankList = new ArrayList<>();
        rankAdapter = new GameNewStarAdapter(getContext());
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerViewNewstar.setLayoutManager(gridLayoutManager);
        recyclerViewNewstar.setAdapter(rankAdapter);
        rankAdapter.setData(rankList);
        // Rows are read from rankList by position; GameRankInfoActivity receives the same id,
        // gameName and developId keys as it does from the change grid below.
        rankAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), GameRankInfoActivity.class);
            intent.putExtra("id", rankList.get(position).getId());
            intent.putExtra("gameName", rankList.get(position).getName());
            intent.putExtra("developId", rankList.get(position).getDeveloperId());
            startIntentWithAnim(intent);
        });

        changeList = new ArrayList<>();
        changeAdapter = new GameChangeAdapter(getContext());
        final GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 2);
        recyclerViewChange.setLayoutManager(gridLayoutManager1);
        recyclerViewChange.setAdapter(changeAdapter);
        changeAdapter.setData(changeList);
        changeAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), GameRankInfoActivity.class);
            intent.putExtra("id", changeList.get(position).getId());
            intent.putExtra("gameName", changeList.get(position).getName());
            intent.putExtra("developId", changeList.get(position).getDeveloperId());
            startIntentWithAnim(intent);
        });

        companyList = new ArrayList<>();
        companyAdapter = new GameListedCompanyAdapter(getContext());
        recyclerViewCompany.setAdapter(companyAdapter);
        companyAdapter.setData(companyList);
        companyAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(),GameListedCompanyActivity.class);
            intent.putExtra("listedId",companyList.get(position).getId());
            startIntentWithAnim(intent);
        });

    }

    public final void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();

        // Each page is the same fragment type, told apart only by the string argument "1", "2" or
        // "3" in page order.
        Fragment fragment1 = GameRankIndexFragment.newInstance("1");
        fragments.add(fragment1);

        Fragment fragment2 = GameRankIndexFragment.newInstance("2");
        fragments.add(fragment2);

        Fragment fragment3 = GameRankIndexFragment.newInstance("3");
        fragments.add(fragment3);

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        // A limit of 3 with 3 pages keeps every fragment alive off screen, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }



            @Override
            public void onPageSelected(int i) {
                // Keeps the indicator in step when the user swipes rather than taps a tab.
                updateIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void showGameRankList(List<GameRank> data) {
        rankList.clear();
        // Takes at most the first four entries: 10 entries give 4 tiles in two rows of two, and 3
        // entries give 3.
        for (int i = 0; i < data.size() && i < 4; i++) {
            rankList.add(data.get(i));
        }
        rankAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGameListedCompanies(Page<List<GameListedCompany>> data) {
        // Replaces the preview with whatever the first page returned; the only cap is the limit of
        // 10 sent in the request.
        companyList.clear();
        companyList.addAll(data.getList());
        companyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGameRankItems(List<GameRank> list) {
        changeList.clear();
        // Same cap of four as the new-star grid, applied to the change grid.
        for (int i = 0; i < list.size() && i < 4; i++) {
            changeList.add(list.get(i));
        }
        changeAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the pager page and updates the indicator directly, because setCurrentItem on the page
     * already shown, as in the first selectPage(0), need not fire onPageSelected.
     */
    public final void selectPage(int i) {
        viewPager.setCurrentItem(i);
        updateIndicator(i);
    }

    public final void updateIndicator(int i) {
        // Hides all three markers first, then shows only the one for i; any index outside 0 to 2
        // leaves all three hidden.
        tvIndicator0.setVisibility(View.INVISIBLE);
        tvIndicator1.setVisibility(View.INVISIBLE);
        tvIndicator2.setVisibility(View.INVISIBLE);
        if (i == 0) {
            tvIndicator0.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            tvIndicator1.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            tvIndicator2.setVisibility(View.VISIBLE);
        }
    }


}
