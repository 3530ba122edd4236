/*
 * Drives the signed-in user's personal centre screen, a fragment that turns user, VIP, check-in
 * and transfer data into a profile header, a VIP card and two icon menus. The data loads through
 * refreshUserInfo, loadVipStatus, loadScoreStatus, loadUnreadCount and
 * loadMyTransferProjectsByMap, and the results come back through the view callbacks this class
 * implements. EventBus messages from other screens trigger the same reloads, and pull-to-refresh
 * repeats them. currentUser, signedToday and transferRedNum are kept between callbacks so that a
 * later callback can rebuild a menu without a new user fetch. The scan button goes through the
 * camera permission and a capture screen, and request code 0 links it to onActivityResult.
 */
package com.rendanex.ztl.ui.fragment;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.CaptureActivity;
import com.rendanex.ztl.ui.activity.MsgActivity;
import com.rendanex.ztl.ui.activity.SettingActivity;
import com.rendanex.ztl.ui.activity.equity.PostProjectActivity;
import com.rendanex.ztl.ui.activity.investor.PostInvestmentActivity;
import com.rendanex.ztl.ui.activity.login.InvestorCheckActivity;
import com.rendanex.ztl.ui.activity.login.RealNameCheckActivity;
import com.rendanex.ztl.ui.activity.manager.MyProjectActivity;
import com.rendanex.ztl.ui.activity.mine.HistoryRequestActivity;
import com.rendanex.ztl.ui.activity.mine.InviteFriendsActivity;
import com.rendanex.ztl.ui.activity.mine.MineInfoActivity;
import com.rendanex.ztl.ui.activity.mine.MyCollectActivity;
import com.rendanex.ztl.ui.activity.mine.MyScoreActivity;
import com.rendanex.ztl.ui.activity.mine.MyVipActivity;
import com.rendanex.ztl.ui.activity.mine.TransferProjectActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowLiveActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyIncreaseProject;
import com.rendanex.ztl.vo.MyTransferProject;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.PersonalBtnVO;
import com.rendanex.ztl.vo.ScoreStatus;
import com.rendanex.ztl.vo.User;
import com.rendanex.ztl.vo.VIPCard;
import com.rendanex.ztl.vo.VIPStatus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import app.data.UserSession;
import app.ui.base.DebounceClickListener;
import app.ui.base.BaseFragment;
import app.api.UserRepository;
import app.api.MessageApi;
import app.api.ProjectPresenter;
import app.api.VipApi;
import app.ui.adapter.PersonalBtnAdapter;
import app.ui.adapter.PersonalBtnAdapter2;
import ui.mine.MineRealNameClickListener;
import ui.mine.MineRealNameClickListenerAlt;
import app.ui.callback.UserInfoView;
import app.ui.callback.VipView;
import app.ui.callback.IndexView2;
import app.ui.callback.ScoreStatusView;
import app.ui.callback.MyProjectView;
import ui.recycler.decor.EdgeItemDecoration;
import app.util.ImageLoader;
import app.util.StatusBarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements UserInfoView, MyProjectView, IndexView2, VipView, ScoreStatusView {
    @BindView(R.id.civHead)
    public ShapeImageView civHead;
    @BindView(R.id.recyclerViewHorizontal)
    public SuperRecyclerView recyclerViewHorizontal;
    @BindView(R.id.ivVip)
    public ImageView ivVip;
    @BindView(R.id.btnVip)
    public Button btnVip;
    @BindView(R.id.rlVip)
    public RelativeLayout rlVip;

    /**
     * Used only to load the user's transfer projects, and it answers through showTransferPage.
     */
    public ProjectPresenter transferPresenter;
    public PersonalBtnAdapter horizontalAdapter;
    public PersonalBtnAdapter2 verticalAdapter;
    public List<PersonalBtnVO> horizontalItems;
    public List<PersonalBtnVO> verticalItems;
    public User currentUser;
    /**
     * Loads the unread-message count for the message badge on init and on refresh.
     */
    public MessageApi scorePresenter;
    public UserRepository userPresenter;
    /**
     * Loads both the VIP status and the check-in status, so each call site requests the two
     * together.
     */
    public VipApi messagePresenter;
    @BindView(R.id.llTitle)
    public LinearLayout llTitle;
    @BindView(R.id.ivMsg)
    public ClickImageView ivMsg;
    @BindView(R.id.ivHeader)
    public ImageView ivHeader;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.recyclerViewVertical)
    public SuperRecyclerView recyclerViewVertical;
    @BindView(R.id.btnEdit)
    public Button btnEdit;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.tvNameTag)
    public TextView tvNameTag;
    @BindView(R.id.tvInvestor)
    public TextView tvInvestor;
    @BindView(R.id.ivSao)
    public ClickImageView ivSao;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlTitle)
    public RelativeLayout rlTitle;
    @BindView(R.id.llName)
    public LinearLayout llName;
    @BindView(R.id.llPerson)
    public LinearLayout llPerson;
    @BindView(R.id.tvVipTag)
    public TextView tvVipTag;
    @BindView(R.id.tvVipTips)
    public TextView tvVipTips;
    @BindView(R.id.mvUnread)
    public MsgView mvUnread;

    /**
     * Check-in flag given to the vertical menu adapter; it starts true until showScoreStatus
     * reports the real value.
     */
    public boolean signedToday = true;
    /**
     * Total from the last transfer-project page, shown as the badge number on the transfer item of
     * the vertical menu.
     */
    public int transferRedNum = 0;

    /**
     * Row 0 holds the indices for the horizontal menu and row 1 those for the vertical one; each
     * index selects from titles and icons and also becomes the item type the click handlers switch
     * on.
     */
    public final int[][] groups = {
            {0, 1, 2, 3},
            {4, 5, 6, 7, 8}
    };
    /**
     * Used when the user is real-name verified but not an approved investor; it holds the same
     * indices as groups, so the menus come out identical.
     */
    public final int[][] groups2 = {
            {0, 1, 2, 3},
            {4, 5, 6, 7, 8}
    };
    /**
     * Used when the user is not real-name verified; it holds the same indices as groups.
     */
    public final int[][] groups3 = {
            {0, 1, 2, 3},
            {4, 5, 6, 7, 8}
    };
    /**
     * Parallel to icons, nine entries addressed by index 0 to 8; populateVerticalMenu also matches
     * the text of index 4 to attach the transfer badge.
     */
    public final String[] titles = {"项目管理", "提交项目", "提交机构", "我的申请",  "我的转让", "我的积分", "我的收藏", "推荐有礼", "设置"};
    /**
     * Must keep the same order and length as titles, because both arrays are read with the same
     * index.
     */
    public final int[] icons = {R.drawable.icon_mine_project, R.drawable.icon_mine_post_prj, R.drawable.icon_mine_post_investor, R.drawable.icon_mine_history,
            R.drawable.icon_mine_transfer, R.drawable.icon_mine_score,  R.drawable.icon_mine_collect,  R.drawable.icon_mine_send, R.drawable.icon_mine_set};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // Registration is paired with unregister in onDestroyView; handleData receives events only
        // while the view exists.
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarPadding(getContext(), llTitle);
        ivMsg.setOnClickListener(new DebounceClickListener(v -> openActivity(MsgActivity.class)));

        // The capture screen opens only after camera permission is granted; its result comes back
        // to onActivityResult under request code 0.
        ivSao.setOnClickListener(new DebounceClickListener(v -> {
            new RxPermissions(this)
                    .request("android.permission.CAMERA")
                    .subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> {
                        if (granted) {
                            Intent intent1 = new Intent(getBaseActivity(), CaptureActivity.class);
                            startActivityForResult(intent1, 0);
                        } else {
                            showToast("权限未开启");
                        }
                    });
        }));

        civHead.setOnClickListener(new DebounceClickListener(v -> openActivity(MineInfoActivity.class)));

        btnVip.setOnClickListener(new DebounceClickListener(v -> openActivity(MyVipActivity.class)));

        // Sends the user to the next unfinished step: real-name check first, then investor check,
        // and the profile editor once both statuses are 1; a click before any user has loaded does
        // nothing.
        btnEdit.setOnClickListener(new DebounceClickListener(v -> {
            if (currentUser != null) {
                if (currentUser.getRealnameAuthStatus() != 1) {
                    openActivity(RealNameCheckActivity.class);
                } else if (currentUser.getInvestorAuthStatus() != 1) {
                    openActivity(InvestorCheckActivity.class);
                } else if (currentUser.getRealnameAuthStatus() == 1 && currentUser.getInvestorAuthStatus() == 1){
                    openActivity(MineInfoActivity.class);
                }
            }
        }));

        // The refresh layout and menus must exist before any callback can fill them, and the
        // presenters are created last, just before the first unread-count request.
        setupRefreshLayout();
        setupMenuRecyclers();
        showLoggedOutState();
        initPresenters();

        // The unread count is requested only for a logged-in session; the other loads wait for
        // initData.
        if (UserSession.getInstance().isLoggedIn()) {
            scorePresenter.loadUnreadCount(this);
        }
    }

    @Override
    public void initData() {

        // The null checks let this run safely even if initPresenters has not yet run.
        if (userPresenter != null) {
            userPresenter.refreshUserInfo(this);
        }
        if (messagePresenter != null) {
            messagePresenter.loadVipStatus(this);
            messagePresenter.loadScoreStatus((ScoreStatusView) this);
        }


    }

    /**
     * Placeholder header shown until showUserInfo gets a user; it hides the edit button and the
     * investor tag.
     */
    public final void showLoggedOutState() {

        tvName.setText("请登录");
        tvNameTag.setText("请登录");
        btnEdit.setVisibility(View.GONE);
        tvInvestor.setVisibility(View.GONE);
    }

    public final void initPresenters() {
        userPresenter = new UserRepository();
        transferPresenter = new ProjectPresenter();
        scorePresenter = new MessageApi();
        messagePresenter = new VipApi();
    }


    public final void setupMenuRecyclers() {
        horizontalItems = new ArrayList<>();
        horizontalAdapter = new PersonalBtnAdapter(getContext());
        // Four columns, so the four horizontal entries (indices 0 to 3) fill one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        recyclerViewHorizontal.setLayoutManager(layoutManager);
        recyclerViewHorizontal.setAdapter(horizontalAdapter);

        recyclerViewHorizontal.addItemDecoration(new EdgeItemDecoration((int)getResources().getDimension(R.dimen.qb_px_10), false));

        // The click handler reads horizontalItems by adapter position, so the rows match only
        // while the adapter shows this list in the same order.
        horizontalAdapter.setData(horizontalItems);

        horizontalAdapter.setOnItemClickListener(position -> {

            // Only status 0 is stopped with the prompt dialog; statuses 2, 3 and 4 go on to the
            // type switch.
            if (currentUser.getRealnameAuthStatus() == 0) {
                // 未实名

                com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
                builder.setTitle(getString(R.string.dlg_tip));
                builder.setWidth(0.5f);
                builder.setText("未实名，请先实名认证");
                builder.setCancelable(false);
                builder.configDialog(dlg -> {
                    dlg.backgroundColor = -1;
                    dlg.width = 0.7f;
                });
                builder.setNegative("下次再说", null);
                builder.setPositive("前往", new MineRealNameClickListener(this));
                builder.setCancelable(true);
                builder.show(getChildFragmentManager());
                return;
            }

            // The type is the titles index set in populateHorizontalMenu; only 0 to 3 open a
            // screen here, and any other type is ignored.
            PersonalBtnVO vo = horizontalItems.get(position);
            Class<?> cls;
            switch (vo.getType()) {
                case 0:
                    cls = MyProjectActivity.class;
                    break;
                case 1:
                    cls = PostProjectActivity.class;
                    break;
                case 2:
                    cls = PostInvestmentActivity.class;
                    break;
                case 3:
                    cls = HistoryRequestActivity.class;
                    break;
                default:
                    return;

            }
            openActivity(cls);
        });

        verticalItems = new ArrayList<>();
        verticalAdapter = new PersonalBtnAdapter2(getContext());
        recyclerViewVertical.setAdapter(verticalAdapter);
        verticalAdapter.setData(verticalItems);
        // Handles types 4 to 8, the row-1 indices of the group tables; other types return without
        // navigating.
        verticalAdapter.setOnItemClickListener(position -> {
            PersonalBtnVO vo = verticalItems.get(position);
            Class<?> cls;
            switch (vo.getType()) {
                case 4:

                    // Only the transfer entry (type 4) requires real-name verification; the other
                    // vertical entries open directly.
                    if (currentUser.getRealnameAuthStatus() == 0) {
                        // 未实名

                        com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
                        builder.setTitle(getString(R.string.dlg_tip));
                        builder.setWidth(0.5f);
                        builder.setText("未实名，请先实名认证");
                        builder.setCancelable(false);
                        builder.configDialog(dlg -> {
                            dlg.backgroundColor = -1;
                            dlg.width = 0.7f;
                        });
                        builder.setNegative("下次再说", null);
                        builder.setPositive("前往", new MineRealNameClickListenerAlt(this));
                        builder.setCancelable(true);
                        builder.show(getChildFragmentManager());
                        return;
                    }

                    cls = TransferProjectActivity.class;
                    break;
                case 5:
                    cls = MyScoreActivity.class;
                    break;
                case 6:
                    cls = MyCollectActivity.class;
                    break;
                case 7:
                    cls =   InviteFriendsActivity.class;
                    break;
                case 8:
                    cls = SettingActivity.class;
                    break;
                default:
                    return;
            }
            openActivity(cls);
        });
    }

    /**
     * Over-scroll drag lets the header image stretch while the user pulls down.
     */
    public final void setupRefreshLayout() {
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
            @Override
            public void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
                // The scale grows with the pull fraction and is capped; at percent 1.0 the image
                // is 1.1 wide and 1.7 tall, and the caps of 1.5 and 3 are reached at about percent
                // 5 and 2.86.
                ivHeader.setScaleX(Math.min(1 + percent * 0.1f, 1.5f));
                ivHeader.setScaleY(Math.min(1 + percent * 0.7f, 3f));
            }
        });

        // A refresh reloads the user, the unread count, the VIP status and the check-in status;
        // the spinner is stopped in showUserInfo.
        refreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) refreshLayout1 -> {
            if (userPresenter != null) {
                userPresenter.refreshUserInfo(this);
            }
            if (scorePresenter != null) {
                scorePresenter.loadUnreadCount(this);
            }
            if (messagePresenter != null) {
                messagePresenter.loadVipStatus(this);
                messagePresenter.loadScoreStatus((ScoreStatusView) this);
            }
        });
    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the capture screen started from the scan button; other codes go
        // straight to the superclass.
        if (requestCode == 0) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String content;
                // result_type 1 carries a decoded string, and 2 reports a failed scan; other
                // values are ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // Only results that begin with "http" are parsed as a URI; other successful
                    // scans produce no feedback.
                    if (!TextUtils.isEmpty(result) && result.startsWith("http")) {
                        Uri uri = Uri.parse(result);
                        String roadShowCode = uri.getQueryParameter("code");
                        String roadShowName = uri.getQueryParameter("name");
                        String startTimeStr = "";
                        long startTime = 0;
                        // startTime is optional; a missing or non-numeric value leaves it at 0, so
                        // "abc" becomes 0 and "1500" becomes 1500.
                        if (!TextUtils.isEmpty(uri.getQueryParameter("startTime"))) {
                            startTimeStr = uri.getQueryParameter("startTime");
                            try {
                                startTime = Long.parseLong(startTimeStr);
                            } catch (NumberFormatException e) {
                                startTime = 0;
                            }
                        }

                        // A non-empty code query parameter opens the roadshow live screen with
                        // code, name and start time; otherwise the raw result is shown in a toast.
                        if (!TextUtils.isEmpty(roadShowCode)) {
                            Intent intent = new Intent(getContext(), RoadShowLiveActivity.class);
                            intent.putExtra("startTime", startTime);
                            intent.putExtra("roadShowName", roadShowName);
                            intent.putExtra("roadShowCode", roadShowCode);
                            startActivity(intent);
                        } else {
                            content = "解析结果:" + result;
                            showToast(content);
                        }

                    }
                } else if (bundle.getInt("result_type") == 2) {
                    content = "扫码失败，请重试";
                    showToast(content);
                }
            }

        }
        // Always called, so results for other request codes still reach the base handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showScoreStatus(ScoreStatus data) {
        // 签到状态
        if (data.getSignFlag() == 1) {
            // A sign flag of 1 means checked in, and any other value means not.
            signedToday = true;
        } else {
            signedToday = false;
        }
        // The adapter may not exist yet if this callback arrives before setupMenuRecyclers.
        if (verticalAdapter != null) {
            verticalAdapter.setSignedIn(signedToday);
        }
    }

    @Override
    public void showVipCards(List<VIPCard> data) {

    }

    @Override
    public void showVipStatus(VIPStatus data) {
        // All VIP rendering is in renderVipStatus, so the EventBus and refresh paths share one
        // layout.
        renderVipStatus(data);
    }

    @Override
    public void showUserInfo(boolean cancelRefresh, User user) {
        com.orhanobut.logger.Logger.d("showUser: 1111", new Object[0]);
        // Runs before the null check, so the refresh spinner stops even when no user is returned.
        refreshLayout.finishRefresh(cancelRefresh);
        if (user == null) {
            return;
        }
        // Stored for the click handlers and for showTransferPage, which rebuilds the vertical menu
        // from it.
        currentUser = user;
        populateHorizontalMenu(user);
        ImageLoader.loadImage(getContext(), user.getProfilePhotoUrl(), civHead);
        tvName.setText(user.getRealname());


        // The edit button is reset to visible and clickable before the status branches, because an
        // earlier call may have hidden it or turned clicks off.
        btnEdit.setVisibility(View.VISIBLE);
        btnEdit.setClickable(true);
        tvInvestor.setVisibility(View.GONE);


        // Status 1 marks real-name verification done; the else branch covers 0, 2, 3 and 4.
        if (user.getRealnameAuthStatus() == 1) {

            /**
             * 已实名
             */
            tvName.setVisibility(View.VISIBLE);
            tvNameTag.setVisibility(View.VISIBLE);
            tvNameTag.setText("已实名");
            if (user.getInvestorAuthStatus() == 1) {
                /**
                 * 已认证投资人
                 */
                tvInvestor.setVisibility(View.VISIBLE);
                btnEdit.setText("编辑资料");
                // For approved investors the vertical menu is not built here; it is built in
                // showTransferPage once the transfer total arrives, so the badge is filled from
                // the start.
                transferPresenter.loadMyTransferProjectsByMap(MineFragment.this);
            } else {
                // Statuses 0 and 3 ask the user to start investor verification; status 2 keeps the
                // button visible but not clickable.
                if (user.getInvestorAuthStatus() == 0 || user.getInvestorAuthStatus() == 3) {

                    /**
                     * 未认证投资人，认证失败
                     */
                    btnEdit.setText("认证投资人");

                } else if (user.getInvestorAuthStatus() == 2) {
                    /**
                     * 投资人认证审核中
                     */
                    btnEdit.setClickable(false);
                    btnEdit.setText("投资人审核中");

                }
                // Built here at once, since no transfer total is requested for non-investors and
                // transferRedNum keeps its last value.
                populateVerticalMenu(user);
            }

        } else {

            /**
             * 未实名
             */
            populateVerticalMenu(user);
            // A user who is not verified always gets the tag; its text then depends on the exact
            // status below.
            tvNameTag.setVisibility(View.VISIBLE);
            tvNameTag.setText("未实名");
            // Statuses 0 and 3 invite verification; 2 marks it pending and disables the button; 4
            // hides the button and marks the account as disabled.
            if (user.getRealnameAuthStatus() == 0 || user.getRealnameAuthStatus() == 3) {
                /**
                 * 未实名， 认证失败
                 */
                btnEdit.setText("去实名");


            } else if (user.getRealnameAuthStatus() == 2) {
                /**
                 * 实名审核中
                 */
                btnEdit.setText("实名审核中");
                tvNameTag.setText("实名审核中");
                btnEdit.setClickable(false);
            } else if (user.getRealnameAuthStatus() == 4) {
                /**
                 * 封号
                 */
                btnEdit.setVisibility(View.GONE);
                tvNameTag.setText("禁用");
                tvNameTag.setText("禁用");

            }


        }

    }


    public final void renderVipStatus(VIPStatus data) {
        // Only status 1 gets the VIP look with the remaining days; any other value shows the
        // ordinary-user card and the exchange button.
        if (data.getVipStatus() == 1) {
            rlVip.setBackgroundResource(R.drawable.icon_mine_bg);
            ivVip.setImageResource(R.drawable.icon_mine_vip_1);
            tvVipTag.setText("VIP用户");
            tvVipTips.setText("您的VIP还有" + data.getRemainedVipDays() + "天到期");
            btnVip.setBackgroundResource(R.drawable.bg_mine_vip);
            btnVip.setTextColor(Color.parseColor("#FFEAC7"));
            btnVip.setText("立即续费");
        } else {
            rlVip.setBackgroundResource(R.drawable.icon_mine_bg_gray);
            ivVip.setImageResource(R.drawable.icon_mine_vip_0);
            tvVipTag.setText("普通用户");
            tvVipTips.setText("积分兑换VIP，精品项目享不停");
            btnVip.setBackgroundResource(R.drawable.bg_mine_vip_gray);
            btnVip.setTextColor(Color.parseColor("#FFFFFF"));
            btnVip.setText("兑换VIP");
        }
    }

    /**
     * Fills the horizontal menu from row 0 of the group table chosen by the verification statuses.
     */
    public final void populateHorizontalMenu(User user) {
        int[] groupIndex;
        // The same three-way branch as populateVerticalMenu: approved investor, verified
        // non-investor, or unverified.
        if (user.getRealnameAuthStatus() == 1) {
            /**
             * 已实名
             */
            if (user.getInvestorAuthStatus() == 1) {
                /**
                 * 已认证投资人
                 */
                groupIndex = groups[0];
            } else {
                /**
                 * 未认证投资人，认证失败
                 */
                groupIndex = groups2[0];
            }
        } else {
            /**
             * 未实名
             */
            groupIndex = groups3[0];
        }
        // Cleared and rebuilt on every call, so repeated user refreshes never duplicate entries.
        horizontalItems.clear();
        for (int index : groupIndex) {
            PersonalBtnVO vo = new PersonalBtnVO();
            vo.setTitle(titles[index]);
            vo.setResId(icons[index]);
            vo.setType(index);
            horizontalItems.add(vo);
        }

        // An empty index row would hide the grid; with the present tables it is always visible.
        if (horizontalItems.size() > 0) {
            recyclerViewHorizontal.setVisibility(View.VISIBLE);
        } else {
            recyclerViewHorizontal.setVisibility(View.GONE);
        }
        horizontalAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the vertical list from row 1 of the chosen group table and attaches the transfer badge
     * and the check-in flag.
     */
    public final void populateVerticalMenu(User user) {
        int[] groupIndex;
        if (user.getRealnameAuthStatus() == 1) {
            /**
             * 已实名
             */
            if (user.getInvestorAuthStatus() == 1) {
                /**
                 * 已认证投资人
                 */
                groupIndex = groups[1];
            } else {
                /**
                 * 未认证投资人，认证失败
                 */
                groupIndex = groups2[1];
            }
        } else {
            /**
             * 未实名
             */
            groupIndex = groups3[1];
        }
        // Rebuilt in place, which lets showTransferPage call this again with a new count without
        // duplicating entries.
        verticalItems.clear();
        for (int index : groupIndex) {
            PersonalBtnVO vo = new PersonalBtnVO();
            vo.setTitle(titles[index]);
            // The badge is matched by title text, so renaming that entry in titles removes the
            // badge.
            if (titles[index].equals("我的转让")) {
                vo.setRedNum(transferRedNum);
            }
            vo.setResId(icons[index]);
            vo.setType(index);
            verticalItems.add(vo);
        }
        // The check-in flag is set again on every rebuild, because showScoreStatus and this method
        // can arrive in either order.
        verticalAdapter.setSignedIn(signedToday);
        verticalAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress(boolean active, String msg) {

    }

    @Override
    public void showBalance(double balance) {

    }

    @Override
    public void showIncreaseProjects(List<MyIncreaseProject> projects) {

    }

    @Override
    public void showTransferProjects(List<MyTransferProject> projects) {

    }

    @Override
    public void showTransferPage(Page<List<MyTransferProject>> projects) {
        // The page total becomes the transfer badge number, and the vertical menu is rebuilt from
        // the stored user to show it.
        transferRedNum = projects.getTotal();
        populateVerticalMenu(currentUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent msgEvent) {
        // The login event carries the User itself, so the header fills at once without a fetch;
        // VIP and check-in status are then loaded.
        if (msgEvent.getCmd().equals("LOGIN_SUCCESS")) {
            showUserInfo(true, (User) msgEvent.getData());
            messagePresenter.loadVipStatus(this);
            messagePresenter.loadScoreStatus((ScoreStatusView) this);

        } else if (msgEvent.getCmd().equals("MY_INCREASE_INSERT_UPDATE_CLOSE")) {

        } else if (msgEvent.getCmd().equals("REALNAME_POST_SUCCESS")
                || msgEvent.getCmd().equals("INVESTOR_POST_SUCCESS")
                || msgEvent.getCmd().equals("INVESMENT_POST_SUCCESS")
                || msgEvent.getCmd().equals("PROJECT_POST_SUCCESS")
                || msgEvent.getCmd().equals("SAVE_PERSONAL_INFO_SUCCESS")
                || msgEvent.getCmd().equals("VIP_EXCHANGE_SUCC")
        ) {

            // Each of these events can change auth status, menus, VIP state or points, so all
            // three sources are reloaded.
            userPresenter.refreshUserInfo(this);
            messagePresenter.loadVipStatus(this);
            messagePresenter.loadScoreStatus((ScoreStatusView) this);
        } else if (msgEvent.getCmd().equals("TRANSFER_PROJECT_INSERT_SUCCESS")
                || msgEvent.getCmd().equals("TRANSFER_PROJECT_UPDATE_SUCCESS")
                || msgEvent.getCmd().equals("TRANSFER_PROJECT_CLOSE_SUCCESS")

        ) {
            // 转让
            transferPresenter.loadMyTransferProjectsByMap(MineFragment.this);
            // Transfer changes affect only the badge total, so only the transfer page is reloaded.
            return;
        } else if (msgEvent.getCmd().equals("RED_NUM_FOR_UNREAD_MSG")) {
            // 未读消息数
            int unread = (Integer) msgEvent.getData();
            // A positive count shows its number on the badge; zero or a negative value hides it.
            if (unread > 0) {
                mvUnread.setVisibility(View.VISIBLE);
                mvUnread.setText(unread + "");
            } else {
                mvUnread.setVisibility(View.GONE);
            }
            return;
        } else if (msgEvent.getCmd().equals("VIP_SIGN_SUCC")) // VIP签到
        {
            // A check-in changes only the check-in status, so only that status is reloaded.
            messagePresenter.loadScoreStatus((ScoreStatusView) this);
        }

    }

    @Override
    public void onIndexChanged(int data) {
        // Same badge rule as the unread-message event in handleData: shown with the number when
        // positive, hidden otherwise.
        if (data > 0) {
            mvUnread.setVisibility(View.VISIBLE);
            mvUnread.setText(data + "");
        } else {
            mvUnread.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView, so events stop once the views bound to this
        // fragment are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page session opened in onResume under the same page name; the two
        // names must match for the time to be recorded.
        MobclickAgent.onPageEnd("个人中心页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("个人中心页");
    }
}
