/*
 * Connects the view fields of a SaveMainCustomerActivity to the views in its inflated layout, and
 * later clears them. The constructor fills each field from the source view and unbind sets those
 * same fields to null, so the two lists must stay matched.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;

public class SaveMainCustomerActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind sets it to null, which marks the binding
   * as used up.
   */
  public SaveMainCustomerActivity target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the requested class.
   * The quoted field name appears in the error message.
   */
  public SaveMainCustomerActivity_ViewBinding(SaveMainCustomerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", ScrollEditText.class);
  }

  @Override
  public void unbind() {
    SaveMainCustomerActivity target = this.target;
    // A second unbind call finds target already null and throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTips = null;
    target.tvClose = null;
    target.llTips = null;
    target.etName = null;
    target.etDesc = null;
  }
}
