/*
 * Roadshow activity screen. It fills the title bar with a back image and a sign-up text link, then
 * builds a four-tab pager in which each tab is a RoadShowFragment for one status code. The layout
 * comes from getLayoutId, and the three views arrive through @BindView fields, so initData expects
 * them to be bound already.
 */
package com.rendanex.ztl.ui.activity.roadshow;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.fragment.roadshow.RoadShowFragment;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.SmoothViewPager;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.base.TabFragmentAdapter;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 路演活动
 */
public class RoadShowActivity extends BaseActivity {

    /**
     * Non-private so the ButterKnife binder can assign it directly.
     */
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public SmoothViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_roadshow;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The padding goes on the title bar so that its content sits below the status bar.
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("路演活动");
        // 左边的 ImageView
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated against titleBar for its layout params but not attached; setLeftView places it.
        ClickImageView leftView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        leftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener(v -> close()));
        TextView rightView = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        rightView.setText("项目报名");
        titleBar.setRightView(rightView);
        rightView.setOnClickListener(new DebounceClickListener(v -> openActivity(SignUpProjectActivity.class)));

        // Titles and fragments are paired by index, so both lists must keep the same order and
        // length: all (-1), then 1, 0 and 2.
        List<String> titles = new ArrayList<>();
        // 每个标签的状态：-1_全部 1_进行中 0_预告中 2_已结束
        titles.add("全部");
        titles.add("进行中");
        titles.add("预告中");
        titles.add("已结束");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RoadShowFragment.newInstance(-1));
        fragments.add(RoadShowFragment.newInstance(1));
        fragments.add(RoadShowFragment.newInstance(0));
        fragments.add(RoadShowFragment.newInstance(2));

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        // A limit equal to the page count keeps every tab's fragment alive when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }
}
