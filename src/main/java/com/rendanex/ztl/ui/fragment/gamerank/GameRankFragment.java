/*
 * Shows one paged, pull-to-refresh ranking of games for the platform type and list type passed in
 * as fragment arguments. initView reads the arguments, wires the refresh listener and the list,
 * and creates the presenter. initData then triggers an automatic refresh, which requests page 1,
 * and later pull-ups request the next page. The presenter answers through showGameRankPage, which
 * merges rows into rankList, records the page reached and ends the refresh indicators. Tapping a
 * row opens that game's detail screen.
 */
package com.rendanex.ztl.ui.fragment.gamerank;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.gamerank.GameRankInfoActivity;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.GameRank;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.GameDataPresenter;
import app.ui.base.BaseFragment;
import app.ui.adapter.GameRankAdapter2;
import app.ui.callback.GameRankView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameRankFragment extends BaseFragment implements GameRankView {

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public String platformType = "";
    public String listType = "";

    public GameDataPresenter rankPresenter;

    public List<GameRank> rankList;
    public GameRankAdapter2 rankAdapter;

    public int pageSize = 20;
    /**
     * Last page confirmed by a response, not the page currently being requested.
     */
    public int pageNum = 1;

    /**
     * The values go into a Bundle so they survive fragment re-creation; initView reads them back
     * under the same keys.
     */
    public static GameRankFragment newInstance(String platformType, String listType) {

        Bundle args = new Bundle();
        args.putString("platformType", platformType);
        args.putString("listType", listType);

        GameRankFragment fragment = new GameRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_rank;
    }

    @Override
    public void initView() {

        Bundle args = getArguments();
        if (args != null) {
            platformType = args.getString("platformType");
            listType = args.getString("listType");

        }

        initRefreshLayout();
        initRecyclerView();

        // Must exist before any refresh fires, because loadPage calls it.
        rankPresenter = new GameDataPresenter();

    }

    @Override
    public void initData() {

        refreshLayout.autoRefresh();

    }

    public void initRecyclerView() {
        rankList = new ArrayList<>();
        rankAdapter = new GameRankAdapter2(getContext());
        recyclerView.setAdapter(rankAdapter);

        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无游戏");

        // Later updates mutate this same list object instead of replacing it, so click positions
        // index the rows the adapter shows.
        rankAdapter.setData(rankList);

        rankAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), GameRankInfoActivity.class);
            intent.putExtra("id", rankList.get(position).getId());
            intent.putExtra("gameName", rankList.get(position).getName());
            intent.putExtra("developId", rankList.get(position).getDeveloperId());
            startActivity(intent);

        });

    }

    public void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadPage(pageNum, pageSize);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Does not advance pageNum; that waits for the response. With pageNum 2 this asks
                // for page 3, and if no page arrives the next pull asks for page 3 again.
                loadPage(pageNum + 1, pageSize);
            }
        });

    }

    public final void loadPage(int page, int limit) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "" + limit);
        params.put("platformType", platformType);
        params.put("listType", listType);
        rankPresenter.loadRankPage(params, this);
    }

    @Override
    public void showGameRankPage(Page<List<GameRank>> page) {
        // Page 1 means a refresh and replaces the rows; any other page appends.
        if (page.getPageNum() == 1) {
            rankList.clear();
        }
        rankList.addAll(page.getList());

        pageNum = page.getPageNum();
        // Clamps to the reported page count, so a response for page 4 of 3 leaves pageNum at 3.
        if (pageNum > page.getPages()) {
            pageNum = page.getPages();
        }

        rankAdapter.notifyDataSetChanged();

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A page shorter than pageSize marks the end. 20 rows keep load-more on, and 7 rows turn
        // it off.
        if (page.getList().size() < pageSize) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

}
