/*
 * Searches game ranks by keyword and shows the results as a paged list; tapping a row opens
 * GameRankInfoActivity for that game. The title bar's search action calls loadPage for page 1, and
 * loadPage stores the keyword and asks GameDataPresenter for that page, passing this activity as
 * the callback. The presenter answers through showGameRankPaged, which clears the list on page 1
 * and appends on later pages, updates currentPage and turns load-more on or off. loadPage depends
 * on searchPresenter, which is created in initView.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.SearchTitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.GameRank;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.BaseActivity;
import app.api.GameDataPresenter;
import app.ui.adapter.GameRankAdapter2;
import app.ui.callback.GameRankPagedView;
import app.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameRankSearchActivity extends BaseActivity implements GameRankPagedView{

    @BindView(R.id.title_bar)
    public SearchTitleBar titleBar;

    @BindView(R.id.ll_result)
    public LinearLayout llResult;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;


    //数据相关
    public GameDataPresenter searchPresenter;
    /**
     * Created in initAdapter and handed to the adapter; showGameRankPaged changes this same list
     * in place, and the item click handler reads it by adapter position.
     */
    public List<GameRank> gameRanks;
    public GameRankAdapter2 adapter;
    //分页相关
    public int currentPage = 1;
    /**
     * Used as the request's limit and as the full-page threshold in showGameRankPaged: a page with
     * fewer items than this turns load-more off.
     */
    public int pageSize = 20;
    /**
     * Last keyword sent by loadPage; refresh and load-more reuse it, so they repeat the current
     * search.
     */
    public String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_rank_search;
    }

    @Override
    public void initView() {
        searchPresenter = new GameDataPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTextOnClick((view) -> {
            close();
        });

        titleBar.setSearchEnable(true);
        titleBar.setTextViewVisible(View.VISIBLE);
        titleBar.setBtnMsgVisible(View.GONE);
        titleBar.setBtnSaoVisible(View.GONE);
        titleBar.setEditBackGround(R.drawable.bg_edittext1);
        titleBar.setEditHintColor(R.color.text_gray_1);
        titleBar.setEditHint("搜索游戏名称或开发商");
        // Each new search restarts at page 1 with 20 rows. The query is read from the clicked view
        // cast to EditText, so the title bar must pass its edit text here.
        titleBar.setSearchOnStartClick((view) -> {
            currentPage = 1;
            pageSize = 20;
            loadPage(currentPage, pageSize, ((EditText)view).getText().toString());
        });


        initRefreshLayout();
        initAdapter();
    }

    public final void initAdapter() {
        gameRanks = new ArrayList<>();

        adapter = new GameRankAdapter2(this, true);
        recyclerView.setAdapter(adapter);
        adapter.setData(gameRanks);
        adapter.setOnItemClickListener((position)->{
            Intent intent = new Intent(GameRankSearchActivity.this, GameRankInfoActivity.class);
            intent.putExtra("id", gameRanks.get(position).getId());
            intent.putExtra("gameName", gameRanks.get(position).getName());
            intent.putExtra("developId", gameRanks.get(position).getDeveloperId());
            startIntentWithAnim(intent);
        });
    }


    public final void initRefreshLayout() {
        // Both gestures start disabled. Load-more is turned on only in showGameRankPaged after a
        // full page arrives, and nothing in this class turns refresh back on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // pull to refresh: reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                loadPage(currentPage, pageSize, keyword);
            }

            // load more: request the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage is not advanced here; it changes only when the response reports its
                // page number in showGameRankPaged.
                loadPage(currentPage + 1, pageSize, keyword);
            }
        });
    }


    /**
     * The parameters shadow the fields of the same name. Page and size only go into the request
     * map, under the keys page, limit and name, while the keyword is also stored for later refresh
     * and load-more.
     */
    public final void loadPage(int currentPage, int pageSize, String keyword){
        this.keyword = keyword;
        Map<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(currentPage));
        param.put("limit", String.valueOf(pageSize));
        param.put("name", keyword);
        searchPresenter.loadPagedRanks(param, GameRankSearchActivity.this);
    }

    @Override
    public void showGameRankPaged(Page<List<GameRank>> page) {
        // Page 1 replaces the old results and any later page is appended to them.
        if(page.getPageNum() == 1)gameRanks.clear();
        gameRanks.addAll(page.getList());
        currentPage = page.getPageNum();
        // Clamps the page to the server's total. For example, pageNum 5 with pages 3 gives
        // currentPage 3, and pages 0 gives 0.
        currentPage = currentPage > page.getPages() ? page.getPages() :  currentPage;

        adapter.setKeyword(keyword);
        adapter.notifyDataSetChanged();

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        llResult.setVisibility(View.VISIBLE);

        // With pageSize 20, a reply of 13 rows turns load-more off. A reply of exactly 20 leaves
        // it on even on the last page, so the next request returns fewer rows and turns it off
        // then.
        if(page.getList().size() < pageSize) refreshLayout.setEnableLoadMore(false);
        else refreshLayout.setEnableLoadMore(true);
    }
}
