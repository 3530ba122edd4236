/*
 * Shows game rank entries in a two-column grid and opens a detail screen for the one tapped.
 * initData uses the presenter that initView creates, so initView has to run first. The presenter
 * answers through showGameRankItems, which refills the shared gameRanks list and notifies the
 * adapter. The click handler reads its extras from that same list by position.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.GameRank;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.GameDataPresenter;
import app.ui.adapter.GameChangeAdapter;
import app.ui.callback.GameRankSummaryView;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class GameChangeActivity extends BaseActivity implements GameRankSummaryView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public GameChangeAdapter adapter;

    public GameDataPresenter presenter;

    /**
     * Backing list for the grid. Item clicks index into it by adapter position, so it has to stay
     * in the same order as what the adapter shows.
     */
    public List<GameRank> gameRanks;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_change;
    }

    @Override
    public void initView() {
        presenter = new GameDataPresenter();
    }

    @Override
    public void initData() {
        getContext();
        StatusBarUtils.setStatusBarPadding(this, titleBar);

        titleBar.setTitle("畅销异动");

        getContext();
        ClickImageView leftView = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        leftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener(view -> close()));

        gameRanks = new ArrayList<>();
        getContext();
        adapter = new GameChangeAdapter(this);
        getContext();
        // A span count of 2 lays the items out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setData(gameRanks);

        adapter.setOnItemClickListener(pos -> {
            getContext();
            Intent intent = new Intent(this, GameRankInfoActivity.class);
            // The id, name and developer id all come from the same entry; for example, position 3
            // reads the fourth element of gameRanks for all three extras.
            intent.putExtra("id", gameRanks.get(pos).getId());
            intent.putExtra("gameName", gameRanks.get(pos).getName());
            intent.putExtra("developId", gameRanks.get(pos).getDeveloperId());
            startIntentWithAnim(intent);
        });

        presenter.loadRankList(this);
    }

    @Override
    public void showGameRankItems(List<GameRank> data) {
        gameRanks.clear();
        gameRanks.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
