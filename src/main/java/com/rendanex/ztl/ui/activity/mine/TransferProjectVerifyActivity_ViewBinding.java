/*
 * Binds the title bar, tab layout and view pager of a TransferProjectVerifyActivity to its fields
 * by id, and sets them back to null in unbind().
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.SmoothViewPager;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;

import butterknife.internal.Utils;

public class TransferProjectVerifyActivity_ViewBinding implements Unbinder {
  public TransferProjectVerifyActivity target;

  /**
   * Throws an exception naming the field if any of the three ids is missing from source or its
   * view has another widget type.
   */
  public TransferProjectVerifyActivity_ViewBinding(TransferProjectVerifyActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SmoothViewPager.class);
  }

  @Override
  public void unbind() {
    TransferProjectVerifyActivity target = this.target;
    // target is cleared before the fields, so a second unbind() throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
