/*
 * Binds the ten @BindView fields of InvestorCheckActivity to views found by id under a source
 * view, and clears them again on unbind.
 */
package com.rendanex.ztl.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class InvestorCheckActivity_ViewBinding implements Unbinder {
  public InvestorCheckActivity target;

  public InvestorCheckActivity_ViewBinding(InvestorCheckActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message, so a layout mismatch fails at bind time instead of as a later null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvInvestArea = Utils.findRequiredViewAsType(source, R.id.tv_invest_area, "field 'tvInvestArea'", TextView.class);
    target.tvInvestTurn = Utils.findRequiredViewAsType(source, R.id.tv_invest_turn, "field 'tvInvestTurn'", TextView.class);
    target.tvInvestMoney = Utils.findRequiredViewAsType(source, R.id.tv_invest_money, "field 'tvInvestMoney'", TextView.class);
    target.tvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tvPersonInfo'", TextView.class);
    target.tvPersonHistory = Utils.findRequiredViewAsType(source, R.id.tv_person_history, "field 'tvPersonHistory'", TextView.class);
    target.tvInvestor = Utils.findRequiredViewAsType(source, R.id.tv_investor, "field 'tvInvestor'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", EditText.class);
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", ImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InvestorCheckActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields read null, so any use of them after unbind fails.
    target.titleBar = null;
    target.tvInvestArea = null;
    target.tvInvestTurn = null;
    target.tvInvestMoney = null;
    target.tvPersonInfo = null;
    target.tvPersonHistory = null;
    target.tvInvestor = null;
    target.tvJob = null;
    target.ivIdCard = null;
    target.flHead = null;
  }
}
