/*
 * Shows investment institutions on one home tab, seeded with five null entries until a
 * MessageEvent with command INDEX_TAB_DATA_UPDATE_2 supplies Home data. The same command also
 * updates IndexDisplayProjectFragment. Tapping a real entry calls loadInvestmentInfo with its
 * investment code. EventBus delivery runs only between initView and onDestroyView.
 */
package com.rendanex.ztl.ui.fragment.index;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.Home;
import com.rendanex.ztl.vo.Investment;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseFragment;
import app.ui.adapter.InvestmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexInvestmentFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public List<Investment> investments;
    public InvestmentAdapter adapter;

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
        investments = new ArrayList<>();
        for (int i=0; i<5; i++) {
            investments.add(null);
        }

        adapter = new InvestmentAdapter(getContext());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无活跃机构");
        recyclerView.setAdapter(adapter);
        adapter.setData(investments);
        adapter.setOnItemClickListener(position -> {
            // Null placeholders are ignored, so a tap before data arrives does nothing.
            if(investments.get(position) == null) {
                return;
            }
            loadInvestmentInfo(investments.get(position).getInvestmentCode());
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the list and
     * notifyDataSetChanged must be touched, even when the event was posted from a background
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        if (event.getCmd().equals("INDEX_TAB_DATA_UPDATE_2")) {
            Home home = (Home) event.getData();

            investments.clear();

            investments.addAll(home.getInvestmentList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        adapter.releaseConfigs();
    }
}
