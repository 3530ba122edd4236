/*
 * Shows a fixed preview of a game ranking. It requests only the first 10 rows for platform type 1
 * and the list type passed in, with no refresh or paging. The request goes out from initView as
 * soon as the list and adapter are set up, and showGameRankPage replaces the rows with each
 * response. Tapping a row opens the game's detail screen.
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

import app.api.GameDataPresenter;
import app.ui.base.BaseFragment;
import app.ui.adapter.GameRankAdapter;
import app.ui.callback.GameRankView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameRankIndexFragment extends BaseFragment implements GameRankView {

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public List<GameRank> rankList;
    public GameRankAdapter rankAdapter;

    public static GameRankIndexFragment newInstance(String listType) {

        Bundle args = new Bundle();
        args.putString("listType", listType);
        GameRankIndexFragment fragment = new GameRankIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_rank_index;
    }

    @Override
    public void initView() {

        // Kept local, since the list type is needed only to build the single request below.
        String listType = "";

        Bundle args = getArguments();
        if (args != null) {
            listType = args.getString("listType");
        }

        rankList = new ArrayList<>();
        rankAdapter = new GameRankAdapter(getContext());
        recyclerView.setAdapter(rankAdapter);

        // Responses mutate this same list, so positions in the click listener match the rows
        // shown.
        rankAdapter.setData(rankList);

        rankAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(),GameRankInfoActivity.class);
            intent.putExtra("id",rankList.get(position).getId());
            intent.putExtra("gameName",rankList.get(position).getName());
            intent.putExtra("developId",rankList.get(position).getDeveloperId());
            startActivity(intent);



        });

        // Kept local, because nothing else in the fragment sends a second request.
        GameDataPresenter rankPresenter = new GameDataPresenter();

        Map<String, String> params = new HashMap<>();
        params.put("page", "" + 1);
        params.put("limit", "" + 10);
        // The platform type is fixed to 1 here and is not read from the arguments.
        params.put("platformType", "" + 1);
        params.put("listType", listType);
        rankPresenter.loadRankPage(params, this);

    }

    /**
     * Left empty because the load already starts in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void showGameRankPage(Page<List<GameRank>> page) {

        // Replaces rather than appends; the page number in the response is ignored.
        rankList.clear();
        rankList.addAll(page.getList());

        rankAdapter.notifyDataSetChanged();

    }
}
