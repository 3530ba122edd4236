/*
 * Shows a fixed list of drug entries for one category, read from a shared cache rather than
 * requested from a server. newInstance stores the category in the fragment arguments, and initView
 * copies it into type. initData then builds the list, so the argument is read before loadDrugs
 * runs.
 */
package com.rendanex.ztl.ui.fragment.equity;

import android.os.Bundle;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DrugCureSphere;

import app.ui.base.BaseFragment;
import app.ui.adapter.DrugSphereAdapter;
import ui.mine.cache.DrugCureSphereCache;

import java.util.ArrayList;
import java.util.List;

public class DrugsFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    public DrugSphereAdapter adapter;
    public List<DrugCureSphere> drugs;
    /**
     * Category taken from the "type" argument. It stays 0 when there are no arguments, and 0
     * selects the third empty-list message.
     */
    public int type;

    public static DrugsFragment newInstance(int type) {
        DrugsFragment fragment = new DrugsFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drugs;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
        }
    }

    @Override
    public void initData() {
        loadDrugs();
    }

    public final void loadDrugs() {
        // A fresh list and a fresh adapter are made on every call, so calling this again replaces
        // what was shown rather than adding to it.
        drugs = new ArrayList<>();
        drugs.addAll(DrugCureSphereCache.getInstance().getSpheres(type));
        // 1 picks the "no innovative drugs" message, 2 the "no generic drugs" one, and any other
        // value, 0 included, the "no improved new drugs" one.
        String emptyStr = type == 1 ? "暂无创新药" : (type == 2 ? "暂无仿制药" : "暂无改良型新药");
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, emptyStr);
        adapter = new DrugSphereAdapter(getContext());
        adapter.setData(drugs);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
