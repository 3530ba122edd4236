/*
 * Binds all eighteen annotated fields of OnlineCourseInfoActivity to the views with matching ids
 * in the given root, and nulls the same eighteen fields in unbind. Each typed lookup throws if its
 * id is missing or its view is not of the expected class, naming the field in the message so the
 * failing binding is clear. The order of lookups follows the field order in the activity. unbind
 * clears target before the fields, so it may run only once per binding object.
 */
package com.rendanex.ztl.ui.activity.course;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.equity.InterviewPlayerView;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OnlineCourseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null state is what marks the bindings as cleared.
   */
  public OnlineCourseInfoActivity target;

  public OnlineCourseInfoActivity_ViewBinding(OnlineCourseInfoActivity target, View source) {
    // target is stored before any lookup, so if a lookup throws, the constructor fails with target
    // already set.
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", InterviewPlayerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseTextView.class);
    target.tvDescTip = Utils.findRequiredViewAsType(source, R.id.tv_desc_tip, "field 'tvDescTip'", BaseTextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view_1, "field 'recyclerView1'", SuperRecyclerView.class);
    target.llList1 = Utils.findRequiredViewAsType(source, R.id.ll_list_1, "field 'llList1'", LinearLayout.class);
    target.sivHead = Utils.findRequiredViewAsType(source, R.id.siv_head, "field 'sivHead'", ShapeImageView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", BaseTextView.class);
    target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", BaseTextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerView2'", SuperRecyclerView.class);
    target.llList2 = Utils.findRequiredViewAsType(source, R.id.ll_list_2, "field 'llList2'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field is a plain View, so the untyped lookup is used and only the id's presence is
    // checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvHotComment = Utils.findRequiredViewAsType(source, R.id.tv_hot_comment, "field 'tvHotComment'", BaseTextView.class);
    target.tvHotCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_hot_comment_num, "field 'tvHotCommentNum'", BaseTextView.class);
    target.civComment = Utils.findRequiredViewAsType(source, R.id.civ_comment, "field 'civComment'", ClickImageView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // llRoot must be bound here, since initData pads it for the status bar.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlineCourseInfoActivity target = this.target;
    // A second unbind on the same object fails fast here rather than nulling the activity's fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the activity is no longer held by this binding object.
    this.target = null;

    // After this, any use of the activity's view fields yields null, so callbacks still running
    // after unbind must not touch them.
    target.playerView = null;
    target.tvTitle = null;
    target.tvDescTip = null;
    target.recyclerView1 = null;
    target.llList1 = null;
    target.sivHead = null;
    target.tvHeadName = null;
    target.tvHeadDesc = null;
    target.recyclerView2 = null;
    target.llList2 = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.line = null;
    target.tvHotComment = null;
    target.tvHotCommentNum = null;
    target.civComment = null;
    target.bottom = null;
    target.llRoot = null;
  }
}
