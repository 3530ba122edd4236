/*
 * Lists the user's saved projects with paging, pull-to-refresh and load-more, and opens a project
 * on tap. initView sets the refresh listeners, then the list and adapter, then the presenter, and
 * initData requests the first page. CollectPresenter delivers each page to showCollectedProjects,
 * which clears or extends the shared list, stores the page reached, and sets load-more from the
 * total and page count. onResume and onPause report the page to Umeng.
 */
package com.rendanex.ztl.ui.fragment.mine;

import butterknife.BindView;

import app.api.CollectPresenter;
import app.ui.adapter.CollectProjectAdapter;
import app.ui.base.BaseFragment;
import app.ui.callback.CollectProjectView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.CollectProject;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectProjectFragment extends BaseFragment implements CollectProjectView {

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public CollectProjectAdapter adapter;
    /**
     * Filled by showCollectedProjects and read by the click listener to find the tapped project.
     */
    public List<CollectProject> list;

    /**
     * Moves only when a response is applied; load-more asks for pageNum + 1, so a failed load-more
     * repeats the same page.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    public CollectPresenter presenter;

    @Override
    public int getLayoutId() {
       return R.layout.fragment_mycollect_project;
    }

    @Override
    public void initView() {
        initRefresh();
        initAdapter();
        // Until this runs, requestData returns early and sends no request.
        initPresenter();
    }



    @Override
    public void initData() {
        requestData(pageNum, pageSize);
    }

    public final void initPresenter() {
        presenter = new CollectPresenter();
    }

    public final void initAdapter() {
        list = new ArrayList<>();
        adapter = new CollectProjectAdapter(getContext());

        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无收藏项目记录");
        recyclerView.setAdapter(adapter);
        adapter.setData(list);

        adapter.setOnItemClickListener(position -> {

            CollectProject collectProject = list.get(position);
            // Projects are opened by their project code, not by any favorite type, so every tap
            // reaches loadProjectInfo.
            String projectCode = collectProject.getProjectCode();
            loadProjectInfo(projectCode);

        });
    }

    public final void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting again from page 1 makes the response clear the list first.
                pageNum = 1;
                requestData(pageNum, pageSize);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(pageNum + 1, pageSize);
            }
        });
    }

    /**
     * 收藏项目列表结果
     */
    @Override
    public void showCollectedProjects(Page<List<CollectProject>> page) {
        // Page 1 replaces the rows; any later page is appended.
        if(page.getPageNum() == 1) {
            list.clear();
        }
        list.addAll(page.getList());

        pageNum = page.getPageNum();
        // Caps the stored page at the page count: page 4 of 3 is stored as 3, and 0 pages stores
        // 0.
        pageNum =  pageNum > page.getPages() ? page.getPages() : pageNum;

        adapter.notifyDataSetChanged();
        // Both finish calls run because the callback does not know which gesture made the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Load more stays enabled only while the total fills at least one page and the page just
        // applied is not the last one.
        if (page.getTotal() < pageSize || pageNum >= page.getPages()) {
            // Reached, for example, with a total of 12, which is below 20, or on page 3 of 3 with
            // a total of 45; page 2 of 3 takes the else branch.
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

    }

    /**
     * The parameters shadow the fields, so the pageNum field is unchanged; only page and limit are
     * sent.
     */
    public final void requestData(int pageNum, int pageSize) {
        if (presenter == null) return ;

        Map<String, String> map = new HashMap<>();
        map.put("page", pageNum + "");
        map.put("limit", pageSize + "");

        presenter.listCollectedProjects(map, MyCollectProjectFragment.this);
    }

    /**
     * Ends the refresh and load-more indicators with the failed flag after the base handling.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    //页面统计
    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one in onResume so the Umeng start and end calls
        // pair up.
        MobclickAgent.onPageEnd("收藏项目页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("收藏项目页");
    }


}
