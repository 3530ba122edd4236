/*
 * Shows active investors on one home tab. Unlike the other index tabs, the list starts empty with
 * no placeholders. It is filled when a MessageEvent whose command is exactly INDEX_TAB_DATA_UPDATE
 * arrives. Tapping an entry calls loadInfo with its investor code. EventBus registration runs from
 * initView to onDestroyView.
 */
package com.rendanex.ztl.ui.fragment.index;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.Home;
import com.rendanex.ztl.vo.Investor;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseFragment;
import app.ui.adapter.InvestorAdapter3;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexInvestorFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public List<Investor> investors;
    public InvestorAdapter3 adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_normal;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        setupRecyclerView();
    }

    @Override
    public void initData() {

    }

    public final void setupRecyclerView() {
        investors = new ArrayList<>();

        adapter = new InvestorAdapter3(getContext());
        // The list starts empty here, so before the first update there are no rows to tap.
        adapter.setData(investors);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无活跃投资人");
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(position -> {
            // There is no null check because this fragment adds no null placeholders; entries are
            // only those that getInvestorList returned.
            loadInfo(investors.get(position).getInvestorCode());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // This command has no numeric suffix, so the _0, _1 and _2 commands used by the other tabs
        // do not match it.
        if (event.getCmd().equals("INDEX_TAB_DATA_UPDATE")) {
            Home home = (Home) event.getData();

            investors.clear();

            investors.addAll(home.getInvestorList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
