/*
 * Lists NewsNormal items, starting with five null placeholder rows until the first
 * "INDEX_TAB_DATA_UPDATE_3" message on the default EventBus. That message's Home payload replaces
 * the placeholders. Taps on real items open the news detail screen by code. onDestroyView
 * unregisters from the bus and then releases the adapter's configs.
 */
package com.rendanex.ztl.ui.fragment.index;

import android.content.Intent;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.news.NewsNormalInfoActivity;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.Home;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.NewsNormal;

import app.ui.base.BaseFragment;
import app.ui.adapter.NewsNormalAdapter2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class IndexNewsFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public List<NewsNormal> news;
    public NewsNormalAdapter2 adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_normal;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        initAdapter();
    }

    @Override
    public void initData() {

    }

    public final void initAdapter() {
        news = new ArrayList<>();
        // Five null entries give the adapter rows to draw before data arrives; the click handler
        // skips them, and the first update clears them.
        for (int i = 0; i < 5; i++) {
            news.add(null);
        }
        adapter = new NewsNormalAdapter2(getContext(), true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无推荐新闻");
        recyclerView.setAdapter(adapter);
        adapter.setData(news);

        adapter.setOnItemClickListener(position -> {
            if (news.get(position) == null)
                return;
            // The intent is built with setClass against getBaseActivity rather than getContext.
            Intent intent = new Intent();
            intent.putExtra("newsId", news.get(position).getCode());
            intent.setClass(getBaseActivity(), NewsNormalInfoActivity.class);
            startIntentWithAnim(intent);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {

        // Clear then addAll on the same list drops the placeholders; the cast assumes a Home
        // payload.
        if (event.getCmd().equals("INDEX_TAB_DATA_UPDATE_3")) {
            Home data = (Home) event.getData();
            news.clear();
            news.addAll(data.getNewsNormalList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Runs after unregistering, so no update can reach the adapter once its configs are
        // released.
        adapter.releaseConfigs();
    }


}
