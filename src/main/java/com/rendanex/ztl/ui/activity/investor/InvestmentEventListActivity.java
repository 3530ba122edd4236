/*
 * Presents two tabs, investment events and exit events, each backed by a fragment made from one
 * string argument. The arguments and the starting tab come from a sticky EventBus MessageEvent.
 * "OPEN_INVEST_EVENT_LIST" opens on tab 0 and "OPEN_INVEST_EXIT_LIST" on tab 1, and both carry a
 * String array with the investment argument first and the exit argument second. handleData stores
 * these values and then calls initTabs, so until such an event arrives the pager has no adapter.
 */
package com.rendanex.ztl.ui.activity.investor;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.fragment.invest.ExitEventListFragment;
import com.rendanex.ztl.ui.fragment.invest.InvestEventListFragment;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.SmoothViewPager;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.base.TabFragmentAdapter;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class InvestmentEventListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    SmoothViewPager viewPager;


    /**
     * Index of the tab shown first; handleData sets it before initTabs reads it.
     */
    private int tabIndex = 0;


    private String investArg;
    private String exitArg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_investment_event_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Registering delivers any earlier sticky event at once, which may build the tabs before
        // the title bar is configured.
        EventBus.getDefault().register(this);


        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);

        titleBar.setTitle(getIntent().getStringExtra("title"));

        ClickImageView leftIV = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        leftIV.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftIV);
        leftIV.setOnClickListener(new DebounceClickListener(v -> close()));
    }

    private void initTabs(){
        List<String> titles = new ArrayList<>();
        titles.add("投资事件");
        titles.add("退出事件");

        // Order must match titles: index 0 is the investment fragment and index 1 the exit
        // fragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(InvestEventListFragment.newInstance(investArg));
        fragments.add(ExitEventListFragment.newInstance(exitArg));

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        // With two pages, a limit of 2 keeps both fragments alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

        viewPager.setCurrentItem(tabIndex);
    }

    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event){
        if (event.getCmd().equals("OPEN_INVEST_EVENT_LIST")) {
            tabIndex = 0;
            // The array needs two elements: arg[0] feeds the investment tab and arg[1] the exit
            // tab.
            String[] arg = (String[]) event.getData();
            investArg = arg[0];
            exitArg = arg[1];
            initTabs();
        } else if (event.getCmd().equals("OPEN_INVEST_EXIT_LIST")){
            // Same payload layout as above; only the starting tab differs.
            tabIndex = 1;
            String[] arg = (String[]) event.getData();
            investArg = arg[0];
            exitArg = arg[1];
            initTabs();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
