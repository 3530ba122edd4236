/*
 * Binds PieChartActivity's views for Butter Knife: the constructor looks up three views by id in
 * source and stores them in the activity's fields, and unbind clears those fields and the target,
 * so a second unbind fails.
 */
package com.rendanex.ztl;

import android.view.View;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieDoubleChart;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import butterknife.internal.Utils;

import jie.com.funnellib.FunnelView;

public class PieChartActivity_ViewBinding implements Unbinder {
  public PieChartActivity target;

  public PieChartActivity_ViewBinding(PieChartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.pieChart1 = Utils.findRequiredViewAsType(source, R.id.pie_chart_1, "field 'pieChart1'", PieDoubleChart.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", BaseTextView.class);
    target.funnelView = Utils.findRequiredViewAsType(source, R.id.funnel_view, "field 'funnelView'", FunnelView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken first so the fields can still be cleared after target is nulled.
    PieChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChart1 = null;
    target.tvSelect = null;
    target.funnelView = null;
  }
}
