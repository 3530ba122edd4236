/*
 * Hosts two child list pages in a swipeable pager under a tab strip, with one filter popup per
 * page. initView builds the popups, the pager and the tabs and registers for bus events, and
 * initData then asks the presenter for the data the popups list. A filter choice is posted on the
 * bus under the command of the page whose popup made it. The per-page filtered flags decide how
 * the sift button looks for the page on screen. Other bus commands switch pages or drive the
 * no-network overlay.
 */
package com.rendanex.ztl.ui.fragment;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.NoNetFrameLayout;
import com.rendanex.ztl.ui.widget.SmoothViewPager;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.popup.SiftRightPopup;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;
import com.rendanex.ztl.vo.Invest;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectCategory;

import app.api.InvestApi;
import app.ui.base.BaseFragment;
import app.ui.base.DebounceClickListener;
import app.ui.base.TabFragmentAdapter;
import app.ui.callback.InvestListView;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main tab 3: investors (page 0) and investment institutions (page 1) under one tab strip. The sift
 * button opens the filter of the current page and posts its choice to that page's fragment.
 */
public class InvestFragment extends BaseFragment implements InvestListView {

    @BindView(R.id.ll_title)
    public LinearLayout llTitle;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.tv_sift)
    public BaseTextView tvSift;
    @BindView(R.id.tab_viewpager)
    public SmoothViewPager viewPager;
    @BindView(R.id.fl_no_net)
    public NoNetFrameLayout flNoNet;

    /**
     * Created in initView, so initData, which uses it, must run after initView.
     */
    public InvestApi presenter;

    /**
     * Indexed by page. Each command is the one its fragment listens to.
     */
    public final String[] filterCmds = {"INVEST_INVESTOR_FILTER", "INVEST_INVESTMENT_FILTER"};
    /**
     * Filled in initView with one popup per page, so each page keeps its own filter choices.
     */
    public final SiftRightPopup[] siftPopups = new SiftRightPopup[2];
    /**
     * True for a page whose last filter choice was non-empty; both start false, so the sift icon
     * starts grey.
     */
    public final boolean[] filtered = new boolean[2];

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invest;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarPadding(getContext(), llTitle);
        flNoNet.set404Visiable(false);
        presenter = new InvestApi();

        for (int i = 0; i < siftPopups.length; i++) {
            final int page = i;
            siftPopups[i] = new SiftRightPopup(getContext());
            siftPopups[i].setPopupGravity(Gravity.END);
            // Each listener closes over its own page index, so a choice is always posted with the
            // command of the page whose popup made it.
            siftPopups[i].setOnSiftListener(values -> {
                siftPopups[page].dismiss();
                // Keys 0, 5 and 6 (category, turn, scope); only chosen groups are present.
                filtered[page] = values.size() > 0;
                EventBus.getDefault().post(new MessageEvent<>(filterCmds[page], values));
                updateSiftIcon();
            });
        }
        // Opens only the popup of the page on screen.
        tvSift.setOnClickListener(new DebounceClickListener(v -> siftPopups[viewPager.getCurrentItem()].showPopupWindow()));

        List<String> titles = new ArrayList<>();
        titles.add("投资人");
        titles.add("投资机构");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new InvestorFragment());
        fragments.add(InvestmentFragment.newInstance(true));
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        // A limit equal to the page count keeps both child fragments alive while the other page
        // shows.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // Switching pages re-reads that page's flag, so the sift icon shows the filter state of
        // the visible page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSiftIcon();
            }
        });
        // Paired with the unregister in onDestroyView, so handleData runs only while the view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // This fragment is passed as the InvestListView that receives the results.
        presenter.loadIndustryTypes(this);
        presenter.loadInvestTurns(this);
    }

    /**
     * Red icon and selected text colour when the visible page is filtered, grey otherwise.
     * setCompoundDrawables draws a drawable at its own bounds, so the bounds are first set to its
     * minimum size; without them it would be drawn with no size.
     */
    public final void updateSiftIcon() {
        boolean on = filtered[viewPager.getCurrentItem()];
        Drawable drawable = getResources().getDrawable(on ? R.drawable.icon_sift_red : R.drawable.icon_sift);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSift.setTextColor(ContextCompat.getColor(getContext(), on ? R.color.tab_bar_selected : R.color.text_gray));
        tvSift.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void showInvests(Page<List<Invest>> page) {

    }

    @Override
    public void showProjectCategories(List<ProjectCategory> categories) {
        // Both popups get the same category list.
        for (SiftRightPopup popup : siftPopups) {
            popup.setProjectCategories(categories);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // Commands other than these three are ignored here.
        if (event.getCmd().equals("OPEN_INVESTOR")) {
            viewPager.setCurrentItem(0);
        } else if (event.getCmd().equals("OPEN_INVESTMENT")) {
            viewPager.setCurrentItem(1);
        } else if (event.getCmd().equals("INVESTMENT_FRAGMENT_NO_NET")) {
            // Posted by InvestmentFragment on a network failure; its retry listens for the click.
            flNoNet.set404Visiable(!NetworkUtils.isNetworkConnected(getContext()));
            // A retry hides the overlay only if the network is back, but it posts the click event
            // either way.
            flNoNet.setRefreshListener(v -> {
                flNoNet.set404Visiable(!NetworkUtils.isNetworkConnected(getContext()));
                EventBus.getDefault().post(new MessageEvent<>("INVEST_FRAGMENT_NO_NET_CLICK"));
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
