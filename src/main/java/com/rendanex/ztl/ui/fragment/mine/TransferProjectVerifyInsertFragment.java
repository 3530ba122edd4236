/*
 * Shows a caller-supplied list of transfer projects in a recycler view, one adapter row per
 * project. The list is stored when the fragment is constructed and handed to the adapter in
 * initView; initData loads nothing. Tapping a row starts TransferLookActivity and posts a sticky
 * MessageEvent that carries the tapped project. Analytics page timing is bracketed by onResume and
 * onPause.
 */
package com.rendanex.ztl.ui.fragment.mine;

import android.content.Intent;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.mine.TransferLookActivity;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyTransferProject;
import com.umeng.analytics.MobclickAgent;

import app.ui.base.BaseFragment;
import app.ui.adapter.TransferProjectVerifyAdapter;
import ui.recycler.decor.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransferProjectVerifyInsertFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    public List<MyTransferProject> projects;
    public TransferProjectVerifyAdapter adapter;

    /**
     * Stores the caller's list reference as given, not a copy, and the adapter is later given this
     * same field.
     */
    public TransferProjectVerifyInsertFragment(List<MyTransferProject> projects) {
        this.projects = projects;
    }

    /**
     * Starts with an empty list so that initView always has a non-null list to hand to the
     * adapter.
     */
    public TransferProjectVerifyInsertFragment() {
        this.projects = new ArrayList<>();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_transfer_project_verify;
    }

    @Override
    public void initView() {
        // The dimension is truncated to whole pixels by the int cast before it becomes the item
        // spacing.
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) getContext().getResources()
                .getDimension(R.dimen.qb_px_3), false, true));
        adapter = new TransferProjectVerifyAdapter(getContext());
        adapter.setData(projects);
        recyclerView.setAdapter(adapter);
        // The position indexes projects, so it is only valid while the adapter shows that same
        // list in the same order.
        adapter.setOnItemClickListener(position -> {
            startActivity(new Intent(getContext(), TransferLookActivity.class));
            // The event is posted as sticky because EventBus keeps sticky events and delivers them
            // to subscribers that register later, such as a screen that is only being created
            // after this call.
            EventBus.getDefault().postSticky(new MessageEvent("TRANSFER_LIST_TO_UPDATE", projects.get(position)));
        });
    }

    @Override
    public void initData() {

    }

    /**
     * onPause ends and onResume starts the analytics page; both must use the same page name for Umeng to pair
     * them.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("转让审核新增页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("转让审核新增页");
    }
}
