/*
 * Shows a project's profile for editing and sends the edited fields back to the server. initView
 * reads the investor_code extra and creates the two presenters. initData then wires the views and
 * asks for the project details. The showProjectDetail callback builds the section tabs, fills the
 * header and takes a JSON snapshot that the back and submit buttons compare against.
 * showEquityList spreads the section rows over nine lists. Sub-editor screens receive projectInfo
 * through sticky EventBus messages and return their edits as CLOSE_* messages to handleData.
 */
package com.rendanex.ztl.ui.activity.manager;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.drugs.DrugsActivity;
import com.rendanex.ztl.ui.activity.equity.EquityIncreaseInfoActivity;
import com.rendanex.ztl.ui.activity.equity.EquityTransferInfoActivity;
import com.rendanex.ztl.ui.activity.equity.IndustryInfoActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.JudgeNestedScrollView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.tablayout.CommonSlidingTabLayout;
import com.rendanex.ztl.vo.CreatorRole;
import com.rendanex.ztl.vo.DisplayProjectInfo;
import com.rendanex.ztl.vo.EquityInfoVO;
import com.rendanex.ztl.vo.IncreaseTransferWrapper;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MessageSys;
import com.rendanex.ztl.vo.MsgAll;
import com.rendanex.ztl.vo.MsgOne;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectCategory;
import com.rendanex.ztl.vo.TagImage;
import com.lihang.ShadowLayout;

import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.api.IndustryRepository;
import app.api.ProjectPresenter;
import app.ui.adapter.EquityInfoAdapter;
import app.ui.adapter.EquityInfoItem;
import app.ui.callback.ActionResultView;
import app.ui.callback.BooleanStateView;
import app.ui.callback.CreatorRoleView;
import app.ui.callback.EquityView;
import app.ui.callback.FlagView;
import app.ui.callback.InputErrorView;
import app.ui.callback.MessageView;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.ImageLoader;
import app.util.StatusBarUtils;
import app.ui.wheel.model.OnWheelChangeListener;
import app.ui.wheel.model.TextHolder;
import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity implements several view callback interfaces so the presenters can report results
 * back to it. Many of those callbacks have empty bodies here.
 */
