/*
 * Looks up the fragment's two charts, two tab labels and two section containers by id in the
 * inflated layout and assigns them to its fields. unbind nulls the same six fields after clearing
 * its target reference. A second unbind call throws IllegalStateException rather than clearing
 * again.
 */
package com.rendanex.ztl.ui.fragment.gamerank;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import butterknife.internal.Utils;

public class GameChannelFragment_ViewBinding implements Unbinder {
  private GameChannelFragment target;

  public GameChannelFragment_ViewBinding(GameChannelFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids fails at binding time.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", BaseTextView.class);
    target.tvMedia = Utils.findRequiredViewAsType(source, R.id.tv_media, "field 'tvMedia'", BaseTextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.llChannel = Utils.findRequiredViewAsType(source, R.id.ll_channel, "field 'llChannel'", LinearLayout.class);
    target.llPlatform = Utils.findRequiredViewAsType(source, R.id.ll_platform, "field 'llPlatform'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.tvPlatform = null;
    target.tvMedia = null;
    target.barChart = null;
    target.llChannel = null;
    target.llPlatform = null;
  }
}
