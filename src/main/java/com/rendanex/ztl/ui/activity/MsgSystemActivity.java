/*
 * Shows one session's system messages in a paged list with pull-to-refresh and load-more. initData
 * reads sessionCode from the intent and loads page 1. A refresh reloads page 1, and load-more asks
 * for page + 1; both go through MessageApi with the same session. Each result arrives in
 * showSysMessages, which marks the session read, replaces or extends messages, stores the returned
 * page number and turns load-more off when a page comes back short.
 */
package com.rendanex.ztl.ui.activity;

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
import app.ui.adapter.SystemMessageAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.MessageView;
import app.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgSystemActivity extends BaseActivity implements MessageView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public MessageApi presenter;
    public SystemMessageAdapter adapter;
    public String sessionCode;
    public List<MessageSys> messages;
    /**
     * The last page number stored from a server answer; load-more requests the one after it.
     */
    public int page = 1;
    public int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public void initView() {

        messages = new ArrayList<>();
        presenter = new MessageApi();
    }

    @Override
    public void initData() {

        StatusBarUtils.setStatusBarColor(this, -1052685);
        titleBar.setTitle("系统消息");
        titleBar.setTitleBackGroundColor(-1052685);
        ClickImageView leftView = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        leftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener(v -> close()));

        initRefresh();
        initRecyclerView();


        // Must be read before loadPage, which sends it with every request.
        sessionCode = getIntent().getStringExtra("sessionCode");

        loadPage(page, pageSize);
    }

    public final void initRecyclerView() {
        recyclerView.setEmptyView(this, R.layout.view_recycler_empty, "暂无系统消息");
        adapter = new SystemMessageAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    public final void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Resets to the first page so showSysMessages clears the list when page 1 comes
                // back.
                page = 1;
                loadPage(page, pageSize);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Does not advance page here; page moves only when the answer is stored in
                // showSysMessages.
                loadPage(page + 1, pageSize);
            }
        });
    }


    public final void loadPage(int page, int pageSize) {

        // Skips any load requested before initView has created the API object.
        if (presenter == null) return;

        Map<String, String> params = new HashMap<>();
        // Every parameter is sent as a string; "limit" carries the page size.
        params.put("page", page + "");
        params.put("limit", pageSize + "");
        params.put("sessionCode", sessionCode);
        presenter.loadSystemMessages(params, this);
    }

    @Override
    public void showAllMessages(List<MsgAll> msgAlls) {

    }

    @Override
    public void showOneMessages(Page<List<MsgOne>> page) {

    }

    @Override
    public void showSysMessages(Page<List<MessageSys>> all) {
        // Marks the session read on every page result, load-more included.
        presenter.markMessageRead(sessionCode, this);
        // Page 1 replaces the list, and any later page is appended.
        if (all.getPageNum() == 1) {
            messages.clear();
        }
        messages.addAll(all.getList());
        page = all.getPageNum();
        // Clamps to the total page count. Example: an answer with pageNum 4 and pages 3 leaves
        // page at 3, so the next load-more asks for 4 again.
        if (page > all.getPages()) {
            page = all.getPages();
        }
        adapter.setData(messages);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A short page means no more data: with pageSize 20, a page of 13 turns load-more off,
        // while a full page of 20 keeps it on.
        if (all.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void showMessageError(String error) {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Ends both animations marked as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }
}
