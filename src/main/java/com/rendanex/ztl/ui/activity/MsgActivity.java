/*
 * Shows the user's conversation list and opens a conversation when a row is tapped. On start it
 * sets up the title bar, binds msgList to a MsgItem adapter and triggers an automatic refresh. The
 * refresh listener asks MessageApi for the list, passing this activity as the MessageView, and
 * showAllMessages then refills msgList in place and ends the refresh. If the launching intent
 * carries a message bundle, the activity also forwards straight to the system or customer
 * conversation screen. Tapping a row starts the same kind of screen with that row's data and
 * zeroes its unread count locally.
 */
package com.rendanex.ztl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.MessageSys;
import com.rendanex.ztl.vo.MsgAll;
import com.rendanex.ztl.vo.MsgOne;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.MessageApi;
import app.ui.adapter.MsgItem;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.MessageView;
import app.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 消息列表
 */
public class MsgActivity extends BaseActivity implements MessageView{
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    /**
     * Created in initView; the refresh listener and onActivityResult both call it.
     */
    public MessageApi presenter;
    public MsgItem adapter;
    /**
     * This same list object is handed to the adapter, so it is only cleared and refilled, never
     * replaced.
     */
    public List<MsgAll> msgList;

    /**
     * 获取内容视图布局
     *
     * @return Activity的布局Layout的ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    /**
     * 初始化presenter
     */
    @Override
    public void initView() {
        presenter = new MessageApi();
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, -1052685);
        titleBar.setTitle("消息");
        titleBar.setTitleBackGroundColor(-1052685);
        getContext();
        // Inflated with attachToRoot false, so the image view itself is returned and can be passed
        // to setLeftView.
        ClickImageView imgLeft = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, Boolean.FALSE);
        imgLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(imgLeft);
        imgLeft.setOnClickListener(new DebounceClickListener(v -> close()));
        // The recycler, adapter and refresh listener are set up before refreshLayout.autoRefresh() and
        // before any forwarding to a conversation screen.
        initRecyclerView();
        refreshLayout.autoRefresh();
        handleBundleExtra();
    }

    /**
     * 处理Intent
     */
    public final void handleBundleExtra() {
        // Only launches that carry an EXTRA_BUNDLE bundle are forwarded; a normal launch just
        // shows the list.
        Bundle bundleExtra = getIntent().getBundleExtra("EXTRA_BUNDLE");
        if (bundleExtra!=null){
            String type = bundleExtra.getString("type");
            // getInt yields 0 for a missing key, so a bundle without pushType passes the pushType
            // != 2 test, and one without systemFlag opens the customer screen.
            int pushType = bundleExtra.getInt("pushType");
            int systemFlag = bundleExtra.getInt("systemFlag");
            String receiveObjType = bundleExtra.getString("receiveObjType");
            String receiveObjCode = bundleExtra.getString("receiveObjCode");
            String sessionCode = bundleExtra.getString("sessionCode");
            String oppositeName = bundleExtra.getString("oppositeName");
            String projectCode = bundleExtra.getString("projectCode");
            String projectImageUrl = bundleExtra.getString("projectImageUrl");
            String projectIntroduction = bundleExtra.getString("projectIntroduction");
            String projectName = bundleExtra.getString("projectName");
            // Example: type msg, pushType 1 and systemFlag 1 open MsgSystemActivity with only
            // sessionCode; with systemFlag 0, MsgCustomerActivity opens with all eight strings.
            if ("msg".equals(type) && pushType!=2) {
                Intent intent;
                if (systemFlag == 1){
                    intent = new Intent(this, MsgSystemActivity.class);
                    intent.putExtra("sessionCode", sessionCode);
                }else {
                    intent = new Intent(this, MsgCustomerActivity.class);
                    intent.putExtra("receiveObjType", receiveObjType);
                    intent.putExtra("receiveObjCode", receiveObjCode);
                    intent.putExtra("sessionCode", sessionCode);
                    intent.putExtra("oppositeName", oppositeName);
                    intent.putExtra("projectCode", projectCode);
                    intent.putExtra("projectImageUrl", projectImageUrl);
                    intent.putExtra("projectIntroduction", projectIntroduction);
                    intent.putExtra("projectName", projectName);
                }
                startIntentWithAnim(intent);
            }
        }
    }

    /**
     * init recyclerView
     */
    public final void initRecyclerView() {
        // Load more is off, so the whole list comes from a single refresh.
        refreshLayout.setEnableLoadMore(false);
        msgList = new ArrayList<>();
        getContext();
        recyclerView.setEmptyView(this, R.layout.view_recycler_empty, "暂无消息");
        getContext();
        adapter = new MsgItem(this);
        recyclerView.setAdapter(adapter);
        adapter.setData(msgList);
        // Rows whose myType is 3 ignore taps. Other rows open MsgSystemActivity when systemFlag is
        // 1 and MsgCustomerActivity otherwise, with the same extras that handleBundleExtra
        // forwards.
        adapter.setOnItemClickListener(position -> {
            if (msgList.get(position).getMyType()!=3) {
                Intent intent;
                if (msgList.get(position).getSystemFlag() == 1) {
                    intent = new Intent(this, MsgSystemActivity.class);
                    intent.putExtra("sessionCode", msgList.get(position).getSessionCode());
                } else {
                    intent = new Intent(this, MsgCustomerActivity.class);
                    // The opposite type is turned into a String because MsgCustomerActivity reads
                    // receiveObjType with getStringExtra.
                    intent.putExtra("receiveObjType", "" + msgList.get(position).getOppositeType());
                    intent.putExtra("receiveObjCode", msgList.get(position).getOppositeCode());
                    intent.putExtra("sessionCode", msgList.get(position).getSessionCode());
                    intent.putExtra("oppositeName", msgList.get(position).getOppositeName());
                    intent.putExtra("projectCode", msgList.get(position).getProjectCode());
                    intent.putExtra("projectImageUrl", msgList.get(position).getProjectImageUrl());
                    intent.putExtra("projectIntroduction", msgList.get(position).getProjectIntroduction());
                    intent.putExtra("projectName", msgList.get(position).getProjectName());
                }
                startIntentWithAnim(intent);
                // Only the local item's unread count is zeroed and its row redrawn; the list is
                // not reloaded here.
                msgList.get(position).setUnreadCount(0);
                adapter.notifyItemChanged(position);
            }
        });
        // Runs for the autoRefresh in initData and for each pull-down, with this activity passed
        // as the MessageView.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout ->
                presenter.loadMessageList(this));
    }

    /**
     * 显示最新消息
     *
     * @param allList
     */
    @Override
    public void showAllMessages(List<MsgAll> allList) {
        // Replaces the whole list with allList. The adapter already holds msgList, so
        // notifyDataSetChanged is enough, and finishRefresh ends the refresh indicator.
        msgList.clear();
        msgList.addAll(allList);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    /**
     * 系统消息
     *
     * @param messageSysPage
     */
    @Override
    public void showSysMessages(Page<List<MessageSys>> messageSysPage) {

    }

    /**
     * 会话消息
     *
     * @param msgOnePage
     */
    @Override
    public void showOneMessages(Page<List<MsgOne>> msgOnePage) {

    }

    /**
     * 收到会话编号
     *
     * @param msg
     */
    @Override
    public void showMessageError(String msg) {

    }

    @Override
    public void onRefresh() {
        // After the base handling, ends the layout's refresh as unsuccessful.
        super.onRefresh();
        refreshLayout.finishRefresh(Boolean.FALSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 0 and RESULT_OK reloads the list directly, without starting
        // the pull-down indicator.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            presenter.loadMessageList(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
