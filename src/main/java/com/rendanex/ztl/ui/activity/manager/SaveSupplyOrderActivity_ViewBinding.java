/*
 * Connects the view fields of SaveSupplyOrderActivity to the views in its inflated layout, and
 * clears them again on unbind. The constructor and unbind cover the same eight fields, so the two
 * lists must change together whenever a bound view is added or removed.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

public class SaveSupplyOrderActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. It is set to null by unbind, which marks the binding as used
   * up.
   */
  public SaveSupplyOrderActivity target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the requested class.
   * The quoted field name appears in the error message.
   */
  public SaveSupplyOrderActivity_ViewBinding(SaveSupplyOrderActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSupply = Utils.findRequiredViewAsType(source, R.id.et_supply, "field 'etSupply'", EditText.class);
    target.etRadio = Utils.findRequiredViewAsType(source, R.id.et_radio, "field 'etRadio'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SaveSupplyOrderActivity target = this.target;
    // A second unbind call finds target already null and throws here. Clearing the reference
    // before the fields makes sure any repeat reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTips = null;
    target.tvClose = null;
    target.llTips = null;
    target.etName = null;
    target.etSupply = null;
    target.etRadio = null;
    target.tvTime = null;
  }
}
