/*
 * Shows a titled list of cooperating investments that arrives through a sticky EventBus
 * MessageEvent instead of a request. initData registers the activity and sets up the title bar.
 * handleData runs on the main thread and builds a new adapter from the event's list when the
 * command is "OPEN_INVEST_PARTNER_LIST"; it ignores every other command. onDestroy unregisters.
 */
package com.rendanex.ztl.ui.activity.investor;

import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.CooperateInvestmentList;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.adapter.CooperateInvestmentAdapter;
import app.util.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class InvestPartnerListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recycler_view)
    SuperRecyclerView recyclerView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_invest_partner_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The subscriber is sticky, so the last matching event posted before this call is
        // delivered on registering, and handleData can run before the title bar setup below.
        EventBus.getDefault().register(this);

        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);

        titleBar.setTitle(getIntent().getStringExtra("title"));

        ClickImageView leftIV = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        leftIV.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftIV);
        leftIV.setOnClickListener(new DebounceClickListener(v -> close()));
    }

    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event){
        if (event.getCmd().equals("OPEN_INVEST_PARTNER_LIST")) {
            // Unchecked cast: only the List type is checked here, so a list of another element
            // type fails later, when an element is read as CooperateInvestmentList.
            List<CooperateInvestmentList> datas = (List<CooperateInvestmentList>) event.getData();
            CooperateInvestmentAdapter adapter = new CooperateInvestmentAdapter(getContext());
            recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无投资搭档");
            recyclerView.setAdapter(adapter);
            adapter.setData(datas);
            adapter.notifyDataSetChanged();

            // The click looks up the entry by position in the event's list and passes its
            // investment code to loadInvestmentInfo.
            adapter.setOnItemClickListener(position -> {
                loadInvestmentInfo(datas.get(position).getInvestmentCode());
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

}
