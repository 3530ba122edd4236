/*
 * Looks up the fragment's recycler view and refresh layout by id in the inflated layout and
 * assigns them to its fields. unbind clears those fields again.
 */
package com.rendanex.ztl.ui.fragment.event;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class MergerEventsFragment_ViewBinding implements Unbinder {
  private MergerEventsFragment target;

  public MergerEventsFragment_ViewBinding(MergerEventsFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id fails here rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MergerEventsFragment target = this.target;
    // unbind may run only once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
