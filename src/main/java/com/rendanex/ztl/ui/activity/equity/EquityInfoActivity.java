/*
 * Shows the detail page for one equity project. Project info cached under the intent's "key" extra
 * is parsed and rendered into a collapsing header, and its sections are split into up to nine
 * lists, each shown in its own RecyclerView with a matching tab. Presenters and repositories
 * report back through the View interfaces this class implements, which update the header, the vote
 * count, the collect state, and the claim and business-plan buttons. A scroll listener keeps the
 * tab strip in step with the section in view and fades the toolbar in across the header. EventBus
 * brings in access requests, claim results and login results, and carries vote results and sticky
 * payloads out; initData registers it and onDestroy unregisters it.
 */
package com.rendanex.ztl.ui.activity.equity;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rendanex.ztl.R;
import com.rendanex.ztl.fingerlib.PasswordFragment;
import com.rendanex.ztl.ui.activity.MsgCustomerActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.manager.CatchProjectActivity;
import com.rendanex.ztl.ui.activity.mine.ResetPayPsdActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.JudgeNestedScrollView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.SharePopup;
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
import com.rendanex.ztl.vo.StockTransferInfo;
import com.rendanex.ztl.vo.TagImage;
import com.rendanex.ztl.vo.VoteList;
import com.lihang.ShadowLayout;

import app.api.CollectPresenter;
import app.api.IndustryRepository;
import app.api.MessageApi;
import app.api.ProjectPresenter;
import app.data.CacheRepository;
import app.data.UserSession;
import com.rendanex.ztl.fingerlib.FingerprintFragment;
import app.ui.helper.equity.EquityPhotoCallback;
import app.ui.adapter.EquityInfoAdapter;
import app.ui.adapter.EquityInfoItem;
import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.callback.BooleanStateView;
import app.ui.callback.CreatorRoleView;
import app.ui.callback.EquityView;
import app.ui.callback.FlagView;
import app.ui.callback.MessageView;
import app.ui.callback.VoteView;
import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;
import app.core.main.ui.widget.picker.builder.VoteDialogBuilder;
import app.core.main.ui.widget.picker.view.VoteDialog;
import app.ui.wheel.model.OnWheelChangeListener;
import app.ui.wheel.model.TextHolder;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.MediaSaveUtils;
import app.util.StatusBarUtils;
import app.util.WeChatShareUtils;

import com.mylhyl.circledialog.CircleDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every presenter created here receives this instance and reports back through one of the
 * implemented interfaces. Callbacks this screen has no use for are left with empty bodies.
 */
