/*
 * Hosts a pager with two tabs, "全部" and "自选股", backed by DrugsSelectAllFragment and
 * DrugsSelectCustomFragment, with a sliding tab strip bound to the pager. The title bar has a back
 * button and a search icon; the search icon opens DrugsSearchSelectDataActivity. Leaving through
 * the back button or the system back key always sets RESULT_OK, so the caller gets OK on either
 * path.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.fragment.drugs.DrugsSelectAllFragment;
import com.rendanex.ztl.ui.fragment.drugs.DrugsSelectCustomFragment;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.base.TabFragmentAdapter;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择个股
 */
public class DrugsSelectDataActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.indicator)
    public SlidingTabLayout indicator;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_select;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("选择数据");

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView imageLeft = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        imageLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(imageLeft);
        imageLeft.setOnClickListener(new DebounceClickListener(v -> {
            // The result is set before close() so that the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK);
            close();
        }));

        // This icon is inflated from the left-image layout but placed in the bar's right0 slot as
        // the search button.
        ClickImageView imageLeft0 = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        imageLeft0.setImageResource(R.drawable.icon_select_search);
        titleBar.setRight0View(imageLeft0);
        imageLeft0.setOnClickListener(new DebounceClickListener(v -> openActivity(DrugsSearchSelectDataActivity.class)));

        initViewPager();
    }

    public final void initViewPager() {
        final List<String> titles = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are added in the same order, so tab 0 is the full list and tab 1 is
        // the custom list.
        titles.add("全部");
        titles.add("自选股");


        Fragment fragment;
        fragment = new DrugsSelectAllFragment();
        fragments.add(fragment);

        fragment = new DrugsSelectCustomFragment();
        fragments.add(fragment);

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);

        // Sets the offscreen limit to the fragment count, which is 2, so neither tab's fragment is
        // torn down while the user switches between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);

        indicator.setViewPager(viewPager);
    }


    @Override
    public void onBackPressed() {
        // Matches the back button: the result is set before the default back handling finishes the
        // activity.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
