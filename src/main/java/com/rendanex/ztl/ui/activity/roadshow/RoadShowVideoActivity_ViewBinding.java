/*
 * Assigns the nine views of the video road-show screen, found by id inside a source view, to the
 * matching public fields of a RoadShowVideoActivity, and nulls them on unbind, following
 * ButterKnife's Unbinder contract.
 */
package com.rendanex.ztl.ui.activity.roadshow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;

import butterknife.internal.Utils;

public class RoadShowVideoActivity_ViewBinding implements Unbinder {
  public RoadShowVideoActivity activity;

  public RoadShowVideoActivity_ViewBinding(RoadShowVideoActivity activity, View source) {
    this.activity = activity;
    // playerView must be an IjkPlayerDoubleView. Any required lookup throws, naming the quoted
    // field, when its id is missing from the layout.
    activity.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", IjkPlayerDoubleView.class);
    activity.llTipsDown = Utils.findRequiredViewAsType(source, R.id.ll_tips_down, "field 'llTipsDown'", LinearLayout.class);
    activity.tvLiveTipsMore = Utils.findRequiredViewAsType(source, R.id.tv_live_tips_more, "field 'tvLiveTipsMore'", BaseTextView.class);
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    activity.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", BaseTextView.class);
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    activity.rlNormal = Utils.findRequiredViewAsType(source, R.id.rl_normal, "field 'rlNormal'", RelativeLayout.class);
    activity.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The activity is cleared before its views are nulled, so a second unbind() throws instead of
    // clearing again.
    RoadShowVideoActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.playerView = null;
    activity.llTipsDown = null;
    activity.tvLiveTipsMore = null;
    activity.scrollView = null;
    activity.tvTips = null;
    activity.tabLayout = null;
    activity.viewPager = null;
    activity.rlNormal = null;
    activity.llRoot = null;
  }
}
