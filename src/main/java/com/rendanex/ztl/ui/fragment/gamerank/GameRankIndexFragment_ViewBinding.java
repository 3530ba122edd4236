/*
 * Binds GameRankIndexFragment's recycler view field to the view with id recycler_view inside the
 * given root, and nulls it on unbind. A second unbind throws IllegalStateException.
 */
package com.rendanex.ztl.ui.fragment.gamerank;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class GameRankIndexFragment_ViewBinding implements Unbinder {
    public GameRankIndexFragment target;

    public GameRankIndexFragment_ViewBinding(GameRankIndexFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        GameRankIndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so the binding stops holding the fragment.
        this.target = null;

        target.recyclerView = null;
    }
}
