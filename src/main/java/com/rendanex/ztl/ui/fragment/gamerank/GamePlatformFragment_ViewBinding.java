/*
 * Binds the tab strip and view pager of GamePlatformFragment by id, and clears both on unbind,
 * which throws if called a second time.
 */
package com.rendanex.ztl.ui.fragment.gamerank;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;

import butterknife.internal.Utils;

public class GamePlatformFragment_ViewBinding implements Unbinder {
  public GamePlatformFragment target;

  /**
   * Each lookup throws, naming the field, if its id is missing or the view has another type.
   */
  public GamePlatformFragment_ViewBinding(GamePlatformFragment target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GamePlatformFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
