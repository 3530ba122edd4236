/*
 * Binds the seven view fields of GameIncomeFragment by id from an inflated layout and clears them
 * on unbind. unbind drops the target first and then nulls each field, and it can be called only
 * once.
 */
package com.rendanex.ztl.ui.fragment.gamerank;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import butterknife.internal.Utils;

public class GameIncomeFragment_ViewBinding implements Unbinder {
  public GameIncomeFragment target;

  /**
   * A missing id or a view of another type makes the lookup throw, naming the field, so the layout
   * must provide all seven.
   */
  public GameIncomeFragment_ViewBinding(GameIncomeFragment target, View source) {
    this.target = target;

    target.tvLastIncome = Utils.findRequiredViewAsType(source, R.id.tv_last_income, "field 'tvLastIncome'", BaseTextView.class);
    target.tvLastWeekIncome = Utils.findRequiredViewAsType(source, R.id.tv_last_week_income, "field 'tvLastWeekIncome'", BaseTextView.class);
    target.tvLastMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_last_month_income, "field 'tvLastMonthIncome'", BaseTextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.tvLineChartName = Utils.findRequiredViewAsType(source, R.id.tv_line_chart_name, "field 'tvLineChartName'", BaseTextView.class);
    target.llIncome = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    target.llIncomeHistory = Utils.findRequiredViewAsType(source, R.id.ll_income_history, "field 'llIncomeHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameIncomeFragment target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null until a new binding assigns them.
    target.tvLastIncome = null;
    target.tvLastWeekIncome = null;
    target.tvLastMonthIncome = null;
    target.lineChart = null;
    target.tvLineChartName = null;
    target.llIncome = null;
    target.llIncomeHistory = null;
  }
}
