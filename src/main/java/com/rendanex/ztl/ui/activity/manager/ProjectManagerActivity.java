/*
 * Runs a management screen for one project whose code arrives in the "projectCode" intent extra.
 * On start it asks ProjectPresenter to load the project's transfer requests, capital-increase
 * projects and several status values, and the presenter reports back through the callback methods
 * this activity implements. The first capital-increase project picks which of five cards is
 * visible and which action buttons respond. All taps go through one onClick switch that opens
 * other screens; some of those screens get their data as sticky EventBus events posted just after
 * launch. Other screens post command strings back, and each command reloads one section, so
 * EventBus registration spans initData to onDestroy.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.mine.HistoryRequestCheckActivity;
import com.rendanex.ztl.ui.activity.mine.IncreaseCloseActivity;
import com.rendanex.ztl.ui.activity.mine.IncreaseInsert2UpdateActivity;
import com.rendanex.ztl.ui.activity.mine.IncreaseLookActivity;
import com.rendanex.ztl.ui.activity.mine.IncreaseProjectActivity;
import com.rendanex.ztl.ui.activity.mine.IncreaseProjectStateActivity;
import com.rendanex.ztl.ui.activity.mine.TransferProjectVerifyActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.popup.IncreasePopup;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyIncreaseProject;
import com.rendanex.ztl.vo.MyTransferProject;
import com.rendanex.ztl.vo.Page;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.ProjectPresenter;
import app.ui.callback.ActionResultView;
import app.ui.callback.IndexView;
import app.ui.callback.MyProjectView;
import app.ui.callback.SelectedCountView;
import app.ui.callback.ToggleStateView;
import app.ui.callback.ToggleView2;
import app.util.DateUtils;
import app.util.KeyboardUtils;
import app.util.NumberUtils;
import app.util.StatusBarUtils;
import com.mylhyl.circledialog.CircleDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This activity is the callback target for every ProjectPresenter call it makes. Because it
 * implements all of these interfaces, the presenter can call any of their methods on it.
 * setAllowComments, setAllowShare, setAllowSubscribe and showTransferPage have empty bodies, so
 * those reports change nothing here.
 */
