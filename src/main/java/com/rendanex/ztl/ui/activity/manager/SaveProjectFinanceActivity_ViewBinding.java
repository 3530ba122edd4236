/*
 * Connects the view fields of SaveProjectFinanceActivity to the views in its inflated layout, and
 * clears them again on unbind. The constructor and unbind cover the same six fields, so a field
 * added to one needs adding to the other.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

public class SaveProjectFinanceActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. It is set to null by unbind, which makes a later unbind call
   * fail.
   */
  public SaveProjectFinanceActivity target;

  /**
   * Each lookup throws if the id is missing or the view is not of the requested class. The quoted
   * field name appears in the error message.
   */
  public SaveProjectFinanceActivity_ViewBinding(SaveProjectFinanceActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInvestTurn = Utils.findRequiredViewAsType(source, R.id.tv_invest_turn, "field 'tvInvestTurn'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etInvestor = Utils.findRequiredViewAsType(source, R.id.et_investor, "field 'etInvestor'", EditText.class);
    target.etWebsite = Utils.findRequiredViewAsType(source, R.id.et_website, "field 'etWebsite'", EditText.class);
  }

  @Override
  public void unbind() {
    SaveProjectFinanceActivity target = this.target;
    // Guards against unbinding twice. The reference is cleared before the fields so a repeated
    // call always reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTime = null;
    target.tvInvestTurn = null;
    target.etMoney = null;
    target.etInvestor = null;
    target.etWebsite = null;
  }
}
