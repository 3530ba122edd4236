/*
 * Copies the list and refresh-container views from a RoadShowFragment layout into its public
 * fields, and nulls them on unbind. Each lookup fails if the id is missing or has a different
 * type. A second unbind throws because the target is already gone.
 */
package com.rendanex.ztl.ui.fragment.roadshow;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class RoadShowFragment_ViewBinding implements Unbinder {
  public RoadShowFragment target;

  public RoadShowFragment_ViewBinding(RoadShowFragment target, View source) {
    this.target = target;

    // Both ids are looked up under the same root view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RoadShowFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
