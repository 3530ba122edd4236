/*
 * Connects the fragment's recyclerView field to the view with id recycler_view in the given
 * layout, and sets it back to null in unbind.
 */
package com.rendanex.ztl.ui.fragment.invest;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class ExitEventListFragment_ViewBinding implements Unbinder {
  public ExitEventListFragment target;

  public ExitEventListFragment_ViewBinding(ExitEventListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExitEventListFragment target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
