/*
 * Binds the recyclerView field of IndexIncreaseFragment to the view with id recycler_view, and
 * nulls the field on unbind. If that view is missing or is not a SuperRecyclerView, the lookup
 * throws.
 */
package com.rendanex.ztl.ui.fragment.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class IndexIncreaseFragment_ViewBinding implements Unbinder {
  public IndexIncreaseFragment target;

  public IndexIncreaseFragment_ViewBinding(IndexIncreaseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    IndexIncreaseFragment target = this.target;
    // This makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
