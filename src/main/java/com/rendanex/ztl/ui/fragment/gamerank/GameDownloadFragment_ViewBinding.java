/*
 * Binds the nine view fields of GameDownloadFragment from an inflated layout and clears them
 * again. The constructor looks each view up by id in the source view and assigns it to the
 * target's public field. unbind nulls the same fields and drops the target, and it may be called
 * only once.
 */
package com.rendanex.ztl.ui.fragment.gamerank;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class GameDownloadFragment_ViewBinding implements Unbinder {
  public GameDownloadFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is absent or the view has another
   * type, so the layout must contain all nine ids with matching types.
   */
  public GameDownloadFragment_ViewBinding(GameDownloadFragment target, View source) {
    this.target = target;

    target.tvLastDownload = Utils.findRequiredViewAsType(source, R.id.tv_last_download, "field 'tvLastDownload'", BaseTextView.class);
    target.tvLastWeekDownload = Utils.findRequiredViewAsType(source, R.id.tv_last_week_download, "field 'tvLastWeekDownload'", BaseTextView.class);
    target.tvLastMonthDownload = Utils.findRequiredViewAsType(source, R.id.tv_last_month_download, "field 'tvLastMonthDownload'", BaseTextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.tvLineChartName = Utils.findRequiredViewAsType(source, R.id.tv_line_chart_name, "field 'tvLineChartName'", BaseTextView.class);
    target.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    target.llDownloadHistory = Utils.findRequiredViewAsType(source, R.id.ll_download_history, "field 'llDownloadHistory'", LinearLayout.class);
    target.llAndroidDownload = Utils.findRequiredViewAsType(source, R.id.ll_android_download, "field 'llAndroidDownload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameDownloadFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the torn-down views be released; the fragment must not use them
    // again until a new binding assigns them.
    target.tvLastDownload = null;
    target.tvLastWeekDownload = null;
    target.tvLastMonthDownload = null;
    target.lineChart = null;
    target.recyclerView = null;
    target.tvLineChartName = null;
    target.llDownload = null;
    target.llDownloadHistory = null;
    target.llAndroidDownload = null;
  }
}
