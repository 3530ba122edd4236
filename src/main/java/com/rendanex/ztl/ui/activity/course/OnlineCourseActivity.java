/*
 * Lists online courses in a SuperRecyclerView under a title bar with a back button, inside a
 * refresh layout. initData pads the title bar with StatusBarUtils, builds the header, then calls
 * setupRefreshLayout and setupCourseList. setupCourseList creates dataList, hands it to the
 * adapter, fills it and refreshes the adapter once; tapping any row opens
 * OnlineCourseInfoActivity.
 */
package com.rendanex.ztl.ui.activity.course;

import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.adapter.OnlineCourseAdapter;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线课堂
 */
public class OnlineCourseActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Created in setupCourseList, so it is null until initData has run.
     */
    public OnlineCourseAdapter courseAdapter;
    /**
     * Filled after being passed to the adapter, so the later notifyDataSetChanged is what makes
     * its rows show.
     */
    public List<String> dataList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_course;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("在线课堂");
        // Inflated with titleBar as parent only for layout params; setLeftView performs the
        // attach.
        ClickImageView civBack = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        civBack.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(civBack);
        civBack.setOnClickListener(new DebounceClickListener(v -> close()));

        setupRefreshLayout();
        setupCourseList();
    }

    public final void setupCourseList() {
        dataList = new ArrayList<>();
        courseAdapter = new OnlineCourseAdapter(getContext());
        // The empty view and its message are registered before the adapter is attached.
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无在线课堂");
        recyclerView.setAdapter(courseAdapter);
        courseAdapter.setData(dataList);
        // Twenty empty strings fill the list, so the screen shows twenty rows with no per-row
        // data.
        for (int i = 0; i < 20; i++) {
            dataList.add("");
        }
        // One refresh after the loop covers all twenty additions at once.
        courseAdapter.notifyDataSetChanged();

        // The position p is ignored, so every row opens the same detail screen with no extras.
        courseAdapter.setOnItemClickListener(p -> {
            openActivity(OnlineCourseInfoActivity.class);
        });
    }

    public final void setupRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }
}
