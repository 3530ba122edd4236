/*
 * Shows the GameRank entries returned by loadTopRanks in a two-column grid. initData sets up the
 * title bar with a back button, wires the grid to rankList through GameNewStarAdapter and then
 * asks GameDataPresenter for data. The response arrives in showGameRankList, which replaces the
 * whole list. Tapping a tile opens GameRankInfoActivity for that game.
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
import app.ui.adapter.GameNewStarAdapter;
import app.ui.callback.GameRankListView;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class GameNewStarActivity extends BaseActivity implements GameRankListView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public List<GameRank> rankList;
    public GameNewStarAdapter adapter;
    public GameDataPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_new_star;
    }

    @Override
    public void initView() {
        presenter = new GameDataPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("畅销新星");


        ClickImageView imgLeft = (ClickImageView) LayoutInflater.from(getContext())
                .inflate(R.layout.common_header_left_image, titleBar, false);
        imgLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(imgLeft);
        imgLeft.setOnClickListener(new DebounceClickListener(v -> close()));

        rankList = new ArrayList<>();
        adapter = new GameNewStarAdapter(getContext());
        // Two columns, so entries fill row by row: positions 0 and 1 on the first row, 2 and 3 on
        // the second.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setData(rankList);
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), GameRankInfoActivity.class);
            // Passes the game's id, name and developer id under the keys id, gameName and
            // developId; GameRankActivity sends the same three keys to the same screen.
            intent.putExtra("id",rankList.get(position).getId());
            intent.putExtra("gameName",rankList.get(position).getName());
            intent.putExtra("developId",rankList.get(position).getDeveloperId());

            startIntentWithAnim(intent);
        });
        // Runs after the adapter and rankList are set up, since showGameRankList writes into them.
        presenter.loadTopRanks(this);
    }

    @Override
    public void showGameRankList(List<GameRank> data) {
        // Cleared and refilled in place, so each response replaces earlier rows rather than adding
        // to them; unlike the summary screen, there is no cap on the count.
        rankList.clear();
        rankList.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
