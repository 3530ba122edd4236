/*
 * Edits the financing-history list of a project handed over through EventBus, and hands the result
 * back the same way. Registering in initData lets the sticky handleData receive the
 * OPEN_UPDATE_PROJECT_INFO_TAB2 event, which stores projectInfo and builds a working copy of its
 * history list for the adapter. The add row opens SaveProjectFinanceActivity, and each entry it
 * returns is appended to that copy. Confirm writes the copy into projectInfo and posts
 * CLOSE_UPDATE_PROJECT_INFO_TAB2, while cancel closes without posting.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.CompanyFinancingHistoryInfo;
import com.rendanex.ztl.vo.DisplayProjectInfo;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.adapter.FinancingHistoryItem;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目管理-投融资信息
 */
public class UpdateProjectFinanceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    @BindView(R.id.ll_add)
    public LinearLayout llAdd;

    // 投融资信息
    public List<CompanyFinancingHistoryInfo> financeHistoryList;
    public FinancingHistoryItem financeAdapter;

    /**
     * Set only by handleData, and read by initRecyclerView and saveAndClose.
     */
    public DisplayProjectInfo projectInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_project_finance;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Because handleData is a sticky subscriber, registering here replays the last sticky
        // MessageEvent to it, which is how projectInfo and the list get filled; onDestroy removes
        // this registration.
        EventBus.getDefault().register(this);
        //1状态栏适配
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);

        //2.title 处理
        titleBar.setTitle("投融资信息");
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        TextView closeBtn = (TextView) layoutInflater.inflate(R.layout.common_header_right_text, titleBar, false);
        closeBtn.setText("取消");
        ColorStateList  csl = getResources().getColorStateList(R.color.item_textview_update);
        closeBtn.setTextColor(csl);
        titleBar.setLeft30View(closeBtn);

        // Cancel only closes, so entries added on this page never reach projectInfo.
        closeBtn.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        TextView saveBtn = (TextView) layoutInflater.inflate(R.layout.common_header_right_text, titleBar, false);
        saveBtn.setText("确定");
        saveBtn.setTextColor(csl);
        titleBar.setRightView(saveBtn);

        saveBtn.setOnClickListener(new DebounceClickListener(v -> {
            saveAndClose();
        }));

        llAdd.setOnClickListener(new DebounceClickListener(v -> {
            // 跳转到新增投融资信息页
            Intent intent = new Intent(this, SaveProjectFinanceActivity.class);
            // Request code 0 is the one onActivityResult accepts as a new history entry.
            startActivityWithAnim(intent, 0);
        }));

    }

    /**
     * 初始化投融资信息列表
     */
    public final void initRecyclerView() {
        // A new list is filled with the project's entries so that additions stay out of
        // projectInfo until saveAndClose; a null source list leaves it empty.
        financeHistoryList = new ArrayList<>();
        if (projectInfo.getCompanyFinancingHistoryInfo() != null) {

            financeHistoryList.addAll(projectInfo.getCompanyFinancingHistoryInfo());
        }
        financeAdapter = new FinancingHistoryItem(getContext());
        recyclerView.setAdapter(financeAdapter);

        financeAdapter.setData(financeHistoryList);
        financeAdapter.notifyDataSetChanged();
    }

    public final void saveAndClose() {
        if (financeHistoryList != null) {
            projectInfo.setCompanyFinancingHistoryInfo(financeHistoryList);
        }
        // Receivers of CLOSE_UPDATE_PROJECT_INFO_TAB2 get the updated projectInfo as the event
        // data.
        MessageEvent event = new MessageEvent("CLOSE_UPDATE_PROJECT_INFO_TAB2", projectInfo);
        EventBus.getDefault().post(event);
        // 关闭页面
        this.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 0)
    public void handleData(MessageEvent event) {
        // Any other command reaching this subscriber is ignored.
        if (event.getCmd().equals("OPEN_UPDATE_PROJECT_INFO_TAB2")) {

            projectInfo = (DisplayProjectInfo) event.getData();
            initRecyclerView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and results without data are ignored.
        if (resultCode == RESULT_OK && requestCode == 0 && data != null) {
            CompanyFinancingHistoryInfo vo = new CompanyFinancingHistoryInfo();
            // A missing time extra becomes 0, and missing string extras become null.
            vo.setOccurredTime(data.getLongExtra("time", 0));
            vo.setInvestTurn(data.getStringExtra("investTurn"));
            vo.setInvestAmount(data.getStringExtra("investAmount"));
            vo.setInvestor(data.getStringExtra("investor"));
            vo.setReportLink(data.getStringExtra("website"));

            // The new entry goes to the end of the working list, and then the adapter is told to
            // redraw.
            financeHistoryList.add(vo);
            financeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so that a closed page stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
