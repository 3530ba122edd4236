/*
 * Butter Knife view binding for DrugsSelectCustomFragment. The constructor assigns the unselect
 * text and the recycler view found by id in `source`, and throws if either id is missing or has
 * another type. `unbind()` drops both references, and a repeated call throws
 * IllegalStateException.
 */
package com.rendanex.ztl.ui.fragment.drugs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class DrugsSelectCustomFragment_ViewBinding implements Unbinder {
  public DrugsSelectCustomFragment target;

  public DrugsSelectCustomFragment_ViewBinding(DrugsSelectCustomFragment target, View source) {
    this.target = target;

    target.tvUnselect = Utils.findRequiredViewAsType(source, R.id.tv_unselect, "field 'tvUnselect'", BaseTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    DrugsSelectCustomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling `target` before the fields is what lets the check above detect a second call.
    this.target = null;

    target.tvUnselect = null;
    target.recyclerView = null;
  }
}
