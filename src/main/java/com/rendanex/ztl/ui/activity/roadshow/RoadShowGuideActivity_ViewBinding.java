/*
 * Binds the guide screen's views to the fields of a RoadShowGuideActivity, and clears them again.
 * The constructor looks up each view by id under the given root view and stores it on the target.
 * unbind nulls those same fields, so the activity no longer holds on to the view tree. The
 * constructor must run after the layout has been inflated, and unbind works once per binding.
 */
package com.rendanex.ztl.ui.activity.roadshow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseButton;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class RoadShowGuideActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. The binding holds it until unbind, which sets it to null
   * so that a second unbind can be detected.
   */
  public RoadShowGuideActivity target;

  /**
   * source is the root of the inflated layout. Every lookup is required: ButterKnife throws
   * IllegalStateException, naming the field, if an id is missing or its view has a different type,
   * rather than leaving the field null.
   */
  public RoadShowGuideActivity_ViewBinding(RoadShowGuideActivity target, View source) {
    this.target = target;

    target.videoViewBig = Utils.findRequiredViewAsType(source, R.id.video_view_big, "field 'videoViewBig'", TXCloudVideoView.class);
    target.videoViewSmall1 = Utils.findRequiredViewAsType(source, R.id.video_view_small_1, "field 'videoViewSmall1'", TXCloudVideoView.class);
    target.videoViewSmall2 = Utils.findRequiredViewAsType(source, R.id.video_view_small_2, "field 'videoViewSmall2'", TXCloudVideoView.class);
    target.preLocalView = Utils.findRequiredViewAsType(source, R.id.pre_local_view, "field 'preLocalView'", TXCloudVideoView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.liveController = Utils.findRequiredViewAsType(source, R.id.live_controller, "field 'liveController'", LiveRoomController.class);
    target.flLive = Utils.findRequiredViewAsType(source, R.id.fl_live, "field 'flLive'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivLiveMic = Utils.findRequiredViewAsType(source, R.id.iv_live_mic, "field 'ivLiveMic'", ImageView.class);
    target.tvLiveMic = Utils.findRequiredViewAsType(source, R.id.tv_live_mic, "field 'tvLiveMic'", BaseTextView.class);
    target.llMic = Utils.findRequiredViewAsType(source, R.id.ll_mic, "field 'llMic'", LinearLayout.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    // line is bound as a plain View, so no type check is made for this id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivLiveHands = Utils.findRequiredViewAsType(source, R.id.iv_live_hands, "field 'ivLiveHands'", ImageView.class);
    target.etPlayRoomChat = Utils.findRequiredViewAsType(source, R.id.et_play_room_chat, "field 'etPlayRoomChat'", BaseTextView.class);
    target.btnPlayRoomSend = Utils.findRequiredViewAsType(source, R.id.btn_play_room_send, "field 'btnPlayRoomSend'", BaseButton.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.videoSmallLayout = Utils.findRequiredViewAsType(source, R.id.video_small_layout, "field 'videoSmallLayout'", LinearLayout.class);
    target.videoRootLayout = Utils.findRequiredViewAsType(source, R.id.video_root_layout, "field 'videoRootLayout'", LinearLayout.class);
    target.llInLive = Utils.findRequiredViewAsType(source, R.id.ll_in_live, "field 'llInLive'", LinearLayout.class);
    target.ivLiveCall = Utils.findRequiredViewAsType(source, R.id.iv_live_call, "field 'ivLiveCall'", ImageView.class);
    target.tvLiveCall = Utils.findRequiredViewAsType(source, R.id.tv_live_call, "field 'tvLiveCall'", BaseTextView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoadShowGuideActivity target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself stops referencing the activity.
    this.target = null;

    // Dropping each view reference lets the view hierarchy be released even while the activity
    // object is still reachable. Code that touches these fields after unbind will see null.
    target.videoViewBig = null;
    target.videoViewSmall1 = null;
    target.videoViewSmall2 = null;
    target.preLocalView = null;
    target.llRoot = null;
    target.liveController = null;
    target.flLive = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivLiveMic = null;
    target.tvLiveMic = null;
    target.llMic = null;
    target.llCenter = null;
    target.line = null;
    target.ivLiveHands = null;
    target.etPlayRoomChat = null;
    target.btnPlayRoomSend = null;
    target.llBottom = null;
    target.videoSmallLayout = null;
    target.videoRootLayout = null;
    target.llInLive = null;
    target.ivLiveCall = null;
    target.tvLiveCall = null;
    target.llCall = null;
  }
}
