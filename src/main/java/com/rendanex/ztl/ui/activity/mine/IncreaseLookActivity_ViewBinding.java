/*
 * Binds the read-only project screen's annotated fields to views in its layout and clears them
 * again. The constructor finds each id under source, casts the view to the field's type and
 * assigns it to target. The quoted field name labels the failure when a required id is absent.
 * unbind nulls the same fields after detaching target, and a second call throws because target is
 * already null.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;

public class IncreaseLookActivity_ViewBinding implements Unbinder {
  public IncreaseLookActivity target;

  /**
   * Every lookup is required, so the layout must contain all of these ids, each with a compatible
   * view type, for the activity to bind.
   */
  public IncreaseLookActivity_ViewBinding(IncreaseLookActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTaskPercent = Utils.findRequiredViewAsType(source, R.id.tv_task_percent, "field 'tvTaskPercent'", TextView.class);
    target.tvTaskMoney = Utils.findRequiredViewAsType(source, R.id.tv_task_money, "field 'tvTaskMoney'", TextView.class);
    target.tvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tvTaskNum'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", BaseTextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBoss = Utils.findRequiredViewAsType(source, R.id.tv_boss, "field 'tvBoss'", TextView.class);
    target.llTaskPercent = Utils.findRequiredViewAsType(source, R.id.ll_task_percent, "field 'llTaskPercent'", LinearLayout.class);
    target.llTaskMoney = Utils.findRequiredViewAsType(source, R.id.ll_task_money, "field 'llTaskMoney'", LinearLayout.class);
    target.llTaskNum = Utils.findRequiredViewAsType(source, R.id.ll_task_num, "field 'llTaskNum'", LinearLayout.class);
    target.tflInvent = Utils.findRequiredViewAsType(source, R.id.tfl_invent, "field 'tflInvent'", TagFlowLayout.class);
    target.llInvent = Utils.findRequiredViewAsType(source, R.id.ll_invent, "field 'llInvent'", LinearLayout.class);
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    target.llPercent = Utils.findRequiredViewAsType(source, R.id.ll_percent, "field 'llPercent'", LinearLayout.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.llBoss = Utils.findRequiredViewAsType(source, R.id.ll_boss, "field 'llBoss'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IncreaseLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the guard above.
    this.target = null;

    // Nulling these fields drops the activity's references to its views once the bindings are
    // released.
    target.titleBar = null;
    target.tvTaskPercent = null;
    target.tvTaskMoney = null;
    target.tvTaskNum = null;
    target.tvPlan = null;
    target.tvPercent = null;
    target.tvMoney = null;
    target.tvBoss = null;
    target.llTaskPercent = null;
    target.llTaskMoney = null;
    target.llTaskNum = null;
    target.tflInvent = null;
    target.llInvent = null;
    target.llPlan = null;
    target.llPercent = null;
    target.llMoney = null;
    target.llBoss = null;
  }
}
