/*
 * Shows a fixed list of investment events that arrives as one JSON string; this fragment makes no
 * request and has no paging. newInstance puts the string into the arguments, initView reads it
 * back, and initAdapter parses it with fastjson into events. That same list feeds the adapter and
 * the click handler, so a clicked position indexes the row that was shown. Tapping a row opens the
 * investment event detail screen with that row's id.
 */
package com.rendanex.ztl.ui.fragment.invest;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.event.InvestEventInfoActivity;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.InvestEvent;

import app.ui.base.BaseFragment;
import app.ui.adapter.InvestEventAdapter2;

import java.util.List;

public class InvestEventListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public InvestEventAdapter2 adapter;
    public List<InvestEvent> events;
    public String dataJson;

    public static InvestEventListFragment newInstance(String datas) {
        InvestEventListFragment fragment = new InvestEventListFragment();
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
        events = JSON.parseArray(dataJson,InvestEvent.class);

        adapter = new InvestEventAdapter2(getContext());
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无投资事件");
        recyclerView.setAdapter(adapter);
        adapter.setData(events);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener((pos) -> {
            // TextUtils.isEmpty is true for both a null and an empty id, and either case shows a
            // toast instead of opening the detail screen.
            if (TextUtils.isEmpty(events.get(pos).getId())) {
                showToast("暂无事件详情");
                return;
            }

            Intent intent = new Intent(getContext(), InvestEventInfoActivity.class);
            intent.putExtra("id", events.get(pos).getId());
            startIntentWithAnim(intent);
        });
    }
}
