/*
 * Attaches InterviewLiveActivity's seven view fields to the views found by id in an inflated
 * layout, and clears them again in unbind. Each lookup fails at bind time if its id is missing or
 * the view has a different type.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import butterknife.internal.Utils;

public class InterviewLiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public InterviewLiveActivity target;

  public InterviewLiveActivity_ViewBinding(InterviewLiveActivity target, View source) {
    this.target = target;

    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.videoView1 = Utils.findRequiredViewAsType(source, R.id.video_view_1, "field 'videoView1'", TXCloudVideoView.class);
    target.videoView2 = Utils.findRequiredViewAsType(source, R.id.video_view_2, "field 'videoView2'", TXCloudVideoView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ClickImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseTextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InterviewLiveActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared; the views themselves are left as they are.
    target.llTips = null;
    target.videoView1 = null;
    target.videoView2 = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llTop = null;
    target.flRoot = null;
  }
}
