/*
 * Finds the fragment's recycler view in the inflated view and assigns it to its field, then clears
 * the field on unbind and throws on a second unbind.
 */
package com.rendanex.ztl.ui.fragment.mine;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class TransferProjectVerifyCloseFragment_ViewBinding implements Unbinder {
  public TransferProjectVerifyCloseFragment target;

  public TransferProjectVerifyCloseFragment_ViewBinding(TransferProjectVerifyCloseFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no recycler_view or that view is not a SuperRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    TransferProjectVerifyCloseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
