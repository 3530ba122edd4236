/*
 * Runs an investor search screen: a keyword from the title bar and a selection from a right-side
 * filter popup are packed into one EventBus message, and a result count received back over
 * EventBus fills the result row. initData registers the activity on the default EventBus, wires
 * the title bar, builds a one-page pager, creates both popups and asks the presenter for filter
 * categories. It then posts applyGlobalSearch so that a search passed in the launching intent runs
 * after setup. keyword, the filter maps and tabIndex are shared by sendSearchEvent and
 * updateSiftIcon, and onDestroy unregisters from EventBus.
 */
package com.rendanex.ztl.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.base.TabFragmentAdapter;
import app.api.InvestApi;
import app.ui.callback.InvestListView;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;

import butterknife.BindView;

import androidx.core.content.ContextCompat;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.fragment.InvestmentFragment;
import com.rendanex.ztl.ui.widget.SearchTitleBar;
import com.rendanex.ztl.ui.widget.SmoothViewPager;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.popup.SiftRightPopup;
import com.rendanex.ztl.vo.Invest;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectCategory;
import com.rendanex.ztl.vo.SearchInvest;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SearchInvestorActivity extends BaseActivity implements InvestListView {

    @BindView(R.id.title_bar)
    public SearchTitleBar titleBar;
    @BindView(R.id.tv_sift)
    public BaseTextView tvSift;
    @BindView(R.id.tv_result)
    public BaseTextView tvResult;
    @BindView(R.id.ll_sift)
    public LinearLayout llSift;
    @BindView(R.id.view_pager)
    public SmoothViewPager viewPager;

    /**
     * Created in initView; initData calls it to load the filter categories.
     */
    public InvestApi presenter;
    /**
     * Starts empty, so a search sent before any typing carries "" rather than null;
     * applyGlobalSearch can replace it with the intent extra, which is null when that extra is
     * absent.
     */
    public String keyword = "";
    public List<Fragment> fragments;
    /**
     * Index of the selected pager page; updateSiftIcon does nothing when it is above 1.
     */
    public int tabIndex;
    public int searchType;
    public SiftRightPopup siftPopup;
    public SiftRightPopup investmentSiftPopup;
    /**
     * Slot 0 holds siftPopup's choice and slot 1 holds investmentSiftPopup's choice for popup key
     * 0; -1 means nothing chosen.
     */
    public int[] primarySifts = new int[] {-1, -1};
    /**
     * Same two slots for popup key 5.
     */
    public int[] secondarySifts = new int[] {-1, -1};
    /**
     * Same two slots for popup key 6.
     */
    public int[] tertiarySifts = new int[] {-1, -1};
    public SparseArray<Integer> siftFilters;
    /**
     * Null until the user confirms a choice in investmentSiftPopup, and sent unchanged with every
     * search.
     */
    public SparseArray<Integer> investmentFilters;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_investor;
    }

    @Override
    public void initView() {
        presenter = new InvestApi();
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTextOnClick(v -> {
            close();
        });
        titleBar.setSearchEnable(true);
        titleBar.setTextViewVisible(View.VISIBLE);
        titleBar.setBtnMsgVisible(View.GONE);
        titleBar.setBtnSaoVisible(View.GONE);
        titleBar.setEditBackGround(R.drawable.bg_edittext1);
        titleBar.setEditHintColor(R.color.text_gray_1);
        titleBar.setEditHint(getResources().getString(R.string.app_invest_search));
        // The callback's view is cast to EditText, so the title bar must pass its edit field here;
        // its text becomes the keyword of the posted search.
        titleBar.setSearchOnStartClick(v -> {
            keyword = ((EditText) v).getText().toString();
            sendSearchEvent();
        });
        // Hides the soft keyboard before opening the investment filter popup.
        tvSift.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            investmentSiftPopup.showPopupWindow();
        }));

        List<String> titles = new ArrayList<>();
        titles.add("投资机构");
        fragments = new ArrayList<>();
        fragments.add(InvestmentFragment.newInstance(false));

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        // The limit equals the page count, so every page's fragment is kept when pages change.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // Puts the shared keyword back into the field and recolors the sift button for the
                // newly selected tab.
                tabIndex = position;
                titleBar.setEditText(keyword);
                updateSiftIcon();
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });

        // The popups must exist before the category loads below, because showProjectCategories
        // writes into both of them.
        initSiftPopups();

        presenter.loadIndustryTypes(this);
        presenter.loadInvestTurns(this);
        presenter.loadInvestScopes(this);

        // Posted to the pager's message queue, so the intent search runs only after the rest of
        // this setup has finished.
        viewPager.post(this::applyGlobalSearch);
    }

    public final void initSiftPopups() {
        siftPopup = new SiftRightPopup(this);
        siftPopup.setPopupGravity(Gravity.END);
        siftPopup.setOnSiftListener(new SiftRightPopup.OnSiftSelectedListener() {
            @Override
            public void onSiftSelected(SparseArray<Integer> sparseArray) {
                siftPopup.dismiss();
                siftFilters = sparseArray;
                sendSearchEvent();
                // Absent keys default to -1, so a selection that has no key 0 counts as no choice
                // in this slot.
                primarySifts[0] = sparseArray.get(0, -1);
                secondarySifts[0] = sparseArray.get(5, -1);
                tertiarySifts[0] = sparseArray.get(6, -1);
                updateSiftIcon();
            }
        });
        investmentSiftPopup = new SiftRightPopup(this);
        investmentSiftPopup.setPopupGravity(Gravity.END);
        investmentSiftPopup.setOnSiftListener(new SiftRightPopup.OnSiftSelectedListener() {
            @Override
            public void onSiftSelected(SparseArray<Integer> sparseArray) {
                investmentSiftPopup.dismiss();
                investmentFilters = sparseArray;
                sendSearchEvent();
                primarySifts[1] = sparseArray.get(0, -1);
                secondarySifts[1] = sparseArray.get(5, -1);
                tertiarySifts[1] = sparseArray.get(6, -1);
                updateSiftIcon();
            }
        });
    }

    public final void updateSiftIcon() {
        // The sift arrays have slots only for tabs 0 and 1.
        if (tabIndex > 1) return;
        Drawable grayArrow = getResources().getDrawable(R.drawable.icon_sift);

        Drawable redArrow = getResources().getDrawable(R.drawable.icon_sift_red);

        // setCompoundDrawables draws using each drawable's bounds, so both arrows get their
        // minimum size here; with empty bounds nothing would show.
        grayArrow.setBounds(0, 0, grayArrow.getMinimumWidth(), grayArrow.getMinimumHeight());
        redArrow.setBounds(0, 0, redArrow.getMinimumWidth(), redArrow.getMinimumHeight());

        // The sift button opens the investment popup, whose selections are kept at index 1
        if (primarySifts[1] == -1 && secondarySifts[1] == -1 && tertiarySifts[1] == -1) {
            // Example: a choice with only key 5 set to 2 makes secondarySifts[1] equal 2, so the
            // red branch runs.
            tvSift.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
            tvSift.setCompoundDrawables(null, null, grayArrow, null);
        } else {
            tvSift.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_bar_selected));
            tvSift.setCompoundDrawables(null, null, redArrow, null);
        }
    }

    public final void sendSearchEvent() {
        SearchInvest search = new SearchInvest();
        search.setKeyword(keyword);
        // Only the investment popup's map is sent, and it is null if no choice has been confirmed
        // yet.
        search.setSparseArrayInvestment(investmentFilters);
        // Subscribers match on this command string and read the SearchInvest as the event data.
        MessageEvent event = new MessageEvent("INVEST_INVESTOR_FILTER_SEARCH", search);
        EventBus.getDefault().post(event);
    }

    public final void applyGlobalSearch() {
        String from = getIntent().getStringExtra("from");
        // Only a launch whose "from" extra is "global" starts a search; its "type" extra picks the
        // pager page and becomes tabIndex.
        if (!TextUtils.isEmpty(from) && "global".equals(from)) {
            searchType = getIntent().getIntExtra("type", 0);
            viewPager.setCurrentItem(searchType);
            tabIndex = searchType;
            keyword = getIntent().getStringExtra("keyword");
            titleBar.setEditText(keyword);
            sendSearchEvent();
            Logger.d("startSearch", new Object[0]);
        }
    }

    @Override
    public void showInvests(Page<List<Invest>> page) {

    }

    @Override
    public void showProjectCategories(List<ProjectCategory> sifts) {
        // Both popups receive the same category list.
        siftPopup.setProjectCategories(sifts);
        investmentSiftPopup.setProjectCategories(sifts);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent e) {
        if (e.getCmd().equals("INVESTMENT_LIST_SIZE")) {
            int size = (int) e.getData();
            // Example: a size of 12 shows "共12个投资机构", and the filter row becomes visible only once
            // a count arrives.
            tvResult.setText("共" + size + "个投资机构");
            llSift.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the destroyed activity gets no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
