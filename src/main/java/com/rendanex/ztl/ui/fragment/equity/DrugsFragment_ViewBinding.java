/*
 * Connects DrugsFragment's recyclerView field to the view with id recycler_view under a given
 * root, and clears that field again on unbind.
 */
package com.rendanex.ztl.ui.fragment.equity;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class DrugsFragment_ViewBinding implements Unbinder {
    public DrugsFragment target;

    public DrugsFragment_ViewBinding(DrugsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        DrugsFragment target = this.target;
        // A second unbind finds target already null and fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
