/*
 * Binds EquityHistoryInfoActivity's titleBar and recyclerView to views in source by id, and unbind
 * clears them again; findRequiredViewAsType throws when a view is missing or has another type.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class EquityHistoryInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as used up.
     */
    public EquityHistoryInfoActivity target;

    public EquityHistoryInfoActivity_ViewBinding(EquityHistoryInfoActivity target, View source) {
        this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    EquityHistoryInfoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
