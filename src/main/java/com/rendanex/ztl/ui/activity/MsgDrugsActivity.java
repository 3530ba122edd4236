/*
 * Shows the user's drug-data subscriptions in a pull-to-refresh list and opens a detail screen
 * when an item is tapped. initData registers with EventBus, builds the title bar and the list,
 * then calls autoRefresh. The refresh listener asks DrugPresenter for data, and the answer comes
 * back through showDrugSubscribe, which refills the subscriptions list and the header count.
 * Tapping an item clears its unread marker, and leaving through close or the back key sets
 * RESULT_OK only when isAllRead finds nothing unread. An unsubscribe event posted on EventBus
 * triggers a reload.
 */
package com.rendanex.ztl.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.drugs.DrugsActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsMarketInfoActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsRegistrationInfoActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DrugSubscribe;
import com.rendanex.ztl.vo.MessageEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.DrugPresenter;
import app.ui.adapter.DrugSubscribeAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.DrugSubscribeView;
import app.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgDrugsActivity extends BaseActivity implements DrugSubscribeView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public DrugSubscribeAdapter adapter;
    public DrugPresenter presenter;
    public BaseTextView headerText;
    /**
     * Created empty in initList and refilled in place by showDrugSubscribe; item clicks and
     * isAllRead read it by position.
     */
    public List<DrugSubscribe.Children> subscriptions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_drugs;
    }

    @Override
    public void initView() {
        presenter = new DrugPresenter();
    }

    @Override
    public void initData() {

        // Unregistered in onDestroy, so handleData receives events only between these two points.
        EventBus.getDefault().register(this);

        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("医药数据订阅助手");

        ClickImageView leftView = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener(v -> close()));

        // Must run before autoRefresh, because autoRefresh fires the listener that initList
        // installs, and that listener needs the list and adapter ready.
        initList();

        refreshLayout.autoRefresh();

    }

    // true when no subscription still has unread updates
    public final boolean isAllRead(){
        // Before initList runs there is no list, so nothing counts as unread.
        if(subscriptions == null) return true;
        for (int i = 0; i < subscriptions.size(); i++) {
            // Type 1 items are unread by highlight flag and type 2 by new progress count; any
            // other type never blocks the result. Example: a type 2 item with highlightFlag 3 and
            // newProgressCount 0 counts as read.
            if(subscriptions.get(i).getHighlightFlag() > 0 && subscriptions.get(i).getSubscriptionType() == 1){
                return false;
            }

            if(subscriptions.get(i).getNewProgressCount() > 0 && subscriptions.get(i).getSubscriptionType() == 2){
                return false;
            }
        }
        return true;
    }

    public final void initList() {
        subscriptions = new ArrayList<>();
        adapter = new DrugSubscribeAdapter(this);

        View headerView = LayoutInflater.from(this).inflate(R.layout.header_msg_drugs, recyclerView, false);
        headerText = (headerView.findViewById(R.id.tv_drugs));
        // Stays hidden until the first result arrives in showDrugSubscribe.
        headerText.setVisibility(View.GONE);
        recyclerView.addHeaderView(headerView);

        recyclerView.setAdapter(adapter);

        adapter.setData(subscriptions);

        adapter.setOnItemClickListener(position -> {

            // Type 1 opens market info when marketFlag is 1 and registration info otherwise,
            // passing id and name.
            if (subscriptions.get(position).getSubscriptionType() == 1) {
                Intent intent;
                if (subscriptions.get(position).getMarketFlag() == 1) {
                    intent = new Intent(this, DrugsMarketInfoActivity.class);
                } else {
                    intent = new Intent(this, DrugsRegistrationInfoActivity.class);
                }
                intent.putExtra("id", subscriptions.get(position).getId());
                intent.putExtra("name", subscriptions.get(position).getSubscriptionName());
                startIntentWithAnim(intent);

                // Cleared locally right after opening, so the row and isAllRead reflect the visit
                // without a reload.
                subscriptions.get(position).setHighlightFlag(0);

            } else if (subscriptions.get(position).getSubscriptionType() == 2) {
                Intent intent = new Intent(this, DrugsActivity.class);
                intent.putExtra("companyName", subscriptions.get(position).getCompanyName());
                intent.putExtra("projectCode", subscriptions.get(position).getProjectCode());
                startIntentWithAnim(intent);
                // Type 2 opens the project screen by company and project code, then zeroes its
                // unread count the same way.
                subscriptions.get(position).setNewProgressCount(0);
            } else {
                // Unknown types open nothing and skip the row update.
                return;
            }

            adapter.notifyItemChanged(position);
        });

        refreshLayout.setEnableLoadMore(false);
        // Every pull and the initial autoRefresh query again; load more is off, so each result
        // replaces the whole list.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> presenter.queryDrugSubscribe(this));

    }

    @Override
    public void showDrugSubscribe(DrugSubscribe drugSubscribes) {
        headerText.setVisibility(View.VISIBLE);
        // The header shows the total new-progress count from the response, not a sum over the
        // children.
        headerText.setText("已订阅的内容中本周有" + drugSubscribes.getNewProgressCount() + "条最新进展");

        subscriptions.clear();
        subscriptions.addAll(drugSubscribes.getChildren());
        adapter.notifyDataSetChanged();
        // Ends the animation started by the pull or by autoRefresh.
        refreshLayout.finishRefresh();
    }

    @Override
    public void close() {
        // No result is set here when something is still unread.
        if(isAllRead()){
            setResult(RESULT_OK);
        }
        super.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
      // Only the unsubscribe command reloads; other commands are ignored.
      if(event.getCmd().equals("DRUGS_UN_SUBSCRIBE")){
          presenter.queryDrugSubscribe(this);
      }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Ends the refresh animation marked as failed.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through close, so the read-state result is set exactly as for the
        // title-bar button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
