/*
 * Shows the full, paged list of listed companies with pull-to-refresh and load-more. The refresh
 * layout's listener calls fetchPage, which sends page, limit and sortType to
 * GameDataPresenter.loadListedCompanies. Results come back through showGameListedCompanies, which
 * resets or appends to companies, records the returned page number and turns load-more off when a
 * short page arrives. initData must attach the listener and the adapter before autoRefresh starts
 * the first request. Tapping a row opens GameListedCompanyActivity with that company's id.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import android.content.Intent;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.GameListedCompany;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.GameDataPresenter;
import app.ui.adapter.GameListedCompanyAdapter;
import app.ui.callback.GameListedCompaniesView;
import app.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameListedCompanyMoreActivity extends BaseActivity implements GameListedCompaniesView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    public GameDataPresenter presenter;
    public GameListedCompanyAdapter adapter;
    public List<GameListedCompany> companies;

    /**
     * Last page number shown; it starts at 1 and changes only on refresh or when a response
     * arrives, so a load-more that never answers leaves it as is and the next attempt asks for the
     * same page.
     */
    public int page = 1;
    public int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_listed_company_more;
    }

    @Override
    public void initView() {
        presenter = new GameDataPresenter();
    }

    @Override
    public void initData() {

        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("上市企业");


        ClickImageView imgLeft = (ClickImageView)LayoutInflater.from(getContext())
                .inflate(R.layout.common_header_left_image,titleBar,false);
        imgLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(imgLeft);
        imgLeft.setOnClickListener(new DebounceClickListener(v -> close()));
        initRefresh();
        initAdapter();
        // Fires onRefresh on the listener set above, which fetches page 1; it comes last so the
        // listener and the companies list exist before any response.
        refreshLayout.autoRefresh();
    }

    public final void initAdapter() {
        companies = new ArrayList<>();
        adapter = new GameListedCompanyAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setData(companies);
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(),GameListedCompanyActivity.class);
            // Reads the company at the tapped position of companies, so the list and the adapter's
            // rows must stay in the same order.
            intent.putExtra("listedId",companies.get(position).getId());
            startIntentWithAnim(intent);
        });
    }

    public final void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                fetchPage(page,pageSize);
            }


            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page without advancing page here; page moves only when
                // showGameListedCompanies sees the response's page number.
                fetchPage(page + 1,pageSize);
            }
        });
    }

    public final void fetchPage(int page, int pageSize){
        Map<String,String> params = new HashMap<>();
        params.put("page",page+"");
        params.put("limit",pageSize+"");
        params.put("sortType","5");
        presenter.loadListedCompanies(params,this);
    }

    @Override
    public void showGameListedCompanies(Page<List<GameListedCompany>> data) {
        // Page 1 means a refresh, so old rows are dropped; rows from any other page are appended.
        if(data.getPageNum()==1){
            //刷新
            companies.clear();
        }
        companies.addAll(data.getList());
        page = data.getPageNum();
        // Caps page at the server's page count; if the server reports 0 pages, page becomes 0 and
        // the next load-more asks for page 1.
        if(page>data.getPages()) page=data.getPages();
        adapter.notifyDataSetChanged();

        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A page shorter than pageSize is taken as the last. With pageSize 20, a page of 15 rows
        // turns load-more off, while exactly 20 rows keeps it on even if no rows follow.
        if(data.getList().size()<pageSize){
            refreshLayout.setNoMoreData(true);
        }else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onRefresh() {
        // Stops both the refresh and the load-more animation, whichever one is running, after the
        // base class handling.
        super.onRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
