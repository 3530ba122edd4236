/*
 * Binds the chat fragment's annotated view fields to the views of an inflated layout and clears
 * them again. The constructor looks up each id in the given root and casts it where a type is
 * required; ButterKnife's required lookups throw if a view is missing. unbind nulls every field
 * and the target reference.
 */
package com.rendanex.ztl.ui.fragment.roadshow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseButton;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class RoadShowLiveChatFragment_ViewBinding implements Unbinder {
  public RoadShowLiveChatFragment target;

  /**
   * Every field is filled in the constructor, so the fragment may use them once binding has run.
   */
  public RoadShowLiveChatFragment_ViewBinding(RoadShowLiveChatFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.etVideoRoomChat = Utils.findRequiredViewAsType(source, R.id.et_video_room_chat, "field 'etVideoRoomChat'", BaseTextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", BaseTextView.class);
    target.llLoginTips = Utils.findRequiredViewAsType(source, R.id.ll_login_tips, "field 'llLoginTips'", LinearLayout.class);
    target.btnVideoRoomSend = Utils.findRequiredViewAsType(source, R.id.btn_video_room_send, "field 'btnVideoRoomSend'", BaseButton.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.viewPanel = Utils.findRequiredView(source, R.id.view_panel, "field 'viewPanel'");
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RoadShowLiveChatFragment target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the fragment's references to the old layout's views.
    target.recyclerView = null;
    target.line = null;
    target.etVideoRoomChat = null;
    target.tvLogin = null;
    target.llLoginTips = null;
    target.btnVideoRoomSend = null;
    target.llBottom = null;
    target.viewPanel = null;
    target.rlRoot = null;
  }
}
