/*
 * Looks up the eight views of SaveSupplyProjectActivity by id under a given root view and stores
 * them in the activity's fields, then sets those same fields back to null on unbind.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class SaveSupplyProjectActivity_ViewBinding implements Unbinder {
  public SaveSupplyProjectActivity target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws if the id is not found or the view has
   * another type, with the quoted field name in the message. Fields assigned before a failing
   * lookup keep their values.
   */
  public SaveSupplyProjectActivity_ViewBinding(SaveSupplyProjectActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
  }

  @Override
  public void unbind() {
    SaveSupplyProjectActivity target = this.target;
    // A second unbind throws, because the first call clears target before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTips = null;
    target.tvClose = null;
    target.llTips = null;
    target.etName = null;
    target.tvArea = null;
    target.tvTime = null;
    target.etPrice = null;
  }
}
