/*
 * Lists the user's claimed project records page by page, reloading page 1 on pull-to-refresh and
 * asking for the next page on load-more. requestPage sends page and limit through
 * ProjectPresenter, which answers through showMyDisplayProjects; that callback replaces or extends
 * the projects list the adapter shows and records which page arrived. Row actions reach the
 * fragment as EventBus messages carrying a row position, which is turned into a project code for
 * the presenter, and success messages reload page 1. initData requests the first page only if
 * initView has already created the presenter.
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
import app.ui.adapter.ClaimedProjectAdapter;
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

public class MyClaimedProjectFragment extends BaseFragment implements MyDisplayProjectView, ActionResultView {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public ClaimedProjectAdapter adapter;
    public ProjectPresenter projectPresenter;
    public List<MyDisplayProject> projects;

    /**
     * Last page received, not last page requested; it changes only in showMyDisplayProjects and
     * when a reload resets it to 1.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_claimed_project;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so handleData receives messages only
        // between those two calls.
        EventBus.getDefault().register(this);
        initRefreshLayout();
        initAdapter();
        // Created after the adapter and refresh listeners are set up; until then requestPage does
        // nothing.
        projectPresenter = new ProjectPresenter();
        com.orhanobut.logger.Logger.d("initView", new Object[0]);
    }

    @Override
    public void initData() {
        com.orhanobut.logger.Logger.d("projectPresenter: " + projectPresenter, new Object[0]);
        if(null != projectPresenter){
            requestPage(pageNum,pageSize);
        }
    }

    public final void initAdapter(){
        projects = new ArrayList<>();
        adapter = new ClaimedProjectAdapter(getContext());
        adapter.setData(projects);
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无认领记录");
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
                // Asks for pageNum + 1 without changing pageNum; if no response arrives, the next
                // load-more asks for the same page again.
                requestPage(pageNum + 1,pageSize);
            }
        });
    }

    @Override
    public void showMyDisplayProjects(Page<List<MyDisplayProject>> data) {
        // Page 1 replaces the list, so a refresh or reload does not append duplicates; any other
        // page is appended.
        if(data.getPageNum() == 1){
            projects.clear();
        }

        projects.addAll(data.getList());
        pageNum = data.getPageNum();
        // Example: if the response says page 5 but pages is 3, pageNum becomes 3, so the next
        // load-more asks for page 4.
        if(pageNum > data.getPages()){
            pageNum = data.getPages();
        }

        adapter.notifyDataSetChanged();
        // Both indicators are closed because this one callback answers a refresh and a load-more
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
     * The parameters shadow the fields, so this never changes pageNum; both values are sent as
     * strings under page and limit.
     */
    public final void requestPage(int pageNum,int pageSize){
        if(null != projectPresenter){
            Map paramsMap = new HashMap<>();
            paramsMap.put("page", "" + pageNum);
            paramsMap.put("limit", "" + pageSize);
            projectPresenter.loadMyDisplayProjects(paramsMap,this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // An unknown command does nothing. For the two row-action commands, event.getData must
        // hold an Integer row position, or the cast throws.
        if(event.getCmd().equals("PROJECT_MANAGER_CANCLE")) {//放弃管理申请
            int position = (int)event.getData();

            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setTitle(getContext().getString(R.string.dlg_tip));
            builder.setWidth(0.5f);
            builder.setText("您确定放弃管理该项目吗？");
            builder.setCancelable(false);
            builder.configDialog((dialog) -> {
                dialog.backgroundColor = -1;
                dialog.width = 0.7F;
            });
            builder.setNegative(getContext().getString(R.string.cancel_button), null);
            // cancelProject runs only on confirm, and the row is looked up by the stored position
            // at that moment.
            builder.setPositive(getContext().getString(R.string.confirm_button), (v) -> {
                if (projectPresenter != null) {
                    MyDisplayProject displayProject = adapter.getItem(position);
                    projectPresenter.cancelProject(displayProject.getCode(), this);
                }
            });
            builder.setCancelable(true);
            builder.show(getChildFragmentManager());
        } else
        if(event.getCmd().equals("PROJECT_MANAGER_DELETE")) {//申请管理记录-删除
            int position = (int)event.getData();
            if (projectPresenter != null) {
                // Unlike the cancel branch, this sends the row's code to submitProjectAction at
                // once, with no confirmation dialog.
                MyDisplayProject displayProject = adapter.getItem(position);
                projectPresenter.submitProjectAction(displayProject.getCode(), this);
            }
        } else
        if(event.getCmd().equals("PROJECT_MANAGER_CANCLE_SUCCESS")){//申请管理记录-放弃成功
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
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The name must match the one passed to onPageStart in onResume.
        MobclickAgent.onPageEnd("项目认领页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("项目认领页");
    }
}
