/*
 * Fills ProjectAdminActivity's title bar, list and refresh layout fields by id lookup in a source
 * view, and nulls them in unbind. The header views that the activity inflates itself are not
 * touched here.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProjectAdminActivity_ViewBinding implements Unbinder {
  public ProjectAdminActivity target;

  public ProjectAdminActivity_ViewBinding(ProjectAdminActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source,
        R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source,
        R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source,
        R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProjectAdminActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
