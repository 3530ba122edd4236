/*
 * Holds the link between ExitEventsFragment's two bound view fields and the views with ids
 * recycler_view and refresh_layout under the given root. The constructor fills both fields, and
 * unbind nulls them and forgets the fragment.
 */
package com.rendanex.ztl.ui.fragment.event;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class ExitEventsFragment_ViewBinding implements Unbinder {
    public ExitEventsFragment target;

    public ExitEventsFragment_ViewBinding(ExitEventsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
        // Looked up in the same root as the recycler view; a missing or mistyped view throws at
        // once, naming refreshLayout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ExitEventsFragment target = this.target;
        // unbind is one-shot: once target is cleared, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
