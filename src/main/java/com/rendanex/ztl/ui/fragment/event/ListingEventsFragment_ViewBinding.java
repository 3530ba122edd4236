/*
 * Assigns ListingEventsFragment's recyclerView and refreshLayout from the views with ids
 * recycler_view and refresh_layout in the given root. unbind sets them back to null and drops the
 * fragment reference, which allows only one unbind.
 */
package com.rendanex.ztl.ui.fragment.event;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class ListingEventsFragment_ViewBinding implements Unbinder {
    public ListingEventsFragment target;

    public ListingEventsFragment_ViewBinding(ListingEventsFragment target, View source) {
        this.target = target;

        // Throws, naming recyclerView, if the id is absent or the view is not a SuperRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ListingEventsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind hits the exception above.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
