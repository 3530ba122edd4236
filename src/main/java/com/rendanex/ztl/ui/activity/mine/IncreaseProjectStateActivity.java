/*
 * Shows the status history of one project, either a capital-increase project or a transfer
 * project, depending on which sticky MessageEvent arrives after initData registers with EventBus.
 * handleData picks the branch by the command string. It takes the project's application list and
 * hands it, behind a leading null entry, to a fresh IncreaseProjectStateAdapter. The
 * capital-increase list layout is reused, and only the title, empty-view text and payload type
 * differ. onDestroy unregisters from EventBus.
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
import com.rendanex.ztl.vo.MyIncreaseProject;
import com.rendanex.ztl.vo.MyProjectApply;
import com.rendanex.ztl.vo.MyTransferProject;

import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.adapter.IncreaseProjectStateAdapter;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class IncreaseProjectStateActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_increase_project;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(getContext(), R.color.white));
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("历史状态");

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
        BaseRecyclerAdapter<MyProjectApply> adapter;
        List<MyProjectApply> myIncreaseProjectList;
        List<MyProjectApply> myProjectApplyList;
        // The payload is cast to MyIncreaseProject here and to MyTransferProject in the other
        // branch, so the command must match the object the sender attached, or a
        // ClassCastException is thrown.
        if (event.getCmd().equals("MY_INCREASE_HISTORY_STATE")) {
            MyIncreaseProject myIncreaseProject = (MyIncreaseProject) event.getData();

            recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无增资状态");
            adapter = new IncreaseProjectStateAdapter(getContext());
            myIncreaseProjectList = new ArrayList<>();
            // The list always starts with a null entry before the applications, so the adapter
            // gets one item more than the project has: three applications give four items, the
            // first being null.
            myIncreaseProjectList.add(null);
            myProjectApplyList = myIncreaseProject.getApplyList();
            // addAll needs a non-null list from getApplyList.
            myIncreaseProjectList.addAll(myProjectApplyList);
            adapter.setData(myIncreaseProjectList);
            this.recyclerView.setAdapter(adapter);
        } else if (event.getCmd().equals("MY_TRANSFER_HISTORY_STATE")) {
            MyTransferProject myTransferProject = (MyTransferProject) event.getData();
            recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无转让状态");
            adapter = new IncreaseProjectStateAdapter(getContext());
            myIncreaseProjectList = new ArrayList<>();
            myIncreaseProjectList.add(null);
            myProjectApplyList = myTransferProject.getApplyList();
            myIncreaseProjectList.addAll(myProjectApplyList);
            adapter.setData(myIncreaseProjectList);
            // A command matching neither branch leaves the current adapter and empty view in
            // place.
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
