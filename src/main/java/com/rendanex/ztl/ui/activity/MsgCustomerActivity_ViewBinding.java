/*
 * Binds the nine views of MsgCustomerActivity from the given root view: title bar, message list,
 * text input, refresh layout, project image, title and description, project card and send button.
 * unbind clears the same nine fields so the activity no longer refers to them.
 */
package com.rendanex.ztl.ui.activity;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class MsgCustomerActivity_ViewBinding implements Unbinder {
  public MsgCustomerActivity target;

  /**
   * Each lookup is required: ButterKnife throws when an id is missing or the found view is not of
   * the stated class, and the quoted field name shows which one.
   */
  public MsgCustomerActivity_ViewBinding(MsgCustomerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ShapeImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
  }

  @Override
  public void unbind() {
    // Unbinding twice throws IllegalStateException, because target is nulled before the fields are
    // cleared.
    MsgCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.etMsg = null;
    target.refreshLayout = null;
    target.rivHead = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.rlProject = null;
    target.btnSend = null;
  }
}
