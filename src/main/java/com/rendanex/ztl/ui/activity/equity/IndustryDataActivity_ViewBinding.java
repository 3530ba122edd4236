/*
 * Binds the activity's six view fields to views found by ID under a source view, and unbind later
 * clears them.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.MapView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;

public class IndustryDataActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it so that a second unbind is detected.
     */
    public IndustryDataActivity target;

    public IndustryDataActivity_ViewBinding(IndustryDataActivity target, View source) {
        this.target = target;

        // Each lookup requires a view of the given type under that ID; the quoted name identifies
        // the field in the error thrown if it is missing.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart_1, "field 'chart1'", LineChart.class);
        target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart_2, "field 'chart2'", BarChart.class);
        target.chart3 = Utils.findRequiredViewAsType(source, R.id.chart_3, "field 'chart3'", MapView.class);
        target.chart4 = Utils.findRequiredViewAsType(source, R.id.chart_4, "field 'chart4'", LineChart.class);
        target.tflMap = Utils.findRequiredViewAsType(source, R.id.tfl_map, "field 'tflMap'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        IndustryDataActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.chart1 = null;
        target.chart2 = null;
        target.chart3 = null;
        target.chart4 = null;
        target.tflMap = null;
    }
}
