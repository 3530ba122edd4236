/*
 * Shows a titled list of investment team members that arrives as a sticky EventBus event. initData
 * registers for events, pads the title bar, sets its title from the "title" extra and adds a back
 * button. Because the subscription is sticky, an "OPEN_INVESTOR_LIST" event posted before this
 * screen opened is delivered on the main thread once registration happens. onDestroy unregisters.
 */
package com.rendanex.ztl.ui.activity.investor;

import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.InvestorList;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.adapter.InvestorAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投资团队
 */
public class InvestorListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_investor_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Registering can deliver a stored sticky event at once, so the views used by handleData
        // must already be bound.
        EventBus.getDefault().register(this);

        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle(getIntent().getStringExtra("title"));

        // Inflated with the title bar as parent for layout params but not attached; setLeftView
        // places it.
        ClickImageView titleLeftView = (ClickImageView) LayoutInflater.from(getContext())
                .inflate(R.layout.common_header_left_image, titleBar, false);
        titleLeftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(titleLeftView);

        titleLeftView.setOnClickListener(new DebounceClickListener(v -> close()));
    }


    //获取到投资人信息
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN, sticky = true)
    public void handleData(MessageEvent messageEvent) {

        // Other commands are ignored, and the event data is cast without a check to
        // List<InvestorList>.
        if (messageEvent.getCmd().equals("OPEN_INVESTOR_LIST")) {
            List<InvestorList> list = (List<InvestorList>) messageEvent.getData();

            InvestorAdapter adapter = new InvestorAdapter(getContext());
            // The empty view is set before the data, so an empty list shows "暂无投资团队".
            recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无投资团队");
            recyclerView.setAdapter(adapter);
            adapter.setData(list);
            adapter.notifyDataSetChanged();

            // A click passes the tapped member's id from this event's list to loadInfo.
            adapter.setOnItemClickListener(position -> {
                loadInfo(list.get(position).getMemberId());
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initData, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
