/*
 * Shows a listed stock company's header (logo, name, stock code, market value and price change)
 * and a paged list of its games, keyed by the listedId extra. initData reads that id, sets up the
 * load-more footer and the adapter, and then asks the presenter for the company info and the first
 * page. The answers return through showListedCompany and showListedCompanyGames. pageNum holds the
 * last page received, and load-more requests the next one.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.GameListedCompanyGame;
import com.rendanex.ztl.vo.GameListedCompanyInfo;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.GameDataPresenter;
import app.ui.adapter.ListedCompanyGameAdapter;
import app.ui.callback.GameListedCompanyView;
import app.util.ImageLoader;
import app.util.NumberUtils;
import app.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameListedCompanyActivity extends BaseActivity implements GameListedCompanyView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.siv_head)
    public ShapeImageView sivHead;
    @BindView(R.id.tv_name)
    public BaseTextView tvName;
    @BindView(R.id.tv_price)
    public BaseTextView tvPrice;
    @BindView(R.id.tv_up_down)
    public BaseTextView tvUpDown;
    @BindView(R.id.tv_stock_code)
    public BaseTextView tvStockCode;
    @BindView(R.id.rl_stock)
    public RelativeLayout rlStock;

    @BindView(R.id.recycler_view_game)
    public SuperRecyclerView recyclerViewGame;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public GameDataPresenter presenter;

    public List<GameListedCompanyGame> games;
    public ListedCompanyGameAdapter adapter;

    /**
     * Last page received, starting at 1. It is overwritten from each reply.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    public String listedId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_listed_company;
    }

    @Override
    public void initView() {
        presenter = new GameDataPresenter();
    }

    @Override
    public void initData() {
        listedId = getIntent().getStringExtra("listedId");

        getContext();
        StatusBarUtils.setStatusBarPadding(this, titleBar);

        getContext();
        ClickImageView leftView = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        leftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener(view -> close()));

        // initAdapters must run before the loads, because showListedCompanyGames adds to the games
        // list it creates.
        initRefresh();
        initAdapters();

        presenter.loadListedCompanyInfo(listedId, this);
        requestPage(pageNum, pageSize);
    }

    public final void initAdapters() {
        games = new ArrayList<>();
        getContext();
        adapter = new ListedCompanyGameAdapter(this);
        recyclerViewGame.setAdapter(adapter);
        adapter.setData(games);
        adapter.setOnItemClickListener(pos -> {
            getContext();
            Intent intent = new Intent(this, GameRankInfoActivity.class);
            intent.putExtra("id", games.get(pos).getId());
            intent.putExtra("gameName", games.get(pos).getName());
            // The developer id comes from the tapped game itself, since this screen is keyed by a
            // stock company rather than a developer.
            intent.putExtra("developId", games.get(pos).getDeveloperId());
            startIntentWithAnim(intent);
        });
    }

    public final void initRefresh() {
        // Refresh is disabled, so only the load-more footer triggers further requests.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestPage(pageNum + 1, pageSize);
            }
        });
    }

    @Override
    public void showListedCompany(GameListedCompanyInfo info) {
        getContext();
        ImageLoader.loadProjectImage(this, info.getLogoUrl(), sivHead);

        titleBar.setTitle(info.getName());

        tvName.setText(info.getName());
        // A null or empty stock code hides the stock row. The code text is still set in either
        // case.
        if (TextUtils.isEmpty(info.getStockCode())) {
            rlStock.setVisibility(View.GONE);
        } else {
            rlStock.setVisibility(View.VISIBLE);
        }
        tvStockCode.setText(info.getStockCode());
        // tvPrice shows the formatted market value. tvUpDown shows the stock price, then a slash,
        // then the signed percentage.
        tvPrice.setText(NumberUtils.formatDouble(info.getMarketValue()));
        String upDown = NumberUtils.formatDouble(info.getStockPrice()) + "/";
        // A zero or negative change takes the minus branch with a green color, and a positive
        // change takes the plus branch with red. The sign is written by hand and the magnitude
        // comes from Math.abs, so -2.5 gives the price, '/', '-', the formatted 2.5 and '%'.
        if (info.getUpDownPercent() <= 0) {
            upDown += "-" + NumberUtils.formatDouble(Math.abs(info.getUpDownPercent())) + "%";
            tvUpDown.setTextColor(Color.parseColor("#009933"));
        } else {
            upDown += "+" + NumberUtils.formatDouble(Math.abs(info.getUpDownPercent())) + "%";
            tvUpDown.setTextColor(Color.parseColor("#D0021B"));
        }
        tvUpDown.setText(upDown);
    }

    @Override
    public void showListedCompanyGames(Page<List<GameListedCompanyGame>> data) {
        if (data.getPageNum() == 1) {
            games.clear();
        }
        games.addAll(data.getList());
        // Clamped to the reported page count, so pageNum never exceeds pages. For example, pageNum
        // 5 with pages 4 stores 4.
        pageNum = data.getPageNum();
        if (pageNum > data.getPages()) {
            pageNum = data.getPages();
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Fewer rows than pageSize (20) means the last page was reached, and load-more is turned
        // off.
        if (data.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Stops the refresh indicator after the base handling, since no data is reloaded on
        // refresh here.
        refreshLayout.finishRefresh();
    }

    public final void requestPage(int pageNum, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("stockCompanyId", listedId);
        params.put("page", "" + pageNum);
        params.put("limit", "" + pageSize);
        // Besides the paging values and the company id, each request always sends these fixed
        // platformType and listType values.
        params.put("platformType", "1");
        params.put("listType", "3");
        presenter.loadListedCompanyGames(params, this);
    }
}
