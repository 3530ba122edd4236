package com.rendanex.ztl.ui.widget.headrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ui.recycler.decor.HeaderFooterAdapter;

/**
 * RecyclerView with a vertical list layout by default, header views above the items and an empty
 * view shown below the headers while the adapter has no items. Once there is a header or an empty
 * view, the adapter is wrapped in a HeaderFooterAdapter (headers in the first row, the empty view
 * as the footer row) and changes of the adapter are passed on to the wrapper.
 */
public class SuperRecyclerView extends RecyclerView {

    public RecyclerView.Adapter innerAdapter;
    public HeaderFooterAdapter wrapper;
    public final List<View> headerViews = new ArrayList<>();
    public View emptyView;

    public final AdapterDataObserver innerObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshWrapper();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            refreshWrapper();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshWrapper();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshWrapper();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            refreshWrapper();
        }
    };

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (innerAdapter != null && wrapper != null) {
            innerAdapter.unregisterAdapterDataObserver(innerObserver);
        }
        releaseWrapper();
        innerAdapter = adapter;
        installAdapter();
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        if (wrapper != null) {
            wrapper.addHeaderView(header, -1);
        } else {
            installAdapter();
        }
    }

    public void setEmptyView(Context context, int layoutRes) {
        setEmptyView(context, layoutRes, null);
    }

    /**
     * Inflates the empty view; text, when given, goes into its first TextView.
     */
    public void setEmptyView(Context context, int layoutRes, String text) {
        Context inflateContext = context != null ? context : getContext();
        View view = LayoutInflater.from(inflateContext).inflate(layoutRes, this, false);
        if (text != null) {
            TextView textView = findFirstTextView(view);
            if (textView != null) {
                textView.setText(text);
            }
        }
        View old = emptyView;
        // cleared first, so the change notice of removeFooterViews does not put the old view back
        emptyView = null;
        if (old != null && wrapper != null && wrapper.getFooterView() != null) {
            wrapper.removeFooterViews();
        }
        detach(old);
        emptyView = view;
        if (wrapper != null) {
            updateEmptyState();
            wrapper.notifyDataSetChanged();
        } else {
            installAdapter();
        }
    }

    /**
     * Lays the items out in a grid of spanCount columns (rows when vertical is false).
     */
    public void setGridLayout(boolean vertical, int spanCount) {
        setLayoutManager(new GridLayoutManager(getContext(), spanCount,
                vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            if (grid.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
                // the header and empty rows take the full width of the grid
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (wrapper != null && (wrapper.isHeaderPosition(position) || wrapper.isFooterPosition(position))) {
                            return grid.getSpanCount();
                        }
                        return 1;
                    }
                });
            }
        }
        super.setLayoutManager(layout);
    }

    public final void installAdapter() {
        if (innerAdapter == null || (headerViews.isEmpty() && emptyView == null)) {
            super.setAdapter(innerAdapter);
            return;
        }
        wrapper = new HeaderFooterAdapter(innerAdapter);
        for (View header : headerViews) {
            detach(header);
            wrapper.insertHeaderView(header, -1);
        }
        updateEmptyState();
        innerAdapter.registerAdapterDataObserver(innerObserver);
        super.setAdapter(wrapper);
    }

    public final void releaseWrapper() {
        if (wrapper == null) {
            return;
        }
        if (wrapper.getHeaderView() != null) {
            wrapper.getHeaderView().removeAllViews();
        }
        if (wrapper.getFooterView() != null) {
            wrapper.getFooterView().removeAllViews();
        }
        wrapper = null;
    }

    public final void refreshWrapper() {
        if (wrapper == null) {
            return;
        }
        updateEmptyState();
        wrapper.notifyDataSetChanged();
    }

    /**
     * Puts the empty view in the footer row while the adapter is empty and removes it otherwise.
     */
    public final void updateEmptyState() {
        if (wrapper == null || emptyView == null) {
            return;
        }
        boolean empty = innerAdapter.getItemCount() == 0;
        boolean shown = wrapper.getFooterView() != null && emptyView.getParent() == wrapper.getFooterView();
        if (empty && !shown) {
            detach(emptyView);
            wrapper.addFooterView(emptyView, -1);
        } else if (!empty && shown) {
            wrapper.removeFooterViews();
        }
    }

    public static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static TextView findFirstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findFirstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
