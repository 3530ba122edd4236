/*
 * Looks up the title bar, recycler view and refresh layout by id and writes them into the
 * activity's package-private fields, so it must stay in the activity's package. unbind() nulls
 * those fields and its target, and a second call throws IllegalStateException.
 */
package com.rendanex.ztl.ui.activity.index;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class IndexNewsReportsActivity_ViewBinding implements Unbinder {
    private IndexNewsReportsActivity target;

    public IndexNewsReportsActivity_ViewBinding(IndexNewsReportsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type makes construction fail,
        // naming the field in the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IndexNewsReportsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
