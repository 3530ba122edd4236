/*
 * Binds the refresh layout, recycler view and top bar of TabNewsNormalFragment from source, and
 * sets them to null on unbind.
 */
package com.rendanex.ztl.ui.fragment.news;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class TabNewsNormalFragment_ViewBinding implements Unbinder {
  public TabNewsNormalFragment target;

  public TabNewsNormalFragment_ViewBinding(TabNewsNormalFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is of another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SuperRecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a repeated unbind throw IllegalStateException.
    TabNewsNormalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler_view = null;
    target.llTop = null;
  }
}
