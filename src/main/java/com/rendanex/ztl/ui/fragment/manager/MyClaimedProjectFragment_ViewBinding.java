/*
 * Connects the fragment's refreshLayout and recyclerView fields to the views with ids
 * refresh_layout and recycler_view in the given layout, and sets both back to null in unbind.
 */
package com.rendanex.ztl.ui.fragment.manager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyClaimedProjectFragment_ViewBinding implements Unbinder {
  public MyClaimedProjectFragment target;

  public MyClaimedProjectFragment_ViewBinding(MyClaimedProjectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyClaimedProjectFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
