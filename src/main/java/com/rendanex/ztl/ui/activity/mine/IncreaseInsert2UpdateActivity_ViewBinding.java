/*
 * Connects the activity's annotated view fields to views in the inflated layout and releases them
 * again. The constructor looks up each id under source, casts the view to the field's type and
 * assigns it. The quoted field name labels the error raised if a required id is missing. unbind
 * clears the same fields.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;

public class IncreaseInsert2UpdateActivity_ViewBinding implements Unbinder {
  public IncreaseInsert2UpdateActivity target;

  public IncreaseInsert2UpdateActivity_ViewBinding(IncreaseInsert2UpdateActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tflRound = Utils.findRequiredViewAsType(source, R.id.tfl_round, "field 'tflRound'", TagFlowLayout.class);
    target.etTaskPercent = Utils.findRequiredViewAsType(source, R.id.et_task_percent, "field 'etTaskPercent'", EditText.class);
    target.etTaskMoney = Utils.findRequiredViewAsType(source, R.id.et_task_money, "field 'etTaskMoney'", EditText.class);
    target.etTaskNum = Utils.findRequiredViewAsType(source, R.id.et_task_num, "field 'etTaskNum'", EditText.class);
    target.rePlain = Utils.findRequiredViewAsType(source, R.id.re_plain, "field 'rePlain'", ScrollEditText.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  public void unbind() {
    IncreaseInsert2UpdateActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tflRound = null;
    target.etTaskPercent = null;
    target.etTaskMoney = null;
    target.etTaskNum = null;
    target.rePlain = null;
    target.llTips = null;
    target.tvTips = null;
    target.tvClose = null;
  }
}
