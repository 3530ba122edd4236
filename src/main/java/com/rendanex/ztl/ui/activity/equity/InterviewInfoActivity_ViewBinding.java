/*
 * Connects InterviewInfoActivity's view fields to the views of an inflated layout, and later
 * disconnects them. The constructor looks up each view by resource id under source and writes it
 * straight into the target's field, so those fields must be reachable from this package. unbind
 * drops the binder's only state, the target reference, and sets every field the constructor filled
 * back to null. unbind therefore works once per constructed binder.
 */
package com.rendanex.ztl.ui.activity.equity;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.DrawableLeftCenterButton;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class InterviewInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here is how a repeated unbind is
   * detected.
   */
  public InterviewInfoActivity target;

  /**
   * Every lookup here is required. ButterKnife's Utils throws, naming the quoted field, when the
   * id is absent from source, and findRequiredViewAsType also fails when the found view is not of
   * the given class. So a layout that drops or retypes any of these ids fails at bind time rather
   * than leaving a null field.
   */
  public InterviewInfoActivity_ViewBinding(InterviewInfoActivity target, View source) {
    this.target = target;

    // InterviewPlayerView resolves without an import, so under Java's lookup rules it sits in this
    // same package.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", InterviewPlayerView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.sivBack = Utils.findRequiredViewAsType(source, R.id.siv_back, "field 'sivBack'", ShapeImageView.class);
    target.flCover = Utils.findRequiredViewAsType(source, R.id.fl_cover, "field 'flCover'", FrameLayout.class);
    target.tvFangtan = Utils.findRequiredViewAsType(source, R.id.tv_fangtan, "field 'tvFangtan'", BaseTextView.class);
    // line1, line2 and line go through Utils.findRequiredView with no class argument, unlike every other field
    // here.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", BaseTextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.tvInterviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_interview_title, "field 'tvInterviewTitle'", BaseTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", BaseTextView.class);
    target.tvDescTip = Utils.findRequiredViewAsType(source, R.id.tv_desc_tip, "field 'tvDescTip'", BaseTextView.class);
    target.dcbtnFangtan = Utils.findRequiredViewAsType(source, R.id.dcbtn_fangtan, "field 'dcbtnFangtan'", DrawableLeftCenterButton.class);
    target.sivProjectHead = Utils.findRequiredViewAsType(source, R.id.siv_project_head, "field 'sivProjectHead'", ShapeImageView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", BaseTextView.class);
    target.tvProjectDesc = Utils.findRequiredViewAsType(source, R.id.tv_project_desc, "field 'tvProjectDesc'", BaseTextView.class);
    target.tvProjectTag = Utils.findRequiredViewAsType(source, R.id.tv_project_tag, "field 'tvProjectTag'", BaseTextView.class);
    target.slProject = Utils.findRequiredViewAsType(source, R.id.sl_project, "field 'slProject'", ShadowLayout.class);
    // Each list and its wrapping LinearLayout are bound as separate fields, so the activity can
    // reach the list and its container independently.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view_1, "field 'recyclerView1'", SuperRecyclerView.class);
    target.llList1 = Utils.findRequiredViewAsType(source, R.id.ll_list_1, "field 'llList1'", LinearLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerView2'", SuperRecyclerView.class);
    target.llList2 = Utils.findRequiredViewAsType(source, R.id.ll_list_2, "field 'llList2'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", BaseTextView.class);
    target.civComment = Utils.findRequiredViewAsType(source, R.id.civ_comment, "field 'civComment'", ImageView.class);
    target.tvHotCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_hot_comment_num, "field 'tvHotCommentNum'", BaseTextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", BaseTextView.class);
    target.llGood = Utils.findRequiredViewAsType(source, R.id.ll_good, "field 'llGood'", LinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llPart1 = Utils.findRequiredViewAsType(source, R.id.ll_part_1, "field 'llPart1'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared first; a second call finds null
    // and throws rather than silently doing nothing.
    InterviewInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared; the views themselves are untouched, and code
    // that reads these fields after unbind gets null.
    target.playerView = null;
    target.ivCover = null;
    target.sivBack = null;
    target.flCover = null;
    target.tvFangtan = null;
    target.line1 = null;
    target.tvPinglun = null;
    target.line2 = null;
    target.llIndicator = null;
    target.tvInterviewTitle = null;
    target.tvTime = null;
    target.tvDescTip = null;
    target.dcbtnFangtan = null;
    target.sivProjectHead = null;
    target.tvProjectName = null;
    target.tvProjectDesc = null;
    target.tvProjectTag = null;
    target.slProject = null;
    target.recyclerView1 = null;
    target.llList1 = null;
    target.recyclerView2 = null;
    target.llList2 = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.line = null;
    target.tvComment = null;
    target.civComment = null;
    target.tvHotCommentNum = null;
    target.llComment = null;
    target.ivGood = null;
    target.tvGood = null;
    target.llGood = null;
    target.bottom = null;
    target.llRoot = null;
    target.llPart1 = null;
    target.container = null;
  }
}
