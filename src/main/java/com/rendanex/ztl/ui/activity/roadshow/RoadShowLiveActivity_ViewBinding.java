/*
 * Connects the live road-show screen's views to the public fields of a RoadShowLiveActivity and
 * later releases them, following ButterKnife's Unbinder contract. The constructor finds fourteen
 * views by resource id inside the given source view and assigns each one to its matching field.
 * unbind() sets those same fourteen fields back to null. Each of the two is meant to run once, in
 * that order, and a second unbind() call throws.
 */
package com.rendanex.ztl.ui.activity.roadshow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseButton;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

import butterknife.internal.Utils;

public class RoadShowLiveActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() clears it; unbind() uses null here to detect a repeat
   * call.
   */
  public RoadShowLiveActivity activity;

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws an exception
   * naming the quoted field when its id is missing from the source layout. Construction stops at
   * that line, and fields assigned earlier in the constructor stay set.
   */
  public RoadShowLiveActivity_ViewBinding(RoadShowLiveActivity activity, View source) {
    this.activity = activity;
    activity.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The two TXCloudVideoView fields come from the trtc_view_1 and trtc_view_2 ids, so renaming
    // either id in the layout also requires changing it here.
    activity.mCdnPlayView1 = Utils.findRequiredViewAsType(source, R.id.trtc_view_1, "field 'mCdnPlayView1'", TXCloudVideoView.class);
    activity.mCdnPlayView2 = Utils.findRequiredViewAsType(source, R.id.trtc_view_2, "field 'mCdnPlayView2'", TXCloudVideoView.class);
    activity.liveController = Utils.findRequiredViewAsType(source, R.id.live_controller, "field 'liveController'", LiveVideoController.class);
    activity.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
    activity.llTipsDown = Utils.findRequiredViewAsType(source, R.id.ll_tips_down, "field 'llTipsDown'", LinearLayout.class);
    activity.tvLiveTipsMore = Utils.findRequiredViewAsType(source, R.id.tv_live_tips_more, "field 'tvLiveTipsMore'", BaseTextView.class);
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    activity.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", BaseTextView.class);
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    activity.btnPlayRoom = Utils.findRequiredViewAsType(source, R.id.btn_play_room, "field 'btnPlayRoom'", BaseButton.class);
    activity.rlNormal = Utils.findRequiredViewAsType(source, R.id.rl_normal, "field 'rlNormal'", RelativeLayout.class);
    activity.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", BaseButton.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local and the field is cleared before any view is nulled, so a
    // second call finds null and throws instead of clearing the views again.
    RoadShowLiveActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.llRoot = null;
    activity.mCdnPlayView1 = null;
    activity.mCdnPlayView2 = null;
    activity.liveController = null;
    activity.videoLayout = null;
    activity.llTipsDown = null;
    activity.tvLiveTipsMore = null;
    activity.scrollView = null;
    activity.tvTips = null;
    activity.tabLayout = null;
    activity.viewPager = null;
    activity.btnPlayRoom = null;
    activity.rlNormal = null;
    activity.btnCall = null;
  }
}
