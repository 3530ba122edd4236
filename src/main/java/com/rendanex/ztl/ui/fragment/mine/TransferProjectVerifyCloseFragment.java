package com.rendanex.ztl.ui.fragment.mine;

import android.content.Intent;

import butterknife.BindView;

import app.ui.adapter.TransferProjectVerifyAdapter;
import app.ui.base.BaseFragment;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.mine.TransferLookActivity;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyTransferProject;
import com.umeng.analytics.MobclickAgent;

import ui.recycler.decor.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the transfer projects given to its constructor, with spacing between rows, and loads no
 * data. A tap starts TransferLookActivity and then posts the tapped project as a sticky
 * MessageEvent tagged TRANSFER_LIST_TO_UPDATE, so a subscriber that registers after the post can
 * still receive it. Umeng page tracking runs from onResume and onPause.
 */
public class TransferProjectVerifyCloseFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public List<MyTransferProject> transferList;
    /**
     * Kept as a field here, while the all-items fragment keeps its adapter only inside initView.
     */
    public TransferProjectVerifyAdapter adapter;

    /**
     * When Android recreates the fragment it calls this constructor, so the list starts empty.
     */
    public TransferProjectVerifyCloseFragment() {
        this(new ArrayList<>());
    }

    public TransferProjectVerifyCloseFragment(List<MyTransferProject> transferList) {
        this.transferList = transferList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transfer_project_verify;
    }

    @Override
    public void initView() {
        // Spacing is the qb_px_3 dimension, truncated to an int.
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) getContext().getResources().
                getDimension(R.dimen.qb_px_3), false,true));
         adapter= new TransferProjectVerifyAdapter(getContext());
        adapter.setData(transferList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), TransferLookActivity.class);
            startActivity(intent);
            EventBus.getDefault().postSticky(new MessageEvent("TRANSFER_LIST_TO_UPDATE", (transferList.get(position))));
        });
    }

    /**
     * Loads nothing: the rows come only from the list passed to the constructor.
     */
    @Override
    public void initData() {

    }

    //页面统计
    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart in onResume, so each visit is recorded as one
        // page session.
        MobclickAgent.onPageEnd("转让审核关闭页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("转让审核关闭页");
    }
}
