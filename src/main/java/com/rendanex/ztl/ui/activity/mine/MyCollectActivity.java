/*
 * Shows a screen with a title bar, a back button and three swipeable tabs, each shown by its own
 * fragment. All setup happens in initData. It fits the title bar under the status bar and installs
 * a debounced back button that calls close. It then builds a fragment list and a title list side
 * by side, gives both to a TabFragmentAdapter on the pager, and finally ties the TabLayout to the
 * pager.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.fragment.mine.MyCollectInvestorFragment;
import com.rendanex.ztl.ui.fragment.mine.MyCollectNewsFragment;
import com.rendanex.ztl.ui.fragment.mine.MyCollectProjectFragment;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.SmoothViewPager;
import com.rendanex.ztl.ui.widget.TitleBar;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.base.TabFragmentAdapter;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public SmoothViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // 内容页顶部标题栏
        StatusBarUtils.fitStatusBar(this, titleBar);
        titleBar.setTitle("我的收藏");
        // 返回按钮
        ClickImageView ivLeft = (ClickImageView) LayoutInflater.from(getContext())
                .inflate(R.layout.common_header_left_image, titleBar, false);
        ivLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivLeft);
        ivLeft.setOnClickListener(new DebounceClickListener(v -> close()));

        // 使用viewpager实现左右滑动的fragment
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyCollectProjectFragment());
        fragments.add(new MyCollectInvestorFragment());
        fragments.add(new MyCollectNewsFragment());

        List<String> titles = new ArrayList<>();
        titles.add("项目");
        titles.add("资方");
        titles.add("新闻");

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        // The offscreen limit equals the page count (3 here), so once a tab's fragment is created
        // it is kept alive while the user swipes to the others.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        // This must come after setAdapter, because setupWithViewPager builds its tabs from the
        // pager's adapter at the time of the call.
        tabLayout.setupWithViewPager(viewPager);
    }
}
