/*
 * Binds the three views of InterviewActivity to its fields and clears them again. The constructor
 * looks up each view by id in the given root and casts it, and unbind nulls the fields and refuses
 * a second call.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InterviewActivity_ViewBinding implements Unbinder {
  public InterviewActivity target;

  public InterviewActivity_ViewBinding(InterviewActivity target, View source) {
    this.target = target;

    // Each lookup is required and checked against the field's type; the string names the field in
    // the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InterviewActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
