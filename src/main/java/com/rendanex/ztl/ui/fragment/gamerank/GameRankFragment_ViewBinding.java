/*
 * Binds GameRankFragment's list and refresh-layout fields to the views with ids recycler_view and
 * refresh_layout inside the given root view, and nulls them again on unbind.
 */
package com.rendanex.ztl.ui.fragment.gamerank;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class GameRankFragment_ViewBinding implements Unbinder {
    public GameRankFragment target;

    public GameRankFragment_ViewBinding(GameRankFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or has another type, naming the field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GameRankFragment target = this.target;
        // A second unbind fails fast instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
