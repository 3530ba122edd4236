/*
 * Looks up InvestorListActivity's title bar and recycler view by id when binding, and clears both
 * on unbind.
 */
package com.rendanex.ztl.ui.activity.investor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class InvestorListActivity_ViewBinding implements Unbinder {
  public InvestorListActivity target;

  /**
   * Both views are required; a missing id or a wrong type fails here.
   */
  public InvestorListActivity_ViewBinding(InvestorListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    InvestorListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
