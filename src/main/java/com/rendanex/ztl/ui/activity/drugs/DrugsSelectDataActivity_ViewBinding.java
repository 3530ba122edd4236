/*
 * Butter Knife binding for DrugsSelectDataActivity. It looks up the title bar, the tab indicator
 * and the view pager by id and casts each one, and unbind clears those fields.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;

import butterknife.internal.Utils;

public class DrugsSelectDataActivity_ViewBinding implements Unbinder {
  public DrugsSelectDataActivity target;

  public DrugsSelectDataActivity_ViewBinding(DrugsSelectDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so all three ids
    // must exist in the layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DrugsSelectDataActivity target = this.target;
    // A second unbind throws because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
