/*
 * Shows one project's pending admin-claim applications as a paged list with pull-to-refresh and
 * load-more. initData registers on EventBus, sets up the title bar, reads the project code from
 * the intent, wires the refresh layout and adapter, and requests page 1 through ProjectPresenter,
 * which answers through showProjectAdminApplies on this view. Tapping a row opens
 * ProjectAdminApplyActivity and posts the tapped application as a sticky event. A
 * "PROJECT_ADMIN_CHECK_ACTION_SUCCESS" event reloads from page 1. onDestroy undoes the EventBus
 * registration.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectAdmin;
import com.rendanex.ztl.vo.ProjectAdminApply;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.ProjectPresenter;
import app.ui.adapter.ProjectAdminApplyAdapter;
import app.ui.callback.ProjectAdminListView;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectNewAdminActivity extends BaseActivity implements ProjectAdminListView {

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * The same list instance is handed to the adapter, so it is only cleared and appended in place
     * and never replaced; notifyDataSetChanged then shows the changes.
     */
    public List<ProjectAdminApply> projectAdminApplies;

    public ProjectAdminApplyAdapter adapter;

    public ProjectPresenter presenter;

    /**
     * Last page number taken from a server reply, 1-based; load-more asks for the page after it.
     */
    public int pageNum = 1;

    /**
     * Sent as the page limit and also used as the threshold that decides whether more pages may
     * exist.
     */
    public int pageSize = 20;

    /**
     * Project code from the "projectCode" extra, used in every request; it is null if the extra
     * was not supplied.
     */
    public String projectCode5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_admin;
    }

    @Override
    public void initView() {
        presenter = new ProjectPresenter();
    }

    @Override
    public void initData() {
        // Registered before the first load and paired with unregister in onDestroy, so success
        // events from the check screen reach this list while it exists.
        EventBus.getDefault().register(this);
        StatusBarUtils.setTranslucentImageHeader(this, titleBar);
        titleBar.setTitle("新认领处理");
        ClickImageView v = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        v.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(v);
        v.setOnClickListener(new DebounceClickListener(v1 -> close()));
        // Must be read before loadPage below, because loadPage copies it into the request options.
        projectCode5 = getIntent().getStringExtra("projectCode");
        initRefreshLayout();
        initAdapter();
        loadPage(pageNum, pageSize);


    }

    public final void initAdapter() {
        projectAdminApplies = new ArrayList<>();
        adapter = new ProjectAdminApplyAdapter(getContext());
        recyclerView.setEmptyView(this, R.layout.view_recycler_empty, "暂无管理员");
        recyclerView.setAdapter(adapter);
        adapter.setData(projectAdminApplies);
        adapter.setOnItemClickListener(position -> {
            openActivity(ProjectAdminApplyActivity.class);
            // Posted sticky so the event is retained and delivered to the opened screen when it
            // subscribes, even though it was started before the post.
            EventBus.getDefault().postSticky(new MessageEvent("PROJECT_ADMIN_TO_CHECK",projectAdminApplies.get(position)));
        });
    }

    public final void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply fall into the page-1 branch of
                // showProjectAdminApplies, which clears the old rows.
                pageNum = 1;
                loadPage(pageNum, pageSize);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is only advanced once the next page has arrived
                loadPage(pageNum + 1, pageSize);
            }
        });
    }

    /**
     * 加载
     *
     * @param pageNum 页次
     */
    public final void loadPage(int pageNum, int pageSize) {
        // Builds the query as strings, e.g. page "2", limit "20" and the project code; the pageNum
        // parameter shadows the field, so the field is not changed here.
        Map<String, String> options = new HashMap<>();
        options.put("page", pageNum + "");
        options.put("limit", pageSize + "");
        options.put("projectCode", projectCode5);
        presenter.loadProjectAdminApplies(options, this);
    }

    @Override
    public void showProjectAdmins(Page<List<ProjectAdmin>> projectInfoPage) {

    }

    /**
     * Ends both the load-more and refresh indicators with a failure flag so neither stays spinning
     * when no reply arrives.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent messageEvent) {
        // Any other command is ignored; after a successful check action the list restarts from
        // page 1 so handled applications disappear.
        if (messageEvent.getCmd().equals("PROJECT_ADMIN_CHECK_ACTION_SUCCESS")) {
            pageNum = 1;
            loadPage(pageNum, pageSize);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showProjectAdminApplies(Page<List<ProjectAdminApply>> event) {
        // Page 1 replaces the list, and every later page is appended to it.
        if (event.getPageNum() == 1) {
            projectAdminApplies.clear();
        }

        projectAdminApplies.addAll(event.getList());
        // The page number comes from the reply and is capped at the page count: a reply with page
        // 3 of 2 sets pageNum to 2. With 0 pages, page 1 becomes 0, and the next load-more asks
        // for page 1 again.
        pageNum = event.getPageNum();
        if (pageNum > event.getPages()) {
            pageNum = event.getPages();
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A short page ends paging: 7 rows with a size of 20 sets no-more-data. A full page of
        // exactly 20 allows one more load, which may come back empty.
        if (event.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }
}
