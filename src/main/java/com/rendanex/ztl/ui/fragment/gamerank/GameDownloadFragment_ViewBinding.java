package com.rendanex.ztl.ui.fragment.gamerank;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import d.c.a_2;

public class GameDownloadFragment_ViewBinding implements Unbinder {
  public GameDownloadFragment target;

  public GameDownloadFragment_ViewBinding(GameDownloadFragment target, View source) {
    this.target = target;

    // Each id and quoted field name must match the @BindView annotation on the same field in
    // GameDownloadFragment.
    target.tvLastDownload = a_2.b(source, R.id.tv_last_download, "field 'tvLastDownload'", BaseTextView.class);
    target.tvLastWeekDownload = a_2.b(source, R.id.tv_last_week_download, "field 'tvLastWeekDownload'", BaseTextView.class);
    target.tvLastMonthDownload = a_2.b(source, R.id.tv_last_month_download, "field 'tvLastMonthDownload'", BaseTextView.class);
    target.lineChart = a_2.b(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.recyclerView = a_2.b(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.tvLineChartName = a_2.b(source, R.id.tv_line_chart_name, "field 'tvLineChartName'", BaseTextView.class);
    target.llDownload = a_2.b(source, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    target.llDownloadHistory = a_2.b(source, R.id.ll_download_history, "field 'llDownloadHistory'", LinearLayout.class);
    target.llAndroidDownload = a_2.b(source, R.id.ll_android_download, "field 'llAndroidDownload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameDownloadFragment target = this.target;
    // this.target is cleared before the fields, so a second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // fragment itself lives on.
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
