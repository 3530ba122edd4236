/*
 * Wraps another RecyclerView adapter and adds at most one header row at position 0 and one footer
 * row at the last position. Each of these rows is a vertical LinearLayout that holds every header
 * or footer view added. Counts, ids, view types, binding and lifecycle calls are shifted by the
 * header count and passed to the inner adapter. Header and footer rows use two reserved view types
 * near Integer.MAX_VALUE and are never bound.
 */
package ui.recycler.decor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    public RecyclerView.Adapter innerAdapter;

    public LinearLayout headerView;
    /**
     * Keeps the first header layout created. removeHeaderViews clears headerView but not this
     * field, so a later insert reuses the same LinearLayout.
     */
    public LinearLayout headerCache = null;
    public LinearLayout footerView;
    /**
     * Works the same way for the footer layout.
     */
    public LinearLayout footerCache = null;

    public HeaderFooterAdapter(RecyclerView.Adapter adapter){
        innerAdapter = adapter;
        // A null adapter is rejected, after the field has already been assigned.
        if (adapter == null) {
            throw new IllegalArgumentException("adapter cant be null");
        }
    }

    @Override
    public int getItemCount(){
        // The header and footer each add 0 or 1; for example, 5 inner items with both give 7.
        return innerAdapter.getItemCount() + getHeaderCount() + getFooterCount();
    }

    @Override
    public long getItemId(int position){
        int inner = toInnerPosition(position);
        if (inner >= 0 && inner < innerAdapter.getItemCount()) {
            return innerAdapter.getItemId(inner);
        }
        // Header and footer rows report -1 as their id.
        return -1L;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView){
        super.onAttachedToRecyclerView(recyclerView);
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder){
        return innerAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public int getItemViewType(int position){
        if (isHeaderPosition(position)) {
            return Integer.MAX_VALUE - 1;
        }
        if (isFooterPosition(position)) {
            return Integer.MAX_VALUE - 2;
        }
        int viewType = 0;
        int inner = toInnerPosition(position);
        if (inner >= 0 && inner < innerAdapter.getItemCount()) {
            // An inner type equal to either reserved value would be mistaken for a header or
            // footer, so it is refused with IllegalStateException.
            if (isHeaderOrFooterType(innerAdapter.getItemViewType(inner)))
                throw new IllegalStateException("PullRecyclerView require itemViewType in adapter should be less than 10000 ");
            return innerAdapter.getItemViewType(inner);
        }
        // A position that is neither a header, a footer nor in the inner range gets type 0.
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // A reserved type with no matching layout falls through to the inner adapter.
        if (headerView != null && viewType == Integer.MAX_VALUE - 1) {
            return new HeaderFooterHolder(headerView);
        }
        if (footerView != null && viewType == Integer.MAX_VALUE - 2) {
            return new HeaderFooterHolder(footerView);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * Notifies the inner adapter and this wrapper; insertHeaderView on its own does not notify.
     */
    public HeaderFooterAdapter addHeaderView(View view, int index){
        insertHeaderView(view, index);
        innerAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
        return this;
    }

    /**
     * Builds or restores the footer layout as insertHeaderView does for the header. No notify call
     * is made here, so a newly created footer row only shows after the adapter is notified.
     */
    public HeaderFooterAdapter addFooterView(View view, int index){
        if (footerView == null) {
            if (footerCache == null) {
                footerView = new LinearLayout(view.getContext());
                footerView.setOrientation(LinearLayout.VERTICAL);
                footerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                footerCache = footerView;
            } else {
                footerView = footerCache;
            }
        }

        // An index past the end becomes -1, which addView treats as append; for example, index 5
        // with 2 children appends as the third.
        if (index >= footerView.getChildCount()) {
            index = -1;
        }

        footerView.addView(view, index);
        return this;
    }

    public HeaderFooterAdapter setHeaderViews(ArrayList<View> views){
        // Existing header views are removed first, so the list replaces them. An empty list leaves
        // an empty header layout in place, which still takes position 0. Null removes the header
        // row.
        if (headerView != null) {
            headerView.removeAllViews();
        }

        if (views != null) {
            for (View view : views) {
                insertHeaderView(view, -1);
            }
            // Only the inner adapter is notified here; removeHeaderViews, in the null branch,
            // notifies both adapters.
            innerAdapter.notifyDataSetChanged();
        } else {
            removeHeaderViews();
        }
        return this;
    }

    public HeaderFooterAdapter setFooterViews(ArrayList<View> footerViews){
        if (footerView != null) {
            footerView.removeAllViews();
        }

        if (footerViews != null) {
            for (View view : footerViews) {
                addFooterView(view, -1);
            }
            innerAdapter.notifyDataSetChanged();
        } else {
            removeFooterViews();
        }
        return this;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder){
        super.onViewRecycled(holder);
        innerAdapter.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        int viewType = getItemViewType(position);
        // Header and footer content already lives in their LinearLayouts, so there is nothing to
        // bind.
        if (isHeaderOrFooterType(viewType)) {
            return;
        }
        int inner = toInnerPosition(position);
        if (inner >= 0 && inner < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, inner);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView){
        super.onDetachedFromRecyclerView(recyclerView);
        if (innerAdapter == null) return;
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    public HeaderFooterAdapter insertHeaderView(View view, int index){
        // Creates the header layout on first use, or restores the cached one, with match-parent
        // width so it spans the list. No notify call is made here.
        if (headerView == null) {
            if (headerCache == null) {
                headerView = new LinearLayout(view.getContext());
                headerView.setOrientation(LinearLayout.VERTICAL);
                headerView.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                headerCache = headerView;
            } else {
                headerView = headerCache;
            }
        }
        if (index >= headerView.getChildCount()) {
            index = -1;
        }
        headerView.addView(view, index);
        return this;
    }

    // only holders of the wrapped adapter are passed on
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder){
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (!isHeaderPosition(position) && !isFooterPosition(position)) {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder){
        super.onViewDetachedFromWindow(holder);

        // Same header and footer filter as in onViewAttachedToWindow, decided by the layout position.
        int position = holder.getLayoutPosition();
        if (!isHeaderPosition(position) && !isFooterPosition(position)) {
            innerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    public int toInnerPosition(int position){
        // Shifts positions past the header row. With a header, adapter position 3 maps to inner 2
        // and the header itself maps to -1; without one, positions pass through unchanged.
        return position - getHeaderCount();
    }

    public RecyclerView.Adapter getInnerAdapter(){
        return innerAdapter;
    }

    public LinearLayout getFooterView(){
        return footerView;
    }

    public boolean isFooterPosition(int position){
        // Whenever the footer exists, it is the last adapter position; for example, one header, 5
        // inner items and a footer put it at 6.
        return footerView != null && position == getItemCount() - 1;
    }

    public int getFooterCount(){
        if (footerView == null) {
            return 0;
        }
        return 1;
    }

    public boolean isHeaderPosition(int position){
        return position == 0 && headerView != null;
    }

    public LinearLayout getHeaderView(){
        return headerView;
    }

    public final boolean isHeaderOrFooterType(int itemViewType){
        return itemViewType == Integer.MAX_VALUE - 1 || itemViewType == Integer.MAX_VALUE - 2;
    }

    public int getHeaderCount(){
        if (headerView == null) {
            return 0;
        }
        return 1;
    }

    public void removeFooterViews(){
        if (footerView == null) {
            return;
        }
        // Clears and drops the footer layout, which the cache still holds, then notifies both
        // adapters so the footer row disappears.
        footerView.removeAllViews();
        footerView = null;
        innerAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    public void removeHeaderViews(){
        if (headerView == null) {
            return;
        }
        headerView.removeAllViews();
        headerView = null;
        innerAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    /**
     * A plain holder for the header and footer layouts, with no extra state.
     */
    public static class HeaderFooterHolder extends RecyclerView.ViewHolder
    {

        public HeaderFooterHolder(View itemView)
        {
            super(itemView);
        }

    }

}