public class EquityInfoActivity extends BaseActivity implements BooleanStateView, VoteView, FlagView, EquityView, MessageView, CreatorRoleView {
    /**
     * Icons for the collect button's two states. initData gives each one bounds from its minimum
     * size, because setCompoundDrawables draws a drawable with the bounds it already has.
     */
    public Drawable collectDrawable;
    public Drawable collectedDrawable;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.top_recycler_view)
    public RecyclerView topRecyclerView;
    @BindView(R.id.ll_top_recycler)
    public LinearLayout llTopRecycler;
    @BindView(R.id.tv_first)
    public BaseTextView tvFirst;
    @BindView(R.id.tv_second)
    public BaseTextView tvSecond;
    @BindView(R.id.tv_increase)
    public BaseTextView tvIncrease;
    @BindView(R.id.tv_transfer)
    public BaseTextView tvTransfer;
    @BindView(R.id.tv_show_tags)
    public ImageView tvShowTags;
    @BindView(R.id.ll_tags)
    public LinearLayout llTags;
    @BindView(R.id.fl_head)
    public FrameLayout flHead;
    /**
     * Measured by a runnable posted in initScrollListener after the toolbar is laid out. It stays
     * 0 until then, so tab matching done earlier leaves the toolbar out.
     */
    public int toolbarHeight = 0;
    /**
     * Scroll position clamped to the range 0 to headerMaxOffset. It drives the avatar and title
     * alpha, the toolbar background alpha and the icon brightness.
     */
    public int scrollOffset = 0;
    /**
     * Set from a dimension in initData. It is subtracted, together with toolbarHeight, both when
     * matching a scrolled section to its tab and when scrolling to a tapped tab.
     */
    public int headerHeight = 0;
    /**
     * Set true once the scroll passes headerMaxOffset and false again at the very top. During the
     * fade it picks the sign of the brightness filter on the back and share icons.
     */
    public boolean tagsExpanded = false;
    public int statusBarHeight = 0;
    @BindView(R.id.iv_back)
    public ClickImageView ivBack;
    @BindView(R.id.tv_good)
    public TextView tvGood;
    @BindView(R.id.ll_collect)
    public LinearLayout llCollect;
    @BindView(R.id.ll_claim_project)
    public LinearLayout llClaimProject;
    @BindView(R.id.tv_collect)
    public TextView tvCollect;
    @BindView(R.id.tv_claim_project)
    public TextView tvClaimProject;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.iv_show_v)
    public ImageView ivShowV;
    @BindView(R.id.iv_head)
    public ShapeImageView ivHead;
    @BindView(R.id.tv_tag)
    public TextView tvTag;
    @BindView(R.id.btn_msg)
    public Button btnMsg;
    @BindView(R.id.qr_code)
    public LinearLayout qrCode;
    @BindView(R.id.ll_tag)
    public LinearLayout llTag;
    @BindView(R.id.tv_companyname)
    public TextView tvCompanyname;
    /**
     * Flipped by the arrow under the tags. True lets the tag layout wrap all its lines; false
     * clamps it back to the collapsed height of qb_px_102.
     */
    public boolean tagsToggled = false;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar_avatar)
    public ShapeImageView toolbarAvatar;
    @BindView(R.id.tv_companydesc)
    public TextView tvCompanydesc;
    @BindView(R.id.tv_companypos)
    public TextView tvCompanypos;
    @BindView(R.id.magic_indicator_title)
    public CommonSlidingTabLayout magicIndicatorTitle;
    @BindView(R.id.iv_header_scroll)
    public ImageView ivHeaderScroll;
    @BindView(R.id.tv_drugs)
    public BaseTextView tvDrugs;
    @BindView(R.id.tv_drugs_time)
    public BaseTextView tvDrugsTime;
    @BindView(R.id.sl_drug)
    public ShadowLayout slDrug;
    @BindView(R.id.collapse)
    public CollapsingToolbarLayout collapse;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.scrollView)
    public JudgeNestedScrollView scrollView;
    @BindView(R.id.divider_view7)
    public View dividerView7;
    @BindView(R.id.recycler_view7)
    public SuperRecyclerView recyclerView7;
    @BindView(R.id.divider_view3)
    public View dividerView3;
    @BindView(R.id.divider_view4)
    public View dividerView4;
    @BindView(R.id.divider_view6)
    public View dividerView6;
    @BindView(R.id.divider_view8)
    public View dividerView8;
    @BindView(R.id.divider_view5)
    public View dividerView5;
    @BindView(R.id.divider_view1)
    public View dividerView1;
    @BindView(R.id.container)
    public LinearLayout container;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.check_line)
    public RecyclerView checkLine;
    @BindView(R.id.fl_activity)
    public RelativeLayout flActivity;
    @BindView(R.id.iv_share)
    public ClickImageView ivShare;
    @BindView(R.id.iv_excellent)
    public ImageView ivExcellent;
    @BindView(R.id.btn_bp)
    public Button btnBp;
    @BindView(R.id.button_bar_layout)
    public RelativeLayout buttonBarLayout;
    @BindView(R.id.divider_view2)
    public View dividerView2;
    @BindView(R.id.recycler_view8)
    public SuperRecyclerView recyclerView8;
    @BindView(R.id.recycler_view6)
    public SuperRecyclerView recyclerView6;
    @BindView(R.id.recycler_view5)
    public SuperRecyclerView recyclerView5;
    @BindView(R.id.divider_view70)
    public View dividerView70;
    @BindView(R.id.recycler_view70)
    public SuperRecyclerView recyclerView70;
    @BindView(R.id.recycler_view4)
    public SuperRecyclerView recyclerView4;
    @BindView(R.id.recycler_view3)
    public SuperRecyclerView recyclerView3;
    @BindView(R.id.recycler_view2)
    public SuperRecyclerView recyclerView2;
    @BindView(R.id.recycler_view1)
    public SuperRecyclerView recyclerView1;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;

    /**
     * Scroll distance over which the toolbar fades in. initScrollListener sets it from qb_px_200,
     * and showIncreaseTransfers sets it to qb_px_300 while the horizontal card row is shown or
     * back to qb_px_200 when it is hidden.
     */
    public int headerMaxOffset = 0;
    /**
     * One adapter for each section. initRecyclerViews binds each one to the list field with the
     * same prefix and to its RecyclerView.
     */
    public EquityInfoAdapter introAdapter;
    public EquityInfoAdapter groupAdapter;
    public EquityInfoAdapter investAdapter;
    public EquityInfoAdapter dataAdapter;
    public EquityInfoAdapter newsAdapter;
    public EquityInfoAdapter similarAdapter;
    public EquityInfoAdapter inviteAdapter;
    public EquityInfoAdapter researchAdapter;
    public EquityInfoAdapter policyAdapter;
    /**
     * Backing lists for the section adapters. They are created once and then cleared and refilled
     * by showEquityList.
     */
    public List<EquityInfoVO> introList;
    public List<EquityInfoVO> groupList;
    public List<EquityInfoVO> investList;
    public List<EquityInfoVO> dataList;
    public List<EquityInfoVO> newsList;
    public List<EquityInfoVO> similarList;
    public List<EquityInfoVO> inviteList;
    public List<EquityInfoVO> researchList;
    public List<EquityInfoVO> policyList;

    /**
     * Section views in tab order, rebuilt by initSectionTabs. Index n here is tab n in
     * magicIndicatorTitle, and both the scroll listener and the tab listener depend on that
     * alignment.
     */
    public List<SuperRecyclerView> visibleRecyclerViews = new ArrayList<>();
    /**
     * Set false when a tab tap starts a programmatic scroll, and set true again on the next
     * touch-down on the scroll view.
     */
    public boolean scrollAtTop = true;
    public int currentTabIndex = 0; // 当前选中的Tab索引


    /**
     * Parsed in initProjectInfo and replaced on each showProjectDetail call. Most click handlers
     * read it directly, so they assume a project has been loaded.
     */
    public DisplayProjectInfo projectInfo;


    public ProjectPresenter projectInfoPresenter;
    public CollectPresenter collectPresenter;
    /**
     * Taken from the cached project in initProjectInfo. It is sent with the collect, vote, access
     * and claim requests.
     */
    public String projectCode;
    /**
     * 0 means the project can be claimed, 1 means claimed and 2 means under review. It comes from
     * the project in showProjectDetail and is set to 2 by the claim-success event.
     */
    public int claimFlag;
    /**
     * Together with projectName, cached from the project so the add-collect request can send them.
     */
    public String projectImageUrl;
    public String projectName;

    /**
     * Kept as a field so showVoteEnabled can dismiss the dialog after a successful vote.
     */
    public PasswordFragment passwordFragment;
    /**
     * Vote options from showVoteList. The picker's first wheel index selects one option, which
     * supplies both its vote count and its integral cost.
     */
    public List<VoteList.VoteIntegralList> voteIntegralList;
    /**
     * Read by the share popup. While it is null, every popup button only dismisses the popup.
     */
    public Uri shareImageUri;
    /**
     * Built in showVoteDialog once the vote list arrives. Until then, a logged-in user who taps
     * the vote count gets no response.
     */
    public VoteDialog voteDialog;

    /**
     * Its loadInvestTurns is started from showProjectDetail with this activity as the callback.
     */
    public IndustryRepository scorePresenter;

    /**
     * Vote count of the option last confirmed in the vote picker. showVoteEnabled adds it to the
     * displayed total on success.
     */
    public int pendingVoteCount = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_equity_info;
    }

    @Override
    public void initView() {
        initProjectInfo();
        collectPresenter = new CollectPresenter();
        projectInfoPresenter = new ProjectPresenter();
        scorePresenter = new IndustryRepository();
    }

    @Override
    public void initData() {
        // 注册EventBus
        EventBus.getDefault().register(this);

        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setStatusBarPadding(this, llTop);

        // Must be set before the scroll listener runs, because tab matching subtracts it from each
        // section's top.
        headerHeight = (int) getResources().getDimension(R.dimen.qb_px_82);
        // Creates the section lists and adapters. showEquityList at the end of this method clears
        // and fills those lists, so this call has to come first.
        initRecyclerViews();
        // 设置NestedScrollView的滚动监听器
        initScrollListener();
        // 初始化分享Popup
        initSharePopup();

        collectDrawable = getResources().getDrawable(R.drawable.icon_project_collect_new);
        collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(),
                collectDrawable.getMinimumHeight());
        collectedDrawable = getResources().getDrawable(R.drawable.icon_project_collect_yes);
        collectedDrawable.setBounds(0, 0, collectedDrawable.getMinimumWidth(),
                collectedDrawable.getMinimumHeight());

        //初始化点击监听
        ivBack.setOnClickListener(new DebounceClickListener(v -> close()));

        // Captures the whole scroll content as one image. EquityPhotoCallback receives the bitmap
        // and the Uri from the save.
        ivShare.setOnClickListener(new DebounceClickListener(v -> {
                saveScreenshot(scrollView, new EquityPhotoCallback(EquityInfoActivity.this));
        }));

        // Logged-out users are sent to login. Otherwise the vote picker opens, but only if the
        // vote list has already arrived.
        tvGood.setOnClickListener(new DebounceClickListener(v -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                openActivity(LoginActivity.class);
                return;
            }
            if (voteDialog != null) {
                voteDialog.show();
            }
        }));

        // Login is required. The add request sends the project's image URL, name and code, with
        // favoritesType fixed at "2".
        llCollect.setOnClickListener(new DebounceClickListener(v -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                openActivity(LoginActivity.class);
                return;
            }
            // `collected` is set by showSubscribed, showEditable and showRefreshing, and it picks between
            // cancel and add here.
            if (collected) {
                collectPresenter.cancelCollect(projectCode, EquityInfoActivity.this);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("favoritesImageUrl", projectImageUrl);
                map.put("favoritesName", projectName);
                map.put("favoritesType", "2");
                map.put("relationCode", projectCode);
                collectPresenter.addCollect(map, EquityInfoActivity.this);
            }
        }));

        // Only claimFlag 0 can start a claim, and only for a user whose real-name status is 1.
        // Flags 1 and 2 show a toast, and any other value does nothing.
        llClaimProject.setOnClickListener(new DebounceClickListener(v -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                openActivity(LoginActivity.class);
                return;
            }
            if (claimFlag == 0) {
                if (UserSession.getInstance().getUser() == null || UserSession.getInstance().getUser().getRealnameAuthStatus() != 1) {
                    showToast("实名认证后才能认领项目");
                    return;
                }
                // Passes the project code to the claim screen and, when a project is loaded, its
                // member name as mainManager.
                Intent intent2 = new Intent();
                intent2.putExtra("projectCode", projectCode);
                if (projectInfo != null)
                    intent2.putExtra("mainManager", projectInfo.getMemberName());
                intent2.setClass(EquityInfoActivity.this, CatchProjectActivity.class);
                startIntentWithAnim(intent2);
            } else if (claimFlag == 1) {
                showToast("已认领");
            } else if (claimFlag == 2) {
                showToast("认领审核中");
            }
        }));

        btnBp.setOnClickListener(new DebounceClickListener(v -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                openActivity(LoginActivity.class);
                return;
            }
            // Access flag 1 opens the plan in the PDF viewer and flag 2 reports it as pending. Any
            // other value sends an access request of type 11.
            if (projectInfo.getBusinessPlanAccessFlag() == 1) {// 有权限查看
                Intent intent = new Intent(EquityInfoActivity.this, PDFViewerActivity.class);
                intent.putExtra("pdfName", projectInfo.getBusinessPlanFileName());
                intent.putExtra("pdfUrl", projectInfo.getBusinessPlanUrl());
                startIntentWithAnim(intent);
            } else if (projectInfo.getBusinessPlanAccessFlag() == 2) {// 申请中
                showToast("申请中");
            } else {// 未申请权限
                Map<String, String> map = new HashMap<>();
                map.put("accessType", "11");
                map.put("projectCode", projectCode);
                // Clearing pendingAccessInfo makes showFlag treat the reply as a business-plan
                // request, which switches the button to its pending state.
                pendingAccessInfo = null;
                projectInfoPresenter.updateProjectFlag(map, (FlagView) this);
            }
        }));

        // Nothing happens before a project is loaded. Users also cannot message their own project:
        // the logged-in user's code is compared with the project's member code.
        btnMsg.setOnClickListener(new DebounceClickListener(v -> {
            if (projectInfo == null) return;
            if (!UserSession.getInstance().isLoggedIn()) {
                openActivity(LoginActivity.class);
                return;
            }
            if (UserSession.getInstance().getUser().getCode().equals(projectInfo.getMemberCode())) {
                showToast("不能给自己项目留言！");
                return;
            }
            Intent intent = new Intent(EquityInfoActivity.this, MsgCustomerActivity.class);
            intent.putExtra("receiveObjType", "1");
            intent.putExtra("receiveObjCode", projectInfo.getProjectCode());
            // Holds whatever showMessageError last stored, and is empty until then.
            intent.putExtra("sessionCode", sessionCode);
            intent.putExtra("oppositeName", projectInfo.getProjectName());
            intent.putExtra("projectCode", projectInfo.getProjectCode());
            intent.putExtra("projectImageUrl", projectInfo.getProjectImageUrl());
            intent.putExtra("projectIntroduction", projectInfo.getProjectIntroduction());
            intent.putExtra("projectName", projectInfo.getProjectName());
            startIntentWithAnim(intent);
        }));

        // The params object is fetched once here and changed on every toggle. initTags may change
        // its height again after it counts the tag lines.
        ViewGroup.LayoutParams layoutParams = tflTags.getLayoutParams();
        tvShowTags.setOnClickListener(new DebounceClickListener(v -> {
            tagsToggled = !tagsToggled;

            if (tagsToggled) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 改为自动高度
                tflTags.setLayoutParams(layoutParams);
                tvShowTags.setImageResource(R.drawable.unfold_up_arrow);
            } else {
                layoutParams.height = (int) getResources().getDimension(R.dimen.qb_px_102);
                tflTags.setLayoutParams(layoutParams);
                tvShowTags.setImageResource(R.drawable.unfold_down_arrow);
            }
        }));

        // Opens the industry screen at the first level. Empty strings fill the unused second and
        // third levels.
        tvFirst.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent(getContext(), IndustryInfoActivity.class);
            intent.putExtra("first", projectInfo.getFirstIndustry());
            intent.putExtra("second", "");
            intent.putExtra("third", "");
            intent.putExtra("titleName", projectInfo.getFirstIndustryName());
            startIntentWithAnim(intent);
        }));
        // Same as the first-industry tap, but one level deeper.
        tvSecond.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent(getContext(), IndustryInfoActivity.class);
            intent.putExtra("first", projectInfo.getFirstIndustry());
            intent.putExtra("second", projectInfo.getSecondIndustry());
            intent.putExtra("third", "");
            intent.putExtra("titleName", projectInfo.getSecondIndustryName());
            startIntentWithAnim(intent);
        }));

        // Renders the cached project and fills the sections from the presenter's list, then
        // requests the collect state and the vote options for this project code.
        showProjectDetail(projectInfo);
        showEquityList(projectInfoPresenter.buildEquityInfos(projectInfo));
        collectPresenter.queryCollected(projectCode, this);
        projectInfoPresenter.loadVoteList(projectCode, (VoteView) this);
    }

    /**
     * 初始化项目信息
     */
    public final void initProjectInfo() {
        // The caller stores the project JSON in CacheRepository and passes only its key. If
        // parsing gives no object, projectInfo stays null and projectCode is never set.
        String projectReqKey = getIntent().getStringExtra("key");
        String jsonStr = CacheRepository.getInstance().loadJson(projectReqKey);
        projectInfo = JSON.parseObject(jsonStr, DisplayProjectInfo.class);

        if (projectInfo == null) {
            return;
        }

        this.projectCode = projectInfo.getProjectCode();
    }

    /**
     * 初始化分享Popup
     */
    public final void initSharePopup() {
        // Builds the popup that shares the image at shareImageUri, with the save button shown.
        sharePopup = new SharePopup(getContext());
        sharePopup.setSaveVisible(true);
        sharePopup.setOnShareClickListener(new SharePopup.OnShareClickListener() {
            @Override
            public void onClick(View view) {
                if (shareImageUri == null) {
                    sharePopup.dismiss();
                    return;
                }
                // Each button dismisses the popup first. The first two pass the Uri to the share
                // helper's timeline and session methods; the save case only shows a confirmation
                // toast and saves nothing here.
                switch (view.getId()) {
                    case R.id.tv_wechat:
                        sharePopup.dismiss();
                        WeChatShareUtils.shareImageToTimeline(EquityInfoActivity.this, shareImageUri);
                        break;

                    case R.id.tv_pengyou:
                        sharePopup.dismiss();
                        WeChatShareUtils.shareImageToSession(EquityInfoActivity.this, shareImageUri);
                        break;

                    case R.id.tv_save:
                        sharePopup.dismiss();
                        if (shareImageUri != null) {
                            com.blankj.utilcode.util.ToastUtils.showShort("图片保存成功");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Nested scrolling is turned off on every section list so drags are handled by the outer
     * JudgeNestedScrollView.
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
        // Each list object is handed to its adapter below. showEquityList later changes these same
        // objects rather than assigning new ones.
        introList = new ArrayList<>();
        groupList = new ArrayList<>();
        investList = new ArrayList<>();
        dataList = new ArrayList<>();
        newsList = new ArrayList<>();
        similarList = new ArrayList<>();
        inviteList = new ArrayList<>();
        researchList = new ArrayList<>();
        policyList = new ArrayList<>();
        introAdapter = new EquityInfoAdapter(getContext(), this);
        introAdapter.setData(introList);
        groupAdapter = new EquityInfoAdapter(getContext(), this);
        groupAdapter.setData(groupList);
        investAdapter = new EquityInfoAdapter(getContext(), this);
        investAdapter.setData(investList);
        dataAdapter = new EquityInfoAdapter(getContext(), this);
        dataAdapter.setData(dataList);
        newsAdapter = new EquityInfoAdapter(getContext(), this);
        newsAdapter.setData(newsList);
        similarAdapter = new EquityInfoAdapter(getContext(), this);
        similarAdapter.setData(similarList);
        inviteAdapter = new EquityInfoAdapter(getContext(), this);
        inviteAdapter.setData(inviteList);
        researchAdapter = new EquityInfoAdapter(getContext(), this);
        researchAdapter.setData(researchList);
        policyAdapter = new EquityInfoAdapter(getContext(), this);
        policyAdapter.setData(policyList);

        // Research is bound to recyclerView70, policy to recyclerView7 and invite to
        // recyclerView8, matching the views that initSectionTabs attaches to those tabs.
        recyclerView1.setAdapter(introAdapter);
        recyclerView2.setAdapter(groupAdapter);
        recyclerView3.setAdapter(investAdapter);
        recyclerView4.setAdapter(dataAdapter);
        recyclerView5.setAdapter(newsAdapter);
        recyclerView6.setAdapter(similarAdapter);
        recyclerView70.setAdapter(researchAdapter);
        recyclerView7.setAdapter(policyAdapter);
        recyclerView8.setAdapter(inviteAdapter);

        introAdapter.notifyDataSetChanged();
        groupAdapter.notifyDataSetChanged();
        investAdapter.notifyDataSetChanged();
        dataAdapter.notifyDataSetChanged();
        newsAdapter.notifyDataSetChanged();
        similarAdapter.notifyDataSetChanged();
        researchAdapter.notifyDataSetChanged();
        policyAdapter.notifyDataSetChanged();
        inviteAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEquityList(List<EquityInfoVO> equityInfoVOS) {
        // Clearing first means a repeated call replaces the sections instead of appending to them.
        introList.clear();
        groupList.clear();
        investList.clear();
        dataList.clear();
        newsList.clear();
        similarList.clear();
        inviteList.clear();
        researchList.clear();
        policyList.clear();

        for (int i = 0; i < equityInfoVOS.size(); i++) {
            if (equityInfoVOS.get(i).getFragment() == 0) {
                introList.add(equityInfoVOS.get(i));
            } else if (equityInfoVOS.get(i).getFragment() == 1) {
                groupList.add(equityInfoVOS.get(i));
            } else if (equityInfoVOS.get(i).getFragment() == 2) {
                investList.add(equityInfoVOS.get(i));
            } else if (equityInfoVOS.get(i).getFragment() == 3) {
                dataList.add(equityInfoVOS.get(i));
            } else if (equityInfoVOS.get(i).getFragment() == 4) {
                newsList.add(equityInfoVOS.get(i));
            } else if (equityInfoVOS.get(i).getFragment() == 5) {
                similarList.add(equityInfoVOS.get(i));
            } else if (equityInfoVOS.get(i).getFragment() == 6) {
                policyList.add(equityInfoVOS.get(i));
            } else if (equityInfoVOS.get(i).getFragment() == 7) {
                inviteList.add(equityInfoVOS.get(i));
            } else if (equityInfoVOS.get(i).getFragment() == 8) {
                researchList.add(equityInfoVOS.get(i));
            }
        }
        // Every adapter is refreshed, including those whose list stayed empty, so stale rows from
        // an earlier call disappear.
        introAdapter.notifyDataSetChanged();
        groupAdapter.notifyDataSetChanged();
        investAdapter.notifyDataSetChanged();
        dataAdapter.notifyDataSetChanged();
        newsAdapter.notifyDataSetChanged();
        similarAdapter.notifyDataSetChanged();
        researchAdapter.notifyDataSetChanged();
        policyAdapter.notifyDataSetChanged();
        inviteAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化ScrollView滚动监听
     */
    public final void initScrollListener() {
        // The header image is sized to the status bar height plus qb_px_274 so it reaches under
        // the status bar.
        ViewGroup.LayoutParams params = ivHeaderScroll.getLayoutParams();
        int height2 = StatusBarUtils.getStatusBarHeight(getContext());
        int s2 = (int) getResources().getDimension(R.dimen.qb_px_274);

        params.height = height2 + s2;

        // Default fade distance, which showIncreaseTransfers may later replace. The toolbar height
        // is read in a posted runnable because it is only known after layout.
        headerMaxOffset = (int) getApplicationContext().getResources().getDimension(R.dimen.qb_px_200);

        // 获取Toolbar的实际高度
        toolbar.post(() -> toolbarHeight = toolbar.getHeight());

        // 设置滚动监听器
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Clamped scrollY from the previous event. It decides whether the fade block runs.
            int lastY = 0;
            // White's RGB bits with the alpha byte removed, so an alpha value can be ORed in above
            // them.
            int maskColor = ContextCompat.getColor(EquityInfoActivity.this.getApplicationContext(), R.color.white) & 0xFFFFFF;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动Tab
                for (int i = visibleRecyclerViews.size() - 1; i >= 0; i--) {
                    if (scrollY > visibleRecyclerViews.get(i).getTop() - (headerHeight + toolbarHeight)) {
                        selectTab(i);
                        break;
                    }
                }
                if (scrollY == 0) {
                    selectTab(0);
                }
                // The pinned tab strip appears once checkLine's bottom edge, in screen coordinates
                // and less headerHeight, rises above the toolbar height. It hides again when the
                // edge comes back down.
                int[] location = new int[2];
                checkLine.getLocationOnScreen(location);
                if (location[1] + checkLine.getHeight() + statusBarHeight - headerHeight < toolbarHeight) {
                    magicIndicatorTitle.setVisibility(View.VISIBLE);
                } else {
                    magicIndicatorTitle.setVisibility(View.GONE);
                }
                // The fade runs while the previous position was inside the header range or the
                // view is at the top. With headerMaxOffset 200 and scrollY 100, the avatar alpha
                // is 0.5, the title alpha is 0.5 and the background alpha byte is 100*255/200 =
                // 127, which gives 0x7FFFFFFF over white's RGB.
                if (lastY < headerMaxOffset || scrollY == 0) {
                    scrollY = Math.min(headerMaxOffset, scrollY);
                    scrollOffset = Math.min(scrollY, headerMaxOffset);

                    // 计算标题透明度
                    toolbarAvatar.setAlpha(scrollOffset * 1f / headerMaxOffset);
                    toolbarTitle.setAlpha(1 - scrollOffset * 1f / headerMaxOffset);
                    // Shift binds more loosely than the arithmetic, and | more loosely than the
                    // shift. The alpha byte is therefore computed first, moved into the top eight
                    // bits, and then combined with maskColor.
                    int translucentColor = scrollOffset * 255 / headerMaxOffset << 24 | maskColor;
                    toolbar.setBackgroundColor(translucentColor);
                    // The brightness filter sweeps from 0 toward +100 when tagsExpanded is true
                    // and toward −100 when it is false.
                    if (tagsExpanded) {
                        ivBack.applyBrightnessFilter(scrollOffset * 100f / headerMaxOffset);
                        ivShare.applyBrightnessFilter(scrollOffset * 100f / headerMaxOffset);
                    } else {
                        ivBack.applyBrightnessFilter(scrollOffset * -100f / headerMaxOffset);
                        ivShare.applyBrightnessFilter(scrollOffset * -100f / headerMaxOffset);
                    }
                }
                // Icons and status-bar style switch between two sets at the two ends of the range.
                // Because the fade block clamps scrollY, the switch to the dark set can come one
                // event later. With a max of 200 and events at 150, 260 and 270, the 260 event is
                // clamped to 200; the 270 event, whose lastY is 200, takes the second branch.
                if (scrollY == 0) {
                    // 在最顶部，恢复正常背景
                    tagsExpanded = false;
                    ivBack.setColorFilter(null);
                    ivBack.setImageResource(R.drawable.icon_shop_back);
                    ivShare.setColorFilter(null);
                    ivShare.setImageResource(R.drawable.icon_comment_share_white);
                    StatusBarUtils.setLightStatusBar(EquityInfoActivity.this, false);
                } else if (scrollY > headerMaxOffset) {
                    // 滚动超过头部最大偏移，切换到正常模式
                    tagsExpanded = true;
                    ivBack.setColorFilter(null);
                    ivBack.setImageResource(R.mipmap.nav_back);
                    ivShare.setColorFilter(null);
                    ivShare.setImageResource(R.drawable.icon_comment_share);
                    StatusBarUtils.setLightStatusBar(EquityInfoActivity.this, true);
                }
                lastY = scrollY;
            }
        });

        // 初始化时设置Toolbar为透明
        toolbarAvatar.setAlpha(0f);
        // Initial state matches scroll position 0: avatar hidden, title opaque and toolbar
        // transparent.
        toolbarTitle.setAlpha(1f);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    public final void showVoteDialog() {
        // Builds the picker from voteIntegralList and uses only its first wheel index. Changing
        // the selection retitles the dialog with that option's integral cost. Confirming stores
        // the option's vote count in pendingVoteCount before the payment check starts.
        VoteDialogBuilder b = new VoteDialogBuilder(this, (index, index2, index3, t) -> {
            pendingVoteCount = voteIntegralList.get(index).getVoteCount();
            checkPayPasswordAndVote(voteIntegralList.get(index));
        });
        b.setOnSelectChangeListener((index, index2, index3) ->
                voteDialog.setTitleText("需要消耗" + voteIntegralList.get(index).getIntegralCount() + "积分"));
        b.setSubmitColor(-1);
        b.setTitleText("投票");
        b.setLabels("票", "", "");
        voteDialog = b.build();
        voteDialog.setPicker(voteIntegralList);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData so the bus no longer delivers events to this
        // activity.
        super.onDestroy();
        // 取消注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @BindView(R.id.tfl_tags)
    public TagFlowLayout tflTags;

    public final void initTags() {
        // Builds the tag row. Third-industry names become system tags first, then the project's
        // own tags follow, both split on commas, so "A,B" gives two tags. A tag named "excellent"
        // gets the image layout; the others get the system or plain text layout.
        if (projectInfo == null) return;
        List<TagImage> tagList = new ArrayList<>();
        String tag2 = projectInfo.getThirdIndustryName();
        if (!TextUtils.isEmpty(tag2)) {
            String tags2[] = tag2.split(",");
            for (int i = 0; i < tags2.length; i++) {
                TagImage tag = new TagImage();
                tag.setName(tags2[i]);
                tag.setSystem(true);
                tagList.add(tag);
            }
        }

        String tag1 = projectInfo.getTags();
        if (!TextUtils.isEmpty(tag1)) {
            String tags1[] = tag1.split(",");
            for (int i = 0; i < tags1.length; i++) {
                TagImage tag = new TagImage();
                tag.setName(tags1[i]);
                tag.setSystem(false);
                tagList.add(tag);
            }
        }

        LayoutInflater mInflater = LayoutInflater.from(getContext());
        tflTags.setAdapter(new TagAdapter<TagImage>(tagList) {
            @Override
            public View getView(TagFlowLayout2 tagFlowLayout, int position, TagImage s) {
                View tagView;
                if ("excellent".equals(s.getName())) {
                    tagView = mInflater.inflate(R.layout.iv_flow_info_system,
                            tflTags, false);
                } else {
                    if (s.isSystem()) {
                        tagView = mInflater.inflate(R.layout.tv_flow_info_system,
                                tflTags, false);
                    } else {
                        tagView = mInflater.inflate(R.layout.tv_flow_info,
                                tflTags, false);
                    }

                    ((TextView) tagView).setText(s.getName());
                }
                return tagView;
            }
        });

        // Only system tags navigate, opening the industry screen with all three levels filled. The
        // click is reported as not consumed.
        tflTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, TagFlowLayout2 parent) {
                if(tagList.get(position).isSystem() ){
                    Intent intent = new Intent(EquityInfoActivity.this, IndustryInfoActivity.class);
                    intent.putExtra("first", projectInfo.getFirstIndustry());
                    intent.putExtra("second", projectInfo.getSecondIndustry());
                    intent.putExtra("third", projectInfo.getThirdIndustry());
                    intent.putExtra("titleName", projectInfo.getThirdIndustryName());
                    startIntentWithAnim(intent);
                }

                return false;
            }
        });
        // The line count is known only after layout, so the height is set in a posted runnable.
        // More than two lines collapse to qb_px_102 and show the arrow; otherwise the layout wraps
        // its content and the arrow is hidden. With no tags at all, the whole row is hidden.
        if (tagList.size() > 0) {
            llTags.setVisibility(View.VISIBLE);
            tflTags.post(() -> {
                ViewGroup.LayoutParams params = tflTags.getLayoutParams();
                // 限制初始高度
                if (tflTags.getLines() > 2) {
                    tvShowTags.setVisibility(View.VISIBLE);
                    params.height = (int) getResources().getDimension(R.dimen.qb_px_102);
                } else {
                    tvShowTags.setVisibility(View.GONE);
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                tflTags.setLayoutParams(params);
            });
        } else {
            llTags.setVisibility(View.GONE);
        }

    }

    public final void showIncreaseTransfers(List<InvestTurn> turnList) {
        // Builds the horizontal card row. One capital-increase card (type 0) is added when
        // increase info exists, then one card (type 1) for each stock transfer when the transfer
        // status is 1.
        final List<IncreaseTransferWrapper> wrappers = new ArrayList<>();
        // An increase card is added when increase info is present. The
        // loop fills in the turn's display name by matching its investTurn code against each
        // turn's int value. If no turn matches, the name is left as it was.
        if (projectInfo.getCapitalIncreasePrjInfo() != null) {
            IncreaseTransferWrapper w = new IncreaseTransferWrapper();
            w.setType(0);
            for (int i = 0; i < turnList.size(); i++) {
                // Codes are compared as strings: an investTurn of "3" matches a turn whose int
                // value is 3, because 3 + "" is "3".
                if (projectInfo.getCapitalIncreasePrjInfo().getInvestTurn().equals(turnList.get(i).getIntValue() + "")) {
                    projectInfo.getCapitalIncreasePrjInfo().setInvestTurnName(turnList.get(i).getName());
                    break;
                }

            }
            w.setCapitalIncreasePrjInfo(projectInfo.getCapitalIncreasePrjInfo());
            wrappers.add(w);
        }
        if (projectInfo.getStockTransferStatus() == 1) {
            for (int i = 0; i < projectInfo.getStockTransferInfo().size(); i++) {
                IncreaseTransferWrapper w = new IncreaseTransferWrapper();
                w.setType(1);
                // Each entry is cast to StockTransferInfo, so the list is expected to hold only
                // that type.
                w.setStockTransferInfo((StockTransferInfo) projectInfo.getStockTransferInfo().get(i));
                wrappers.add(w);
            }
        }

        // Showing the row raises the fade distance to qb_px_300. Hiding it restores qb_px_200 and
        // returns before any adapter is created.
        if (wrappers.size() > 0) {
            llTopRecycler.setVisibility(View.VISIBLE);
            topRecyclerView.setVisibility(View.VISIBLE);
            headerMaxOffset = (int) getApplicationContext().getResources().getDimension(R.dimen.qb_px_300);
        } else {
            llTopRecycler.setVisibility(View.GONE);
            topRecyclerView.setVisibility(View.GONE);
            headerMaxOffset = (int) getApplicationContext().getResources().getDimension(R.dimen.qb_px_200);
            return;
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        topRecyclerView.setLayoutManager(layoutManager);

        EquityInfoItem adapter = new EquityInfoItem(getContext());

        adapter.setData(wrappers);
        topRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The detail screen is started before the sticky event is posted. Sticky delivery still
        // hands the payload to the new screen when it subscribes, because the bus keeps the last
        // sticky event of each type.
        adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) position -> {
            if (wrappers.get(position).getType() == 0) {
                startIntentWithAnim(new Intent(EquityInfoActivity.this, EquityIncreaseInfoActivity.class));
                EventBus.getDefault().postSticky(new MessageEvent<>("OPEN_INCREASE_INFO", wrappers.get(position).getCapitalIncreasePrjInfo()));
            } else {
                startIntentWithAnim(new Intent(EquityInfoActivity.this, EquityTransferInfoActivity.class));
                EventBus.getDefault().postSticky(new MessageEvent<>("OPEN_TRANSFER_INFO", wrappers.get(position).getStockTransferInfo()));
            }
        });
    }


    public final void showPasswordNotSetDialog() {
        // Shown when a logged-in user has no integral payment password. The positive button opens
        // the reset screen, and the negative button only closes the dialog.
        CircleDialog.Builder b = new CircleDialog.Builder();
        b.setTitle(getString(R.string.dlg_tip));
        b.setWidth(0.5f);
        b.setText("您未设置积分支付密码，请先设置积分支付密码");
        b.setCancelable(false);
        b.configDialog(config -> {
            config.backgroundColor = Color.WHITE;
            config.width = 0.7f;
        });
        b.setNegative("下次再说", null);
        b.setPositive("立即前往", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ResetPayPsdActivity.class);
            }
        });
        b.setCancelable(true);
        b.show(getSupportFragmentManager());
    }

    /**
     * Receives the captured bitmap together with the Uri produced by saving it.
     */
    public interface ShareImageCallback {
        void onImageReady(Bitmap bmp, Uri uri);
    }

    public final void saveScreenshot(JudgeNestedScrollView view, ShareImageCallback callback) {
        // Shows the loading dialog and makes the QR block visible, then waits for the next global
        // layout so the QR block is measured before drawing. The listener removes itself so the
        // capture runs once.
        if (view == null) {
            com.orhanobut.logger.Logger.d("view is null", new Object[0]);
            return;
        }
        showLoading("");
        qrCode.setVisibility(View.VISIBLE);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                com.orhanobut.logger.Logger.d("scrollview: " + scrollView.getChildCount(), new Object[0]);
                // The bitmap height is the sum of the scroll view's children, which covers the
                // full content and not just the visible window. The children get a white
                // background because RGB_565 has no alpha channel, so transparent areas would not
                // stay transparent.
                int childHeight = 0;
                for (int i = 0; i < scrollView.getChildCount(); i++) {
                    childHeight += scrollView.getChildAt(i).getHeight();
                    scrollView.getChildAt(i).setBackgroundResource(R.color.white);
                }

                com.orhanobut.logger.Logger.d("width: " + view.getWidth(), new Object[0]);
                com.orhanobut.logger.Logger.d("height: " + childHeight, new Object[0]);
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), childHeight, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
                // The QR block is hidden again right after drawing, so it appears only in the
                // captured image.
                qrCode.setVisibility(View.GONE);

                // 保存到相册并获取Uri
                Observable observable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                    emitter.onNext(MediaSaveUtils.saveBitmapToGallery(getContext(), bitmap, null));
                    emitter.onComplete();
                });
                subscribe(observable, new Observer<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Uri uris) {
                        callback.onImageReady(bitmap, uris);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed save the loading dialog is dismissed, a toast shown, and the
                        // callback is never called.
                        dismissProgressDialog();
                        showToast("图片保存失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });

    }


    @Override
    public void showProjectDetail(DisplayProjectInfo projectInfo2) {
        //导航菜单
        initSectionTabs(projectInfo2);
        // The message API's error callback stores its message as sessionCode; see
        // showMessageError.
        MessageApi messageApi = new MessageApi();
        messageApi.loadMessageDetail(projectInfo2.getProjectCode(), this);
        this.projectInfo = projectInfo2;
        projectImageUrl = projectInfo.getProjectImageUrl();
        projectName = projectInfo.getProjectName();
        // claimFlag is overwritten from the project on every call, including the reload that
        // follows a login.
        claimFlag = projectInfo.getClaimFlag();
        tvCompanydesc.setText(projectInfo.getProjectName());
        if (TextUtils.isEmpty(projectInfo.getProjectIntroduction())) {
            tvCompanyname.setVisibility(View.GONE);
        } else {
            tvCompanyname.setVisibility(View.VISIBLE);
            tvCompanyname.setText(projectInfo.getProjectIntroduction());
        }
        // Keeps at most two comma-separated area parts, or only the first part when it is 北京市 or
        // 上海市. For example, "广东省,深圳市,南山区" becomes "广东省深圳市", while "上海市,上海市,浦东新区" becomes "上海市".
        // With no area, the text reads 未知.
        if (!TextUtils.isEmpty(projectInfo.getAreaName())) {
            String[] area = projectInfo.getAreaName().split(",");
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < area.length; i++) {
                if (i >= 2) break;
                if (i == 0 && (area[0].equals("北京市") || area[0].equals("上海市"))) {
                    s.append(area[0]).append("");
                    break;
                }
                s.append(area[i]).append("");
            }
            tvCompanypos.setText(s);
        } else {
            tvCompanypos.setText("未知");
        }
        // Without an invest turn the tag reads 尚未获投; otherwise it shows the turn as stored.
        if (TextUtils.isEmpty(projectInfo.getInvestTurn())) {
            tvTag.setText("尚未获投");
        } else {
            tvTag.setText(projectInfo.getInvestTurn());
        }

        tvGood.setText(projectInfo.getVoteCount() + "");

        ImageLoader.loadProjectImage(getContext(), projectInfo.getProjectImageUrl(), ivHead);
        ImageLoader.loadProjectImage(getContext(), projectInfo.getProjectImageUrl(), toolbarAvatar);
        // Flag 0 shows the apply label and flag 2 the pending label in muted colours. Any other
        // value shows the view label, but only when a plan URL exists; without one the button is
        // hidden.
        if (projectInfo.getBusinessPlanAccessFlag() == 0) {
            btnBp.setVisibility(View.VISIBLE);
            btnBp.setText("申请BP");
            btnBp.setBackgroundColor(Color.parseColor("#802929"));
            btnBp.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (projectInfo.getBusinessPlanAccessFlag() == 2) {// 申请中
            btnBp.setVisibility(View.VISIBLE);
            btnBp.setText("BP申请中");
            btnBp.setBackgroundColor(Color.parseColor("#8D7070"));
            btnBp.setTextColor(Color.parseColor("#E0E0E0"));
        } else {
            if (TextUtils.isEmpty(projectInfo.getBusinessPlanUrl())) {
                btnBp.setVisibility(View.GONE);
            } else {
                btnBp.setVisibility(View.VISIBLE);
                btnBp.setText("查看BP");
            }
            btnBp.setBackgroundColor(Color.parseColor("#802929"));
            btnBp.setTextColor(Color.parseColor("#FFFFFF"));
        }


        // The labels follow the same three claimFlag values that the claim click handler checks.
        if (claimFlag == 2) {
            tvClaimProject.setText("认领审核中");
        } else if (claimFlag == 1) {
            tvClaimProject.setText("已认领");
        } else {
            tvClaimProject.setText("认领");
        }

        if (projectInfo.getVipFlag() == 1) {
            ivShowV.setVisibility(View.VISIBLE);
        } else {
            ivShowV.setVisibility(View.GONE);
        }
        scorePresenter.loadInvestTurns(this);


        // The badge row is hidden only when every badge in it would be hidden: not excellent, no
        // first or second industry, and neither increase nor transfer status equal to 1.
        if (projectInfo.getExcellentFlag() != 1
                && TextUtils.isEmpty(projectInfo.getFirstIndustryName())
                && TextUtils.isEmpty(projectInfo.getSecondIndustryName())
                && projectInfo.getCapitalIncreaseStatus() != 1
                && projectInfo.getStockTransferStatus() != 1) {
            llTag.setVisibility(View.GONE);
        } else {
            llTag.setVisibility(View.VISIBLE);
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

        // initTags reads this.projectInfo, so the assignment above has to happen first.
        initTags();
        // The drug card appears only for a positive drug count. It shows the count and the newest
        // progress date, and a tap opens the drug list for this company and project.
        if (projectInfo.getDevelopingDrugCount() <= 0) {
            slDrug.setVisibility(View.GONE);
        } else {
            slDrug.setVisibility(View.VISIBLE);
            tvDrugs.setText("在研药品" + projectInfo.getDevelopingDrugCount() + "种");
            tvDrugsTime.setText("最新进展更新于" + DateUtils.formatDateString(projectInfo.getNewestDrugDevelopProgressDate()));
            slDrug.setOnClickListener(new DebounceClickListener(v -> {
                Intent intent = new Intent(getContext(), DrugsActivity.class);
                intent.putExtra("companyName", projectInfo.getCompanyName());
                intent.putExtra("projectCode", projectInfo.getProjectCode());
                startIntentWithAnim(intent);
            }));
        }

    }


    @Override
    public void showFlag(boolean flag) {
        if (flag && pendingAccessInfo != null) {
            if (pendingAccessInfo.getFragment() == 0) {
                return;
            } else if (pendingAccessInfo.getFragment() == 1) {
                return;
            } else if (pendingAccessInfo.getFragment() == 2) {
                switch (pendingAccessInfo.getType()) {
                    case 6:
                        pendingAccessInfo.setCompanyFinancingHistoryInfoAccessFlag(2);
                        investAdapter.notifyItemChanged(investList.indexOf(pendingAccessInfo));
                        break;
                    default:
                        return;
                }
            } else if (pendingAccessInfo.getFragment() == 3) {
                switch (pendingAccessInfo.getType()) {
                    case 11:
                        pendingAccessInfo.setCompanyBalanceInfoAccessFlag(2);
                        dataAdapter.notifyItemChanged(dataList.indexOf(pendingAccessInfo));
                        break;
                    case 12:
                        pendingAccessInfo.setCompanyProfitInfoAccessFlag(2);
                        dataAdapter.notifyItemChanged(dataList.indexOf(pendingAccessInfo));
                        break;
                    case 13:
                        pendingAccessInfo.setCompanyProfitAnalysisInfoAccessFlag(2);
                        dataAdapter.notifyItemChanged(dataList.indexOf(pendingAccessInfo));
                        break;
                    case 14:
                        pendingAccessInfo.setCompanyProfitForecastInfoAccessFlag(2);
                        dataAdapter.notifyItemChanged(dataList.indexOf(pendingAccessInfo));
                        break;
                    case 15:
                        pendingAccessInfo.setProjectInfoUpdateInfoAccessFlag(2);
                        dataAdapter.notifyItemChanged(dataList.indexOf(pendingAccessInfo));
                        break;
                    default:
                        return;
                }
            } else {
                return;
            }
        } else if (flag) {
            // Mirrors the pending branch of showProjectDetail and also stores flag 2, so the next
            // tap shows the pending toast instead of sending another request.
            projectInfo.setBusinessPlanAccessFlag(2);
            btnBp.setVisibility(View.VISIBLE);
            btnBp.setText("BP申请中");
            btnBp.setBackgroundColor(Color.parseColor("#8D7070"));
            btnBp.setTextColor(Color.parseColor("#E0E0E0"));
        }
    }


    /**
     * Item whose access was last requested through the bus. Null means the request that is
     * waiting, if any, came from the business-plan button.
     */
    public EquityInfoVO pendingAccessInfo;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent<Object> event) {
        if (event.getCmd().contains("COMPANY_INFO_ACCESS")) {
            pendingAccessInfo = (EquityInfoVO) event.getData();
            Map<String, String> map = new HashMap<>();
            map.put("projectCode", projectCode);
            switch (event.getCmd()) {
                case "COMPANY_INFO_ACCESS_1":
                    map.put("accessType", "1");
                    break;
                case "COMPANY_INFO_ACCESS_2":
                    map.put("accessType", "2");
                    break;
                case "COMPANY_INFO_ACCESS_3":
                    map.put("accessType", "3");
                    break;
                case "COMPANY_INFO_ACCESS_4":
                    map.put("accessType", "4");
                    break;
                case "COMPANY_INFO_ACCESS_5":
                    map.put("accessType", "5");
                    break;
                case "COMPANY_INFO_ACCESS_6":
                    map.put("accessType", "6");
                    break;
                case "COMPANY_INFO_ACCESS_7":
                    map.put("accessType", "7");
                    break;
                case "COMPANY_INFO_ACCESS_8":
                    map.put("accessType", "8");
                    break;
                case "COMPANY_INFO_ACCESS_9":
                    map.put("accessType", "9");
                    break;
                case "COMPANY_INFO_ACCESS_10":
                    map.put("accessType", "10");
                    break;
                case "COMPANY_INFO_ACCESS_12":
                    map.put("accessType", "12");
                    break;
                default:
                    break;
            }
            if (UserSession.getInstance().isLoggedIn()) {
                projectInfoPresenter.updateProjectFlag(map, (FlagView) this);
                return;
            }
            openActivity(LoginActivity.class);
        } else if (event.getCmd().equals("PROJECT_CLAIM_SUCCESS")) {
            // Marks the claim as under review, so later taps show the review toast instead of
            // reopening the claim screen.
            tvClaimProject.setText("认领审核中");
            claimFlag = 2;
        } else if (event.getCmd().equals("LOGIN_SUCCESS")) {
            // After a login, the project is reloaded with this activity as the EquityView, so
            // per-user fields such as access flags are shown again.
            projectInfoPresenter.loadProjectDetailsWithDevice(projectCode, (EquityView) this);
        }
    }

    /**
     * Passed to the message screen by the message button. It is filled by showMessageError.
     */
    public String sessionCode = "";

    @Override
    public void showSysMessages(Page<List<MessageSys>> page) {

    }

    @Override
    public void showOneMessages(Page<List<MsgOne>> page) {

    }

    @Override
    public void showAllMessages(List<MsgAll> msgAlls) {

    }

    @Override
    public void showCreatorRoles(List<CreatorRole> creatorRoles) {

    }

    @Override
    public void showVoteList(VoteList voteList) {
        this.voteIntegralList = voteList.getVoteIntegralList();
        showVoteDialog();
    }


    public final void checkPayPasswordAndVote(VoteList.VoteIntegralList voteIntegralList) {
        // 检查支付密码是否设置
        if (UserSession.getInstance().isLoggedIn() &&
                UserSession.getInstance().getUser().getPayPasswordSetFlag() == 0) {
            // 未设置支付密码，弹出提示
            showPasswordNotSetDialog();
            return;
        }

        FingerprintFragment fingerFragment = new FingerprintFragment();
        fingerFragment.show(getSupportFragmentManager(), "fingerFragment");
        fingerFragment.setPoints(voteIntegralList.getIntegralCount());
        fingerFragment.setCallback(new FingerprintFragment.Callback() {
            @Override
            public void onUsePassword() {
                showPasswordDialog(voteIntegralList);
                fingerFragment.dismiss();
            }

            @Override
            public void onSuccess() {
                // payAmount is the option's integral cost, voteCount its number of votes, and
                // projectType is fixed at "1".
                Map<String, String> voteMap = new HashMap<>();
                voteMap.put("payAmount", "" + voteIntegralList.getIntegralCount());
                voteMap.put("projectCode", projectCode);
                voteMap.put("projectType", "1");
                voteMap.put("voteCount", "" + voteIntegralList.getVoteCount());
                projectInfoPresenter.submitVote(voteMap, (VoteView) EquityInfoActivity.this);
                fingerFragment.dismiss();
            }
        });

    }


    /**
     * Empty input shows a toast and leaves the dialog open. Otherwise the same vote payload as the
     * fingerprint path, plus payPassword, is submitted.
     */
    public final void showPasswordDialog(VoteList.VoteIntegralList voteIntegralList) {
        passwordFragment = new PasswordFragment();
        passwordFragment.show(getSupportFragmentManager(), "passwordFragment");
        passwordFragment.setPoints(voteIntegralList.getIntegralCount());
        passwordFragment.setConfirmListener(new PasswordFragment.ConfirmListener() {
            @Override
            public void onConfirm(String text) {
                if (TextUtils.isEmpty(text)) {
                    showToast("请输入密码");
                    return;
                }

                Map<String, String> voteMap = new HashMap<>();
                voteMap.put("payAmount", "" + voteIntegralList.getIntegralCount());
                voteMap.put("payPassword", text);
                voteMap.put("projectCode", projectCode);
                voteMap.put("projectType", "1");
                voteMap.put("voteCount", "" + voteIntegralList.getVoteCount());
                projectInfoPresenter.submitVote(voteMap, (VoteView) EquityInfoActivity.this);
                passwordFragment.dismiss();
            }
        });
    }

    @Override
    public void showVoteEnabled(boolean enabled) {
        if (enabled) {
            if (passwordFragment != null) {
                passwordFragment.dismiss();
            }
            showToast("点赞成功!");
            projectInfo.setVoteCount(projectInfo.getVoteCount() + pendingVoteCount);
            tvGood.setText(projectInfo.getVoteCount() + "");
            EventBus.getDefault().post(new MessageEvent("VOTE_PROJECT_SUCCESS"));
        }
    }

    @Override
    public void showEquityError(String message) {
        close();
    }

    @Override
    public void showPrimaryCategories(List<ProjectCategory> categories) {
        showIncreaseTransfers(categories.get(0).getInvestTurnList());
    }

    @Override
    public void showSecondaryCategories(List<ProjectCategory> categories) {

    }

    @Override
    public void showTertiaryCategories(List<ProjectCategory> categories) {

    }

    @Override
    public void showMessageError(String message) {
        this.sessionCode = message;
    }

    /**
     * 选中指定的Tab
     */
    public final void selectTab(int index) {
        if (currentTabIndex != index) {
            magicIndicatorTitle.setCurrentTab(index);
        }
        currentTabIndex = index;
    }

    /**
     * 构建Tab项
     */
    public final void initSectionTabs(DisplayProjectInfo projectInfo) {
        visibleRecyclerViews = new ArrayList<>();
        List<TextHolder> tabs = new ArrayList<>();

        if (projectInfo.getProjectIntroShowFlag() == 1) {// 项目介绍 显示标识 0 否、1 是
            TextHolder holder = new TextHolder();
            holder.setText("项目介绍");
            tabs.add(holder);
            visibleRecyclerViews.add(recyclerView1);
            recyclerView1.setVisibility(View.VISIBLE);
        }
        if (projectInfo.getGroupMemberShowFlag() == 1) {// 团队成员 显示标识 0 否、1 是
            TextHolder holder = new TextHolder();
            holder.setText("团队信息");
            tabs.add(holder);
            visibleRecyclerViews.add(recyclerView2);
            recyclerView2.setVisibility(View.VISIBLE);
            dividerView2.setVisibility(View.VISIBLE);
        }
        if (projectInfo.getInvestIssueShowFlag() == 1) {// 融资信息 显示标识 0 否、1 是
            TextHolder holder = new TextHolder();
            holder.setText("投融资信息");
            tabs.add(holder);
            visibleRecyclerViews.add(recyclerView3);
            recyclerView3.setVisibility(View.VISIBLE);
            dividerView3.setVisibility(View.VISIBLE);
        }
        if (projectInfo.getProjectDataShowFlag() == 1) {// 项目数据 显示标识 0 否、1 是
            TextHolder holder = new TextHolder();
            holder.setText("项目数据");
            tabs.add(holder);
            visibleRecyclerViews.add(recyclerView4);
            recyclerView4.setVisibility(View.VISIBLE);
            dividerView4.setVisibility(View.VISIBLE);
        }
        if (projectInfo.getRelatedNewsShowFlag() == 1) {// 相关新闻 显示标识 0 否、1 是
            TextHolder holder = new TextHolder();
            holder.setText("相关新闻");
            tabs.add(holder);
            visibleRecyclerViews.add(recyclerView5);
            recyclerView5.setVisibility(View.VISIBLE);
            dividerView5.setVisibility(View.VISIBLE);
        }
        if (projectInfo.getSimilarProjectShowFlag() == 1) {// 相似项目 显示标识 0 否、1 是
            TextHolder holder = new TextHolder();
            holder.setText("相似项目");
            tabs.add(holder);
            visibleRecyclerViews.add(recyclerView6);
            recyclerView6.setVisibility(View.VISIBLE);
            dividerView6.setVisibility(View.VISIBLE);
        }

        if (projectInfo.getResearchReportShowFlag() == 1) {// 行研报告 显示标识 0 否、1 是
            TextHolder holder = new TextHolder();
            holder.setText("行研报告");
            tabs.add(holder);
            visibleRecyclerViews.add(recyclerView70);
            recyclerView70.setVisibility(View.VISIBLE);
            dividerView70.setVisibility(View.VISIBLE);
        }

        if (projectInfo.getPolicyShowFlag() == 1) {// 相关政策 显示标识 0 否、1 是
            TextHolder holder = new TextHolder();
            holder.setText("相关政策");
            tabs.add(holder);
            visibleRecyclerViews.add(recyclerView7);
            recyclerView7.setVisibility(View.VISIBLE);
            dividerView7.setVisibility(View.VISIBLE);
        }

        if (projectInfo.getInviteInfoShowFlag() == 1) {// 招聘信息 显示标识 0 否、1 是
            TextHolder holder = new TextHolder();
            holder.setText("招聘信息");
            tabs.add(holder);
            visibleRecyclerViews.add(recyclerView8);
            recyclerView8.setVisibility(View.VISIBLE);
            dividerView8.setVisibility(View.VISIBLE);
        }

        // 设置数据
        magicIndicatorTitle.setTabData(tabs);

        magicIndicatorTitle.setOnTabSelectListener(new OnWheelChangeListener() {
            @Override
            public void onItemSelected(int position) {

            }

            @Override
            public void onScrollChanged(int position) {
                scrollAtTop = false;
                int targetY = visibleRecyclerViews.get(position).getTop() - (headerHeight + toolbarHeight - 10);
                scrollView.smoothScrollTo(0, targetY);
            }
        });

        // 监听 NestedScrollView 的触摸事件
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scrollAtTop = true;
                }
                return false;
            }
        });
    }

    @Override
    public void showSubscribed(boolean numValue) {
        collected = numValue;
        if (collected) {
            tvCollect.setText("已收藏");
            tvCollect.setCompoundDrawables(null, collectedDrawable, null, null);
        } else {
            tvCollect.setText("收藏");
            tvCollect.setCompoundDrawables(null, collectDrawable, null, null);
        }
    }

    @Override
    public void showEditable(boolean numValue) {
        // Unlike showSubscribed and showRefreshing, this stores the inverse of its argument.
        collected = !numValue;
        if (collected) {
            tvCollect.setText("已收藏");
            tvCollect.setCompoundDrawables(null, collectedDrawable, null, null);
        } else {
            tvCollect.setText("收藏");
            tvCollect.setCompoundDrawables(null, collectDrawable, null, null);
        }

    }

    public boolean collected;

    @Override
    public void showRefreshing(boolean refreshing) {
        collected = refreshing;
        if (collected) {
            tvCollect.setText("已收藏");
            tvCollect.setCompoundDrawables(null, collectedDrawable, null, null);
        } else {
            tvCollect.setText("收藏");
            tvCollect.setCompoundDrawables(null, collectDrawable, null, null);
        }
    }

    /**
     * Created by initSharePopup during initData and shown from elsewhere once an image is ready.
     */
    public SharePopup sharePopup;
}
