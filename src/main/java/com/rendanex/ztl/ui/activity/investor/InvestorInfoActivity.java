/*
 * Shows one investor's profile and lets a logged-in user collect the investor, leave a message or
 * report wrong information. The profile is read as JSON from CacheRepository under the intent's
 * "key" extra. initView parses the profile, asks CollectPresenter whether the investor is already
 * collected, and asks InvestApi for category lists. initData wires the buttons, prepares the
 * collect icons and calls showInvestorInfo. updateView draws only when the profile and both lists
 * from showProjectCategories are present, so whichever call arrives last draws the page. Collect
 * state comes back through showSubscribed, showRefreshing or showEditable, and showMessageError
 * supplies the sessionCode passed to the message screen.
 */
package com.rendanex.ztl.ui.activity.investor;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.InformationErrorActivity;
import com.rendanex.ztl.ui.activity.MsgCustomerActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.vo.IndustryType;
import com.rendanex.ztl.vo.Invest;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.InvestorInfo;
import com.rendanex.ztl.vo.MessageSys;
import com.rendanex.ztl.vo.MsgAll;
import com.rendanex.ztl.vo.MsgOne;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectCategory;

import app.api.CollectPresenter;
import app.api.InvestApi;
import app.api.MessageApi;
import app.data.CacheRepository;
import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.BooleanStateView;
import app.ui.callback.InvestListView;
import app.ui.callback.MessageView;
import app.ui.callback.PlainView;
import app.util.ImageLoader;
import app.util.StatusBarUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投资人信息
 */
public class InvestorInfoActivity extends BaseActivity implements BooleanStateView, PlainView, InvestListView, MessageView {

