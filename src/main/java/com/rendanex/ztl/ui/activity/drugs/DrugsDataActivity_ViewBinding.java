/*
 * Connects a DrugsDataActivity to the views of its inflated layout. The constructor looks up each
 * view by resource id in the given source view and stores it in the matching public field of the
 * activity, and unbind later sets every one of those fields back to null. The lookups use
 * ButterKnife's Utils.findRequiredViewAsType, so a view that is missing or of another class fails
 * construction with an IllegalStateException. The binding keeps one activity reference between the
 * two calls, and unbind may run only once per binding.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieDoubleChart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ObservableHorizontalScrollView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;

import jie.com.funnellib.FunnelView;

public class DrugsDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. The constructor sets it and unbind clears it, so null here
   * means the bindings have already been released.
   */
  public DrugsDataActivity target;

  /**
   * Binds every view field at once, so each field's declared type must match the class passed in
   * its lookup. source must be the root that holds every listed id; otherwise the first missing id
   * stops construction and the fields after it stay unset.
   */
  public DrugsDataActivity_ViewBinding(DrugsDataActivity target, View source) {
    this.target = target;

    // Each lookup passes the class to check against and a description such as field 'titleBar',
    // which is used only to build the error message when the lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llChartEmpty = Utils.findRequiredViewAsType(source, R.id.ll_chart_empty, "field 'llChartEmpty'", LinearLayout.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieDoubleChart.class);
    target.llSelectInside = Utils.findRequiredViewAsType(source, R.id.ll_select_inside, "field 'llSelectInside'", LinearLayout.class);
    target.llSelectOutside = Utils.findRequiredViewAsType(source, R.id.ll_select_outside, "field 'llSelectOutside'", LinearLayout.class);
    target.llSelectData = Utils.findRequiredViewAsType(source, R.id.ll_select_data, "field 'llSelectData'", LinearLayout.class);
    target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'tvEmptyTips'", BaseTextView.class);
    target.mvInside = Utils.findRequiredViewAsType(source, R.id.mv_inside, "field 'mvInside'", MsgView.class);
    target.tvNameInside = Utils.findRequiredViewAsType(source, R.id.tv_name_inside, "field 'tvNameInside'", BaseTextView.class);
    target.tvChargeInside = Utils.findRequiredViewAsType(source, R.id.tv_charge_inside, "field 'tvChargeInside'", BaseTextView.class);
    target.tvChargeXInside = Utils.findRequiredViewAsType(source, R.id.tv_charge_x_inside, "field 'tvChargeXInside'", BaseTextView.class);
    target.tflInside = Utils.findRequiredViewAsType(source, R.id.tfl_inside, "field 'tflInside'", TagFlowLayout.class);
    target.mvOutside = Utils.findRequiredViewAsType(source, R.id.mv_outside, "field 'mvOutside'", MsgView.class);
    target.tvNameOutside = Utils.findRequiredViewAsType(source, R.id.tv_name_outside, "field 'tvNameOutside'", BaseTextView.class);
    target.tvNameSelectOutside = Utils.findRequiredViewAsType(source, R.id.tv_name_select_outside, "field 'tvNameSelectOutside'", BaseTextView.class);
    // The five SuperRecyclerView fields (outside, new, title, value and funnel) share one class.
    // Swapping two of their ids would bind the wrong list without any error, because only the id
    // and the class are checked.
    target.recyclerViewOutside = Utils.findRequiredViewAsType(source, R.id.recycler_view_outside, "field 'recyclerViewOutside'", SuperRecyclerView.class);
    target.tvNewMore = Utils.findRequiredViewAsType(source, R.id.tv_new_more, "field 'tvNewMore'", BaseTextView.class);
    target.recyclerViewNew = Utils.findRequiredViewAsType(source, R.id.recycler_view_new, "field 'recyclerViewNew'", SuperRecyclerView.class);
    target.funnelView = Utils.findRequiredViewAsType(source, R.id.funnel_view, "field 'funnelView'", FunnelView.class);
    target.llSelectYear = Utils.findRequiredViewAsType(source, R.id.ll_select_year, "field 'llSelectYear'", LinearLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", BaseTextView.class);
    target.llDataEmpty = Utils.findRequiredViewAsType(source, R.id.ll_data_empty, "field 'llDataEmpty'", LinearLayout.class);
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", SuperRecyclerView.class);
    target.recyclerViewValue = Utils.findRequiredViewAsType(source, R.id.recycler_view_value, "field 'recyclerViewValue'", SuperRecyclerView.class);
    target.scrollDataView = Utils.findRequiredViewAsType(source, R.id.scroll_data_view, "field 'scrollDataView'", NestedScrollView.class);
    target.tvSelectYear = Utils.findRequiredViewAsType(source, R.id.tv_select_year, "field 'tvSelectYear'", BaseTextView.class);
    // The nine ivData/llData pairs are bound in order 1 to 9, an ImageView and then a LinearLayout
    // each. Adding another pair needs a lookup here and a matching null assignment in unbind.
    target.ivData1 = Utils.findRequiredViewAsType(source, R.id.iv_data_1, "field 'ivData1'", ImageView.class);
    target.llData1 = Utils.findRequiredViewAsType(source, R.id.ll_data_1, "field 'llData1'", LinearLayout.class);
    target.ivData2 = Utils.findRequiredViewAsType(source, R.id.iv_data_2, "field 'ivData2'", ImageView.class);
    target.llData2 = Utils.findRequiredViewAsType(source, R.id.ll_data_2, "field 'llData2'", LinearLayout.class);
    target.ivData3 = Utils.findRequiredViewAsType(source, R.id.iv_data_3, "field 'ivData3'", ImageView.class);
    target.llData3 = Utils.findRequiredViewAsType(source, R.id.ll_data_3, "field 'llData3'", LinearLayout.class);
    target.ivData4 = Utils.findRequiredViewAsType(source, R.id.iv_data_4, "field 'ivData4'", ImageView.class);
    target.llData4 = Utils.findRequiredViewAsType(source, R.id.ll_data_4, "field 'llData4'", LinearLayout.class);
    target.ivData5 = Utils.findRequiredViewAsType(source, R.id.iv_data_5, "field 'ivData5'", ImageView.class);
    target.llData5 = Utils.findRequiredViewAsType(source, R.id.ll_data_5, "field 'llData5'", LinearLayout.class);
    target.ivData6 = Utils.findRequiredViewAsType(source, R.id.iv_data_6, "field 'ivData6'", ImageView.class);
    target.llData6 = Utils.findRequiredViewAsType(source, R.id.ll_data_6, "field 'llData6'", LinearLayout.class);
    target.ivData7 = Utils.findRequiredViewAsType(source, R.id.iv_data_7, "field 'ivData7'", ImageView.class);
    target.llData7 = Utils.findRequiredViewAsType(source, R.id.ll_data_7, "field 'llData7'", LinearLayout.class);
    target.ivData8 = Utils.findRequiredViewAsType(source, R.id.iv_data_8, "field 'ivData8'", ImageView.class);
    target.llData8 = Utils.findRequiredViewAsType(source, R.id.ll_data_8, "field 'llData8'", LinearLayout.class);
    target.ivData9 = Utils.findRequiredViewAsType(source, R.id.iv_data_9, "field 'ivData9'", ImageView.class);
    target.llData9 = Utils.findRequiredViewAsType(source, R.id.ll_data_9, "field 'llData9'", LinearLayout.class);
    target.tvMoreListed = Utils.findRequiredViewAsType(source, R.id.tv_more_listed, "field 'tvMoreListed'", BaseTextView.class);
    // Both horizontal scroll views are checked against the custom ObservableHorizontalScrollView
    // class, so the layout must declare that class and not a plain HorizontalScrollView, or the
    // cast check fails.
    target.horizontalScrollTitle = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_title, "field 'horizontalScrollTitle'", ObservableHorizontalScrollView.class);
    target.horizontalScrollValue = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_value, "field 'horizontalScrollValue'", ObservableHorizontalScrollView.class);
    target.recyclerViewFunnel = Utils.findRequiredViewAsType(source, R.id.recycler_view_funnel, "field 'recyclerViewFunnel'", SuperRecyclerView.class);
    target.llNameOutside = Utils.findRequiredViewAsType(source, R.id.ll_name_outside, "field 'llNameOutside'", LinearLayout.class);
  }

  /**
   * Releases the view references so the activity no longer holds its views through these fields. A
   * second call throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Copies the field to a local first, so the field can be cleared before the per-view nulling
    // below.
    DrugsDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above, even though the
    // activity is still reachable through the local.
    this.target = null;

    // Every field bound in the constructor is nulled here in the same order. A field added there
    // must also be added here, or that view stays referenced after unbind.
    target.titleBar = null;
    target.llChartEmpty = null;
    target.pieChart = null;
    target.llSelectInside = null;
    target.llSelectOutside = null;
    target.llSelectData = null;
    target.tvEmptyTips = null;
    target.mvInside = null;
    target.tvNameInside = null;
    target.tvChargeInside = null;
    target.tvChargeXInside = null;
    target.tflInside = null;
    target.mvOutside = null;
    target.tvNameOutside = null;
    target.tvNameSelectOutside = null;
    target.recyclerViewOutside = null;
    target.tvNewMore = null;
    target.recyclerViewNew = null;
    target.funnelView = null;
    target.llSelectYear = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.llDataEmpty = null;
    target.recyclerViewTitle = null;
    target.recyclerViewValue = null;
    target.scrollDataView = null;
    target.tvSelectYear = null;
    target.ivData1 = null;
    target.llData1 = null;
    target.ivData2 = null;
    target.llData2 = null;
    target.ivData3 = null;
    target.llData3 = null;
    target.ivData4 = null;
    target.llData4 = null;
    target.ivData5 = null;
    target.llData5 = null;
    target.ivData6 = null;
    target.llData6 = null;
    target.ivData7 = null;
    target.llData7 = null;
    target.ivData8 = null;
    target.llData8 = null;
    target.ivData9 = null;
    target.llData9 = null;
    target.tvMoreListed = null;
    target.horizontalScrollTitle = null;
    target.horizontalScrollValue = null;
    target.recyclerViewFunnel = null;
    target.llNameOutside = null;
  }
}
