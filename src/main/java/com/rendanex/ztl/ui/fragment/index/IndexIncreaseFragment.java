/*
 * Shows projects that are currently raising funds as a horizontal strip on one home tab, using the
 * fragment_index_normal_hon layout. Setup seeds five null entries and lays the rows out
 * horizontally with an edge decoration. The list is replaced when a MessageEvent with command
 * INDEX_TAB_DATA_UPDATE_0 arrives. Tapping a real entry calls loadProjectInfo with its project
 * code. EventBus registration runs from initView to onDestroyView.
 */
package com.rendanex.ztl.ui.fragment.index;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.Home;
import com.rendanex.ztl.vo.InvestingProject;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseFragment;
import app.ui.adapter.InvestingProjectItem;
import ui.recycler.decor.EdgeItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexIncreaseFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public List<InvestingProject> investingProjects;
    public InvestingProjectItem adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_normal_hon;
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
        investingProjects = new ArrayList<>();
        for (int i=0; i<5; i++) {
            investingProjects.add(null);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // getDimension returns pixels as a float and the cast truncates it, so for example 27.5 px
        // becomes 27.
        recyclerView.addItemDecoration(new EdgeItemDecoration((int) getResources().getDimension(R.dimen.qb_px_10), false));
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无在融项目");
        adapter = new InvestingProjectItem(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setData(investingProjects);
        // This lets the adapter show the five placeholders right after setData; the listener below
        // skips them when tapped.
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(position -> {
            if (investingProjects.get(position) == null) {
                return;
            }
            loadProjectInfo(investingProjects.get(position).getProjectCode());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        if (event.getCmd().equals("INDEX_TAB_DATA_UPDATE_0")) {
            Home home = (Home) event.getData();

            // Replacing rather than appending means each update shows only the latest list from
            // Home.
            investingProjects.clear();

            investingProjects.addAll(home.getInvestingProjectList());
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