public class UpdateEquityInfoActivity extends BaseActivity implements BooleanStateView, FlagView, EquityView, MessageView, CreatorRoleView, InputErrorView, ActionResultView {
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.iv_back)
    public ClickImageView ivBack;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;
    @BindView(R.id.tv_good)
    public TextView tvGood;
    @BindView(R.id.ll_tag)
    public LinearLayout llTag;
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.btn_post)
    public Button btnPost;
    @BindView(R.id.iv_head)
    public ShapeImageView ivHead;
    @BindView(R.id.tv_companyname)
    public TextView tvCompanyname;
    @BindView(R.id.iv_excellent)
    public ImageView ivExcellent;
    @BindView(R.id.tv_companypos)
    public TextView tvCompanypos;
    @BindView(R.id.iv_show_v)
    public ImageView ivShowV;
    @BindView(R.id.tv_tag)
    public TextView tvTag;
    @BindView(R.id.tfl_tags)
    public TagFlowLayout tflTags;
    @BindView(R.id.button_bar_layout)
    public RelativeLayout buttonBarLayout;
    @BindView(R.id.tv_companydesc)
    public TextView tvCompanydesc;
    @BindView(R.id.ll_top_recycler)
    public LinearLayout llTopRecycler;
    @BindView(R.id.top_recycler_view)
    public RecyclerView topRecyclerView;
    @BindView(R.id.tv_show_tags)
    public ImageView tvShowTags;
    @BindView(R.id.magicIndicator_title)
    public CommonSlidingTabLayout magicIndicatorTitle;
    @BindView(R.id.recycler_view1)
    public SuperRecyclerView recyclerView1;
    @BindView(R.id.divider_view1)
    public View dividerView1;
    @BindView(R.id.recycler_view2)
    public SuperRecyclerView recyclerView2;
    @BindView(R.id.divider_view2)
    public View dividerView2;
    @BindView(R.id.recycler_view3)
    public SuperRecyclerView recyclerView3;
    @BindView(R.id.divider_view3)
    public View dividerView3;
    @BindView(R.id.recycler_view4)
    public SuperRecyclerView recyclerView4;
    @BindView(R.id.divider_view4)
    public View dividerView4;
    @BindView(R.id.scrollView)
    public JudgeNestedScrollView scrollView;
    @BindView(R.id.fl_activity)
    public RelativeLayout flActivity;
    @BindView(R.id.ll_tags)
    public LinearLayout llTags;
    @BindView(R.id.check_line)
    public RecyclerView checkLine;
    @BindView(R.id.ll_top_container)
    public LinearLayout container;
    @BindView(R.id.recycler_view5)
    public SuperRecyclerView recyclerView5;
    @BindView(R.id.divider_view5)
    public View dividerView5;
    @BindView(R.id.recycler_view6)
    public SuperRecyclerView recyclerView6;
    @BindView(R.id.divider_view6)
    public View dividerView6;
    @BindView(R.id.recycler_view70)
    public SuperRecyclerView recyclerView70;
    @BindView(R.id.divider_view70)
    public View dividerView70;
    @BindView(R.id.recycler_view7)
    public SuperRecyclerView recyclerView7;
    @BindView(R.id.divider_view7)
    public View dividerView7;
    @BindView(R.id.recycler_view8)
    public SuperRecyclerView recyclerView8;
    @BindView(R.id.iv_head_toolbar)
    public ShapeImageView toolbarAvatar;
    @BindView(R.id.tv_title_toolbar)
    public TextView toolbarTitle;
    @BindView(R.id.collapse)
    public CollapsingToolbarLayout collapse;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_first)
    public com.rendanex.ztl.ui.widget.base.BaseTextView tvFirst;
    @BindView(R.id.tv_second)
    public com.rendanex.ztl.ui.widget.base.BaseTextView tvSecond;
    @BindView(R.id.tv_increase)
    public BaseTextView tvIncrease;
    @BindView(R.id.tv_transfer)
    public BaseTextView tvTransfer;
    @BindView(R.id.sl_drug)
    public ShadowLayout slDrug;
    @BindView(R.id.tv_drugs)
    public BaseTextView tvDrugs;
    @BindView(R.id.tv_drugs_time)
    public BaseTextView tvDrugsTime;

    /**
     * Stays 0 until the toolbar has been laid out and the post in initToolbarScroll measures it.
     * Scroll events before that use 0 in the tab and stretch math.
     */
    public int toolbarHeight = 0;
    public ProjectPresenter presenter;
    public IndustryRepository infoPresenter;
    public EquityInfoAdapter adapter1;
    public EquityInfoAdapter adapter2;
    public EquityInfoAdapter adapter3;
    public EquityInfoAdapter adapter4;
    public EquityInfoAdapter adapter5;
    public EquityInfoAdapter adapter6;
    public EquityInfoAdapter adapter70;
    public EquityInfoAdapter adapter7;
    public EquityInfoAdapter adapter8;
    /**
     * These nine lists are the same instances handed to the adapters in initRecyclerViews, so they
     * must be cleared and refilled in place, never reassigned. Fragment numbers 0 to 5 map to
     * adapter1 through adapter6, 8 maps to adapter70, 6 to adapter7 and 7 to adapter8.
     */
    public List<EquityInfoVO> fragment0Items;
    public List<EquityInfoVO> fragment1Items;
    public List<EquityInfoVO> fragment2Items;
    public List<EquityInfoVO> fragment3Items;
    public List<EquityInfoVO> fragment4Items;
    public List<EquityInfoVO> fragment5Items;
    public List<EquityInfoVO> fragment8Items;
    public List<EquityInfoVO> fragment6Items;
    public List<EquityInfoVO> fragment7Items;
    /**
     * This class only reads this field, so at its initial 0 the header translation is just minus
     * scrollOffset.
     */
    public int scrollPosition = 0;
    /**
     * The scroll distance clamped to headerRange; it drives the fade of the avatar, the title and
     * the toolbar background.
     */
    public int scrollOffset = 0;   /* 滚动距离 */
    public int titleBarHeight = 0; /* 整个Title区域高度 */
    /**
     * Set true once the page scrolls past headerRange and false when it returns to the top. It
     * picks the direction of the back icon brightness filter.
     */
    public boolean scrolling = false;
    public boolean hasLoaded;
    /**
     * Added to the checkLine bottom when deciding whether to show the sticky tab strip. This class
     * never changes it from 0.
     */
    public int tabOffset = 0;
    /**
     * Kept in a field so the listener can remove itself from the container's tree observer after
     * one pass.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public String investorCode;
    public DisplayProjectInfo projectInfo;
    /**
     * JSON of projectInfo as it arrived from the server. The back key and the submit button treat
     * any difference from it as unsaved edits.
     */
    public String originalJson = "";
    /**
     * The row whose access request is in flight. handleData sets it and showFlag updates it.
     */
    public EquityInfoVO selectedInfo;
    public boolean tagsExpanded = false;
    /**
     * Scroll distance over which the header fades. It starts at the qb_px_200 dimension, and
     * setupTopRecycler sets it to qb_px_200 or qb_px_300 depending on whether top cards exist.
     */
    public int headerRange = 0;
    /**
     * Visible section lists in tab order, so index i here is tab i. The scroll listener and the
     * tab selection listener both rely on that match.
     */
    public List<SuperRecyclerView> sectionRecyclers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_equity_info;
    }


    @Override
    public void initView() {
        // The extra must be read before initData runs, because initData passes investorCode to the
        // details request.
        readIntentExtras();
        // Both presenters are created here because initData and the load callbacks use them
        // without null checks.
        presenter = new ProjectPresenter();
        infoPresenter = new IndustryRepository();
    }

    /**
     * Callback with every section row. It clears all nine lists, then routes each item by
     * getFragment(). A value outside 0 to 8 is dropped. For example, an item with fragment 8 lands
     * in fragment8Items and shows in recyclerView70. This requires initRecyclerViews to have
     * created the lists.
     */
    @Override
    public void showEquityList(List<EquityInfoVO> items) {
        fragment0Items.clear();
        fragment1Items.clear();
        fragment2Items.clear();
        fragment3Items.clear();
        fragment4Items.clear();
        fragment5Items.clear();
        fragment8Items.clear();
        fragment6Items.clear();
        fragment7Items.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getFragment() == 0) {
                fragment0Items.add(items.get(i));
            } else if (items.get(i).getFragment() == 1) {
                fragment1Items.add(items.get(i));
            } else if (items.get(i).getFragment() == 2) {
                fragment2Items.add(items.get(i));
            } else if (items.get(i).getFragment() == 3) {
                fragment3Items.add(items.get(i));
            } else if (items.get(i).getFragment() == 4) {
                fragment4Items.add(items.get(i));
            } else if (items.get(i).getFragment() == 5) {
                fragment5Items.add(items.get(i));
            } else if (items.get(i).getFragment() == 6) {
                fragment6Items.add(items.get(i));
            } else if (items.get(i).getFragment() == 7) {
                fragment7Items.add(items.get(i));
            } else if (items.get(i).getFragment() == 8) {
                fragment8Items.add(items.get(i));
            }
        }
        // The lists were changed in place, so a full refresh of every adapter is needed for the
        // rows to appear.
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
        adapter3.notifyDataSetChanged();
        adapter4.notifyDataSetChanged();
        adapter5.notifyDataSetChanged();
        adapter6.notifyDataSetChanged();
        adapter70.notifyDataSetChanged();
        adapter7.notifyDataSetChanged();
        adapter8.notifyDataSetChanged();
    }

    public int currentTab = 0;

    /**
     * Only pushes the index to the tab layout when it changes. The scroll listener calls this on
     * every scroll event, so unchanged tabs are not reselected again and again.
     */
    public final void setCurrentTab(int position) {
        if (currentTab != position) magicIndicatorTitle.setCurrentTab(position);
        currentTab = position;
    }

    /**
     * Sizes the header image and installs the scroll listener. The listener syncs the tab with the
     * visible section, shows the sticky tab strip, and fades the toolbar, avatar, title and back
     * icon over headerRange.
     */
    public final void initToolbarScroll() {
        ViewGroup.LayoutParams layoutParams = ivHeader.getLayoutParams();
        // The header height is the status bar height plus the qb_px_274 dimension, so the image
        // also fills the area under the status bar padding added in initData.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext()) + (int) getResources().getDimension(R.dimen.qb_px_274);
        ivHeader.setLayoutParams(layoutParams);
        // An initial value only. setupTopRecycler may replace it later, and the listener reads the
        // field on each event, so the new range applies from then on.
        headerRange = (int) getResources().getDimension(R.dimen.qb_px_200);
        // The toolbar height is 0 before layout, so it is read in a post that runs after the first
        // layout pass.
        toolbar.post(() -> toolbarHeight = toolbar.getHeight());
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The previous scrollY, kept as listener state. It holds the clamped value whenever
            // the fade branch ran.
            int lastScrollY = 0;
            // Opaque white with the alpha byte masked off. The alpha is OR-ed in per scroll step
            // below.
            int colorRgb = androidx.core.content.ContextCompat.getColor(UpdateEquityInfoActivity.this.getApplicationContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v_, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 根据滚动位置同步选中的标签
                for (int i = sectionRecyclers.size() - 1; i >= 0; i--) {
                    int offTop = sectionRecyclers.get(i).getTop();
                    if (scrollY > offTop - (titleBarHeight + toolbarHeight)) {
                        setCurrentTab(i);
                        break;
                    }
                }
                // At the very top the first tab is forced. The loop may match nothing there,
                // because it needs scrollY strictly greater than the threshold.
                if (scrollY == 0) setCurrentTab(0);
                int[] loc = new int[2];
                checkLine.getLocationOnScreen(loc);
                // The screen y of the bottom of checkLine, adjusted by tabOffset and the title bar
                // height. Once this moves above the toolbar height, the in-page tab line has
                // scrolled under the toolbar and the floating tab strip takes over.
                int bottom = loc[1] + checkLine.getHeight() + tabOffset - titleBarHeight;
                if (bottom < toolbarHeight) {
                    magicIndicatorTitle.setVisibility(View.VISIBLE);
                } else magicIndicatorTitle.setVisibility(View.GONE);
                // The fade runs while the last position was still inside the range, or when the
                // page is back at the top. A fast fling from 0 to far below still runs it once,
                // and the clamp then sets everything to its fully scrolled state.
                if (lastScrollY < headerRange || scrollY == 0) {
                    // After the clamp, scrollOffset always equals the clamped scrollY.
                    scrollY = Math.min(headerRange, scrollY);
                    scrollOffset = scrollY > headerRange ? headerRange : scrollY + 0;
                    // The avatar fades in as the title fades out. With headerRange 200 and
                    // scrollOffset 50, the avatar alpha is 0.25 and the title alpha is 0.75.
                    toolbarAvatar.setAlpha((scrollOffset * 1f) / headerRange);
                    toolbarTitle.setAlpha(1 - (scrollOffset * 1f) / headerRange);
                    // Shift binds more loosely than the arithmetic, so this is
                    // (scrollOffset*255/headerRange) << 24. Example: 50*255/200 = 63, which
                    // becomes an alpha byte of 63 over the white from colorRgb.
                    int mainColor = (scrollOffset * 255) / headerRange << 24;
                    toolbar.setBackgroundColor(colorRgb | mainColor);
                    ivHeader.setTranslationY(scrollPosition - scrollOffset);
                    // The filter is brightened while in the scrolled state and darkened otherwise,
                    // scaled by the same fraction as the fade.
                    if (scrolling) {
                        ivBack.applyBrightnessFilter(100f * scrollOffset / headerRange);
                    } else {
                        ivBack.applyBrightnessFilter(-100f * scrollOffset / headerRange);
                    }
                }
                // Swaps the back icon and the status bar style only at the top or past the range.
                // Between the two it keeps the previous state. If the fade branch clamped scrollY
                // in this event, the past-range case can only fire on a later event.
                if (scrollY == 0) {
                    scrolling = false;
                    ivBack.setColorFilter(null);
                    ivBack.setImageResource(R.drawable.icon_shop_back);
                    StatusBarUtils.setLightStatusBar(UpdateEquityInfoActivity.this, false);
                } else if (scrollY > headerRange) {
                    scrolling = true;
                    ivBack.setColorFilter(null);
                    ivBack.setImageResource(R.mipmap.nav_back);
                    StatusBarUtils.setLightStatusBar(UpdateEquityInfoActivity.this, true);
                }
                // Storing the clamped value means one event that reaches the range stops further
                // fade updates until the page returns to 0.
                lastScrollY = scrollY;
            }
        });
        // The state before any scroll: the avatar is hidden, the title is fully shown and the
        // toolbar is transparent.
        toolbarAvatar.setAlpha(0);
        toolbarTitle.setAlpha(1);
        toolbar.setBackgroundColor(0x00000000);
    }

    /**
     * Cleared when a tab tap starts a programmatic smooth scroll, and set again on the next finger
     * down in the scroll view.
     */
    public boolean userScrolling = true;

    @Override
    public void initData() {
        // Registration pairs with the unregister in onDestroy. handleData receives its messages
        // only while registered.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        StatusBarUtils.setLightStatusBar(this, false);
        // Pads the toolbar and the top bar by the status bar height, because the layout draws
        // under the status bar.
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setStatusBarPadding(this, llTop);
        titleBarHeight = (int) getResources().getDimension(R.dimen.qb_px_82);
        // Adapters and lists must exist before the details request below, since its callbacks
        // write into them.
        initRecyclerViews();
        initToolbarScroll();
        ivBack.setOnClickListener(new DebounceClickListener(v_ -> handleBack()));
        tvEdit.setVisibility(View.VISIBLE);
        // Opens the basic-info editor and hands it projectInfo as a sticky message, so it is still
        // delivered if the editor registers after the post. The editor's answer comes back as
        // CLOSE_UPDATE_PROJECT_INFO_BASIC in handleData.
        tvEdit.setOnClickListener(new DebounceClickListener(v_ -> {
            openActivity(UpdateProjectBasicActivity.class);
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent<>("OPEN_UPDATE_PROJECT_INFO_BASIC", projectInfo));
        }));
        presenter.loadProjectDetailsMode(investorCode, true, this);
        btnPost.setOnClickListener(new DebounceClickListener(v_ -> {
            // Serializes the current projectInfo and compares it with the snapshot. Sub-editors
            // replace projectInfo with their returned object, so any changed serialized field
            // counts as an edit.
            if (originalJson.equals(JSON.toJSONString(projectInfo))) {
                showToast("暂无改动，无需提交！");
                return;
            }
            submitProjectInfo();
        }));
        // One LayoutParams object is captured and mutated for both states of the toggle.
        ViewGroup.LayoutParams layoutParams = tflTags.getLayoutParams();
        tvShowTags.setOnClickListener(new DebounceClickListener(v_ -> {
            tagsExpanded = !tagsExpanded;
            // Expanded means wrap the tags. Collapsed returns to the qb_px_102 height used by
            // setupIndustryTags.
            if (tagsExpanded) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tflTags.setLayoutParams(layoutParams);
                tvShowTags.setImageResource(R.drawable.unfold_up_arrow);
            } else {
                layoutParams.height = (int) getResources().getDimension(R.dimen.qb_px_102);
                tflTags.setLayoutParams(layoutParams);
                tvShowTags.setImageResource(R.drawable.unfold_down_arrow);
            }
        }));
        // Opens the industry page at the first level only, with empty second and third codes. The
        // second-level tag below passes two levels, and system tags pass all three.
        tvFirst.setOnClickListener(new DebounceClickListener(v_ -> {
            Intent intent = new Intent(getContext(), IndustryInfoActivity.class);
            intent.putExtra("first", projectInfo.getFirstIndustry());
            intent.putExtra("second", "");
            intent.putExtra("third", "");
            intent.putExtra("titleName", projectInfo.getFirstIndustryName());
            startIntentWithAnim(intent);
        }));
        tvSecond.setOnClickListener(new DebounceClickListener(v_ -> {
            Intent intent = new Intent(getContext(), IndustryInfoActivity.class);
            intent.putExtra("first", projectInfo.getFirstIndustry());
            intent.putExtra("second", projectInfo.getSecondIndustry());
            intent.putExtra("third", "");
            intent.putExtra("titleName", projectInfo.getSecondIndustryName());
            startIntentWithAnim(intent);
        }));
    }

    /**
     * Closes right away when nothing differs from the snapshot. Otherwise it asks for
     * confirmation: "是" closes and "否" keeps the screen.
     */
    public final void handleBack() {
        if (originalJson.equals(JSON.toJSONString(projectInfo))) {
            close();
            return;
        }
        com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
        builder.setTitle(getString(R.string.dlg_tip));
        builder.setWidth(0.5f);
        builder.setText("返回将会丢失编辑过的内容");
        // The later setCancelable(true) call is the one in effect, so the dialog can be dismissed
        // from outside.
        builder.setCancelable(false);
        builder.configDialog(params -> {
            params.backgroundColor = -1;
            params.width = 0.7f;
        });
        builder.setNegative("否", null);
        builder.setPositive("是", mview -> close());
        builder.setCancelable(true);
        builder.show(getSupportFragmentManager());

    }

    public final void readIntentExtras() {
        // Null when the extra is absent. The value goes straight into the details and access
        // requests.
        investorCode = getIntent().getStringExtra("investor_code");
    }

    /**
     * For each show flag equal to 1, adds a tab label, appends the section's list to
     * sectionRecyclers, and shows that list with its divider. The order of the checks fixes the
     * tab order. Example: with only the intro and data flags set, the tabs are 项目介绍 and 项目数据,
     * sectionRecyclers is [recyclerView1, recyclerView4], and tab 1 scrolls to recyclerView4.
     */
    public final void setupSections(DisplayProjectInfo info) {
        List<TextHolder> stateHolders = new ArrayList<>();
        if (info.getProjectIntroShowFlag() == 1) {
            TextHolder holder = new TextHolder();
            holder.setText("项目介绍");
            stateHolders.add(holder);
            sectionRecyclers.add(recyclerView1);
            recyclerView1.setVisibility(View.VISIBLE);
            dividerView1.setVisibility(View.VISIBLE);
        }
        if (info.getGroupMemberShowFlag() == 1) {
            TextHolder holder = new TextHolder();
            holder.setText("团队信息");
            stateHolders.add(holder);
            sectionRecyclers.add(recyclerView2);
            recyclerView2.setVisibility(View.VISIBLE);
            dividerView2.setVisibility(View.VISIBLE);
        }
        if (info.getInvestIssueShowFlag() == 1) {
            TextHolder holder = new TextHolder();
            holder.setText("投融资信息");
            stateHolders.add(holder);
            sectionRecyclers.add(recyclerView3);
            recyclerView3.setVisibility(View.VISIBLE);
            dividerView3.setVisibility(View.VISIBLE);
        }
        if (info.getProjectDataShowFlag() == 1) {
            TextHolder holder = new TextHolder();
            holder.setText("项目数据");
            stateHolders.add(holder);
            sectionRecyclers.add(recyclerView4);
            recyclerView4.setVisibility(View.VISIBLE);
            dividerView4.setVisibility(View.VISIBLE);
        }
        if (info.getRelatedNewsShowFlag() == 1) {
            TextHolder holder = new TextHolder();
            holder.setText("相关新闻");
            stateHolders.add(holder);
            sectionRecyclers.add(recyclerView5);
            recyclerView5.setVisibility(View.VISIBLE);
            dividerView5.setVisibility(View.VISIBLE);
        }
        if (info.getSimilarProjectShowFlag() == 1) {
            TextHolder holder = new TextHolder();
            holder.setText("相似项目");
            stateHolders.add(holder);
            sectionRecyclers.add(recyclerView6);
            recyclerView6.setVisibility(View.VISIBLE);
            dividerView6.setVisibility(View.VISIBLE);
        }
        if (info.getResearchReportShowFlag() == 1) {
            TextHolder holder = new TextHolder();
            holder.setText("行研报告");
            stateHolders.add(holder);
            sectionRecyclers.add(recyclerView70);
            recyclerView70.setVisibility(View.VISIBLE);
            dividerView70.setVisibility(View.VISIBLE);
        }
        if (info.getPolicyShowFlag() == 1) {
            TextHolder holder = new TextHolder();
            holder.setText("相关政策");
            stateHolders.add(holder);
            sectionRecyclers.add(recyclerView7);
            recyclerView7.setVisibility(View.VISIBLE);
            dividerView7.setVisibility(View.VISIBLE);
        }
        // The recruitment section has no divider to show.
        if (info.getInviteInfoShowFlag() == 1) {
            TextHolder holder = new TextHolder();
            holder.setText("招聘信息");
            stateHolders.add(holder);
            sectionRecyclers.add(recyclerView8);
            recyclerView8.setVisibility(View.VISIBLE);
        }
        magicIndicatorTitle.setTabData(stateHolders);
        // Runs once after layout. If the last visible section is shorter than the visible area
        // below the bars, it is stretched to that height, so selecting the last tab can still
        // bring its top under the toolbar. The listener removes itself on every path.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 最后一栏不足可视高度时拉高到可视高度
                int total = DensityUtils.getScreenHeight(UpdateEquityInfoActivity.this) - titleBarHeight;
                // Example: with a screen of 2000, a title bar of 82, a toolbar of 150 and a
                // qb_px_120 of 120, the target height is 1648.
                total = total - toolbarHeight - (int) UpdateEquityInfoActivity.this.getResources().getDimension(R.dimen.qb_px_120);
                if (sectionRecyclers.isEmpty()) {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    return;
                }
                RecyclerView view = sectionRecyclers.get(sectionRecyclers.size() - 1);
                if (view.getHeight() < total) {
                    // New params replace whatever the view had, giving full width and the computed
                    // height.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.height = total;
                    view.setLayoutParams(params);
                }
                container.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        magicIndicatorTitle.setOnTabSelectListener(new OnWheelChangeListener() {
            @Override
            public void onItemSelected(int index) {
            }

            // The tab layout reports the chosen index here. The page scrolls so the section top
            // sits just under the title bar and toolbar, 10 px lower than the scroll listener's
            // threshold so that listener picks the same tab.
            @Override
            public void onScrollChanged(int index) {
                userScrolling = false;
                int offTop = sectionRecyclers.get(index).getTop();
                // Example: a section top of 1600 with bars of 82 and 150 scrolls to 1600 - 222 =
                // 1378.
                offTop = offTop - (titleBarHeight + toolbarHeight - 10);
                scrollView.smoothScrollTo(0, offTop);
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any finger down marks the scrolling as user driven. Returning false lets the
                // scroll view still handle the touch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) userScrolling = true;
                return false;
            }
        });
    }

    /**
     * Builds the tag flow. The third-level industry names, split on commas, come first as system
     * tags. The free tags from getTags() follow. Only system tags get the system layout and open
     * the industry page when clicked.
     */
    public final void setupIndustryTags() {
        // This can run before details arrive only through the null guard, since projectInfo is set
        // in showProjectDetail.
        if (projectInfo == null) return;
        final List<TagImage> tagImages = new ArrayList<>();
        String industry = projectInfo.getThirdIndustryName();
        if (!TextUtils.isEmpty(industry)) {
            String[] cities = industry.split(",");
            for (String city : cities) {
                TagImage image = new TagImage();
                image.setName(city);
                image.setSystem(true);
                tagImages.add(image);
            }
        }
        String tags = projectInfo.getTags();
        if (!TextUtils.isEmpty(tags)) {
            String[] tagArrays = tags.split(",");
            for (String tag : tagArrays) {
                TagImage image = new TagImage();
                image.setName(tag);
                image.setSystem(false);
                tagImages.add(image);
            }
        }
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        tflTags.setAdapter(new TagAdapter<TagImage>(tagImages) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, TagImage s) {
                TextView tv = (TextView) (s.isSystem() ? layoutInflater.inflate(R.layout.tv_flow_info_system, tflTags, false) : layoutInflater.inflate(R.layout.tv_flow_info, tflTags, false));
                tv.setText(s.getName());
                return tv;
            }
        });
        tflTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, TagFlowLayout2 parent) {
                TagImage image = tagImages.get(position);
                if (image.isSystem()) {
                    Intent intent = new Intent(getContext(), IndustryInfoActivity.class);
                    intent.putExtra("first", projectInfo.getFirstIndustry());
                    intent.putExtra("second", projectInfo.getSecondIndustry());
                    intent.putExtra("third", projectInfo.getThirdIndustry());
                    intent.putExtra("titleName", projectInfo.getThirdIndustryName());
                    startIntentWithAnim(intent);
                }
                return false;
            }
        });
        // With no tags the whole tag row is hidden and the line-count check below is skipped.
        if (tagImages.size() > 0) {
            llTags.setVisibility(View.VISIBLE);
        } else {
            llTags.setVisibility(View.GONE);
            return;
        }
        // The line count is only known after layout. More than two lines collapse to the qb_px_102
        // height and show the toggle arrow; otherwise the tags wrap and the arrow hides.
        tflTags.post(() -> {
            ViewGroup.LayoutParams lp = tflTags.getLayoutParams();
            if (tflTags.getLines() > 2) {
                tvShowTags.setVisibility(View.VISIBLE);
                lp.height = (int) getResources().getDimension(R.dimen.qb_px_102);
            } else {
                tvShowTags.setVisibility(View.GONE);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            tflTags.setLayoutParams(lp);
        });
    }

    /**
     * Builds the horizontal card strip. A capital-increase card appears if that info exists, and
     * one transfer card appears per stock transfer entry when the transfer status is 1. The
     * strip's presence sets headerRange. It needs projectInfo, so it must follow
     * showProjectDetail; it runs from showPrimaryCategories after the turns load.
     */
    public final void setupTopRecycler(List<InvestTurn> investTurn) {
        List<IncreaseTransferWrapper> items = new ArrayList<>();
        if (projectInfo.getCapitalIncreasePrjInfo() != null) {
            IncreaseTransferWrapper wrapper1 = new IncreaseTransferWrapper();
            wrapper1.setType(0);
            for (int i = 0; i < investTurn.size(); i++) {
                // The turn code is a string and the list holds ints, so each int is turned into a
                // string for the compare. Example: a code of "3" matches the turn whose int value
                // is 3, and the first match wins.
                if (projectInfo.getCapitalIncreasePrjInfo().getInvestTurn().equals("" + investTurn.get(i).getIntValue())) {
                    projectInfo.getCapitalIncreasePrjInfo().setInvestTurnName(investTurn.get(i).getName());
                    break;
                }
            }
            wrapper1.setCapitalIncreasePrjInfo(projectInfo.getCapitalIncreasePrjInfo());
            items.add(wrapper1);
        }
        if (projectInfo.getStockTransferStatus() == 1) {
            for (int i = 0; i < projectInfo.getStockTransferInfo().size(); i++) {
                IncreaseTransferWrapper wrapper2 = new IncreaseTransferWrapper();
                wrapper2.setType(1);
                wrapper2.setStockTransferInfo(projectInfo.getStockTransferInfo().get(i));
                items.add(wrapper2);
            }
        }
        // With no cards the strip hides and the fade range stays short. With cards, the taller
        // header gets a longer range.
        if (items.size() <= 0) {
            llTopRecycler.setVisibility(View.GONE);
            topRecyclerView.setVisibility(View.GONE);
            headerRange = (int) getApplicationContext().getResources().getDimension(R.dimen.qb_px_200);
            return;
        } else {
            llTopRecycler.setVisibility(View.VISIBLE);
            topRecyclerView.setVisibility(View.VISIBLE);
            headerRange = (int) getApplicationContext().getResources().getDimension(R.dimen.qb_px_300);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        topRecyclerView.setLayoutManager(layoutManager);
        EquityInfoItem adapter = new EquityInfoItem(getContext());
        adapter.setData(items);
        topRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // A card's type picks the detail screen: 0 opens the increase details, anything else opens
        // the transfer details. The matching record follows as a sticky message for the opened
        // screen.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (items.get(position).getType() == 0) {
                    startIntentWithAnim(new Intent(UpdateEquityInfoActivity.this, EquityIncreaseInfoActivity.class));
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent<>("OPEN_INCREASE_INFO", items.get(position).getCapitalIncreasePrjInfo()));
                } else {
                    startIntentWithAnim(new Intent(UpdateEquityInfoActivity.this, EquityTransferInfoActivity.class));
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent<>("OPEN_TRANSFER_INFO", items.get(position).getStockTransferInfo()));
                }
            }
        });
    }

    /**
     * Turns off nested scrolling on every section list so the outer scroll view drives all
     * scrolling. It then creates the nine lists and binds each one to its adapter in the fragment
     * mapping described at the fields. adapter70 is built with this activity as its second
     * argument, unlike the others.
     */
    public final void initRecyclerViews() {
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView3.setNestedScrollingEnabled(false);
        recyclerView4.setNestedScrollingEnabled(false);
        recyclerView5.setNestedScrollingEnabled(false);
        recyclerView6.setNestedScrollingEnabled(false);
        recyclerView70.setNestedScrollingEnabled(false);
        recyclerView7.setNestedScrollingEnabled(false);
        recyclerView8.setNestedScrollingEnabled(false);
        fragment0Items = new ArrayList<>();
        fragment1Items = new ArrayList<>();
        fragment2Items = new ArrayList<>();
        fragment3Items = new ArrayList<>();
        fragment4Items = new ArrayList<>();
        fragment5Items = new ArrayList<>();
        fragment8Items = new ArrayList<>();
        fragment6Items = new ArrayList<>();
        fragment7Items = new ArrayList<>();
        adapter1 = new EquityInfoAdapter(getContext(), true);
        adapter1.setData(fragment0Items);
        adapter2 = new EquityInfoAdapter(getContext(), true);
        adapter2.setData(fragment1Items);
        adapter3 = new EquityInfoAdapter(getContext(), true);
        adapter3.setData(fragment2Items);
        adapter4 = new EquityInfoAdapter(getContext(), true);
        adapter4.setData(fragment3Items);
        adapter5 = new EquityInfoAdapter(getContext(), true);
        adapter5.setData(fragment4Items);
        adapter6 = new EquityInfoAdapter(getContext(), true);
        adapter6.setData(fragment5Items);
        adapter70 = new EquityInfoAdapter(getContext(), this);
        adapter70.setData(fragment8Items);
        adapter7 = new EquityInfoAdapter(getContext(), true);
        adapter7.setData(fragment6Items);
        adapter8 = new EquityInfoAdapter(getContext(), true);
        adapter8.setData(fragment7Items);
        recyclerView1.setAdapter(adapter1);
        recyclerView2.setAdapter(adapter2);
        recyclerView3.setAdapter(adapter3);
        recyclerView4.setAdapter(adapter4);
        recyclerView5.setAdapter(adapter5);
        recyclerView6.setAdapter(adapter6);
        recyclerView70.setAdapter(adapter70);
        recyclerView7.setAdapter(adapter7);
        recyclerView8.setAdapter(adapter8);
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
        adapter3.notifyDataSetChanged();
        adapter4.notifyDataSetChanged();
        adapter5.notifyDataSetChanged();
        adapter6.notifyDataSetChanged();
        adapter70.notifyDataSetChanged();
        adapter7.notifyDataSetChanged();
        adapter8.notifyDataSetChanged();
    }

    /**
     * Flattens projectInfo into string form fields. Scalar fields are always put, even when null.
     * Nested objects and lists are JSON-encoded and put only when non-null. The server reply
     * arrives in showActionResult.
     */
    public final void submitProjectInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("projectCode", projectInfo.getProjectCode());
        params.put("projectImageUrl", projectInfo.getProjectImageUrl());
        params.put("investTurn", projectInfo.getInvestTurn());
        params.put("areaCode", projectInfo.getAreaCode());
        params.put("areaName", projectInfo.getAreaName());
        params.put("projectIntroduction", projectInfo.getProjectIntroduction());
        params.put("telephone", projectInfo.getTelephone());
        params.put("companyEmail", projectInfo.getCompanyEmail());
        params.put("projectSummary", projectInfo.getProjectSummary());
        if (projectInfo.getProjectSubImages() != null)
            params.put("projectSubImage", JSON.toJSONString(projectInfo.getProjectSubImages()));
        params.put("productService", projectInfo.getProductService());
        params.put("marketUsers", projectInfo.getMarketUsers());
        params.put("businessMode", projectInfo.getBusinessMode());
        params.put("operationalData", projectInfo.getOperationalData());
        params.put("coreResource", projectInfo.getCoreResource());
        if (projectInfo.getCompanyStockholderInfo() != null)
            params.put("companyStockholderInfo", JSON.toJSONString(projectInfo.getCompanyStockholderInfo()));
        if (projectInfo.getCompanyTeamMemberInfo() != null)
            params.put("companyTeamMemberInfo", JSON.toJSONString(projectInfo.getCompanyTeamMemberInfo()));
        if (projectInfo.getCompanyFinancingHistoryInfo() != null)
            params.put("companyFinancingHistoryInfo", JSON.toJSONString(projectInfo.getCompanyFinancingHistoryInfo()));
        if (projectInfo.getCompanyBalanceInfo() != null)
            params.put("companyBalanceInfo", JSON.toJSONString(projectInfo.getCompanyBalanceInfo()));
        if (projectInfo.getCompanyProfitInfo() != null)
            params.put("companyProfitInfo", JSON.toJSONString(projectInfo.getCompanyProfitInfo()));
        if (projectInfo.getCompanyProfitAnalysisInfo() != null)
            params.put("companyProfitAnalysisInfo", JSON.toJSONString(projectInfo.getCompanyProfitAnalysisInfo()));
        if (projectInfo.getCompanyProfitForecastInfo() != null)
            params.put("companyProfitForecastInfo", JSON.toJSONString(projectInfo.getCompanyProfitForecastInfo()));
        presenter.submitProjectGet(params, this);
    }

    /**
     * Details callback. Sections are set up from the flags, then the object is stored and the
     * unsaved-edit snapshot is taken before any field is touched. The header, badges and drug card
     * are filled next. The invest-turn request that leads to setupTopRecycler starts here, and the
     * tags are built last.
     */
    @Override
    public void showProjectDetail(DisplayProjectInfo info) {
        setupSections(info);
        projectInfo = info;
        originalJson = JSON.toJSONString(info);
        String projectImageUrl = projectInfo.getProjectImageUrl();
        String projectName = projectInfo.getProjectName();
        //基本信息
        tvCompanydesc.setText(projectInfo.getProjectName());
        if (TextUtils.isEmpty(projectInfo.getProjectIntroduction())) {
            tvCompanyname.setVisibility(View.GONE);
        } else {
            tvCompanyname.setVisibility(View.VISIBLE);
            tvCompanyname.setText(projectInfo.getProjectIntroduction());
        }
        // Joins at most the first two comma parts. When the first part is 北京市 or 上海市, only that
        // part is used. Example: "浙江省,杭州市,西湖区" shows 浙江省杭州市, and "北京市,北京市,朝阳区" shows 北京市.
        if (!TextUtils.isEmpty(projectInfo.getAreaName())) {
            String[] areaName = projectInfo.getAreaName().split(",");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < areaName.length && i < 2; i++) {
                if (areaName[0].equals("北京市") || areaName[0].equals("上海市")) {
                    sb.append(areaName[0]);
                    sb.append("");
                    break;
                }
                sb.append(areaName[i]);
                sb.append("");
            }
            tvCompanypos.setText(sb);
        } else {
            tvCompanypos.setText("未知");
        }
        if (TextUtils.isEmpty(projectInfo.getInvestTurn())) {
            tvTag.setText("尚未获投");
        } else {
            tvTag.setText(projectInfo.getInvestTurn());
        }
        tvGood.setText("" + projectInfo.getVoteCount());
        ImageLoader.loadDefaultImage(getContext(), projectInfo.getProjectImageUrl(), ivHead);
        ImageLoader.loadDefaultImage(getContext(), projectInfo.getProjectImageUrl(), toolbarAvatar);
        if (projectInfo.getVipFlag() == 1) {
            ivShowV.setVisibility(View.VISIBLE);
        } else {
            ivShowV.setVisibility(View.GONE);
        }
        // The result comes back through showPrimaryCategories, which builds the top card strip.
        infoPresenter.loadInvestTurns(this);
        // The badge row is visible when at least one of the five badges below is shown.
        if (projectInfo.getExcellentFlag() == 1 || !TextUtils.isEmpty(projectInfo.getFirstIndustryName()) || !TextUtils.isEmpty(projectInfo.getSecondIndustryName()) || projectInfo.getCapitalIncreaseStatus() == 1 || projectInfo.getStockTransferStatus() == 1) {
            llTag.setVisibility(View.VISIBLE);
        } else {
            llTag.setVisibility(View.GONE);
        }
        if (projectInfo.getExcellentFlag() == 1) {
            ivExcellent.setVisibility(View.VISIBLE);
        } else {
            ivExcellent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(projectInfo.getFirstIndustryName())) {
            tvFirst.setVisibility(View.VISIBLE);
            tvFirst.setText(projectInfo.getFirstIndustryName());
        } else {
            tvFirst.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(projectInfo.getSecondIndustryName())) {
            tvSecond.setVisibility(View.VISIBLE);
            tvSecond.setText(projectInfo.getSecondIndustryName());
        } else {
            tvSecond.setVisibility(View.GONE);
        }
        if (projectInfo.getCapitalIncreaseStatus() == 1) {
            tvIncrease.setVisibility(View.VISIBLE);
        } else {
            tvIncrease.setVisibility(View.GONE);
        }
        if (projectInfo.getStockTransferStatus() == 1) {
            tvTransfer.setVisibility(View.VISIBLE);
        } else {
            tvTransfer.setVisibility(View.GONE);
        }
        // A zero or negative count hides the drug card. Otherwise the card shows the count and the
        // latest progress date, and opens the drug list for this project.
        if (projectInfo.getDevelopingDrugCount() <= 0) {
            slDrug.setVisibility(View.GONE);
        } else {
            slDrug.setVisibility(View.VISIBLE);
            tvDrugs.setText("在研药品" + projectInfo.getDevelopingDrugCount() + "种");
            tvDrugsTime.setText("最新进展更新于" + DateUtils.formatDateString(projectInfo.getNewestDrugDevelopProgressDate()));
            slDrug.setOnClickListener(new DebounceClickListener(view -> {
                Intent intent = new Intent(getContext(), DrugsActivity.class);
                intent.putExtra("companyName", projectInfo.getCompanyName());
                intent.putExtra("projectCode", projectInfo.getProjectCode());
                startIntentWithAnim(intent);
            }));
        }
        // Runs last because it reads the projectInfo assigned above.
        setupIndustryTags();
    }

    /**
     * Stores the state in hasLoaded.
     */
    @Override
    public void showSubscribed(boolean subscribe) {
        hasLoaded = subscribe;
        if (hasLoaded && scrolling) {

        }
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        // Stores the refreshing state in hasLoaded.
        hasLoaded = refreshing;
        if (hasLoaded && scrolling) {

        }
    }

    @Override
    public void showEditable(boolean editable) {
        // Stores the inverse of editable in hasLoaded.
        hasLoaded = !editable;
        if (hasLoaded && scrolling) {

        }
    }

    @Override
    public void showEquityError(String error) {

    }

    @Override
    public void showTitleError(String error) {

    }

    @Override
    public void showContentError(String error) {

    }

    @Override
    public void showMessageError(String content) {

    }

    /**
     * Result of the access request sent from handleData. On success with a row selected, fragments
     * 0 and 1 change nothing. In fragment 2 only type 6 is updated. In fragment 3, types 11 to 15
     * each set their access flag to 2 and refresh the row. Example: a type 12 row gets its profit
     * flag set to 2 and is redrawn. With no selected row, the business plan flag is set instead.
     */
    @Override
    public void showFlag(boolean subscribe) {
        if (subscribe)
            if (null != selectedInfo) {
                if (selectedInfo.getFragment() == 0 || selectedInfo.getFragment() == 1) {
                    return;
                } else if (selectedInfo.getFragment() == 2) {
                    if (selectedInfo.getType() != 6) return;
                    selectedInfo.setCompanyFinancingHistoryInfoAccessFlag(2);
                    adapter3.notifyItemChanged(fragment2Items.indexOf(selectedInfo));
                } else if (selectedInfo.getFragment() == 3) {
                    if (selectedInfo.getType() == 11) {
                        selectedInfo.setCompanyBalanceInfoAccessFlag(2);
                        adapter4.notifyItemChanged(fragment3Items.indexOf(selectedInfo));
                    }
                    if (selectedInfo.getType() == 12) {
                        selectedInfo.setCompanyProfitInfoAccessFlag(2);
                        adapter4.notifyItemChanged(fragment3Items.indexOf(selectedInfo));
                    }
                    if (selectedInfo.getType() == 13) {
                        selectedInfo.setCompanyProfitAnalysisInfoAccessFlag(2);
                        adapter4.notifyItemChanged(fragment3Items.indexOf(selectedInfo));
                    }
                    if (selectedInfo.getType() == 14) {
                        selectedInfo.setCompanyProfitForecastInfoAccessFlag(2);
                        adapter4.notifyItemChanged(fragment3Items.indexOf(selectedInfo));
                    }
                    if (selectedInfo.getType() != 15) return;
                    selectedInfo.setProjectInfoUpdateInfoAccessFlag(2);
                    adapter4.notifyItemChanged(fragment3Items.indexOf(selectedInfo));
                }
                return;
            }
        // Reached only when no row is selected, because every path inside the selectedInfo branch
        // returns.
        if (subscribe) projectInfo.setBusinessPlanAccessFlag(2);
    }

    @Override
    public void showActionResult(boolean success, String error) {
        // On success it shows a toast, broadcasts a non-sticky refresh message to registered
        // screens, and closes. On failure the screen stays open with no message.
        if (success) {
            showToast("提交成功!");
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent<>("UPDATE_SHOW_PROJECT_SUCCESS"));
            close();
        }
    }

    @Override
    public void showCreatorRoles(List<CreatorRole> roles) {

    }

    @Override
    public void showSysMessages(Page<List<MessageSys>> messages) {

    }

    @Override
    public void showOneMessages(Page<List<MsgOne>> messages) {

    }

    @Override
    public void showAllMessages(List<MsgAll> messages) {

    }

    @Override
    public void showPrimaryCategories(List<ProjectCategory> categories) {
        // Only the first category's turn list is used, so this expects a non-empty list.
        setupTopRecycler(categories.get(0).getInvestTurnList());
    }

    @Override
    public void showSecondaryCategories(List<ProjectCategory> categories) {

    }

    @Override
    public void showTertiaryCategories(List<ProjectCategory> categories) {

    }

    /**
     * Handles three groups of commands. An access request stores the tapped row and asks the
     * server for access, or opens login first. A TAB command opens the matching editor with
     * projectInfo. A CLOSE command from an editor replaces projectInfo and refreshes the affected
     * part of the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent data) {
        // Any command containing this text is treated as an access request, and its payload must
        // be an EquityInfoVO. The suffix becomes accessType; suffixes not listed send only
        // projectCode.
        if (data.getCmd().contains("COMPANY_INFO_ACCESS")) {
            selectedInfo = (EquityInfoVO) data.getData();
            Map<String, String> params = new HashMap<>();
            params.put("projectCode", investorCode);
            switch (data.getCmd()) {
                case "COMPANY_INFO_ACCESS_1":
                    params.put("accessType", "1");
                    break;
                case "COMPANY_INFO_ACCESS_2":
                    params.put("accessType", "2");
                    break;
                case "COMPANY_INFO_ACCESS_3":
                    params.put("accessType", "3");
                    break;
                case "COMPANY_INFO_ACCESS_4":
                    params.put("accessType", "4");
                    break;
                case "COMPANY_INFO_ACCESS_5":
                    params.put("accessType", "5");
                    break;
                case "COMPANY_INFO_ACCESS_6":
                    params.put("accessType", "6");
                    break;
                case "COMPANY_INFO_ACCESS_7":
                    params.put("accessType", "7");
                    break;
                case "COMPANY_INFO_ACCESS_8":
                    params.put("accessType", "8");
                    break;
                case "COMPANY_INFO_ACCESS_9":
                    params.put("accessType", "9");
                    break;
                case "COMPANY_INFO_ACCESS_10":
                    params.put("accessType", "10");
                    break;
                case "COMPANY_INFO_ACCESS_12":
                    params.put("accessType", "12");
                    break;
            }
            // The FlagView result of this request lands in showFlag, which updates selectedInfo.
            if (UserSession.getInstance().isLoggedIn()) {
                presenter.updateProjectFlag(params, this);
            } else {
                openActivity(LoginActivity.class);
            }
        }
        // Starts the editor, then posts projectInfo sticky, so the editor gets it once it
        // registers.
        if (data.getCmd().equals("UPDATE_PROJECT_INFO_TAB0")) {
            openActivity(UpdateProjectInfoActivity.class);
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent<>("OPEN_UPDATE_PROJECT_INFO_TAB0", projectInfo));
        } else if (data.getCmd().equals("UPDATE_PROJECT_INFO_TAB1")) {
            openActivity(UpdateProjectTeamActivity.class);
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent<>("OPEN_UPDATE_PROJECT_INFO_TAB1", projectInfo));
        } else if (data.getCmd().equals("UPDATE_PROJECT_INFO_TAB2")) {
            openActivity(UpdateProjectFinanceActivity.class);
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent<>("OPEN_UPDATE_PROJECT_INFO_TAB2", projectInfo));
        } else if (data.getCmd().equals("UPDATE_PROJECT_INFO_TAB3")) {
            openActivity(UpdateTableActivity.class);
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent<>("OPEN_UPDATE_PROJECT_INFO_TAB3", projectInfo));
        }
        // The basic editor returns a whole new projectInfo, and only the header views are
        // refreshed. Here the area shows every part with the commas removed, so "浙江省,杭州市,西湖区"
        // becomes 浙江省杭州市西湖区, unlike the two-part rule in showProjectDetail.
        if (data.getCmd().equals("CLOSE_UPDATE_PROJECT_INFO_BASIC")) {
            projectInfo = (DisplayProjectInfo) data.getData();
            String projectImageUrl = projectInfo.getProjectImageUrl();
            String projectName = projectInfo.getProjectName();
            tvCompanyname.setText(projectInfo.getProjectIntroduction());
            tvCompanypos.setText(TextUtils.isEmpty(projectInfo.getAreaName()) ? "未知" : projectInfo.getAreaName().replace(",", ""));
            if (TextUtils.isEmpty(projectInfo.getInvestTurn())) {
                tvTag.setText("尚未获投");
            } else {
                tvTag.setText(projectInfo.getInvestTurn());
            }
            ImageLoader.loadDefaultImage(getContext(), projectInfo.getProjectImageUrl(), ivHead);
            ImageLoader.loadDefaultImage(getContext(), projectInfo.getProjectImageUrl(), toolbarAvatar);
        } else if (data.getCmd().equals("CLOSE_UPDATE_PROJECT_INFO_TAB0")) {
            projectInfo = (DisplayProjectInfo) data.getData();
            List<EquityInfoVO> items = presenter.buildEquityInfos(projectInfo);
            fragment0Items.clear();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getFragment() == 0) {
                    fragment0Items.add(items.get(i));
                }
            }
            adapter1.notifyDataSetChanged();
        } else if (data.getCmd().equals("CLOSE_UPDATE_PROJECT_INFO_TAB1")) {
            projectInfo = (DisplayProjectInfo) data.getData();
            List<EquityInfoVO> items = presenter.buildEquityInfos(projectInfo);
            fragment1Items.clear();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getFragment() == 1) {
                    fragment1Items.add(items.get(i));
                }
            }
            adapter2.notifyDataSetChanged();
        } else if (data.getCmd().equals("CLOSE_UPDATE_PROJECT_INFO_TAB2")) {
            projectInfo = (DisplayProjectInfo) data.getData();
            List<EquityInfoVO> items = presenter.buildEquityInfos(projectInfo);
            fragment2Items.clear();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getFragment() == 2) {
                    fragment2Items.add(items.get(i));
                }
            }
            adapter3.notifyDataSetChanged();
        } else if (data.getCmd().equals("CLOSE_UPDATE_PROJECT_INFO_TAB3")) {
            projectInfo = (DisplayProjectInfo) data.getData();
            List<EquityInfoVO> items = presenter.buildEquityInfos(projectInfo);
            fragment3Items.clear();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getFragment() == 3) {
                    fragment3Items.add(items.get(i));
                }
            }
            adapter4.notifyDataSetChanged();
        }
    }

    /**
     * Unregisters from EventBus so the destroyed activity no longer receives messages.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * The hardware back key goes through the same unsaved-edit check as the toolbar back icon, and
     * the key is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
