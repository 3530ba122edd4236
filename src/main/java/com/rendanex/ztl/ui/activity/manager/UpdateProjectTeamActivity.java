/*
 * Edits the stockholder and team-member lists of a project that arrives as a sticky EventBus
 * event, shows them in two SuperRecyclerViews, and hands the edited project back by posting
 * another event. Registering in initData delivers the sticky OPEN_UPDATE_PROJECT_INFO_TAB1 event
 * to handleData, which stores projectInfo and builds working copies of both lists in initAdapters.
 * The add buttons start entry screens, and onActivityResult turns their results into new entries
 * appended to those copies. The confirm button writes the copies back through saveAndClose, while
 * cancel closes without touching projectInfo.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.mine.SaveStockHolderActivity;
import com.rendanex.ztl.ui.activity.mine.SaveTeamMemberActivity;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.CompanyStockholderInfo;
import com.rendanex.ztl.vo.CompanyTeamMemberInfo;
import com.rendanex.ztl.vo.DisplayProjectInfo;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.adapter.StockholderAdapter;
import app.ui.adapter.TeamMemberAdapter;
import ui.recycler.decor.SpacingItemDecoration;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑项目团队信息
 */

public class UpdateProjectTeamActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tv_add_gudong)
    public TextView tvAddGudong;

    @BindView(R.id.recycler_view_gudong)
    public SuperRecyclerView recyclerViewGudong;

    @BindView(R.id.ll_gudong)
    public LinearLayout llGudong;

    @BindView(R.id.tv_add_team)
    public TextView tvAddTeam;

    @BindView(R.id.recycler_view_team)
    public SuperRecyclerView recyclerViewTeam;

    @BindView(R.id.ll_team)
    public LinearLayout llTeam;

    /**
     * Project object shared with the event's poster; only saveAndClose writes into it.
     */
    public DisplayProjectInfo projectInfo;

    /**
     * Working copy of the project's stockholders, created in initAdapters, so additions stay local
     * until confirmed.
     */
    public List<CompanyStockholderInfo> stockholders;

    public StockholderAdapter stockholderAdapter;

    public List<CompanyTeamMemberInfo> teamMembers;

    public TeamMemberAdapter teamAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_project_team;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Because handleData is a sticky subscriber on the main thread, a pending OPEN event can
        // be delivered during this register call, so initAdapters may run before the title bar
        // setup below.
        EventBus.getDefault().register(this);
        StatusBarUtils.setDefaultStatusBar(this, titleBar);
        titleBar.setTitle("团队信息");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Both header buttons inflate the same text layout and share one ColorStateList; inflating
        // with attachToRoot false uses titleBar only for layout parameters.
        TextView tvLeft = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvLeft.setText("取消");
        ColorStateList csl = (ColorStateList) getResources().getColorStateList(R.color.item_textview_update);
        tvLeft.setTextColor(csl);
        titleBar.setLeft30View(tvLeft);
        tvLeft.setOnClickListener(new DebounceClickListener(view -> {
            close();
        }));
        TextView tvRight = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvRight.setText("确定");
        tvRight.setTextColor(csl);
        titleBar.setRightView(tvRight);
        tvRight.setOnClickListener(new DebounceClickListener(view -> {
            saveAndClose();
        }));

        tvAddGudong.setOnClickListener(new DebounceClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, SaveStockHolderActivity.class);
            // Request code 0 is the value onActivityResult tests to build a stockholder from the
            // returned extras.
            startActivityWithAnim(intent, 0);
        }));

        tvAddTeam.setOnClickListener(new DebounceClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, SaveTeamMemberActivity.class);
            // Request code 1 routes the result to the team-member branch.
            startActivityWithAnim(intent, 1);
        }));

        //关闭SuperRecyclerView的嵌套滑动
        recyclerViewGudong.setNestedScrollingEnabled(false);
        recyclerViewTeam.setNestedScrollingEnabled(false);
    }

    /**
     * Copies each list from projectInfo into a fresh ArrayList, leaving it empty when the project
     * has none, so onActivityResult always has a non-null list to append to once this has run.
     * onActivityResult appends to these same lists and then only calls notifyDataSetChanged on the
     * adapter.
     */
    public final void initAdapters() {
        stockholders = new ArrayList<>();
        if (projectInfo.getCompanyStockholderInfo() != null) {
            stockholders.addAll(projectInfo.getCompanyStockholderInfo());
        }
        stockholderAdapter = new StockholderAdapter(getContext(), 0);
        recyclerViewGudong.setEmptyView(getContext(), R.layout.view_recycler_empty1);
        //设置局部刷新动画
        recyclerViewGudong.setItemAnimator(new DefaultItemAnimator());
        recyclerViewGudong.setAdapter(stockholderAdapter);
        stockholderAdapter.setData(stockholders);
        stockholderAdapter.notifyDataSetChanged();

        teamMembers = new ArrayList<>();
        if (projectInfo.getCompanyTeamMemberInfo() != null) {
            teamMembers.addAll(projectInfo.getCompanyTeamMemberInfo());
        }
        teamAdapter = new TeamMemberAdapter(getContext(), 0);
        recyclerViewTeam.setEmptyView(getContext(), R.layout.view_recycler_empty1);
        //设置局部刷新动画
        recyclerViewTeam.setItemAnimator(new DefaultItemAnimator());
        recyclerViewTeam.setAdapter(teamAdapter);
        // getDimension returns a float; the cast truncates it to whole pixels for the spacing
        // decoration, which only the team list gets.
        int itemSpac = (int) getResources().getDimension(R.dimen.qb_px_10);
        recyclerViewTeam.addItemDecoration(new SpacingItemDecoration(itemSpac, false, false));
        teamAdapter.setData(teamMembers);
        teamAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the working lists back into projectInfo, replacing the project's original lists, then
     * posts CLOSE_UPDATE_PROJECT_INFO_TAB1 carrying the same object before closing. The null
     * checks skip a list when initAdapters never ran.
     */
    public final void saveAndClose() {
        if (stockholders != null) {
            projectInfo.setCompanyStockholderInfo(stockholders);
        }
        if (teamMembers != null) {
            projectInfo.setCompanyTeamMemberInfo(teamMembers);
        }
        EventBus.getDefault().post(new MessageEvent("CLOSE_UPDATE_PROJECT_INFO_TAB1", projectInfo));
        close();
    }

    /**
     * 接收访问传递过来的数据
     *
     * @param messageEvent 消息Event 封装
     */
    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent messageEvent) {
        // Commands meant for other screens arrive on the same MessageEvent type and are ignored
        // here.
        if (messageEvent.getCmd().equals("OPEN_UPDATE_PROJECT_INFO_TAB1")) {
            projectInfo = (DisplayProjectInfo) messageEvent.getData();
            initAdapters();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled entry screen adds nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 0 && data != null) {
            CompanyStockholderInfo info = new CompanyStockholderInfo();
            info.setStockholderName(data.getStringExtra("name"));
            // Missing numeric extras default to 0, so a result without "money" stores 0.0 through
            // setInvestCaption.
            info.setInvestCaption(data.getDoubleExtra("money", 0));
            info.setStockRatio(data.getDoubleExtra("percent", 0));
            stockholders.add(info);
            stockholderAdapter.notifyDataSetChanged();
        } else if (requestCode == 1 && data != null) {
            CompanyTeamMemberInfo info = new CompanyTeamMemberInfo();
            info.setTeamMemberName(data.getStringExtra("name"));
            // Age and sex default to 0 when absent; the string extras are null when absent.
            info.setTeamMemberAge(data.getIntExtra("age", 0));
            info.setTeamMemberBackground(data.getStringExtra("background"));
            info.setTeamMemberPosition(data.getStringExtra("job"));
            info.setTeamMemberSex(data.getIntExtra("sex", 0));
            teamMembers.add(info);
            teamAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding and calling into the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
