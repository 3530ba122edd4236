/*
 * ButterKnife view binder for EquityActivity. The constructor finds each bound view by id inside
 * source, checks its type and stores it in the matching activity field; unbind sets those same
 * eight fields back to null. A binder serves one activity, and once unbind has run it cannot be
 * used again.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.base.BaseEditText;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class EquityActivity_ViewBinding implements Unbinder {
  public EquityActivity target;

  public EquityActivity_ViewBinding(EquityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or its view is of
    // another class, and it names the field in the error message.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", BaseEditText.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", BaseTextView.class);
    target.tvSift = Utils.findRequiredViewAsType(source, R.id.tv_sift, "field 'tvSift'", BaseTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.civBack = Utils.findRequiredViewAsType(source, R.id.civ_back, "field 'civBack'", ClickImageView.class);
  }

  @Override
  public void unbind() {
    EquityActivity target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws instead of running a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.llTitle = null;
    target.tvResult = null;
    target.tvSift = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llRoot = null;
    target.civBack = null;
  }
}
