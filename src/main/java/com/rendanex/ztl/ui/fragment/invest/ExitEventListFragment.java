/*
 * Shows a fixed list of exit events that arrives as one JSON string; this fragment makes no
 * request and has no paging. newInstance puts the string into the arguments, initView reads it
 * back, and initAdapter parses it with fastjson into eventList. That same list feeds the adapter
 * and the click handler, so a clicked position indexes the row that was shown. Tapping a row opens
 * the exit event detail screen with that row's event id.
 */
package com.rendanex.ztl.ui.fragment.invest;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.event.ExitEventInfoActivity;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.ExitEventList;

import app.ui.base.BaseFragment;
import app.ui.adapter.ExitEventListAdapter;

import java.util.List;

public class ExitEventListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public ExitEventListAdapter adapter;
    public List<ExitEventList> eventList;
    public String dataJson;

    public static ExitEventListFragment newInstance(String datas) {
        ExitEventListFragment fragment = new ExitEventListFragment();
        Bundle args = new Bundle();
        // initView reads the JSON back under this same key.
        args.putString("datas", datas);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_invest_event_list;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        if(null != args){
            dataJson = args.getString("datas");
        }

        initAdapter();
    }

    @Override
    public void initData() {

    }

    public final void initAdapter(){
        eventList = JSON.parseArray(dataJson,ExitEventList.class);

        adapter = new ExitEventListAdapter(getContext());
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无退出事件");
        recyclerView.setAdapter(adapter);
        adapter.setData(eventList);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener((pos) -> {
            // TextUtils.isEmpty is true for both a null and an empty id, and either case shows a
            // toast instead of opening the detail screen.
            if (TextUtils.isEmpty(eventList.get(pos).getEventId())) {
                showToast("暂无事件详情");
                return;
            }
            Intent intent = new Intent(getContext(), ExitEventInfoActivity.class);
            intent.putExtra("id", eventList.get(pos).getEventId());
            startIntentWithAnim(intent);
        });
    }
}
