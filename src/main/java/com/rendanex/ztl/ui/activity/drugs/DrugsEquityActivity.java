/*
 * Shows a searchable, paged list of display projects. initData configures the search bar, sets up
 * load-more paging and the list, then requests page 1 through DrugPresenter, which calls back
 * showDisplayProjects with each page. The pageNum, pageSize and keyword fields carry the paging
 * state between a search, a load-more and the callback. Tapping a row opens DrugsActivity for that
 * project.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.SearchTitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.api.DrugPresenter;
import app.ui.adapter.DisplayProjectAdapter2;
import app.ui.callback.DisplayProjectListView2;
import app.util.StatusBarUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrugsEquityActivity extends BaseActivity implements DisplayProjectListView2 {

    @BindView(R.id.title_bar)
    public SearchTitleBar searchTitleBar;
    @BindView(R.id.tv_result)
    public BaseTextView tvResult;
    @BindView(R.id.ll_sift)
    public LinearLayout llSift;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public DrugPresenter presenter;
    public DisplayProjectAdapter2 adapter;
    public List<DisplayProject> projects;

    /**
     * Holds the page number reported by the last response, not the last one requested; load-more
     * asks for pageNum + 1.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    public String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_equity;
    }

    @Override
    public void initView() {
        presenter = new DrugPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), searchTitleBar);
        searchTitleBar.setTextOnClick(v -> close());
        searchTitleBar.setSearchEnable(true);
        searchTitleBar.setTextViewVisible(View.VISIBLE);
        searchTitleBar.setBtnMsgVisible(View.GONE);
        searchTitleBar.setBtnSaoVisible(View.GONE);
        searchTitleBar.setEditHint("输入药品或项目名称");
        searchTitleBar.setEditBackGround(R.drawable.bg_edittext1);
        searchTitleBar.setEditHintColor(R.color.text_gray_1);
        // A new search restarts from page 1. It takes the keyword from the view passed to the
        // callback after casting it to EditText, so the callback must supply the edit field
        // itself.
        searchTitleBar.setSearchOnStartClick(v -> {
            pageNum = 1;
            pageSize = 20;
            keyword = ((EditText) v).getText().toString();
            loadData(pageNum, pageSize, true);
        });
        // Both setup calls run before the first request, so projects and the adapter exist by the
        // time showDisplayProjects is called.
        initRefreshLayout();
        initRecyclerView();
        loadData(pageNum, pageSize, true);
    }

    public final void initRecyclerView() {
        projects = new ArrayList<>();
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无更多数据");
        adapter = new DisplayProjectAdapter2(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setData(projects);
        // The click handler reads projects directly, so it depends on adapter positions following
        // the order of projects.
        adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) position -> {
            Intent intent = new Intent(getContext(), DrugsActivity.class);
            intent.putExtra("companyName", projects.get(position).getCompanyName());
            intent.putExtra("projectCode", projects.get(position).getProjectCode());
            startIntentWithAnim(intent);
        });
    }

    /**
     * @Description 刷新控件初始化
     */
    public final void initRefreshLayout() {
        // Pull-to-refresh is off, so load-more is the only paging trigger. It requests the page
        // after the last one shown and leaves pageNum unchanged until the response arrives.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> loadData(pageNum + 1, pageSize, false));
    }

    /**
     * The parameters shadow the fields of the same name. All values are sent as strings under
     * page, limit and keyword, using the current keyword field.
     */
    public final void loadData(int pageNum, int pageSize, boolean isRefresh) {
        Map<String, String> maps = new HashMap<>();
        maps.put("page", pageNum + "");
        maps.put("limit", pageSize + "");
        maps.put("keyword", keyword);
        presenter.listDisplayProjects(maps, this, isRefresh);
    }

    @Override
    public void showDisplayProjects(Page<List<DisplayProject>> projectPage) {
        // A page number of 1 marks a fresh search or the first load, so earlier results are
        // dropped before the new list is appended.
        if (projectPage.getPageNum() == 1) {
            projects.clear();
        }
        projects.addAll(projectPage.getList());
        pageNum = projectPage.getPageNum();
        // Caps pageNum at the total page count. For example, a response with pageNum 4 and pages 3
        // leaves pageNum at 3, so the next load-more asks for page 4 again.
        if (pageNum > projectPage.getPages()) {
            pageNum = projectPage.getPages();
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        tvResult.setText("共" + projectPage.getTotal() + "个项目");
        // A short page ends paging. With pageSize 20, a page of 13 items turns load-more off,
        // while a full page of 20 keeps it on even if that was the last page.
        if (projectPage.getList().size() < pageSize) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        llSift.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
