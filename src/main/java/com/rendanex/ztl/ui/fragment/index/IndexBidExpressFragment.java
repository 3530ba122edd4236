/*
 * Shows the list of invest events on one home tab. Setup fills the list with five null entries,
 * and the whole list is replaced when a MessageEvent with command INDEX_TAB_DATA_UPDATE_1 arrives
 * on the event bus. Tapping a real entry opens InvestEventInfoActivity with that entry's id.
 * initView registers with EventBus and builds the list and adapter that handleData later changes,
 * and onDestroyView unregisters, so events are handled only between those two calls.
 */
package com.rendanex.ztl.ui.fragment.index;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.event.InvestEventInfoActivity;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.Home;
import com.rendanex.ztl.vo.InvestEvent;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseFragment;
import app.ui.adapter.InvestEventAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexBidExpressFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public List<InvestEvent> investEvents;
    public InvestEventAdapter adapter;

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
        investEvents = new ArrayList<>();
        // Five null rows stand in until data arrives; the click listener below returns early on
        // them.
        for (int i=0; i<5; i++) {
            investEvents.add(null);
        }

        adapter = new InvestEventAdapter(getContext());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无投融速递");
        recyclerView.setAdapter(adapter);
        // handleData changes this same list object and only calls notifyDataSetChanged, so new
        // data shows only if the adapter keeps the list it was given here.
        adapter.setData(investEvents);
        adapter.setOnItemClickListener(position -> {
            if(investEvents.get(position) == null) {
                return;
            }
            // A real entry whose id is null or empty shows a toast and opens nothing;
            // TextUtils.isEmpty covers both cases.
            if(TextUtils.isEmpty(investEvents.get(position).getId())) {
                showToast("暂无事件详情");
                return;
            }
            Intent intent = new Intent(getContext(), InvestEventInfoActivity.class);
            intent.putExtra("id", investEvents.get(position).getId());
            startIntentWithAnim(intent);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        if (event.getCmd().equals("INDEX_TAB_DATA_UPDATE_1")) {
            Home home = (Home) event.getData();

            // Clearing first drops the placeholders, so after one update an empty event list
            // leaves no rows at all.
            investEvents.clear();

            investEvents.addAll(home.getInvestEventList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This matches the register call in initView, so no update is delivered to the fragment
        // once its views are gone.
        EventBus.getDefault().unregister(this);
        adapter.releaseConfigs();
    }
}
