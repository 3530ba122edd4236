/*
 * Shows a horizontally scrolling, two-row grid of menu entries whose integer ids come from the
 * fragment arguments. Each tap is routed by id to a screen, the VIP popup, an EventBus command or
 * a toast. initView builds the popup first, so the click handler can show it, then loads the ids
 * into the adapter and attaches the scroll listener. An indicator view slides across its parent in
 * step with scroll progress, using a running offset kept in a field.
 */
package com.rendanex.ztl.ui.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.equity.EquityQualityActivity;
import com.rendanex.ztl.ui.activity.equity.IndustryLibActivity;
import com.rendanex.ztl.ui.activity.equity.InterviewActivity;
import com.rendanex.ztl.ui.activity.event.EventActivity;
import com.rendanex.ztl.ui.activity.index.IndexNewsPolicyActivity;
import com.rendanex.ztl.ui.activity.index.IndexNewsReportsActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.mine.MyVipActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowActivity;
import com.rendanex.ztl.ui.widget.popup.VIPQualityPopup;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseFragment;
import app.data.UserSession;
import app.ui.adapter.IndexMenuAdapter;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IndexMenuFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.line_move)
    public View lineMove;

    /**
     * Created in initPopup before any click can happen, and shown when a logged-in user's VIP flag
     * is 0.
     */
    public VIPQualityPopup vipPopup;

    /**
     * Ids read from the "data" argument; the click handler indexes this list by adapter position,
     * so grid position i means itemIds.get(i).
     */
    public List<Integer> itemIds;

    /**
     * Running sum of every horizontal dx since the listener was attached; it is never reset, so it
     * tracks the absolute scroll position only when counting starts at the left edge.
     */
    public float scrollOffset = 0;

    /**
     * Stores the ids under "data" so that initView can read them back, including after the system
     * recreates the fragment.
     */
    public static IndexMenuFragment newInstance(ArrayList<Integer> data) {
        IndexMenuFragment fragment = new IndexMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_menu;
    }

    @Override
    public void initView() {
        initPopup();

        // Two spans in horizontal orientation make two rows filled column by column, so positions
        // 0 and 1 share the first column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        Bundle bundle = getArguments();
        if (bundle != null) {
            itemIds = bundle.getIntegerArrayList("data");
        }

        IndexMenuAdapter adapter = new IndexMenuAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        // The adapter gets the same list that the click handler reads, which keeps positions and
        // ids aligned.
        adapter.setData(itemIds);

        adapter.notifyDataSetChanged();

        // Switches on the menu id rather than the position; ids 9 to 12 only show a not-yet-open
        // toast, and an id outside 0 to 12 does nothing.
        adapter.setOnItemClickListener(position -> {
            switch (itemIds.get(position)) {
                case 0:
                    openActivity(RoadShowActivity.class);
                    break;
                case 1:
                    // Logged-out users go to login; logged-in users with VIP flag 0 get the popup
                    // instead of the quality screen.
                    if (!UserSession.getInstance().isLoggedIn()) {
                        openActivity(LoginActivity.class);
                        break;
                    }
                    if (UserSession.getInstance().getUser().getVipFlag() == 0) {
                        vipPopup.showPopupWindow();
                        return;
                    }
                    openActivity(EquityQualityActivity.class);
                    break;
                case 2:
                    // This entry passes the extra "select" = 0, so it builds its own intent
                    // instead of using openActivity.
                    Intent intent = new Intent(getContext(), EventActivity.class);
                    intent.putExtra("select", 0);
                    startIntentWithAnim(intent);
                    return;
                case 4:
                    openActivity(IndexNewsPolicyActivity.class);
                    break;
                case 3:
                    openActivity(IndexNewsReportsActivity.class);
                    break;
                case 5:
                    // Ids 5 and 6 open no screen; they post a command for whichever subscriber on
                    // the default bus handles it.
                    EventBus.getDefault().post(new MessageEvent("OPEN_INDEX_TAB_2"));
                    break;
                case 6:
                    EventBus.getDefault().post(new MessageEvent("OPEN_INDEX_TAB_3.2"));
                    break;
                case 7:
                    //产业库
                    openActivity(IndustryLibActivity.class);
                    break;
                case 8:
                    //访谈
                    openActivity(InterviewActivity.class);
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                    showToast("暂未开放，敬请期待");
                    break;
            }
        });

        initScrollListener();
    }

    @Override
    public void initData() {

    }

    /**
     * Popup clicks are filtered by view id; only R.id.iv_vip opens the VIP screen and then
     * dismisses the popup.
     */
    public final void initPopup() {
        vipPopup = new VIPQualityPopup(getContext());
        vipPopup.setClickListener(v -> {
            if (v.getId() == R.id.iv_vip) {
                openActivity(MyVipActivity.class);
                vipPopup.dismiss();
            }
        });
    }

    public final void initScrollListener() {
        // Screen width and padding are read once here and captured by the listener for every later
        // scroll.
        int width = DensityUtils.getScreenWidth(getContext());
        int padding = (int) getContext().getResources().getDimension(R.dimen.qb_px_15);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // move the indicator line in proportion to the horizontal scroll progress
                int tt = mRecyclerView.computeHorizontalScrollRange() - width + padding * 2;
                scrollOffset += dx;
                // Float division gives progress, e.g. 255 / 510 = 0.5; a tt of 0 yields Infinity
                // or NaN rather than an exception.
                float offset = scrollOffset / (float) tt;
                // Free travel of the indicator inside its parent: with a parent of 200 and an
                // indicator of 50, progress 0.5 moves it by 75.
                int transX = ((ViewGroup) lineMove.getParent()).getWidth() - lineMove.getWidth();
                lineMove.setTranslationX(offset * transX);

            }
        });
    }

}
