/*
 * Builds a tabbed pager of GameRankFragment pages for one platform. newInstance stores the
 * platform type as an argument; initView reads it and calls initTabs. initTabs fills title and
 * fragment lists in matching order according to that type, then hands them to a TabFragmentAdapter
 * that drives the ViewPager and the sliding tab strip. initData is empty.
 */
package com.rendanex.ztl.ui.fragment.gamerank;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;

import app.ui.base.BaseFragment;
import app.ui.base.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class GamePlatformFragment extends BaseFragment {


    public static GamePlatformFragment newInstance(String platformType) {
        GamePlatformFragment fragment  = new GamePlatformFragment();
        Bundle b = new Bundle();
        b.putString("platformType", platformType);
        fragment.setArguments(b);
        return fragment;
    }


    @BindView(R.id.indicator)
    public SlidingTabLayout indicator;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    /**
     * Defaults to empty, so without an argument bundle neither branch in initTabs matches and no
     * tabs are built.
     */
    public String platformType = "";



    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_platform;
    }

    @Override
    public void initView() {
        Bundle b = getArguments();
        if (b != null) {
            platformType = b.getString("platformType");
        }
        initTabs();
    }

    @Override
    public void initData() {

    }

    /**
     * 初始化table
     */
    private void initTabs() {
        List<String> titles = new ArrayList();
        List<Fragment> fragments = new ArrayList();
        // Type "1" gives three tabs with rank types "1" to "3"; titles and fragments are added in
        // the same order because the adapter pairs them by index.
        if (platformType.equals("1")) {
            titles.add("免费榜");
            titles.add("付费榜");
            titles.add("畅销榜");
            fragments.add(GameRankFragment.newInstance(
                    platformType, "1"));
            fragments.add(GameRankFragment.newInstance(
                    platformType, "2"));
            fragments.add(GameRankFragment.newInstance(
                    platformType, "3"));
        } else if (platformType.equals("2")) {
            titles.add("小米游戏榜");
            titles.add("VIVO网游榜");
            titles.add("OPPO游戏榜");
            titles.add("360游戏榜");
            titles.add("魅族游戏榜");
            fragments.add(GameRankFragment.newInstance(
                    platformType, "4"));
            fragments.add(GameRankFragment.newInstance(
                    platformType, "5"));
            fragments.add(GameRankFragment.newInstance(
                    platformType, "6"));
            fragments.add(GameRankFragment.newInstance(
                    platformType, "7"));
            fragments.add(GameRankFragment.newInstance(
                    platformType, "8"));
        }
        // The child fragment manager ties the pages to this fragment's lifecycle.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        // An offscreen limit equal to the tab count keeps every created rank page alive, so
        // switching tabs does not recreate it.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

}
