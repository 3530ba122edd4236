/*
 * Binds EventActivity's title bar, tab layout and pager fields from an inflated layout, and throws
 * when a view is missing or has the wrong type. unbind sets the fields and the target to null, and
 * throws if it is called a second time.
 */
package com.rendanex.ztl.ui.activity.event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.SmoothViewPager;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;

public class EventActivity_ViewBinding implements Unbinder {
  public EventActivity target;

  public EventActivity_ViewBinding(EventActivity target, View source) {
    this.target = target;

    // The quoted field description appears only in the error message when the lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SmoothViewPager.class);
  }

  @Override
  public void unbind() {
    EventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is caught by the null check.
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
