/*
 * Shows the user's projects as two pages in a view pager, with two tab labels above it acting as a
 * two-part switch and a button that opens PostProjectActivity. Tapping a label and swiping the
 * pager both go through selectTab. selectTab records the index in currentIndex, moves the pager
 * and restyles both labels. currentIndex starts at -1, so the first selectTab(0) at the end of
 * initData is never skipped and always paints the initial styles.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.equity.PostProjectActivity;
import com.rendanex.ztl.ui.fragment.manager.MyClaimedProjectFragment;
import com.rendanex.ztl.ui.fragment.manager.MySubmittedProjectFragment;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.IndexViewPager;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.base.TabFragmentAdapter;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的项目（认领/提交）
 */
public class MyProjectActivity extends BaseActivity {
    @BindView(R.id.iv_back)                     public ClickImageView ivBack;
    @BindView(R.id.tv_my_catch)                 public TextView tvMyCatch;
    @BindView(R.id.tv_my_post)                  public TextView tvMyPost;
    @BindView(R.id.tv_post)                     public TextView tvPost;
    @BindView(R.id.rl_title)                    public RelativeLayout rlTitle;
    @BindView(R.id.view_pager)                  public IndexViewPager viewPager;

    /**
     * -1 means no tab has been chosen yet. It must differ from every real index, or the initial
     * selectTab(0) would return early and leave the labels unstyled.
     */
    public int currentIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_project;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), rlTitle);
        ivBack.setOnClickListener(new DebounceClickListener(view -> close()));

        tvPost.setOnClickListener(new DebounceClickListener(view -> openActivity(PostProjectActivity.class)));
        tvMyCatch.setOnClickListener(new DebounceClickListener(view -> {
            selectTab(0);
        }));
        tvMyPost.setOnClickListener(new DebounceClickListener(view -> {
            selectTab(1);
        }));

        // List order fixes the page indexes: 0 is the claimed list and 1 is the submitted list.
        // These match the two label click handlers and the two cases in selectTab.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyClaimedProjectFragment());
        fragments.add(new MySubmittedProjectFragment());

        TabFragmentAdapter fragAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        fragAdapter.setFragments(fragments);
        // The limit equals the page count (2), so the page that is not shown stays retained
        // instead of being rebuilt on each switch.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(fragAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe lands here and syncs the label styles with the page the user moved to.
                selectTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after the adapter and listener are installed, so page 0 and its label styles are
        // both set up.
        selectTab(0);
    }

    /**
     * Does nothing when the index is already current. A label tap calls setCurrentItem, which can
     * fire onPageSelected with the same index and re-enter here. The guard stops that from
     * repeating the work. Example: a tap on the second label calls selectTab(1), which sets
     * currentIndex to 1 and moves the pager. If that fires onPageSelected(1), the callback calls
     * selectTab(1) again and it returns at once.
     */
    public final void selectTab(int index) {
        if (index == currentIndex) {
            return;
        }
        currentIndex = index;
        // false switches pages at once, with no scroll animation.
        viewPager.setCurrentItem(currentIndex, false);

        switch (currentIndex) {
            case 0:
                tvMyCatch.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvMyPost.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tvMyCatch.setBackgroundResource(R.drawable.bg_left_selected);
                tvMyPost.setBackgroundResource(R.drawable.bg_right_unselected);
                break;

            case 1:
                tvMyCatch.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tvMyPost.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvMyCatch.setBackgroundResource(R.drawable.bg_left_unselected);
                tvMyPost.setBackgroundResource(R.drawable.bg_right_selected);
                break;

            // Any other index still moves the pager but leaves both labels as they were.
            default:
                break;
        }
    }

}
