/*
 * Shows the list of display projects on one home tab and, for some entries, requires login and VIP
 * state before they open. Setup builds a VIP popup and a list seeded with five null entries. A
 * MessageEvent with command INDEX_TAB_DATA_UPDATE_2 replaces the list; IndexInvestmentFragment
 * listens for the same command, so a single post updates both tabs. Tapping a real entry ends in
 * loadProjectInfo unless the check in the click listener stops it.
 */
package com.rendanex.ztl.ui.fragment.index;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.mine.MyVipActivity;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.VIPQualityPopup;
import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.Home;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseFragment;
import app.data.UserSession;
import app.ui.adapter.DisplayProjectItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexDisplayProjectFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public List<DisplayProject> displayProjects;
    public DisplayProjectItem adapter;
    public VIPQualityPopup popup;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_normal;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        setupPopup();
        setupRecyclerView();
    }

    @Override
    public void initData() {

    }

    public final void setupPopup() {
        popup = new VIPQualityPopup(getContext());
        // Only taps on the view with id iv_vip react here: they open MyVipActivity and close the
        // popup. Other clicks inside the popup are ignored by this listener.
        popup.setClickListener(view -> {
            if (view.getId() == R.id.iv_vip) {
                openActivity(MyVipActivity.class);
                popup.dismiss();
            }
        });
    }

    public final void setupRecyclerView() {
        displayProjects = new ArrayList<>();
        for (int i=0; i<5; i++) {
            displayProjects.add(null);
        }

        adapter = new DisplayProjectItem(getContext());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无优质项目");
        recyclerView.setAdapter(adapter);
        adapter.setData(displayProjects);
        adapter.setOnItemClickListener(position -> {
            if(displayProjects.get(position) == null) {
                return;
            }
            // Excellent projects need a logged-in VIP user
            if (displayProjects.get(position).getExcellentFlag() == 1) {
                // A logged-out user is sent to LoginActivity, and a logged-in user whose vip flag
                // is not 1 sees the popup; in both cases the project is not loaded. Entries whose
                // excellent flag is anything other than 1 skip both checks.
                if (!UserSession.getInstance().isLoggedIn()) {
                    openActivity(LoginActivity.class);
                    return;
                } else if (UserSession.getInstance().getUser().getVipFlag() != 1) {
                    popup.showPopupWindow();
                    return;
                }
            }
            loadProjectInfo(displayProjects.get(position).getProjectCode());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        if (event.getCmd().equals("INDEX_TAB_DATA_UPDATE_2")) {
            Home home = (Home) event.getData();

            // The event data is cast to Home, so a post with this command must carry a Home
            // object.
            displayProjects.clear();

            displayProjects.addAll(home.getDisplayProjectList());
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
