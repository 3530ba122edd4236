/*
 * Hosts the event library screen: a title bar with a back button above a tab strip and a pager
 * holding five event-list fragments. The titles and fragments are built in matching order, so tab
 * i labels fragment i. The "select" intent extra picks the starting tab, and tab 0 is used when
 * the extra is absent.
 */
package com.rendanex.ztl.ui.activity.event;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.fragment.event.AcquisitionEventsFragment;
import com.rendanex.ztl.ui.fragment.event.ExitEventsFragment;
import com.rendanex.ztl.ui.fragment.event.FinancingEventsFragment;
import com.rendanex.ztl.ui.fragment.event.ListingEventsFragment;
import com.rendanex.ztl.ui.fragment.event.MergerEventsFragment;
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

public class EventActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public SmoothViewPager viewPager;

    @Override
    public int getLayoutId() {
        return  R.layout.activity_event;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("事件库");

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView headerLeftView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        headerLeftView.setImageResource(R.mipmap.nav_back);

        titleBar.setLeftView(headerLeftView);
        headerLeftView.setOnClickListener(new DebounceClickListener(v -> close()));

        // The titles and fragments lists are paired by index, so adding or moving a tab needs an
        // entry at the same position in both.
        List<String> titles = new ArrayList<>();
        titles.add("融资");
        titles.add("合并");
        titles.add("收购");
        titles.add("上市");
        titles.add("退出");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FinancingEventsFragment());
        fragments.add(new MergerEventsFragment());
        fragments.add(new AcquisitionEventsFragment());
        fragments.add(new ListingEventsFragment());
        fragments.add(new ExitEventsFragment());

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);

        // A limit equal to the fragment count keeps all five pages alive once they are created, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);

        // The tab strip is bound after the pager has its adapter.
        tabLayout.setViewPager(viewPager);

        // For example, a value of 3 opens the fourth tab. ViewPager clamps values outside 0 to 4
        // to the nearest page.
        int index = getIntent().getIntExtra("select", 0);
        viewPager.setCurrentItem(index);
    }
}
