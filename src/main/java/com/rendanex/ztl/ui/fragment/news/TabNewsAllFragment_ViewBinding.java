/*
 * Looks up the refresh layout and recycler view in the inflated layout and assigns them to the
 * fragment's fields, then clears both fields on unbind. The binding keeps a reference to the
 * fragment only until unbind runs.
 */
package com.rendanex.ztl.ui.fragment.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TabNewsAllFragment_ViewBinding implements Unbinder {
  public TabNewsAllFragment fragment;

  public TabNewsAllFragment_ViewBinding(TabNewsAllFragment fragment, View source) {
    this.fragment = fragment;
    // Both lookups throw if the id is absent or the view has the wrong type, so the layout must
    // contain both views.
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    TabNewsAllFragment fragment = this.fragment;
    // A second unbind throws because the first one cleared the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.refreshLayout = null;
    fragment.recyclerView = null;
  }
}
