/*
 * Shows a paged list of featured equity projects, with pull-to-refresh, load-more and a side
 * filter popup; every request carries excellentFlag=1. initData sets up the title bar buttons, the
 * popup, the refresh layout and the list, then requests the first page and starts three more
 * presenter loads. Every list request goes through requestProjects, which turns the stored filter
 * fields into query parameters. The presenter answers through showDisplayProjects, which merges
 * the page into the shared projects list and updates pageNum and the no-more-data state.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.QualitySiftPopup;
import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectCategory;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ProjectPresenter;
import app.ui.adapter.DisplayProjectAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.callback.DisplayProjectListView;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 股权投资-精品项目库
 */
public class EquityQualityActivity extends BaseActivity implements DisplayProjectListView {

    /**
     * Created in initView; requestProjects returns without doing anything while this is still
     * null.
     */
    private ProjectPresenter presenter;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    SuperRecyclerView recyclerView;
    private ClickImageView searchButton, filterButton;
    private QualitySiftPopup siftPopup;

    /**
     * Only its declaration assigns this private field, so it stays 0 and every request path
     * reaches loadDisplayProjects.
     */
    private int mode = 0; // 数据模式(仅 0 时请求项目列表)
    /**
     * pageNum holds the last page actually shown and is overwritten from each response; pageSize
     * also sets the threshold that decides whether more data exists.
     */
    private int pageNum = 1, pageSize = 20;
    /**
     * The adapter receives this same list through setData, so it is cleared and appended in place
     * and notifyDataSetChanged is called; replacing the reference would leave the adapter showing
     * a stale list.
     */
    private List<DisplayProject> projects;
    private DisplayProjectAdapter adapter;

    // 筛选条件记录
    private int industryCode = -1, investTurn = -1, valuationStart = -1, valuationEnd = -1,
            valuationUnknownFlag = 0, registeredAddress = -1; // 记录筛选条件(-1 不筛选条件)

    @Override
    public int getLayoutId() {
        return R.layout.activity_equity_quality;
    }

    @Override
    public void initView() {
        presenter = new ProjectPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("精品项目库");
        // 后退按钮
        final ClickImageView leftButton = (ClickImageView) LayoutInflater.from(getContext())
                .inflate(R.layout.common_header_left_image, titleBar, false);
        leftButton.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftButton);
        leftButton.setOnClickListener(new DebounceClickListener(v -> close()));
        // 顶部右按钮
        LinearLayout _rightLayout0 = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.common_header_right_image, titleBar, false);
        titleBar.setRight0View(_rightLayout0);
        searchButton = (ClickImageView) _rightLayout0.findViewById(R.id.civ_new);
        searchButton.setImageResource(R.drawable.icon_quality_search);
        filterButton = (ClickImageView) _rightLayout0.findViewById(R.id.civ_filter);
        filterButton.setImageResource(R.drawable.icon_quality_filter);
        filterButton.setVisibility(View.VISIBLE);
        searchButton.setOnClickListener(new DebounceClickListener(view -> openActivity(SearchEquityQualityActivity.class)));
        filterButton.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            siftPopup.showPopupWindow(); // 显示右边悬浮选择框
        }));
        initSiftPopup();
        initRefreshLayout();
        initRecyclerView();
        // The initial load and a filter change pass true for requestPage, while pull-to-refresh
        // and load-more pass false.
        requestProjects(mode, pageNum, pageSize, true);
        presenter.loadIndustryTypes(this);
        presenter.loadInvestTurnsAndNotify(this);
        presenter.loadAreas(this);
    }

    private void initSiftPopup() {
        siftPopup = new QualitySiftPopup(getContext());
        // Keys 0 to 5 carry the six filters; a missing key falls back to -1 (0 for the
        // unknown-valuation flag), which leaves that filter out of the next request.
        siftPopup.setSiftListener((SparseIntArray keyValues) -> {
            siftPopup.dismiss();
            industryCode = keyValues.get(0, -1);
            investTurn = keyValues.get(1, -1);
            valuationStart = keyValues.get(2, -1);
            valuationEnd = keyValues.get(3, -1);
            valuationUnknownFlag = keyValues.get(4, 0);
            registeredAddress = keyValues.get(5, -1);
            // 更新过滤项目
            pageNum = 1;
            requestProjects(mode, pageNum, pageSize, true);
        });
    }

    private void initRecyclerView() {
        projects = new ArrayList<>();
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无精品项目");
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DisplayProjectAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setData(projects);
        adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) position -> {
            // The position indexes the same list the adapter displays, so it matches the tapped
            // row.
            loadProjectInfo(projects.get(position).getProjectCode());
        });
    }

    private void initRefreshLayout() {
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes showDisplayProjects replace the list rather than append to it.
                pageNum = 1;
                requestProjects(mode, pageNum, pageSize, false);
            }
        });
        // 上拉加载下一页
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The field is not advanced here; showDisplayProjects updates it when the page
                // arrives, so a failed load leaves pageNum unchanged and the next attempt requests
                // the same page.
                requestProjects(mode, pageNum + 1, pageSize, false); // 加载下一页时不显示加载动画
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, and every value is sent as a string in a
     * fresh map; the filter fields are read directly.
     */
    private void requestProjects(int mode, int pageNum, int pageSize, boolean requestPage) {
        if (presenter == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", pageNum + "");
        map.put("limit", pageSize + "");
        map.put("excellentFlag", "1"); // 筛选精品项
        if (industryCode > -1) map.put("industryCategoryCode", industryCode + ""); // 所属行业
        if (investTurn > -1) map.put("investTurn", investTurn + ""); // 融资轮次
        // The range is sent only when both bounds are set, and the unknown-valuation flag travels
        // only with it, as "1" only when the popup gave 1.
        if (valuationStart > -1 && valuationEnd > -1) { // 估值范围
            map.put("valuationStart", valuationStart + "");
            map.put("valuationEnd", valuationEnd + "");
            map.put("valuationNotKnownFlag", valuationUnknownFlag == 1 ? "1" : "0");
        }
        if (registeredAddress > -1) map.put("registeredAddress", registeredAddress + ""); // 公司所在地
        if (mode == 0) {
            presenter.loadDisplayProjects(map, this, requestPage);
        }
    }

    @Override
    public void showDisplayProjects(Page<List<DisplayProject>> page) {
        // 结束刷新与加载状态
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 replaces the list; any later page is appended after the rows already shown.
        if (page.getPageNum() == 1) {
            projects.clear();
        }
        projects.addAll(page.getList());
        pageNum = page.getPageNum();
        // Caps pageNum at the reported page count; for example, a response numbered 5 with 4 pages
        // leaves pageNum at 4.
        if (pageNum > page.getPages()) {
            pageNum = page.getPages();
        }
        adapter.notifyDataSetChanged();
        // 不足一页时没有更多数据
        if (page.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void showCategories(List<ProjectCategory> categories) {
        siftPopup.setCategories(categories);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // These run after the base class handling, and the false argument ends both gestures as
        // unsuccessful.
        refreshLayout.finishRefresh(false);    // 显示加载动画时不能下拉刷新
        refreshLayout.finishLoadMore(false);    // 显示加载动画时不能上拉加载
    }
}