public class ProjectManagerActivity extends BaseActivity implements ToggleView2, MyProjectView, ActionResultView, SelectedCountView, ToggleStateView, IndexView, View.OnClickListener, View.OnLongClickListener {
    /**
     * Gets status-bar padding in initData so the title row sits below the system bar.
     */
    @BindView(R.id.ll_title) public LinearLayout llTitle;
    @BindView(R.id.civ_back) public ClickImageView civBack;
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.tv_update) public TextView tvUpdate;
    @BindView(R.id.btn_delete) public Button btnDelete;
    @BindView(R.id.tv_complete) public TextView tvComplete;
    @BindView(R.id.tv_complete_t) public TextView tvCompleteT;
    /**
     * Its text comes from showSelectedCount, which turns a numeric status into a label.
     */
    @BindView(R.id.tv_project_status) public TextView tvProjectStatus;
    @BindView(R.id.tv_project_status_t) public TextView tvProjectStatusT;
    /**
     * Starts hidden in initIncreaseLayouts and is shown only once showTransferProjects has
     * received a list.
     */
    @BindView(R.id.cv_transfer) public CardView cvTransfer;
    @BindView(R.id.tv_transfer_to_check) public TextView tvTransferToCheck;
    @BindView(R.id.tv_transfer_all) public TextView tvTransferAll;
    /**
     * Five alternative cards for the first capital-increase project. initIncreaseLayouts and
     * showIncreaseProjects keep one of them visible, and long-pressing any of them opens
     * increasePopup.
     */
    @BindView(R.id.ll_increase_layout1) public CardView llIncreaseLayout1;
    @BindView(R.id.ll_increase_layout2) public CardView llIncreaseLayout2;
    @BindView(R.id.ll_increase_layout3) public CardView llIncreaseLayout3;
    @BindView(R.id.ll_increase_layout4) public CardView llIncreaseLayout4;
    @BindView(R.id.ll_increase_layout5) public CardView llIncreaseLayout5;
    /**
     * The fields numbered 1 are filled when the first increase project has status 6 or 4, the case
     * that shows the second card.
     */
    @BindView(R.id.tv_increase_tag_1) public TextView tvIncreaseTag1;
    @BindView(R.id.tv_increase_name_1) public TextView tvIncreaseName1;
    @BindView(R.id.tv_tag_money_1) public TextView tvTagMoney1;
    @BindView(R.id.tv_increase_money_1) public TextView tvIncreaseMoney1;
    @BindView(R.id.tv_tag_percent_1) public TextView tvTagPercent1;
    @BindView(R.id.tv_increase_percent_1) public TextView tvIncreasePercent1;
    @BindView(R.id.tv_increase_time_1) public TextView tvIncreaseTime1;
    /**
     * The fields numbered 2 are filled for status 2 or 12, the case that shows the third card.
     */
    @BindView(R.id.tv_increase_tag_2) public TextView tvIncreaseTag2;
    @BindView(R.id.tv_increase_name_2) public TextView tvIncreaseName2;
    @BindView(R.id.tv_tag_money_2) public TextView tvTagMoney2;
    @BindView(R.id.tv_increase_money_2) public TextView tvIncreaseMoney2;
    @BindView(R.id.tv_tag_percent_2) public TextView tvTagPercent2;
    @BindView(R.id.tv_increase_percent_2) public TextView tvIncreasePercent2;
    @BindView(R.id.tv_increase_time_2) public TextView tvIncreaseTime2;
    /**
     * Its label changes with status ("撤销" for 2, "查看" for 12). onClick checks the status again, so
     * the label alone decides nothing.
     */
    @BindView(R.id.tv_increase_action2) public TextView tvIncreaseAction2;
    /**
     * These two buttons act only when the selected increase project has status 5.
     */
    @BindView(R.id.tv_increase_action3_1) public TextView tvIncreaseAction31;
    @BindView(R.id.tv_increase_action3_2) public TextView tvIncreaseAction32;
    @BindView(R.id.tv_add_increase_add_proj) public TextView tvAddIncreaseAddProj;
    /**
     * The fields numbered 3 are filled for status 5, the case that shows the fourth card.
     */
    @BindView(R.id.tv_increase_tag_3) public TextView tvIncreaseTag3;
    @BindView(R.id.tv_increase_name_3) public TextView tvIncreaseName3;
    @BindView(R.id.tv_tag_money_3) public TextView tvTagMoney3;
    @BindView(R.id.tv_increase_money_3) public TextView tvIncreaseMoney3;
    @BindView(R.id.tv_tag_percent_3) public TextView tvTagPercent3;
    @BindView(R.id.tv_increase_percent_3) public TextView tvIncreasePercent3;
    @BindView(R.id.tv_increase_time_3) public TextView tvIncreaseTime3;
    /**
     * The fields numbered 4 are filled for status 1, the case that shows the fifth card.
     */
    @BindView(R.id.tv_increase_tag_4) public TextView tvIncreaseTag4;
    @BindView(R.id.tv_increase_name_4) public TextView tvIncreaseName4;
    @BindView(R.id.tv_tag_money_4) public TextView tvTagMoney4;
    @BindView(R.id.tv_increase_money_4) public TextView tvIncreaseMoney4;
    @BindView(R.id.tv_tag_percent_4) public TextView tvTagPercent4;
    @BindView(R.id.tv_increase_percent_4) public TextView tvIncreasePercent4;
    @BindView(R.id.tv_increase_time_4) public TextView tvIncreaseTime4;
    /**
     * These three buttons act only when the selected increase project has status 1.
     */
    @BindView(R.id.tv_increase_action4_1) public TextView tvIncreaseAction41;
    @BindView(R.id.tv_increase_action4_2) public TextView tvIncreaseAction42;
    @BindView(R.id.tv_increase_action4_3) public TextView tvIncreaseAction43;
    @BindView(R.id.fl_look_project) public FrameLayout flLookProject;
    @BindView(R.id.fl_project_admin) public FrameLayout flProjectAdmin;
    @BindView(R.id.fl_look_check) public FrameLayout flLookCheck;
    /**
     * A count badge driven by showIndex: it is hidden at zero or below.
     */
    @BindView(R.id.mv_msg) public MsgView msgView;

    /**
     * Created in initView. initData calls it without a null check, so initView must run first.
     */
    public ProjectPresenter projectPresenter;

    /**
     * Replaced in initData by the "projectCode" extra, which is null if the extra is absent. Every
     * presenter call and outgoing intent uses this code.
     */
    public String projectCode = "";
    /**
     * Set by showToggleState and passed to ProjectAdminActivity as the "isMainManager" extra.
     */
    public boolean isMainManager = false;
    /**
     * Stays null until showTransferProjects runs. The "view all" click checks for null before
     * posting it.
     */
    public List<MyTransferProject> transferProjects;
    public IncreasePopup increasePopup;
    /**
     * Seeded from the "projectStatus" extra (default 0), then overwritten by showSelectedCount.
     * While it equals 12, the update button shows a toast instead of opening the editor.
     */
    public int projectStatus = 0;
    /**
     * Holds the last list passed to showIncreaseProjects, even if null or empty. The popup
     * forwards it to IncreaseProjectActivity.
     */
    public List<MyIncreaseProject> increaseProjects;
    /**
     * The first element of the last non-empty increase list. An empty or null list leaves the
     * earlier value in place.
     */
    public MyIncreaseProject selectedIncreaseProject;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_manager;
    }

    @Override
    public void initView() {
        projectPresenter = new ProjectPresenter();
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so handleData receives reload commands
        // for the whole life of the screen.
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarPadding(getContext(), llTitle);
        civBack.setOnClickListener(new DebounceClickListener(view -> close()));
        tvUpdate.setOnClickListener(new DebounceClickListener(view -> {
            // 12 is the status that showSelectedCount labels "更新项目审核中". While it holds, editing is
            // refused with a toast.
            if (projectStatus == 12) {
                showToast("项目更新审核中");
            } else {
                Intent intent = new Intent(this, UpdateEquityInfoActivity.class);
                // The editor receives the project code under the key "investor_code", not
                // "projectCode".
                intent.putExtra("investor_code", projectCode);
                startIntentWithAnim(intent);
            }
        }));
        // Asks for confirmation before calling cancelProject. The outcome comes back in
        // showActionResult, which closes the screen on success.
        btnDelete.setOnClickListener(new DebounceClickListener(view -> {
            CircleDialog.Builder builder = new CircleDialog.Builder();
            builder.setTitle(getContext().getString(R.string.dlg_tip));
            builder.setWidth(0.5f);
            builder.setText("您确定放弃管理该项目吗？");
            builder.setCancelable(false);
            builder.configDialog(params -> {
                params.backgroundColor = -1;
                params.width = 0.7f;
            });
            builder.setNegative(getContext().getString(R.string.cancel_button), null);
            // Inside the lambda, this is the activity, so the cancel result is reported to
            // showActionResult here.
            builder.setPositive(getContext().getString(R.string.confirm_button), v -> projectPresenter.cancelProject(projectCode, this));
            builder.setCancelable(true);
            builder.show(getSupportFragmentManager());
        }));

        // The extras are read after the listeners are set. The listeners read projectCode and
        // projectStatus only when tapped, so they see these values.
        projectCode = getIntent().getStringExtra("projectCode");
        String projectName = getIntent().getStringExtra("projectName");
        projectStatus = getIntent().getIntExtra("projectStatus", 0);
        tvTitle.setText(projectName);

        // Sets the default card state before any load result can change it.
        initIncreaseLayouts();
        // Builds the popup before loads start, so a long press always finds increasePopup
        // non-null.
        initIncreasePopup();

        flLookProject.setOnClickListener(this);
        flProjectAdmin.setOnClickListener(this);
        flLookCheck.setOnClickListener(this);

        // All six loads use the same projectCode and this activity as callback. handleData repeats
        // four of them when matching commands arrive.
        projectPresenter.loadMyTransferProjectList(projectCode, this);
        projectPresenter.loadIncreaseProjects(projectCode, this);
        projectPresenter.loadProjectAmount(projectCode, this);
        projectPresenter.loadSelectedCount(projectCode, this);
        projectPresenter.loadFlagStatus(projectCode, this);
        projectPresenter.loadProjectTotal(projectCode, this);
    }

    /**
     * 初始化增资项目列表
     */
    public final void initIncreaseLayouts() {
        // Default state: only the first card is visible, the same layout showIncreaseProjects
        // picks for a null project or status 3 or 7.
        llIncreaseLayout1.setVisibility(View.VISIBLE);
        llIncreaseLayout2.setVisibility(View.GONE);
        llIncreaseLayout3.setVisibility(View.GONE);
        llIncreaseLayout4.setVisibility(View.GONE);
        llIncreaseLayout5.setVisibility(View.GONE);

        llIncreaseLayout1.setOnLongClickListener(this);
        llIncreaseLayout2.setOnLongClickListener(this);
        llIncreaseLayout3.setOnLongClickListener(this);
        llIncreaseLayout4.setOnLongClickListener(this);
        llIncreaseLayout5.setOnLongClickListener(this);

        // Hidden until transfer data arrives; showTransferProjects makes it visible.
        cvTransfer.setVisibility(View.GONE);

        // The add button is wired once here and needs no selected project.
        tvAddIncreaseAddProj.setOnClickListener(this);
    }

    /**
     * Builds the bottom popup opened by long-pressing any increase card. Its first two items open
     * another screen and then post sticky data for it. Because the event is sticky, the new screen
     * can still receive it after registering, even though it is posted after the launch.
     */
    public final void initIncreasePopup() {
        increasePopup = new IncreasePopup(getContext());
        increasePopup.setPopupGravity(Gravity.BOTTOM);
        increasePopup.setClickListener(view -> {
            switch (view.getId()) {
                case R.id.tv_photo:
                    openActivity(IncreaseProjectStateActivity.class);
                    // Sends only the selected (first) increase project, tagged
                    // "MY_INCREASE_HISTORY_STATE".
                    EventBus.getDefault().postSticky(new MessageEvent<>("MY_INCREASE_HISTORY_STATE", selectedIncreaseProject));
                    break;
                case R.id.tv_camera:
                    openActivity(IncreaseProjectActivity.class);
                    // Sends the whole increase list, tagged "MY_INCREASE_HISTORY".
                    EventBus.getDefault().postSticky(new MessageEvent<>("MY_INCREASE_HISTORY", increaseProjects));
                    break;
                // Cancel falls through to dismiss. Any unknown id returns early and leaves the
                // popup open.
                case R.id.tv_cancel:
                    break;
                default:
                    return;
            }
            increasePopup.dismiss();
        });
    }

    @Override
    public void showTransferProjects(List<MyTransferProject> transferProjects) {
        // Counts entries whose isApply() is true. For example, three requests with two applying
        // show a red "2" followed by "个".
        int count = 0;
        // The list must be non-null, because size() is called on it directly.
        for (int i = 0; i < transferProjects.size(); i++) {
            if (transferProjects.get(i).isApply()) {
                count++;
            }
        }

        // Html.fromHtml renders the font tag, so only the number is coloured.
        String str = "<font color=\"#FF3334\">" + count + "</font>" + "个";
        tvTransferToCheck.setText(Html.fromHtml(str));
        // The card is shown even when the count is 0.
        cvTransfer.setVisibility(View.VISIBLE);
        // The "view all" listener is attached only here, so it cannot fire before a list exists.
        tvTransferAll.setOnClickListener(this);

        this.transferProjects = transferProjects;
    }

    @Override
    public void showIncreaseProjects(List<MyIncreaseProject> projects) {
        // Stored before the empty check, so a null or empty result still replaces the earlier
        // list.
        increaseProjects = projects;
        if (projects == null || projects.size() < 1) {
            return;
        }
        // Only the first project drives the cards. Its status chooses the branch below, and any
        // status not listed (for example 8) leaves the cards unchanged.
        MyIncreaseProject project = projects.get(0);
        selectedIncreaseProject = project;
        // A null project, or status 3 or 7, returns to the default state with only the first card
        // visible.
        if (project == null || project.getStatus() == 3 || project.getStatus() == 7) {
            llIncreaseLayout1.setVisibility(View.VISIBLE);
            llIncreaseLayout2.setVisibility(View.GONE);
            llIncreaseLayout3.setVisibility(View.GONE);
            llIncreaseLayout4.setVisibility(View.GONE);
            llIncreaseLayout5.setVisibility(View.GONE);
        } else if (project.getStatus() == 6 || project.getStatus() == 4) {
            llIncreaseLayout1.setVisibility(View.GONE);
            llIncreaseLayout2.setVisibility(View.VISIBLE);
            llIncreaseLayout3.setVisibility(View.GONE);
            llIncreaseLayout4.setVisibility(View.GONE);
            llIncreaseLayout5.setVisibility(View.GONE);
            if (project.getStatus() == 6) {
                tvIncreaseTag1.setText("撤销审核中");
            } else {
                tvIncreaseTag1.setText("关闭审核中");
            }
            tvIncreaseName1.setText(project.getInvestTurn());
            // The amount gets the "（万元）" unit suffix and the ratio gets "%", both formatted
            // through NumberUtils.formatDouble.
            tvIncreaseMoney1.setText(NumberUtils.formatDouble(project.getProposedFinancedAmount()) + "（万元）");
            tvIncreasePercent1.setText(NumberUtils.formatDouble(project.getProposedTransferRatio()) + "%");
            tvIncreaseTime1.setText(DateUtils.formatDate(project.getUpdateTime()));
        } else if (project.getStatus() == 2 || project.getStatus() == 12) {
            llIncreaseLayout1.setVisibility(View.GONE);
            llIncreaseLayout2.setVisibility(View.GONE);
            llIncreaseLayout3.setVisibility(View.VISIBLE);
            llIncreaseLayout4.setVisibility(View.GONE);
            llIncreaseLayout5.setVisibility(View.GONE);
            if (project.getStatus() == 2) {
                tvIncreaseTag2.setText("审核中");
                tvIncreaseAction2.setText("撤销");
            } else if (project.getStatus() == 7) {
                tvIncreaseTag2.setText("已撤销");
                tvIncreaseAction2.setText("查看");
            } else if (project.getStatus() == 3) {
                tvIncreaseTag2.setText("审核未通过");
                tvIncreaseAction2.setText("查看");
            } else if (project.getStatus() == 12) {
                tvIncreaseTag2.setText("更新审核中");
                tvIncreaseAction2.setText("查看");
            }
            tvIncreaseName2.setText(project.getInvestTurn());
            tvIncreaseMoney2.setText(NumberUtils.formatDouble(project.getProposedFinancedAmount()) + "（万元）");
            tvIncreasePercent2.setText(NumberUtils.formatDouble(project.getProposedTransferRatio()) + "%");
            tvIncreaseTime2.setText(DateUtils.formatDate(project.getUpdateTime()));
        } else if (project.getStatus() == 5) {
            llIncreaseLayout1.setVisibility(View.GONE);
            llIncreaseLayout2.setVisibility(View.GONE);
            llIncreaseLayout3.setVisibility(View.GONE);
            llIncreaseLayout4.setVisibility(View.VISIBLE);
            llIncreaseLayout5.setVisibility(View.GONE);
            tvIncreaseTag3.setText("已关闭");
            tvIncreaseName3.setText(project.getInvestTurn());
            tvIncreaseMoney3.setText(NumberUtils.formatDouble(project.getProposedFinancedAmount()) + "（万元）");
            tvIncreasePercent3.setText(NumberUtils.formatDouble(project.getProposedTransferRatio()) + "%");
            tvIncreaseTime3.setText(DateUtils.formatDate(project.getUpdateTime()));
        } else if (project.getStatus() == 1) {
            llIncreaseLayout1.setVisibility(View.GONE);
            llIncreaseLayout2.setVisibility(View.GONE);
            llIncreaseLayout3.setVisibility(View.GONE);
            llIncreaseLayout4.setVisibility(View.GONE);
            llIncreaseLayout5.setVisibility(View.VISIBLE);
            tvIncreaseTag4.setText("审核通过");
            tvIncreaseName4.setText(project.getInvestTurn());
            tvIncreaseMoney4.setText(NumberUtils.formatDouble(project.getProposedFinancedAmount()) + "（万元）");
            tvIncreasePercent4.setText(NumberUtils.formatDouble(project.getProposedTransferRatio()) + "%");
            tvIncreaseTime4.setText(DateUtils.formatDate(project.getUpdateTime()));
        }

        // Listeners go on all six action buttons after every non-empty result, including buttons
        // on hidden cards. onClick checks the status again before doing anything.
        tvIncreaseAction2.setOnClickListener(this);
        tvIncreaseAction31.setOnClickListener(this);
        tvIncreaseAction32.setOnClickListener(this);
        tvIncreaseAction41.setOnClickListener(this);
        tvIncreaseAction42.setOnClickListener(this);
        tvIncreaseAction43.setOnClickListener(this);
    }

    @Override
    public void showBalance(double balance) {
        // Appends "%" to the formatted value.
        tvComplete.setText(NumberUtils.formatDouble(balance) + "%");
    }

    @Override
    public void showSelectedCount(int count) {
        // Overwrites the status from the intent extra, so the update-button check uses the latest
        // server value.
        projectStatus = count;
        if (projectStatus == 8) {
            tvProjectStatus.setText("保存未提交");
        } else if (projectStatus == 1) {
            tvProjectStatus.setText("审核通过");
        } else if (projectStatus == 2) {
            tvProjectStatus.setText("发起审核中");
        } else if (projectStatus == 3) {
            tvProjectStatus.setText("审核未通过");
        } else if (projectStatus == 4) {
            tvProjectStatus.setText("关闭审核中");
        } else if (projectStatus == 5) {
            tvProjectStatus.setText("已关闭");
        } else if (projectStatus == 6) {
            tvProjectStatus.setText("撤销审核中");
        } else if (projectStatus == 7) {
            tvProjectStatus.setText("已撤销");
        } else if (projectStatus == 12) {
            tvProjectStatus.setText("更新项目审核中");
        } else {
            // Codes without a label show as a number, for example 9 becomes "状态：9".
            tvProjectStatus.setText("状态：" + projectStatus);
        }
    }

    @Override
    public void showIndex(int index) {
        // Positive counts show the badge with the number. Zero or negative hides it.
        if (index > 0) {
            msgView.setVisibility(View.VISIBLE);
            msgView.setText("" + index);
        } else {
            msgView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToggleState(boolean isMainManager) {
        // Stored for later use when ProjectAdminActivity is opened.
        this.isMainManager = isMainManager;
    }

    @Override
    public void showActionResult(boolean actionResult, String msg) {
        // Only success does anything; on failure msg is not shown.
        if (actionResult) {
            // The screen closes first, then "PROJECT_MANAGER_CANCLE_SUCCESS" is posted so other
            // subscribers can react.
            close();
            EventBus.getDefault().post(new MessageEvent("PROJECT_MANAGER_CANCLE_SUCCESS"));
        }
    }

    @Override
    public void setAllowComments(boolean allow) {

    }

    @Override
    public void setAllowFollow(boolean allow) {
        // On success, reloads the increase list so the cards show the project's new status. On
        // failure, only a toast appears.
        if (allow) {
            showToast("撤销成功");
            projectPresenter.loadIncreaseProjects(projectCode, this);// 刷新列表
        } else {
            showToast("撤销失败");
        }
    }

    @Override
    public void setAllowShare(boolean allow) {

    }

    @Override
    public void setAllowSubscribe(boolean allow) {

    }

    @Override
    public void showTransferPage(Page<List<MyTransferProject>> projects) {

    }

    @Override
    public void onClick(View view) {
        // One intent is shared by all cases. It is started only in branches that set a target
        // class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.fl_project_admin:
                intent.putExtra("projectCode", projectCode);
                intent.putExtra("isMainManager", isMainManager);
                intent.setClass(this, ProjectAdminActivity.class);
                startIntentWithAnim(intent);
                break;
            case R.id.fl_look_check:
                intent.putExtra("projectCode", projectCode);
                intent.setClass(this, HistoryRequestCheckActivity.class);
                startIntentWithAnim(intent);
                break;
            case R.id.fl_look_project:
                // Opens the project details through loadProjectInfo with this project's code, not
                // through the shared intent.
                loadProjectInfo(projectCode);
                break;
            case R.id.tv_transfer_all:
                // Does nothing until showTransferProjects has stored a list. Otherwise it opens
                // the verify screen and posts the list sticky as "MY_TRANSFER_CHECK".
                if (transferProjects != null) {
                    openActivity(TransferProjectVerifyActivity.class);
                    EventBus.getDefault().postSticky(new MessageEvent("MY_TRANSFER_CHECK", transferProjects));
                }
                break;
            case R.id.tv_increase_action2:
                if (selectedIncreaseProject != null) {
                    // This button serves three states. Status 3 or 12 opens the read-only view, and status
                    // 2 asks before revoking. Other statuses do nothing.
                    if (selectedIncreaseProject.getStatus() == 3 || selectedIncreaseProject.getStatus() == 12) {
                        intent.putExtra("projectCode", selectedIncreaseProject.getCode());
                        intent.setClass(getContext(), IncreaseLookActivity.class);
                        startIntentWithAnim(intent);
                    }
                    if (selectedIncreaseProject.getStatus() == 2) {
                        CircleDialog.Builder builder = new CircleDialog.Builder();
                        builder.setTitle(getString(R.string.dlg_tip));
                        builder.setWidth(0.5f);
                        builder.setText("您确定撤销该增资项目吗？");
                        builder.setCancelable(false);
                        builder.configDialog(params -> {
                            params.backgroundColor = -1;
                            params.width = 0.7f;
                        });
                        builder.setNegative(getString(R.string.cancel_button), null);
                        // Confirming sends the increase project's own code, not projectCode.
                        // setAllowFollow then reports the result and reloads the list.
                        builder.setPositive(getString(R.string.confirm_button), v -> projectPresenter.cancelIncreaseApply(selectedIncreaseProject.getCode(), this));
                        builder.setCancelable(true);
                        builder.show(getSupportFragmentManager());
                    }
                }
                break;
            case R.id.tv_increase_action3_1:
                if (selectedIncreaseProject != null) {
                    // The status check repeats the card rule, so a stale listener on a hidden card
                    // does nothing.
                    if (selectedIncreaseProject.getStatus() == 5) {
                        intent.putExtra("projectCode", selectedIncreaseProject.getCode());
                        intent.setClass(getContext(), IncreaseLookActivity.class);
                        startIntentWithAnim(intent);
                    }
                }
                break;
            case R.id.tv_increase_action3_2:
                if (selectedIncreaseProject != null) {
                    if (selectedIncreaseProject.getStatus() == 5) {
                        // Two codes travel together: "displayProjectCode" is the managed project
                        // and "projectCode" is the closed increase project. "insert" tells the
                        // editor to create a new record.
                        intent.putExtra("displayProjectCode", projectCode);
                        intent.putExtra("projectCode", selectedIncreaseProject.getCode());
                        intent.putExtra("type", "insert");
                        intent.setClass(getContext(), IncreaseInsert2UpdateActivity.class);
                        startIntentWithAnim(intent);
                    }
                }
                break;
            case R.id.tv_increase_action4_1:// 更新操作
                if (selectedIncreaseProject != null) {
                    if (selectedIncreaseProject.getStatus() == 1) {
                        // Same extras as the insert case, with type "update" for the approved
                        // increase project.
                        intent.putExtra("displayProjectCode", projectCode);
                        intent.putExtra("projectCode", selectedIncreaseProject.getCode());
                        intent.putExtra("type", "update");
                        intent.setClass(getContext(), IncreaseInsert2UpdateActivity.class);
                        startIntentWithAnim(intent);
                    }
                }
                break;
            case R.id.tv_increase_action4_2:// 查看我的项目
                if (selectedIncreaseProject != null) {
                    if (selectedIncreaseProject.getStatus() == 1) {
                        intent.putExtra("projectCode", selectedIncreaseProject.getCode());
                        intent.setClass(getContext(), IncreaseLookActivity.class);
                        startIntentWithAnim(intent);
                    }
                }
                break;
            case R.id.tv_increase_action4_3:// 关闭项目
                if (selectedIncreaseProject != null) {
                    if (selectedIncreaseProject.getStatus() == 1) {
                        // Hands the approved increase project's code to IncreaseCloseActivity.
                        intent.putExtra("projectCode", selectedIncreaseProject.getCode());
                        intent.setClass(getContext(), IncreaseCloseActivity.class);
                        startIntentWithAnim(intent);
                    }
                }
                break;
            case R.id.tv_add_increase_add_proj:
                // No increase-project code is sent here, only the managed project's code and type
                // "insert".
                intent.putExtra("displayProjectCode", projectCode);
                intent.putExtra("type", "insert");
                intent.setClass(getContext(), IncreaseInsert2UpdateActivity.class);
                startIntentWithAnim(intent);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the reloads start from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // getCmd() must be non-null, since equals is called on it. Each known command reloads one
        // section, and unknown commands are ignored.
        if (event.getCmd().equals("MY_INCREASE_INSERT_UPDATE_CLOSE")) {
            projectPresenter.loadIncreaseProjects(projectCode, this);
        } else if (event.getCmd().equals("TRANSFER_CHECK_ACTION_SUCCESS")) {
            projectPresenter.loadMyTransferProjectList(projectCode, this);
        } else if (event.getCmd().equals("UPDATE_SHOW_PROJECT_SUCCESS")) {
            projectPresenter.loadSelectedCount(projectCode, this);
        } else if (event.getCmd().equals("PROJECT_ADMIN_CHECK_ACTION_SUCCESS")) {
            projectPresenter.loadProjectTotal(projectCode, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.ll_increase_layout1:
            case R.id.ll_increase_layout2:
            case R.id.ll_increase_layout3:
            case R.id.ll_increase_layout4:
            case R.id.ll_increase_layout5:
                // Hides the keyboard before the popup appears at the bottom.
                KeyboardUtils.hideKeyboard(this);
                increasePopup.showPopupWindow();
                break;
        }
        // Returns false in every case, so the long click is reported as not consumed.
        return false;
    }
}
