/*
 * Connects IncreaseProjectStateActivity's recycler view and title bar fields to views looked up by
 * id in the given root view, and nulls them again on unbind. A lookup throws if a view is missing
 * or of the wrong type.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class IncreaseProjectStateActivity_ViewBinding implements Unbinder {
    public IncreaseProjectStateActivity_ViewBinding(IncreaseProjectStateActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        IncreaseProjectStateActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
            target.titleBar = null;
        }
    }

    public IncreaseProjectStateActivity target;
}
