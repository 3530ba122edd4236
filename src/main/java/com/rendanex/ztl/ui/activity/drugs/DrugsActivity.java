/*
 * Shows a company's drugs under research as three swipeable pages with a custom tab row, and lets
 * a logged-in user subscribe to or unsubscribe from the company from the title bar. initData reads
 * the company name and project code from the intent, builds the title bar, wires the click
 * handlers, then asks DrugPresenter to check the subscription and to list cure spheres, passing
 * this activity as the callback view. showCureSpheres stores the three lists in
 * DrugCureSphereCache before building the pager and selecting the first tab. The fields
 * selectedTab and subscribed are the shared state that the click handlers read and the callbacks
 * update.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.fragment.equity.DrugsFragment;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.DrugCureSphere;
import com.rendanex.ztl.vo.MessageEvent;

import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.base.TabFragmentAdapter;
import app.api.DrugPresenter;
import app.ui.callback.CureSphereView;
import app.ui.callback.ToggleView;
import app.util.StatusBarUtils;
import ui.mine.cache.DrugCureSphereCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrugsActivity extends BaseActivity implements CureSphereView, ToggleView {


    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_name)
    public BaseTextView tvName;
    @BindView(R.id.tv_tab_1)
    public BaseTextView tvTab1;
    @BindView(R.id.tv_tab_2)
    public BaseTextView tvTab2;
    @BindView(R.id.tv_tab_3)
    public BaseTextView tvTab3;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.ll_tab)
    public LinearLayout llTab;

    /**
     * Right-hand title bar text, created in initData before any presenter request is made, so the
     * callbacks that relabel it find it in place.
     */
    public BaseTextView subscribeView;
    public DrugPresenter presenter;
    /**
     * Starts at -1, which matches no page, so the first selectTab(0) is never skipped by the
     * same-tab guard.
     */
    public int selectedTab = -1;
    public String companyName;
    /**
     * Chooses the branch of the subscribe click: false sends addSubscribe, true sends
     * deleteDrugSubscription.
     */
    public boolean subscribed = false;
    /**
     * Project code from the intent, used as the subscription id and as the argument of both
     * requests made at the end of initData.
     */
    public String projectCode2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs;
    }

    @Override
    public void initView() {
        // initData calls this presenter, so it has to be created before initData runs.
        presenter = new DrugPresenter();
    }

    @Override
    public void initData() {
        companyName = getIntent().getStringExtra("companyName");
        projectCode2 = getIntent().getStringExtra("projectCode");
        titleBar.setTitleBackGroundColor(Color.parseColor("#CF4044"));
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        StatusBarUtils.setLightStatusBar(this, false);
        titleBar.setTitle("在研药物");
        titleBar.setTitleColor(ContextCompat.getColor(getContext(), R.color.white));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView imageView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        imageView.setImageResource(R.drawable.icon_shop_back);
        titleBar.setLeftView(imageView);
        imageView.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        subscribeView = (BaseTextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        subscribeView.setTextColor(ContextCompat
                .getColor(getContext(), R.color.white));
        subscribeView.setText("订阅公司");
        titleBar.setRightView(subscribeView);
        subscribeView.setOnClickListener(new DebounceClickListener(v -> {
            // Logged-out users are sent to LoginActivity and no subscription request is made.
            if (!UserSession.getInstance().isLoggedIn()) {
                openActivity(LoginActivity.class);
                return;
            }

            if (!subscribed) {
                // The id and name sent with the request are the two intent extras read at the top
                // of initData.
                Map<String, String> params = new HashMap<>();
                params.put("subscriptionId", projectCode2);
                params.put("subscriptionName", companyName);
                params.put("subscriptionType", "2");
                presenter.addSubscribe(params, this);
            } else {
                presenter.deleteDrugSubscription(projectCode2, this);
            }
        }));

        // The tab row stays hidden until showCureSpheres has data and the pager exists.
        llTab.setVisibility(View.INVISIBLE);

        tvName.setText(companyName);
        tvTab1.setOnClickListener(new DebounceClickListener(v -> {
            selectTab(0);
        }));

        tvTab2.setOnClickListener(new DebounceClickListener(v -> {
            selectTab(1);
        }));
        tvTab3.setOnClickListener(new DebounceClickListener(v -> {
            selectTab(2);
        }));

        presenter.checkSubscribed(projectCode2, this);
        presenter.listCureSpheres(projectCode2, this);
    }

    /**
     * Builds three DrugsFragment pages numbered 1 to 3, the same numbers used as keys in
     * showCureSpheres. An offscreen limit equal to the page count keeps all three pages alive
     * while swiping between them.
     */
    public final void initViewPager() {

        List<String> titles2 = new ArrayList<>();
        titles2.add("在融项目");

        List<Fragment> fragments2 = new ArrayList<>();
        fragments2.add(DrugsFragment.newInstance(1));
        fragments2.add(DrugsFragment.newInstance(2));
        fragments2.add(DrugsFragment.newInstance(3));
        TabFragmentAdapter tabFragmentAdapter2 = new TabFragmentAdapter(getSupportFragmentManager());
        tabFragmentAdapter2.setFragments(fragments2);
        tabFragmentAdapter2.setTitles(titles2);

        viewPager.setOffscreenPageLimit(fragments2.size());
        viewPager.setAdapter(tabFragmentAdapter2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps selectedTab in step with swipes and restyles the tabs.
                selectedTab = position;
                updateTabStyles(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Call after every change to subscribed so the label matches it.
     */
    public final void updateSubscribeText() {
        if (subscribed) {
            subscribeView.setText("取消订阅");
        } else {
            subscribeView.setText("订阅公司");
        }
    }

    @Override
    public void showCureSpheres(List<DrugCureSphere> result1, List<DrugCureSphere> result2, List<DrugCureSphere> result3) {

        // The cache is filled before initViewPager creates the fragments, under keys 1, 2 and 3,
        // the numbers passed to DrugsFragment.newInstance.
        DrugCureSphereCache.getInstance().putSpheres(1, result1);
        DrugCureSphereCache.getInstance().putSpheres(2, result2);
        DrugCureSphereCache.getInstance().putSpheres(3, result3);
        llTab.setVisibility(View.VISIBLE);
        initViewPager();
        // On the first call selectedTab is still -1, so this styles tab 0 and moves the pager to
        // it.
        selectTab(0);
    }

    /**
     * Resets all three tabs to their unselected background and color, then highlights only the tab
     * at position; a position outside 0 to 2 leaves every tab unselected.
     */
    public final void updateTabStyles(int position) {
        tvTab1.setBackgroundResource(R.drawable.icon_drugs_tab_1_unselect);
        tvTab1.setTextColor(Color.parseColor("#EEC7C9"));
        tvTab2.setBackgroundResource(R.drawable.icon_drugs_tab_2_unselect);
        tvTab2.setTextColor(Color.parseColor("#EEC7C9"));
        tvTab3.setBackgroundResource(R.drawable.icon_drugs_tab_3_unselect);
        tvTab3.setTextColor(Color.parseColor("#EEC7C9"));
        if (position == 0) {
            tvTab1.setBackgroundResource(R.drawable.icon_drugs_tab_1_select);
            tvTab1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        } else if (position == 1) {
            tvTab2.setBackgroundResource(R.drawable.icon_drugs_tab_2_select);
            tvTab2.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        } else if (position == 2) {
            tvTab3.setBackgroundResource(R.drawable.icon_drugs_tab_3_select);
            tvTab3.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    /**
     * Entry point for tab clicks. A tap on the current tab returns early. setCurrentItem may then
     * fire onPageSelected, which repeats the same assignment and restyling with no further change.
     */
    public final void selectTab(int position) {
        if (position == selectedTab) {
            return;
        }
        selectedTab = position;
        updateTabStyles(position);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void setRefreshing(boolean subscribed) {
        this.subscribed = subscribed;
        updateSubscribeText();
    }

    @Override
    public void showEmpty() {
        subscribed = true;
        updateSubscribeText();
        showToast("订阅成功");
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("DRUGS_UN_SUBSCRIBE"));
    }

    @Override
    public void showContent() {
        subscribed = false;
        updateSubscribeText();
        showToast("取消订阅成功");
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("DRUGS_UN_SUBSCRIBE"));
    }
}
