/*
 * Lists AcquisitionEvent items in a recycler that starts empty. The list is refilled whenever the
 * default EventBus delivers a MessageEvent with command "INDEX_TAB_DATA_UPDATE_1" carrying a Home.
 * Registration in initView is matched by unregistration in onDestroyView. Tapping an item opens
 * its detail screen by id, or shows a toast when the id is empty.
 */
package com.rendanex.ztl.ui.fragment.index;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.event.AcquisitionEventInfoActivity;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.AcquisitionEvent;
import com.rendanex.ztl.vo.Home;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseFragment;
import app.ui.adapter.AcquisitionEventAdapter2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class IndexMergerFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public List<AcquisitionEvent> events;
    public AcquisitionEventAdapter2 adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_normal;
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
        // handleData clears and refills this same list object instead of assigning a new one, then
        // notifies the adapter that was given it.
        events = new ArrayList<>();
        adapter = new AcquisitionEventAdapter2(getContext());
        recyclerView.setNestedScrollingEnabled(false);
        // The placeholder layout and its text are used when the list has no events.
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无并购");
        recyclerView.setAdapter(adapter);
        adapter.setData(events);

        adapter.setOnItemClickListener(position -> {
            // TextUtils.isEmpty treats both a null id and "" as missing, so neither reaches the
            // detail screen.
            if (TextUtils.isEmpty(events.get(position).getId())) {
                showToast("暂无事件详情");
                return;
            }
            Intent intent2 = new Intent(getContext(), AcquisitionEventInfoActivity.class);
            intent2.putExtra("id", events.get(position).getId());
            startIntentWithAnim(intent2);
        });
    }

    /**
     * Delivered on the main thread, so the list and adapter are only touched from the UI thread;
     * every other command is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {

        if (event.getCmd().equals("INDEX_TAB_DATA_UPDATE_1")) {
            // The cast assumes the payload of this command is a Home; a null merge list would make
            // addAll throw NullPointerException.
            Home data = (Home) event.getData();
            events.clear();
            events.addAll(data.getInvestMergeList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


}