    /**
     * Null when nothing usable was cached; every click handler that reads it returns early in that
     * case.
     */
    public InvestorInfo investorInfo; //投资人信息
    /**
     * Stays null when no profile was parsed, and then initView skips the collected query.
     */
    public String investorCode; //投资人code
    /**
     * Sent as favoritesImageUrl when collecting; stays the empty string until updateView finds a
     * non-empty profile photo URL.
     */
    public String headUrl = "";
    /**
     * Only whether these two lists are non-null is checked in this class: showProjectCategories
     * must set both before updateView draws anything.
     */
    public List<InvestTurn> investTurns; //轮次
    public List<IndustryType> industryTypes; //所有领域
    public CollectPresenter favoritePresenter;
    /**
     * Drives the collect button: true makes the next click cancel the collection, false makes it
     * add one.
     */
    public boolean collected; //是否已收藏
    /**
     * Used with setCompoundDrawables, which draws with the bounds it is given, so initData sets
     * their bounds before they are shown.
     */
    public Drawable collectedDrawable, uncollectedDrawable;
    /**
     * Empty until showMessageError delivers a value after the message-detail request; it is
     * forwarded as the "sessionCode" extra to the message screen.
     */
    public String sessionCode = "";

    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.iv_back)
    public ClickImageView ivBack;
    @BindView(R.id.iv_menu)
    public ClickImageView ivMenu;
    @BindView(R.id.ll_title)
    public LinearLayout llTitle;
    @BindView(R.id.iv_head)
    public ShapeImageView ivHead;
    @BindView(R.id.iv_tag)
    public ImageView ivTag;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.ll_head)
    public RelativeLayout llHead;
    @BindView(R.id.civ_wrong_1)
    public ClickImageView civWrong1;
    @BindView(R.id.tv_basic)
    public TextView tvBasic;
    @BindView(R.id.civ_wrong_2)
    public ClickImageView civWrong2;
    @BindView(R.id.tv_preference)
    public TextView tvPreference;
    @BindView(R.id.ll_preference)
    public LinearLayout llPreference;
    @BindView(R.id.civ_wrong_3)
    public ClickImageView civWrong3;
    @BindView(R.id.tv_info)
    public TextView tvInfo;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tv_collect)
    public TextView tvCollect;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_investor_info;
    }

    /**
     * The profile must be parsed first because the collected query needs investorCode; the three
     * InvestApi loads report back through this activity's callbacks, with the category results
     * landing in showProjectCategories.
     */
    @Override
    public void initView() {
        loadInvestorFromIntent();

        favoritePresenter = new CollectPresenter();
        if (!TextUtils.isEmpty(investorCode)) {
            favoritePresenter.queryCollected(investorCode, this);
        }
        InvestApi announcementPresenter = new InvestApi();
        announcementPresenter.loadIndustryTypes(this);
        announcementPresenter.loadInvestScopes(this);
        announcementPresenter.loadInvestTurns(this);
    }

    @Override
    public void initData() {
        StatusBarUtils.setLightStatusBar(this, false);

        StatusBarUtils.setStatusBarPadding(this, llTitle);

        //留言
        tvMsg.setOnClickListener(new DebounceClickListener((v) -> {
            // Each action button sends a user who is not logged in to LoginActivity instead of
            // acting.
            if (!UserSession.getInstance().isLoggedIn()) {
                openActivity(LoginActivity.class);
            } else {
                if (investorInfo == null) {
                    return;
                }
                // Compares the logged-in user's code with the investor's member code, so users
                // cannot message themselves.
                if (UserSession.getInstance().getUser().getCode().equals(investorInfo.getMemberCode())) {
                    showToast("不能给自己留言！");
                } else {
                    Intent intentCustomer = new Intent(this, MsgCustomerActivity.class);
                    // The recipient goes out as type "2" with the investor's member code;
                    // sessionCode may still be empty if the message-detail callback has not
                    // arrived yet.
                    intentCustomer.putExtra("receiveObjType", "2");
                    intentCustomer.putExtra("receiveObjCode", investorInfo.getMemberCode());
                    intentCustomer.putExtra("sessionCode", sessionCode);
                    intentCustomer.putExtra("oppositeName", investorInfo.getRealname());
                    startIntentWithAnim(intentCustomer);

                }
            }
        }));

        //返回
        ivBack.setOnClickListener(new DebounceClickListener(v -> close()));
        //收藏
        tvCollect.setOnClickListener(new DebounceClickListener((v) -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                openActivity(LoginActivity.class);
            } else {
                // Cancelling needs only investorCode, while adding also needs the parsed profile
                // for its name.
                if (collected) { //取消收藏
                    favoritePresenter.cancelCollect(investorCode, InvestorInfoActivity.this);
                } else { //添加收藏
                    if (investorInfo == null) {
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    Logger.d("headUrl: " + headUrl);
                    // headUrl is still empty here unless updateView has already run with a
                    // non-empty photo URL.
                    params.put("favoritesImageUrl", headUrl);
                    params.put("favoritesName", investorInfo.getRealname());
                    // The item is described by favoritesType "0" plus relationCode set to
                    // investorCode; the result comes back to this activity, which is passed as the
                    // callback.
                    params.put("favoritesType", "0");
                    params.put("relationCode", investorCode);

                    favoritePresenter.addCollect(params, this);
                }
            }
        }));
        // All three report buttons send the same extras to InformationErrorActivity: investor
        // code, name, institution name, photo URL, an empty objContent and errorType 1.
        civWrong1.setOnClickListener(new DebounceClickListener((v) -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                openActivity(LoginActivity.class);
            } else {
                if (investorInfo == null) {
                    return;
                }
                Intent intent = new Intent(this, InformationErrorActivity.class);
                intent.putExtra("objCode", investorInfo.getInvestorCode());
                intent.putExtra("objName", investorInfo.getRealname());
                intent.putExtra("objDesc", investorInfo.getInvestmentName());
                intent.putExtra("objUrl", investorInfo.getProfilePhotoUrl());
                intent.putExtra("objContent", "");
                intent.putExtra("errorType", 1);
                startIntentWithAnim(intent);
            }
        }));

        // Same report flow and extras as the first report button.
        civWrong2.setOnClickListener(new DebounceClickListener((v) -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                openActivity(LoginActivity.class);
            } else {
                if (investorInfo == null) {
                    return;
                }
                Intent intent = new Intent(this, InformationErrorActivity.class);
                intent.putExtra("objCode", investorInfo.getInvestorCode());
                intent.putExtra("objName", investorInfo.getRealname());
                intent.putExtra("objDesc", investorInfo.getInvestmentName());
                intent.putExtra("objUrl", investorInfo.getProfilePhotoUrl());
                intent.putExtra("objContent", "");
                intent.putExtra("errorType", 1);
                startIntentWithAnim(intent);
            }
        }));

        // Same report flow and extras as the first report button.
        civWrong3.setOnClickListener(new DebounceClickListener((v) -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                openActivity(LoginActivity.class);
            } else {
                if (investorInfo == null) {
                    return;
                }
                Intent intent = new Intent(this, InformationErrorActivity.class);
                intent.putExtra("objCode", investorInfo.getInvestorCode());
                intent.putExtra("objName", investorInfo.getRealname());
                intent.putExtra("objDesc", investorInfo.getInvestmentName());
                intent.putExtra("objUrl", investorInfo.getProfilePhotoUrl());
                intent.putExtra("objContent", "");
                intent.putExtra("errorType", 1);
                startIntentWithAnim(intent);
            }
        }));
        // Bounds are set to each drawable's minimum size so that setCompoundDrawables has a size
        // to draw; the collect-state callbacks rely on both drawables being ready.
        uncollectedDrawable = getResources().getDrawable(
                R.drawable.icon_project_collect);
        uncollectedDrawable.setBounds(0, 0, uncollectedDrawable.getMinimumWidth(),
                uncollectedDrawable.getMinimumHeight());
        collectedDrawable = getResources().getDrawable(
                R.drawable.icon_project_collect_yes);
        collectedDrawable.setBounds(0, 0, collectedDrawable.getMinimumWidth(),
                collectedDrawable.getMinimumHeight());
        // First attempt to draw, using the profile parsed in initView; it does nothing when that
        // profile is null.
        showInvestorInfo(investorInfo);
    }

    /**
     * Loads the cached JSON named by the "key" extra and parses it with fastjson; investorCode is
     * set only when parsing yields an object.
     */
    public final void loadInvestorFromIntent() {
        String key = getIntent().getStringExtra("key");
        String investorJson = CacheRepository.getInstance().loadJson(key);
        investorInfo = JSON.parseObject(investorJson, InvestorInfo.class);
        if (investorInfo == null) {
            return;
        }
        investorCode = investorInfo.getInvestorCode();
    }

    /**
     * Called from both showInvestorInfo and showProjectCategories; it draws nothing until the
     * profile and both lists are set.
     */
    public final void updateView() {
        if (investorInfo != null && investTurns != null && industryTypes != null) {
            // An empty photo URL keeps the previous headUrl, so ImageLoader may receive the empty
            // string.
            if (!TextUtils.isEmpty(investorInfo.getProfilePhotoUrl())) {
                headUrl = investorInfo.getProfilePhotoUrl();
            }
            tvName.setText(investorInfo.getRealname());
            ImageLoader.loadImage(getContext(), headUrl, ivHead);

            // joinFlag 1 reveals the tag, divider, bottom action bar and preference block; any
            // other value hides them, with the tag INVISIBLE so it keeps its space while the
            // others are GONE.
            if (investorInfo.getJoinFlag() == 1) {
                ivTag.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                llPreference.setVisibility(View.VISIBLE);

                String pre = "";
                if (!TextUtils.isEmpty(investorInfo.getInvestTurnName())) {
                    // Comma-separated names are rejoined with "、": "A轮,B轮" becomes "偏好轮次：A轮、B轮",
                    // and a missing value shows "暂无".
                    pre += ("偏好轮次：" + investorInfo.getInvestTurnName().replace(",", "、") + "\n");
                } else {
                    pre += ("偏好轮次：" + "暂无" + "\n");
                }
                if (!TextUtils.isEmpty(investorInfo.getInvestCategoryName())) {
                    pre += ("主要关注领域：" + investorInfo.getInvestCategoryName().replace(",", "、"));
                } else {
                    pre += ("主要关注领域：" + "暂无");
                }
                tvPreference.setText(pre);

            } else {
                ivTag.setVisibility(View.INVISIBLE);
                line.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                llPreference.setVisibility(View.GONE);
            }

            // Each line falls back to "暂无"; for example, institution X with no position gives
            // "机构：X\n职位：暂无".
            String invest = "";
            if (!TextUtils.isEmpty(investorInfo.getInvestmentName())) {
                invest += ("机构：" + investorInfo.getInvestmentName() + "\n");
            } else {
                invest += ("机构：" + "暂无" + "\n");
            }
            if (!TextUtils.isEmpty(investorInfo.getInvestmentPosition())) {
                invest += ("职位：" + investorInfo.getInvestmentPosition());
            } else {
                invest += ("职位：" + "暂无");
            }

            tvBasic.setText(invest);
            // The resume text is set unchanged; a null resume shows as empty text.
            tvInfo.setText(investorInfo.getResumes());
        }
    }


    /**
     * 显示投资人信息
     */
    public void showInvestorInfo(InvestorInfo investorInfo) {
        // A null profile leaves every field and view untouched.
        if (investorInfo == null) {
            return;
        }
        // The message-detail request runs only for joinFlag 1, the same members for whom
        // updateView shows the message bar; its answer sets sessionCode through showMessageError.
        if (investorInfo.getJoinFlag() == 1) {
            MessageApi messageApi = new MessageApi();
            messageApi.loadMessageDetail(investorInfo.getMemberCode(), this);
        }
        // Stored before updateView so the render reads this object.
        this.investorInfo = investorInfo;
        updateView();
    }

    @Override
    public void showInvests(Page<List<Invest>> investInfoPage) {

    }

    @Override
    public void showProjectCategories(List<ProjectCategory> projectCategories) {
        // Type 0 supplies the industry list and type 5 the invest-turn list; other types are
        // ignored, and a later entry of the same type overwrites an earlier one. A list that never
        // appears stays null and keeps updateView from drawing.
        for (int i = 0; i < projectCategories.size(); i++) {
            if (projectCategories.get(i).getType() == 0) {
                industryTypes = projectCategories.get(i).getIndustryTypeList();
            } else if (projectCategories.get(i).getType() == 5) {
                investTurns = projectCategories.get(i).getInvestTurnList();
            }
        }
        updateView();
    }

    @Override
    public void showSubscribed(boolean subscribed) {
        // collected is updated together with the button, so the next click matches what the user
        // sees.
        collected = subscribed;
        if (subscribed) {
            tvCollect.setText("已收藏");
            tvCollect.setCompoundDrawables(null, collectedDrawable, null, null);
        } else {
            tvCollect.setText("收藏");
            tvCollect.setCompoundDrawables(null, uncollectedDrawable, null, null);
        }
    }

    @Override
    public void showMessageError(String msg) {
        // The string received here is kept as the message session code rather than shown to the
        // user.
        sessionCode = msg;
    }

    @Override
    public void showSysMessages(Page<List<MessageSys>> page) {
    }

    @Override
    public void showAllMessages(List<MsgAll> messageByPages) {
    }

    @Override
    public void showOneMessages(Page<List<MsgOne>> page) {
    }


    /**
     * Same mapping as showSubscribed: true means collected.
     */
    @Override
    public void showRefreshing(boolean refreshing) {
        collected = refreshing;
        if (refreshing) {
            tvCollect.setText("已收藏");
            tvCollect.setCompoundDrawables(null, collectedDrawable, null, null);
        } else {
            tvCollect.setText("收藏");
            tvCollect.setCompoundDrawables(null, uncollectedDrawable, null, null);
        }
    }

    @Override
    public void showEditable(boolean editable) {
        // Inverted mapping: editable false means collected, and true means not collected.
        collected = !editable;
        if (!editable) {
            tvCollect.setText("已收藏");
            tvCollect.setCompoundDrawables(null, collectedDrawable, null, null);
        } else {
            tvCollect.setText("收藏");
            tvCollect.setCompoundDrawables(null, uncollectedDrawable, null, null);
        }
    }
}
