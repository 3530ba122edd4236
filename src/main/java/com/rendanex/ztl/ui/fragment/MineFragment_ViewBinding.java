/*
 * Butter Knife view binding for MineFragment. The constructor looks up each view by resource id in
 * the inflated root `source`, checks its type, and writes it into the fragment's public field of
 * the same name. `unbind()` clears those fields again. The fragment's views are reachable only
 * between these two calls. A missing id or a wrong view type makes `findRequiredViewAsType` throw
 * when the binding is built, not later when the field is used.
 */
package com.rendanex.ztl.ui.fragment;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first `unbind()`; being set back to null is what marks
   * the bindings as cleared.
   */
  public MineFragment target;

  /**
   * `source` must be the root view that contains every id listed below, usually the fragment's
   * inflated layout; the lookups are independent, so their order carries no meaning.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // The quoted field description is only used to word the exception thrown when the id is absent
    // or the view is not an ImageView.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ClickImageView.class);
    target.mvUnread = Utils.findRequiredViewAsType(source, R.id.mv_unread, "field 'mvUnread'", MsgView.class);
    target.ivSao = Utils.findRequiredViewAsType(source, R.id.iv_sao, "field 'ivSao'", ClickImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", ShapeImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInvestor = Utils.findRequiredViewAsType(source, R.id.tv_investor, "field 'tvInvestor'", TextView.class);
    target.tvNameTag = Utils.findRequiredViewAsType(source, R.id.tv_name_tag, "field 'tvNameTag'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", Button.class);
    target.recyclerViewHorizontal = Utils.findRequiredViewAsType(source, R.id.recycler_view_horizontal, "field 'recyclerViewHorizontal'", SuperRecyclerView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvVipTag = Utils.findRequiredViewAsType(source, R.id.tv_vip_tag, "field 'tvVipTag'", TextView.class);
    target.tvVipTips = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'tvVipTips'", TextView.class);
    target.btnVip = Utils.findRequiredViewAsType(source, R.id.btn_vip, "field 'btnVip'", Button.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.recyclerViewVertical = Utils.findRequiredViewAsType(source, R.id.recycler_view_vertical, "field 'recyclerViewVertical'", SuperRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second `unbind()` fails fast here, because the first call already nulled `this.target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer points at the fragment.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the destroyed view hierarchy;
    // code that reads these fields after unbinding sees null.
    target.ivHeader = null;
    target.ivMsg = null;
    target.mvUnread = null;
    target.ivSao = null;
    target.rlTitle = null;
    target.civHead = null;
    target.tvName = null;
    target.tvInvestor = null;
    target.tvNameTag = null;
    target.btnEdit = null;
    target.recyclerViewHorizontal = null;
    target.llPerson = null;
    target.ivVip = null;
    target.tvVipTag = null;
    target.tvVipTips = null;
    target.btnVip = null;
    target.rlVip = null;
    target.recyclerViewVertical = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.llTitle = null;
    target.llName = null;
  }
}
