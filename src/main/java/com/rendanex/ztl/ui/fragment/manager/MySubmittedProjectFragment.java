/*
 * Lists the projects the user has submitted, page by page, reloading page 1 on pull-to-refresh and
 * asking for the next page on load-more. requestPage sends page and limit through
 * ProjectPresenter's loadMyDisplayProjectsPage, and the answer comes back through
 * showMyDisplayProjects, which replaces or extends the projects list shown by the adapter and
 * records the page received. EventBus messages for a posted or claimed project reload page 1, and
 * a delete message turns a row position into a project code for removeProject. initData requests
 * the first page only if initView has already created the presenter.
 */
package com.rendanex.ztl.ui.fragment.manager;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyDisplayProject;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import app.api.ProjectPresenter;
import app.ui.base.BaseFragment;
import app.ui.adapter.MyProjectAdapter;
import app.ui.callback.ActionResultView;
import app.ui.callback.MyDisplayProjectView;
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

public class MySubmittedProjectFragment extends BaseFragment implements MyDisplayProjectView, ActionResultView {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public MyProjectAdapter adapter;
    public ProjectPresenter projectPresenter;
    public List<MyDisplayProject> projects;

    /**
     * Last page received; set from responses and reset to 1 on every reload, never by requestPage
     * itself.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_claimed_project;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        initRefreshLayout();
        initAdapter();
        projectPresenter = new ProjectPresenter();
    }

    @Override
    public void initData() {
        if(null != projectPresenter){
            requestPage(pageNum,pageSize);
        }
    }

    public final void initAdapter(){
        projects = new ArrayList<>();
        adapter = new MyProjectAdapter(getContext(), this);
        adapter.setData(projects);
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无提交记录");
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public final void initRefreshLayout(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                requestPage(pageNum,pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for pageNum + 1 without changing pageNum, so a request that never answers
                // is retried with the same page.
                requestPage(pageNum + 1,pageSize);
            }
        });
    }

    @Override
    public void showMyDisplayProjects(Page<List<MyDisplayProject>> data) {
        // Page 1 replaces the list rather than appending, so reloads show no duplicates.
        if(data.getPageNum() == 1){
            projects.clear();
        }

        projects.addAll(data.getList());
        pageNum = data.getPageNum();
        // Example: a response for page 5 with pages 3 leaves pageNum at 3, and the next load-more
        // asks for page 4.
        if(pageNum > data.getPages()){
            pageNum = data.getPages();
        }

        adapter.notifyDataSetChanged();
        // Both indicators are closed because this one callback answers refresh and load-more
        // alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The flag passed to setEnableLoadMore is false only when fewer than pageSize items came back, for example
        // 12 of 20.
        if(data.getList().size() < pageSize){
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showActionResult(boolean success,String msg) {
        if(success){
            pageNum = 1;
            requestPage(pageNum,pageSize);
        }
    }

    /**
     * The parameters shadow the fields, so this never moves pageNum; both values go out as
     * strings.
     */
    public final void requestPage(int pageNum,int pageSize){
        if(null != projectPresenter){
            Map paramsMap = new HashMap<>();
            paramsMap.put("page", "" + pageNum);
            paramsMap.put("limit", "" + pageSize);
            projectPresenter.loadMyDisplayProjectsPage(paramsMap,this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // An unknown command does nothing; for PROJECT_POST_DELETE, event.getData must hold an
        // Integer row position, or the cast throws.
        if(event.getCmd().equals("PROJECT_POST_SUCCESS")){//提交项目成功
            if(projectPresenter != null){
                pageNum = 1;
                requestPage(pageNum,pageSize);
            }
        } else
        if(event.getCmd().equals("PROJECT_CLAIM_SUCCESS")){//认领项目成功
            if(projectPresenter != null){
                pageNum = 1;
                requestPage(pageNum,pageSize);
            }
        } else
        if(event.getCmd().equals("PROJECT_POST_DELETE")){//删除提交的项目
            int position = (int)event.getData();
            if (projectPresenter != null) {
                // Deletes with no confirmation; the row is looked up by position in the adapter at
                // the moment the message arrives.
                MyDisplayProject displayProject = adapter.getItem(position);
                projectPresenter.removeProject(displayProject.getCode(), this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The name must match the one passed to onPageStart in onResume.
        MobclickAgent.onPageEnd("项目提交页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("项目提交页");
    }
}
