/*
 * Binds OnlineCourseActivity's title bar, course list and refresh layout to the views with
 * matching ids in the given root. Each lookup throws if its id is missing or the view has another
 * type, naming the field in the message. unbind nulls target before clearing the fields, so it may
 * run only once; a second call throws IllegalStateException instead of touching the activity
 * again.
 */
package com.rendanex.ztl.ui.activity.course;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OnlineCourseActivity_ViewBinding implements Unbinder {
  public OnlineCourseActivity target;

  public OnlineCourseActivity_ViewBinding(OnlineCourseActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OnlineCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
