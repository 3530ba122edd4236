/*
 * Assigns IndexNewBidFragment's recycler field from the inflated layout and nulls it on unbind;
 * unbinding works once per instance.
 */
package com.rendanex.ztl.ui.fragment.index;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class IndexNewBidFragment_ViewBinding implements Unbinder {
  public IndexNewBidFragment target;

  public IndexNewBidFragment_ViewBinding(IndexNewBidFragment target, View source) {
    this.target = target;

    // Throws if R.id.recycler_view is missing or is not a SuperRecyclerView, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    IndexNewBidFragment target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
