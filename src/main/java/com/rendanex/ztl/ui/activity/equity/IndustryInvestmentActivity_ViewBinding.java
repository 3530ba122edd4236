/*
 * Binds the title bar, list and refresh layout of IndustryInvestmentActivity by id in the
 * constructor and nulls them in unbind(). Each lookup throws if its view is missing or has another
 * type, and a second unbind() throws because target is already null.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IndustryInvestmentActivity_ViewBinding implements Unbinder {
  public IndustryInvestmentActivity target;

  public IndustryInvestmentActivity_ViewBinding(IndustryInvestmentActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndustryInvestmentActivity target = this.target;
    // A null target marks this binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
