/*
 * Binds the six view fields of TabNewsHotFragment to the views with matching ids inside source,
 * and clears them again on unbind.
 */
package com.rendanex.ztl.ui.fragment.news;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class TabNewsHotFragment_ViewBinding implements Unbinder {
  public TabNewsHotFragment target;

  /**
   * Each lookup is required: Butter Knife's findRequiredViewAsType throws if the id is missing
   * from source or the view has another type, and it names the field in the message.
   */
  public TabNewsHotFragment_ViewBinding(TabNewsHotFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SuperRecyclerView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", BaseTextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", BaseTextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvNewHot = Utils.findRequiredViewAsType(source, R.id.tv_new_hot, "field 'tvNewHot'", BaseTextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is set to null first, so a second unbind finds
    // null and throws instead of clearing twice.
    TabNewsHotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler_view = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.llDate = null;
    target.tvNewHot = null;
  }
}
