/*
 * Binds the title bar, recycler view and refresh layout of ProjectNewAdminActivity by id and nulls
 * them again on unbind. Lookups throw if a view is missing or has the wrong class. unbind works
 * once: it detaches the activity first, and a second call throws.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProjectNewAdminActivity_ViewBinding implements Unbinder {
  public ProjectNewAdminActivity target;

  public ProjectNewAdminActivity_ViewBinding(ProjectNewAdminActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProjectNewAdminActivity target = this.target;
    // A null target means unbind already ran, so the repeat call throws instead of touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
