/*
 * Looks up the fragment's recycler view in the inflated layout and assigns it to the fragment's
 * field, then clears that field again on unbind. The binding holds the fragment only until unbind
 * runs.
 */
package com.rendanex.ztl.ui.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class TransferProjectVerifyInsertFragment_ViewBinding implements Unbinder {
  public TransferProjectVerifyInsertFragment fragment;

  public TransferProjectVerifyInsertFragment_ViewBinding(TransferProjectVerifyInsertFragment fragment, View source) {
    this.fragment = fragment;
    // findRequiredViewAsType throws if the layout has no view with this id or it has the wrong
    // type; the quoted field name is used in that error message.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    TransferProjectVerifyInsertFragment fragment = this.fragment;
    // Clearing the fragment reference makes unbind single-use, so a second call throws instead of
    // silently doing nothing.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recyclerView = null;
  }
}
