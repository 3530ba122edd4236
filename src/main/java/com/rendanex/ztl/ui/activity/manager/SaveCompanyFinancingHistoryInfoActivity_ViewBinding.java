/*
 * Binds SaveCompanyFinancingHistoryInfoActivity's title bar, its tip bar views, the time and round
 * labels, and the amount and investor inputs to views under source, and nulls them again on
 * unbind. The constructor assigns the activity's public fields directly, so it must run after
 * inflation and before initData reads them. A missing id or a mismatched view type fails at
 * construction.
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

public class SaveCompanyFinancingHistoryInfoActivity_ViewBinding implements Unbinder {
  public SaveCompanyFinancingHistoryInfoActivity target;

  public SaveCompanyFinancingHistoryInfoActivity_ViewBinding(
      SaveCompanyFinancingHistoryInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInvestTurn = Utils.findRequiredViewAsType(source, R.id.tv_invest_turn, "field 'tvInvestTurn'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etInvestor = Utils.findRequiredViewAsType(source, R.id.et_investor, "field 'etInvestor'", EditText.class);
  }

  @Override
  public void unbind() {
    SaveCompanyFinancingHistoryInfoActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This binding releases the activity before its view fields are nulled.
    this.target = null;

    target.titleBar = null;
    target.tvTips = null;
    target.tvClose = null;
    target.llTips = null;
    target.tvTime = null;
    target.tvInvestTurn = null;
    target.etPrice = null;
    target.etInvestor = null;
  }
}
