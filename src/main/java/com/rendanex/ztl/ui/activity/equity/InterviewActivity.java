/*
 * Shows a paged, pull-to-refresh list of interviews and lets each row's like state be toggled.
 * initData sets up the title bar, the refresh listeners and the recycler view, then starts a
 * refresh. A refresh asks for page 1 and load-more asks for the page after pageNum, each through
 * InterviewApi with this activity passed as the callback. showInterviews replaces the list on page
 * 1, appends on later pages and records the page number. Like taps arrive as EventBus messages
 * whose row index waits in likedPosition until showInterviewResult applies the reply to that row.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.content.Intent;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.Interview;
import com.rendanex.ztl.vo.InterviewInfo;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.InterviewApi;
import app.ui.adapter.InterviewAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.InterviewView;
import app.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 访谈视频list
 */
public class InterviewActivity extends BaseActivity implements InterviewView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * The click handler and the like handling both index into interviews by adapter position.
     */
    public InterviewAdapter adapter;
    public List<Interview> interviews;

    public InterviewApi interviewApi;

    /**
     * Row index of the last like tap, set in handleData and read by showInterviewResult, so a
     * reply always updates the most recently tapped row.
     */
    public int likedPosition;

    /**
     * Last page number received, starting at 1; load-more requests the page after it.
     */
    public int pageNum = 1;
    /**
     * Rows requested per page, and also the threshold below which a page is treated as the last
     * one.
     */
    public int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_interview;
    }

    @Override
    public void initView() {
        interviewApi = new InterviewApi();
    }

    @Override
    public void initData() {
        // Registered here so that handleData receives like taps; onDestroy unregisters.
        EventBus.getDefault().register(this);

        StatusBarUtils.setStatusBarPadding(this, titleBar);
        titleBar.setTitle("访谈视频");
        // 返回键
        ClickImageView navBack = (ClickImageView) LayoutInflater.from(getContext())
                .inflate(R.layout.common_header_left_image, titleBar, false);
        navBack.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(navBack);
        navBack.setOnClickListener(new DebounceClickListener(v -> close()));

        initRefreshLayout();
        initRecyclerView();
        // Called after the listeners are set, so the automatic refresh reaches onRefresh and loads
        // page 1.
        refreshLayout.autoRefresh();
    }


    public final void initRecyclerView() {
        interviews = new ArrayList<>();
        recyclerView.setEmptyView(this, R.layout.view_recycler_empty, "暂无访谈视频");

        adapter = new InterviewAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setData(interviews);
        adapter.setOnItemClickListener(position -> {
            // 路由
            Intent intent = new Intent(this, InterviewInfoActivity.class);
            // Passes the tapped row's id to the detail screen under the key id.
            intent.putExtra("id", interviews.get(position).getId());
            startIntentWithAnim(intent);
        });
    }

    public final void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A refresh restarts at page 1, which makes showInterviews replace the list
                // instead of appending to it.
                pageNum = 1;
                requestInterviews(pageNum, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // pageNum is not advanced here; it changes only when showInterviews records the
                // returned page, so if no result arrives the next load-more asks for the same page
                // again.
                requestInterviews(pageNum + 1, pageSize);
            }
        });
    }

    public final void requestInterviews(int page, int limit) {
        // Skips the request when initView has not created the API yet.
        if (interviewApi == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Page and limit are sent as strings.
        params.put("page", page + "");
        params.put("limit", limit + "");
        interviewApi.loadInterviews(params, this);
    }

    @Override
    public void showInterviewInfo(InterviewInfo interviewInfo) {

    }

    @Override
    public void showInterviews(Page<List<Interview>> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Only page 1 clears the list; every later page is appended.
        if (data.getPageNum() == 1) {
            this.interviews.clear();
        }
        this.interviews.addAll(data.getList());
        // Stores the returned page number, capped at the total page count; for example page 2 of 5
        // stores 2, while page 4 reported against 3 pages stores 3.
        pageNum = data.getPageNum() > data.getPages() ?
                data.getPages() : data.getPageNum();
        adapter.notifyDataSetChanged();

        // A short page selects setNoMoreData(true), e.g. 12 items against pageSize 20; a full page of 20
        // selects setNoMoreData(false).
        if (data.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void showInterviewResult(String id, int action) {
        // Action 0 removes the like and lowers the count by one, and action 1 adds it and raises
        // the count, so 5 likes become 6; any other action only refreshes the list.
        if (action == 0) {
            interviews.get(likedPosition).setIlikeFlag(0);
            interviews.get(likedPosition).likeCountAdd(-1);
        } else if (action == 1) {
            interviews.get(likedPosition).setIlikeFlag(1);
            interviews.get(likedPosition).likeCountAdd(1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showInterviewStatus(int status) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent msg) {
        // A like tap carries its row index as an Integer; the request asks for the opposite of the
        // row's current flag, and flags other than 0 and 1 send nothing.
        if (msg.getCmd().equals("INTERVIEW_LIKE")) {
            likedPosition = (Integer) msg.getData();
            Interview interview = interviews.get(likedPosition);
            if (interview.getIlikeFlag() == 0) {
                interviewApi.rateInterview(interview.getId(), 1, this);
            } else if (interview.getIlikeFlag() == 1) {
                interviewApi.rateInterview(interview.getId(), 0, this);
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Closes both the refresh and the load-more indicators after the base class handling.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //反注册EventBus
    }
}
