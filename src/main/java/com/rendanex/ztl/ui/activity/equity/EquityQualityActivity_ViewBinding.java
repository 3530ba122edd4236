/*
 * Connects EquityQualityActivity's three view fields to the views with matching ids under the
 * given root, and clears them again on unbind.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class EquityQualityActivity_ViewBinding implements Unbinder {
  private EquityQualityActivity target;

  public EquityQualityActivity_ViewBinding(EquityQualityActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception that names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    EquityQualityActivity target = this.target;
    // The target is cleared before the fields are, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
