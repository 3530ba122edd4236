/*
 * Binds the nine views of IndustryLibActivity by id in the constructor and nulls them all in
 * unbind(): the title bar, three tag grids with their container layouts, the post button and the
 * scroll view. Every lookup is required, so a missing id or a view of another class makes the
 * constructor throw.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseButton;

public class IndustryLibActivity_ViewBinding implements Unbinder {
  public IndustryLibActivity target;

  /**
   * Must run after the activity's layout is in source, because the activity's initRecyclerViews
   * and initData use these fields directly.
   */
  public IndustryLibActivity_ViewBinding(IndustryLibActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvFirst = Utils.findRequiredViewAsType(source, R.id.rv_first, "field 'rvFirst'", RecyclerView.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.rvSecond = Utils.findRequiredViewAsType(source, R.id.rv_second, "field 'rvSecond'", RecyclerView.class);
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    target.rvThird = Utils.findRequiredViewAsType(source, R.id.rv_third, "field 'rvThird'", RecyclerView.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    target.btnPost = Utils.findRequiredViewAsType(source, R.id.btn_post, "field 'btnPost'", BaseButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    IndustryLibActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so calling unbind() again throws instead of passing silently.
    this.target = null;

    // After this the activity's view fields are null, so any later callback that touches them,
    // such as a presenter response reaching showIndustries, would fail.
    target.titleBar = null;
    target.rvFirst = null;
    target.llFirst = null;
    target.rvSecond = null;
    target.llSecond = null;
    target.rvThird = null;
    target.llThird = null;
    target.btnPost = null;
    target.scrollView = null;
  }
}
