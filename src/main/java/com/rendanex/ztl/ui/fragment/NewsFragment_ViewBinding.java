/*
 * Butter Knife view binding for NewsFragment. The constructor finds the title bar, tab strip,
 * pager and no-network overlay by id in `source` and assigns them to the fragment's fields. A
 * missing id or a mismatched type throws at once. `unbind()` nulls the fields so the fragment
 * stops holding the destroyed views.
 */
package com.rendanex.ztl.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.NoNetFrameLayout;
import com.rendanex.ztl.ui.widget.SmoothViewPager;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  public NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", SmoothViewPager.class);
    target.flNoNet = Utils.findRequiredViewAsType(source, R.id.fl_no_net, "field 'flNoNet'", NoNetFrameLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // Calling `unbind()` twice throws, because the first call already set `this.target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.flNoNet = null;
  }
}
