/*
 * Connects IncreaseProjectActivity's title bar and recycler view fields to views found by id in
 * the given root view, and clears them again on unbind. Each lookup throws if the id is missing or
 * the view has another type.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class IncreaseProjectActivity_ViewBinding implements Unbinder {
    public IncreaseProjectActivity_ViewBinding(IncreaseProjectActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        IncreaseProjectActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleBar = null;
            target.recyclerView = null;
        }
    }

    public IncreaseProjectActivity target;
}
