/*
 * Presents a game developer's profile, the stock companies linked to it and a paged list of its
 * games, all keyed by the developId extra. initData reads that extra, prepares the load-more
 * footer and the three adapters, and then issues three presenter requests. Their answers come back
 * through showGameCompany, showGameStockCompanies and showGameCompanyGames. The lists those
 * callbacks refill are created in initAdapters, so that method has to run before any request.
 * pageNum tracks the last page received, and load-more asks for the page after it.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.GameCompany;
import com.rendanex.ztl.vo.GameCompanyGame;
import com.rendanex.ztl.vo.GameStockCompany;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.GameDataPresenter;
import app.ui.adapter.GameCompanyRankAdapter;
import app.ui.adapter.GameCompanyTitleAdapter;
import app.ui.adapter.StockCompanyValueAdapter;
import app.ui.callback.GameCompanyView;
import app.util.ImageLoader;
import app.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameCompanyActivity extends BaseActivity implements GameCompanyView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.siv_head)
    public ShapeImageView sivHead;
    @BindView(R.id.tv_name)
    public BaseTextView tvName;
    @BindView(R.id.tv_ag_name)
    public BaseTextView tvAgName;
    @BindView(R.id.ll_stock)
    public LinearLayout llStock;

    @BindView(R.id.recycler_view_title)
    public SuperRecyclerView recyclerViewTitle;
    @BindView(R.id.recycler_view_content)
    public SuperRecyclerView recyclerViewContent;

    @BindView(R.id.recycler_view_game)
    public SuperRecyclerView recyclerViewGame;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public GameDataPresenter presenter;

    /**
     * Shared by the title and content adapters, so one refill followed by two notifications
     * updates both columns together.
     */
    public List<GameStockCompany> stockCompanies;
    public GameCompanyTitleAdapter titleAdapter;
    public StockCompanyValueAdapter contentAdapter;

    public List<GameCompanyGame> games;
    public GameCompanyRankAdapter gameAdapter;

    /**
     * Last page actually received, starting at 1. showGameCompanyGames overwrites it, and
     * load-more requests pageNum + 1.
     */
    public int pageNum = 1;
    /**
     * Rows asked for per request. It is also the threshold used to decide that no more pages
     * exist.
     */
    public int pageSize = 20;

    public String developId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_company;
    }

    @Override
    public void initView() {
        presenter = new GameDataPresenter();
    }

    @Override
    public void initData() {
        // Every request below and the game click handler use this id, so it is read before
        // anything else.
        developId = getIntent().getStringExtra("developId");

        getContext();
        StatusBarUtils.setStatusBarPadding(this, titleBar);

        getContext();
        ClickImageView leftView = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        leftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener(view -> close()));

        // Must come before the loads, because the callbacks clear and add to the lists that
        // initAdapters creates; without it a callback would hit a null list.
        initRefresh();
        initAdapters();

        presenter.loadCompany(developId, this);
        presenter.loadStockCompanies(developId, this);
        requestPage(pageNum, pageSize);
    }

    public final void initAdapters() {
        stockCompanies = new ArrayList<>();
        getContext();
        titleAdapter = new GameCompanyTitleAdapter(this);
        recyclerViewTitle.setAdapter(titleAdapter);
        titleAdapter.setData(stockCompanies);
        getContext();
        contentAdapter = new StockCompanyValueAdapter(this);
        recyclerViewContent.setAdapter(contentAdapter);
        contentAdapter.setData(stockCompanies);

        games = new ArrayList<>();
        getContext();
        gameAdapter = new GameCompanyRankAdapter(this);
        recyclerViewGame.setAdapter(gameAdapter);
        gameAdapter.setData(games);
        gameAdapter.setOnItemClickListener(pos -> {
            getContext();
            Intent intent = new Intent(this, GameRankInfoActivity.class);
            intent.putExtra("id", games.get(pos).getId());
            intent.putExtra("gameName", games.get(pos).getName());
            // The developer id passed on is this screen's own developId, not a field of the tapped
            // game.
            intent.putExtra("developId", developId);
            startIntentWithAnim(intent);
        });
    }

    public final void initRefresh() {
        // Pull-to-refresh is switched off, so only the load-more footer is active, and each
        // trigger asks for the page after the last one received.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestPage(pageNum + 1, pageSize);
            }
        });
    }

    @Override
    public void showGameCompany(GameCompany company) {
        getContext();
        ImageLoader.loadDefaultImage(this, company.getLogoUrl(), sivHead);

        titleBar.setTitle(company.getName());

        tvName.setText(company.getName());
        // A null or empty nickname list hides the alias line altogether.
        if (company.getNickNameList() == null || company.getNickNameList().size() < 1) {
            tvAgName.setVisibility(View.GONE);
        } else {
            tvAgName.setVisibility(View.VISIBLE);
            // Builds an HTML string with a grey label and joins the nicknames with a full-width
            // semicolon, with none after the last. For example, nicknames A and B give the label
            // followed by A；B. The flag 0 passed to HtmlCompat.fromHtml selects the legacy parsing
            // mode.
            StringBuilder builder = new StringBuilder();
            builder.append("<font color=\"#999999\">【发行商别称】").append("</font>");
            for (int i = 0; i < company.getNickNameList().size(); i++) {
                if (i == company.getNickNameList().size() - 1) {
                    builder.append(company.getNickNameList().get(i).getNickname());
                } else {
                    builder.append(company.getNickNameList().get(i).getNickname()).append("；");
                }
            }
            tvAgName.setText(HtmlCompat.fromHtml(builder.toString(), 0));
        }
    }

    @Override
    public void showGameStockCompanies(List<GameStockCompany> data) {
        stockCompanies.clear();
        stockCompanies.addAll(data);
        titleAdapter.notifyDataSetChanged();
        contentAdapter.notifyDataSetChanged();
        // The stock section is hidden when the response holds no companies and shown again when it
        // does.
        if (stockCompanies.size() < 1) {
            llStock.setVisibility(View.GONE);
        } else {
            llStock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showGameCompanyGames(Page<List<GameCompanyGame>> data) {
        // Page 1 replaces the list, and any later page is appended.
        if (data.getPageNum() == 1) {
            games.clear();
        }
        games.addAll(data.getList());
        // Clamped to the total page count. For example, a reply with pageNum 4 and pages 3 leaves
        // pageNum at 3, so the next load-more asks for page 4.
        pageNum = data.getPageNum();
        if (pageNum > data.getPages()) {
            pageNum = data.getPages();
        }
        gameAdapter.notifyDataSetChanged();
        // Both finish calls run so that the indicator stops whichever of the two triggered the
        // load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page shorter than pageSize marks the end. For example, 13 rows with a pageSize of 20
        // sets no-more-data, while a full 20 rows keeps load-more enabled.
        if (data.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onRefresh() {
        // The refresh indicator is ended here after the base handling, since this screen loads
        // nothing on refresh.
        super.onRefresh();
        refreshLayout.finishRefresh();
    }

    public final void requestPage(int pageNum, int pageSize) {
        // Page and limit are sent as decimal strings. For example, requestPage(2, 20) sends
        // developerId, page=2 and limit=20.
        Map<String, String> params = new HashMap<>();
        params.put("developerId", developId);
        params.put("page", "" + pageNum);
        params.put("limit", "" + pageSize);
        presenter.loadCompanyGames(params, this);
    }
}
