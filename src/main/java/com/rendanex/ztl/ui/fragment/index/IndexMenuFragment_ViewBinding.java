/*
 * Assigns IndexMenuFragment's two view fields from the inflated layout and nulls them again on
 * unbind; each instance can be unbound only once.
 */
package com.rendanex.ztl.ui.fragment.index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;

import butterknife.internal.Utils;

public class IndexMenuFragment_ViewBinding implements Unbinder {
  public IndexMenuFragment target;

  public IndexMenuFragment_ViewBinding(IndexMenuFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or has the wrong type, naming the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.lineMove = Utils.findRequiredView(source, R.id.line_move, "field 'lineMove'");
  }

  @Override
  public void unbind() {
    IndexMenuFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.lineMove = null;
  }
}
