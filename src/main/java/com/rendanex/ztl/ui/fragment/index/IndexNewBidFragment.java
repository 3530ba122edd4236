/*
 * Shows InvestLatestProject items in a horizontal list that starts empty and is refilled from the
 * Home payload of each "INDEX_TAB_DATA_UPDATE_0" message on the default EventBus. The bus
 * registration made in initView is undone in onDestroyView. A tap passes the item's project code
 * to the inherited loadProjectInfo.
 */
package com.rendanex.ztl.ui.fragment.index;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.Home;
import com.rendanex.ztl.vo.InvestLatestProject;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseFragment;
import app.ui.adapter.InvestLatestProjectAdapter;
import ui.recycler.decor.EdgeItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class IndexNewBidFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public List<InvestLatestProject> projects;
    public InvestLatestProjectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_normal_hon;
    }

    @Override
    public void initView() {
        // Registration here is paired with the unregister call in onDestroyView for this same instance.
        EventBus.getDefault().register(this);
        initAdapter();
    }

    @Override
    public void initData() {

    }

    public final void initAdapter() {
        // handleData later clears and refills this same list, so the adapter and the click handler
        // keep reading one shared object.
        projects = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The spacing resource is converted to pixels as a float and truncated to int by the cast.
        recyclerView.addItemDecoration(new EdgeItemDecoration((int) getResources().getDimension(R.dimen.qb_px_10), false));
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无最新获投");
        adapter = new InvestLatestProjectAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setData(projects);
        // Only the project code is passed on; loadProjectInfo comes from the base class.
        adapter.setOnItemClickListener(position -> {
            loadProjectInfo(projects.get(position).getProjectCode());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {

        // Other commands on the bus are ignored; this cast assumes the payload for this one is a
        // Home.
        if (event.getCmd().equals("INDEX_TAB_DATA_UPDATE_0")) {
            Home data = (Home) event.getData();
            projects.clear();
            projects.addAll(data.getInvestLatestProjectList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


}
