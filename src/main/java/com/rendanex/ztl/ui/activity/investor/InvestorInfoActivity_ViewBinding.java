/*
 * Binds InvestorInfoActivity's view fields to views found by id inside a source view, and clears
 * them again. The constructor fills every field the activity marks with @BindView and fails if a
 * view is missing or has the wrong type. unbind nulls the same fields and may run only once.
 */
package com.rendanex.ztl.ui.activity.investor;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;

public class InvestorInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and uses that to detect a second call.
   */
  public InvestorInfoActivity target;

  /**
   * Each lookup passes a field description that appears in the error when the id is absent or the
   * view has another type.
   */
  public InvestorInfoActivity_ViewBinding(InvestorInfoActivity target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ClickImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ClickImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ShapeImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    target.civWrong1 = Utils.findRequiredViewAsType(source, R.id.civ_wrong_1, "field 'civWrong1'", ClickImageView.class);
    target.tvBasic = Utils.findRequiredViewAsType(source, R.id.tv_basic, "field 'tvBasic'", TextView.class);
    target.civWrong2 = Utils.findRequiredViewAsType(source, R.id.civ_wrong_2, "field 'civWrong2'", ClickImageView.class);
    target.tvPreference = Utils.findRequiredViewAsType(source, R.id.tv_preference, "field 'tvPreference'", TextView.class);
    target.llPreference = Utils.findRequiredViewAsType(source, R.id.ll_preference, "field 'llPreference'", LinearLayout.class);
    target.civWrong3 = Utils.findRequiredViewAsType(source, R.id.civ_wrong_3, "field 'civWrong3'", ClickImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // The line field is a plain View, so it is looked up without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  /**
   * Drops the activity's references to its views so they are not kept after unbinding.
   */
  @Override
  public void unbind() {
    InvestorInfoActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.llTitle = null;
    target.ivHead = null;
    target.ivTag = null;
    target.tvName = null;
    target.llHead = null;
    target.civWrong1 = null;
    target.tvBasic = null;
    target.civWrong2 = null;
    target.tvPreference = null;
    target.llPreference = null;
    target.civWrong3 = null;
    target.tvInfo = null;
    target.line = null;
    target.tvCollect = null;
    target.tvMsg = null;
    target.llBottom = null;
  }
}
