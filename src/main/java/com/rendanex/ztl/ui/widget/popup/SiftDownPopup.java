/*
 * Drop-down single-choice list: a RecyclerView of strings in which the row at selectedIndex is
 * drawn in tab_bar_selected and the rest in black. When a listener is set, tapping a row stores it
 * as the selection, repaints every row and reports the position. The popup then dismisses itself
 * whether or not a listener is set. It slides in from and out to the top.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendanex.ztl.R;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

import razerdp.basepopup.BasePopupWindow;

/**
 * 下拉筛选菜单
 */
public class SiftDownPopup extends BasePopupWindow {

    public RecyclerView recyclerView;
    public SiftDownAdapter adapter;
    public OnItemSelectListener listener;
    /**
     * Starts at 0, so the first row is highlighted before any choice is made. A value that matches
     * no position highlights no row, because bindItem compares by equality.
     */
    public int selectedIndex = 0;

    public SiftDownPopup(Context context) {
        super(context);
        initViews();
    }
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_sift_down);
    }

    /**
     * 设置弹窗动画
     */
    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // A full refresh rebinds every visible row, which clears the old highlight as well as
        // drawing the new one.
        adapter.notifyDataSetChanged();
    }


    public final void initViews() {
        // The adapter has to exist once initViews returns, because setSelectedIndex calls
        // notifyDataSetChanged on it without a null check.
        adapter = new SiftDownAdapter(getContext());
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        RecyclerView.ItemAnimator animator = new androidx.recyclerview.widget.DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);

        recyclerView.setAdapter(adapter);

        // The selection is recorded only when a listener is set, so without one the highlight does
        // not move, but dismiss() runs either way.
        adapter.setOnItemClickListener( position -> {
            if (listener != null) {
                setSelectedIndex(position);
                listener.onItemSelected(position);
            }
            dismiss();
        });
    }


    /**
     * 下拉列表适配器
     */
    public class SiftDownAdapter extends BaseRecyclerAdapter<String> {

        /**
         * Inner, non-static class so bindItem can read the popup's selectedIndex.
         */
        public SiftDownAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutRes(int viewType) {
            return R.layout.item_sift_down;
        }

        @Override
        public void bindItem(ViewHolder viewHolder, int position) {
            TextView itemView = (TextView) viewHolder.findView(R.id.tv_sift);
            itemView.setText(getItem(position));
            // The colour is set in both branches on every bind, so a recycled row never keeps a
            // stale highlight.
            itemView.setTextColor(selectedIndex == position ? androidx.core.content.ContextCompat.getColor(getContext(), R.color.tab_bar_selected) :
                    androidx.core.content.ContextCompat.getColor(getContext(), R.color.black));


        }
    }

    /**
     * 选中项的回调接口
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
