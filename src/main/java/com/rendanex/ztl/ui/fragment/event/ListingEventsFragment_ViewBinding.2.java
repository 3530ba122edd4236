package com.rendanex.ztl.ui.fragment.event;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Binds the fragment's recycler view and refresh layout; each binding can be unbound only once.
 */
public class ListingEventsFragment_ViewBinding implements Unbinder {
  private ListingEventsFragment target;

  public ListingEventsFragment_ViewBinding(ListingEventsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.b(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.refreshLayout = Utils.b(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ListingEventsFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
