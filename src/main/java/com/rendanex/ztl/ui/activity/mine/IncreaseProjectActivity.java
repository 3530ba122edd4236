/*
 * Shows a list of the user's past capital-increase projects. The list arrives as a sticky EventBus
 * event instead of being loaded here. Registering in initData makes EventBus hand any pending
 * sticky MessageEvent to handleData on the main thread. Only the "MY_INCREASE_HISTORY" command is
 * acted on, and its payload replaces the list's adapter. onDestroy unregisters the activity so it
 * stops receiving events.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.adapter.IncreaseProjectAdapter;
import ui.recycler.decor.SpacingItemDecoration;
import app.util.StatusBarUtils;

import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class IncreaseProjectActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    /**
     * Null until the first matching event arrives, and handleData uses that null state to tell
     * whether item spacing has already been added.
     */
    public IncreaseProjectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_increase_project;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Registration is what triggers delivery of an already-posted sticky event, so the list
        // can only fill after this call.
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(getContext(), R.color.white));
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("历史增资项目");

        ClickImageView civBack = (ClickImageView)
                LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        civBack.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(civBack);
        civBack.setOnClickListener(new DebounceClickListener(v -> close()));
    }

    @Subscribe(
            priority = 0,
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void  handleData(MessageEvent event) {
        Logger.d("MessageEventName: " + event, new Object[0]);
        // Other commands are ignored, and the payload is cast to a raw List without checking its
        // element type, so the sender must attach the list the adapter expects.
        if (event.getCmd().equals("MY_INCREASE_HISTORY")) {
            List projectList = (List) event.getData();
            Logger.d("myIncreaseProjectList: " + projectList, new Object[0]);
            recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无增资项目");
            // Spacing is added only on the first event, so repeated events do not stack extra gaps
            // between items.
            if (this.adapter == null) {
                this.recyclerView.addItemDecoration(new SpacingItemDecoration((int) getResources().getDimension(R.dimen.qb_px_20)));
            }
            // A fresh adapter is built for every matching event, so the latest payload fully
            // replaces the previous one.
            this.adapter = new IncreaseProjectAdapter(getContext());
            this.adapter.setData(projectList);
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
