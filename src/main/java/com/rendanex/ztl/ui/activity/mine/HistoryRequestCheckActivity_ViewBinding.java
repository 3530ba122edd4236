/*
 * Binds the three views the history activity declares with @BindView, then releases them. The
 * constructor stores the activity and looks up each field by ID with ButterKnife's
 * Utils.findRequiredViewAsType, which fails if a view is missing or of another type. unbind sets
 * the fields and the stored target to null, so a second call throws IllegalStateException.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class HistoryRequestCheckActivity_ViewBinding implements Unbinder {
    public HistoryRequestCheckActivity target;

    public HistoryRequestCheckActivity_ViewBinding(HistoryRequestCheckActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HistoryRequestCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
