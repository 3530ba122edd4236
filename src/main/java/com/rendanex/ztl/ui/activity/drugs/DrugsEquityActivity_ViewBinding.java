/*
 * Binds the five view fields of DrugsEquityActivity from its layout by id and class through
 * ButterKnife, failing on the first id that is missing or of another class. unbind clears the
 * fields again.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.SearchTitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DrugsEquityActivity_ViewBinding implements Unbinder {
  public DrugsEquityActivity target;

  public DrugsEquityActivity_ViewBinding(DrugsEquityActivity target, View source) {
    this.target = target;

    target.searchTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'searchTitleBar'", SearchTitleBar.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", BaseTextView.class);
    target.llSift = Utils.findRequiredViewAsType(source, R.id.ll_sift, "field 'llSift'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Works once per binding. target is cleared before the fields, so a second call throws
   * IllegalStateException, and each field set in the constructor must be nulled here too.
   */
  @Override
  public void unbind() {
    DrugsEquityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTitleBar = null;
    target.tvResult = null;
    target.llSift = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
