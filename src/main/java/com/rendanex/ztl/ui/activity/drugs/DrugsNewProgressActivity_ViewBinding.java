/*
 * Binds the title bar, recycler view and refresh layout of DrugsNewProgressActivity by id in the
 * constructor and clears them in unbind, which may run only once.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DrugsNewProgressActivity_ViewBinding implements Unbinder {
  public DrugsNewProgressActivity target;

  public DrugsNewProgressActivity_ViewBinding(DrugsNewProgressActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    // initData registers listeners on refreshLayout and calls autoRefresh on it, so a missing or
    // mistyped refresh_layout fails here with the named field in the error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DrugsNewProgressActivity target = this.target;
    // target acts as the bound flag: null means already unbound, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    // After this point the activity's bound view fields are all null.
    target.refreshLayout = null;
  }
}
