/*
 * Connects the close-review screen to its layout. The constructor looks up each view by id inside
 * source and stores it in the matching public field of the activity, and unbind sets those fields
 * back to null. Each lookup is required, so a layout lacking one of the ids, or holding a view of
 * a different type, fails at binding time instead of later in the activity. The binding holds the
 * activity in target until unbind, which may run only once.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class TransferProjectVerifyCloseActivity_ViewBinding implements Unbinder {
  public TransferProjectVerifyCloseActivity target;

  /**
   * Uses ButterKnife's required lookups; the quoted field names serve only to describe the field
   * in the error raised when a view is missing or of the wrong type.
   */
  public TransferProjectVerifyCloseActivity_ViewBinding(TransferProjectVerifyCloseActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvRadio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'tvRadio'", TextView.class);
    target.tvTaskPercent2 = Utils.findRequiredViewAsType(source, R.id.tv_task_percent2, "field 'tvTaskPercent2'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTaskMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_task_money2, "field 'tvTaskMoney2'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTaskNum2 = Utils.findRequiredViewAsType(source, R.id.tv_task_num2, "field 'tvTaskNum2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddEdit = Utils.findRequiredViewAsType(source, R.id.tv_add_edit, "field 'tvAddEdit'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    // line is a plain View field, so it is fetched without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvRadios = Utils.findRequiredViewAsType(source, R.id.tv_radios, "field 'tvRadios'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferProjectVerifyCloseActivity target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first releases the binding's hold on the activity before each field is
    // nulled.
    this.target = null;

    target.titleBar = null;
    target.tvRadio = null;
    target.tvTaskPercent2 = null;
    target.tvAmount = null;
    target.tvTaskMoney2 = null;
    target.tvPrice = null;
    target.tvTaskNum2 = null;
    target.tvName = null;
    target.tvAddEdit = null;
    target.recyclerView = null;
    target.line = null;
    target.tvYes = null;
    target.llBottom = null;
    target.tvTips = null;
    target.tvClose = null;
    target.llTips = null;
    target.tvRadios = null;
  }
}
