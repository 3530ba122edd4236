/*
 * Shows the user's applications as a paged list of MyHistory items. The first page loads in
 * initData, pull-to-refresh reloads page 1 and load-more asks for the page after pageNum. Requests
 * go through HistoryPresenter.loadMyApplications. showMyHistory clears the list for page 1,
 * otherwise appends, then updates pageNum and the no-more-data state. pageNum advances only when a
 * response arrives.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.MyHistory;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.HistoryPresenter;
import app.ui.adapter.MyHistoryAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.MyHistoryView;
import app.util.StatusBarUtils;
import ui.recycler.decor.SpacingItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryRequestActivity extends BaseActivity implements MyHistoryView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public MyHistoryAdapter adapter;
    public HistoryPresenter presenter;

    public List<MyHistory> records;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_request;
    }

    @Override
    public void initView() {
        presenter = new HistoryPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);

        titleBar.setTitle("我的申请");
        ClickImageView left = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image,titleBar,false);
        left.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(left);

        left.setOnClickListener(new DebounceClickListener(v -> close()));

        initRefreshLayout();
        initRecyclerView();
        // Loads the first page, using the field values 1 and 20.
        loadRecords(pageNum,pageSize);

    }

    public final void initRecyclerView(){
        records = new ArrayList<>();
        adapter = new MyHistoryAdapter(getContext(),false,this);
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) getResources().getDimension(R.dimen.qb_px_20)));
        recyclerView.setEmptyView(this, R.layout.view_recycler_empty,"暂无申请记录");
        recyclerView.setAdapter(adapter);
    }

    /**
     * The last page shown, taken from each response and not from the request; pageSize stays at 20
     * throughout.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    public final void initRefreshLayout(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadRecords(pageNum,pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is requested without changing pageNum, so a load that never returns
                // leaves the next load-more asking for the same page.
                loadRecords(pageNum + 1,pageSize);
            }
        });
    }

    public final void loadRecords(int pageNum,int pageSize){
        // Skips the request while the presenter does not exist yet, before initView has run.
        if (presenter == null){
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("page",pageNum + "");
        params.put("limit",pageSize + "");
        presenter.loadMyApplications(params,this);
    }

    @Override
    public void showMyHistory(Page<List<MyHistory>> result) {
        // Page 1 replaces the list and later pages are appended. For example, a refresh after
        // three pages leaves only the new 20 rows.
        if (result.getPageNum() == 1){
            records.clear();
        }
        records.addAll(result.getList());
        pageNum = result.getPageNum();
        // Caps pageNum at the reported page count: a response claiming page 4 of 3 stores 3. With
        // 0 pages pageNum becomes 0, so the next load-more asks for page 1.
        if (pageNum > result.getPages()){
            pageNum = result.getPages();
        }
        adapter.setData(records);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        //判断是否到了最后一页
        if (result.getList().size() < pageSize){
            refreshLayout.setNoMoreData(true);
        }else{
            refreshLayout.setNoMoreData(false);
        }
    }


    @Override
    public void setHistoryEmpty(boolean isEmpty) {

    }

    @Override
    public void onRefresh() {
        // Both indicators are finished with false, marked as unsuccessful, so neither stays
        // spinning.
        super.onRefresh();
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }
}
