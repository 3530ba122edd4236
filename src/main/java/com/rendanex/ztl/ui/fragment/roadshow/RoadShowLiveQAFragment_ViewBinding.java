/*
 * Connects the Q&A fragment's view fields to views found in an inflated layout and clears them
 * again. The constructor looks up each id in the source view with Butter Knife's required lookups
 * and assigns the result to the matching field of the target. unbind() nulls every bound field and
 * the stored target, so the fragment holds no view references afterwards.
 */
package com.rendanex.ztl.ui.fragment.roadshow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseButton;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class RoadShowLiveQAFragment_ViewBinding implements Unbinder {
  public RoadShowLiveQAFragment target;

  public RoadShowLiveQAFragment_ViewBinding(RoadShowLiveQAFragment target, View source) {
    this.target = target;

    // Required lookups throw when a view id is missing or the view is of the wrong type, naming
    // the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.etVideoRoomChat = Utils.findRequiredViewAsType(source, R.id.et_video_room_chat, "field 'etVideoRoomChat'", BaseTextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", BaseTextView.class);
    target.tvAnswerTips = Utils.findRequiredViewAsType(source, R.id.tv_answer_tips, "field 'tvAnswerTips'", BaseTextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", BaseTextView.class);
    target.llLoginTips = Utils.findRequiredViewAsType(source, R.id.ll_login_tips, "field 'llLoginTips'", LinearLayout.class);
    target.btnVideoRoomSend = Utils.findRequiredViewAsType(source, R.id.btn_video_room_send, "field 'btnVideoRoomSend'", BaseButton.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // viewPanel is declared as a plain View, so no type cast is needed here.
    target.viewPanel = Utils.findRequiredView(source, R.id.view_panel, "field 'viewPanel'");
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RoadShowLiveQAFragment target = this.target;
    // The target is nulled below, so a second unbind finds null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etVideoRoomChat = null;
    target.tvLogin = null;
    target.tvAnswerTips = null;
    target.tvTips = null;
    target.llLoginTips = null;
    target.btnVideoRoomSend = null;
    target.llBottom = null;
    target.viewPanel = null;
    target.rlRoot = null;
  }
}
