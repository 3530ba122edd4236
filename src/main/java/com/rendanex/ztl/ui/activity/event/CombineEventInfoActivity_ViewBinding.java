/*
 * Wires CombineEventInfoActivity's view fields to the views in an inflated layout, and clears them
 * again. The constructor looks up each id in source and casts it to the field's type with
 * findRequiredViewAsType, which throws when a view is missing or has another type. unbind sets
 * every field and the stored target to null, and a second call throws.
 */
package com.rendanex.ztl.ui.activity.event;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class CombineEventInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  public CombineEventInfoActivity target;

  public CombineEventInfoActivity_ViewBinding(CombineEventInfoActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when a lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", BaseTextView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", BaseTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.sivHead = Utils.findRequiredViewAsType(source, R.id.siv_head, "field 'sivHead'", ShapeImageView.class);
    target.tvPrjTitle = Utils.findRequiredViewAsType(source, R.id.tv_prj_title, "field 'tvPrjTitle'", BaseTextView.class);
    target.tvPrjDesc = Utils.findRequiredViewAsType(source, R.id.tv_prj_desc, "field 'tvPrjDesc'", BaseTextView.class);
    target.tvPrjIndustry = Utils.findRequiredViewAsType(source, R.id.tv_prj_industry, "field 'tvPrjIndustry'", BaseTextView.class);
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    target.tvProjectDesc = Utils.findRequiredViewAsType(source, R.id.tv_project_desc, "field 'tvProjectDesc'", BaseTextView.class);
    target.llMerger = Utils.findRequiredViewAsType(source, R.id.ll_merger, "field 'llMerger'", LinearLayout.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CombineEventInfoActivity target = this.target;
    // The target is read and checked before anything is cleared, so a repeated unbind fails
    // without touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // Setting each field to null drops the activity's references to the view tree.
    target.titleBar = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvNews = null;
    target.recyclerView = null;
    target.sivHead = null;
    target.tvPrjTitle = null;
    target.tvPrjDesc = null;
    target.tvPrjIndustry = null;
    target.rlProject = null;
    target.tvProjectDesc = null;
    target.llMerger = null;
    target.qrCode = null;
    target.scrollView = null;
  }
}
