/*
 * Looks up every view that IndustryInfoActivity uses inside a given root view and writes each one
 * into the activity's matching field, then clears those fields again on unbind. The constructor
 * must run after the layout is inflated, because each lookup throws at once if an id is missing or
 * its view has another type. unbind() is the counterpart and may run only once per binding; a
 * second call throws.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseButton;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class IndustryInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind() has run, which is how a repeated unbind is
   * detected.
   */
  public IndustryInfoActivity target;

  /**
   * source is the root that is searched. All 23 fields are set here before the constructor
   * returns, so the activity can use any of them right after binding.
   */
  public IndustryInfoActivity_ViewBinding(IndustryInfoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call casts the found view to the class given; the quoted field
    // name only shows up in the exception message when the lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'tvTip1'", BaseTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", BaseTextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'tvTip2'", BaseTextView.class);
    target.tvMoreData = Utils.findRequiredViewAsType(source, R.id.tv_more_data, "field 'tvMoreData'", BaseTextView.class);
    // Both charts are bound as their concrete chart classes, so a layout that put another chart
    // type under these ids would fail here.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.tvMore1 = Utils.findRequiredViewAsType(source, R.id.tv_more_1, "field 'tvMore1'", BaseTextView.class);
    // recyclerView1 to recyclerView4, tvMore1 to tvMore4 and ll1 to ll4 are bound by id alone;
    // which list sits in which container is decided by the layout, not here.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view_1, "field 'recyclerView1'", SuperRecyclerView.class);
    target.tvMore2 = Utils.findRequiredViewAsType(source, R.id.tv_more_2, "field 'tvMore2'", BaseTextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerView2'", SuperRecyclerView.class);
    target.tvMore3 = Utils.findRequiredViewAsType(source, R.id.tv_more_3, "field 'tvMore3'", BaseTextView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view_3, "field 'recyclerView3'", SuperRecyclerView.class);
    target.tvMore4 = Utils.findRequiredViewAsType(source, R.id.tv_more_4, "field 'tvMore4'", BaseTextView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recycler_view_4, "field 'recyclerView4'", SuperRecyclerView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.btnProject = Utils.findRequiredViewAsType(source, R.id.btn_project, "field 'btnProject'", BaseButton.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The layout must hold two separate TitleBar views, title_bar and title_bar_shot, and both are
    // required.
    target.titleBarShot = Utils.findRequiredViewAsType(source, R.id.title_bar_shot, "field 'titleBarShot'", TitleBar.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local before it is cleared, so the view fields below can still be
    // reached through it.
    IndustryInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a second unbind() sees null and throws instead of running
    // again.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any use of them after
    // unbind hits a NullPointerException.
    target.titleBar = null;
    target.tvTip1 = null;
    target.tvNum = null;
    target.tvTip2 = null;
    target.tvMoreData = null;
    target.lineChart = null;
    target.barChart = null;
    target.tvMore1 = null;
    target.recyclerView1 = null;
    target.tvMore2 = null;
    target.recyclerView2 = null;
    target.tvMore3 = null;
    target.recyclerView3 = null;
    target.tvMore4 = null;
    target.recyclerView4 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.btnProject = null;
    target.qrCode = null;
    target.scrollView = null;
    target.titleBarShot = null;
  }
}
