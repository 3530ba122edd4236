/*
 * Shows two GamePlatformFragment pages, created with "1" and "2", in a ViewPager under a pair of
 * tab labels: tvIosRank for page 0 and tvAndroidRank for page 1. Clicking a label calls selectTab,
 * which restyles the labels and moves the pager. Swiping moves the pager, and its page-change
 * listener restyles the labels, so the highlight follows either path.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.fragment.gamerank.GamePlatformFragment;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.base.TabFragmentAdapter;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class GameRankAllActivity extends BaseActivity {
    @BindView(R.id.rl_root)
    public LinearLayout rlRoot;
    @BindView(R.id.tv_ios_rank)
    public BaseTextView tvIosRank;
    @BindView(R.id.tv_android_rank)
    public BaseTextView tvAndroidRank;
    @BindView(R.id.civ_back)
    public ClickImageView civBack;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_rank_all;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), rlRoot);
        civBack.setOnClickListener(new DebounceClickListener(view -> close()));
        setupViewPager();
        // After setAdapter the pager already sits on page 0, so no page-change event fires for it;
        // selectTab(0) therefore styles the labels directly. The setCurrentItem(0) that follows
        // repeats what selectTab already did.
        selectTab(0);
        viewPager.setCurrentItem(0);
        tvIosRank.setOnClickListener(new DebounceClickListener(view -> selectTab(0)));
        tvAndroidRank.setOnClickListener(new DebounceClickListener(view -> selectTab(1)));
    }

    public final void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GamePlatformFragment.newInstance("1"));
        fragments.add(GamePlatformFragment.newInstance("2"));

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);

        // The limit equals the page count, 2, so the page not on screen is kept alive when
        // switching tabs instead of having its view rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                updateTabStyle(i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Styles the labels first, then moves the pager. pos must be 0 or 1, because updateTabStyle
     * has no case for other values and the adapter holds two pages.
     */
    public final void selectTab(int pos) {
        updateTabStyle(pos);
        viewPager.setCurrentItem(pos);
    }

    /**
     * The selected label gets its side's "select" background and text color #D0021B; the other
     * label gets its "unselect" background and #000000. Any pos other than 0 or 1 leaves both
     * labels unchanged.
     */
    public final void updateTabStyle(int pos) {
        switch (pos) {
            case 0:
                tvIosRank.setBackgroundResource(R.drawable.bg_rank_tab_left_select);
                tvAndroidRank.setBackgroundResource(R.drawable.bg_rank_tab_right_unselect);
                tvIosRank.setTextColor(Color.parseColor("#D0021B"));
                tvAndroidRank.setTextColor(Color.parseColor("#000000"));
                break;
            case 1:
                tvIosRank.setBackgroundResource(R.drawable.bg_rank_tab_left_unselect);
                tvAndroidRank.setBackgroundResource(R.drawable.bg_rank_tab_right_select);
                tvIosRank.setTextColor(Color.parseColor("#000000"));
                tvAndroidRank.setTextColor(Color.parseColor("#D0021B"));
                break;
        }
    }
}
