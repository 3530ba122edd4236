/*
 * Shows four statistics charts filled from lists in the ChartDataCache singleton: two line charts
 * of counts (by year-month and by year), a bar chart of counts by invest turn, and an area map
 * with a five-band legend. Each chart runs a setup method first, then a set-data method. The setup
 * method installs the X formatter, and the largest count picks a fixed Y ceiling for small data.
 * The set-data method casts that formatter to supply labels, then zooms and loads entries. The map
 * gets its data and legend bands straight away from buildLegendTags, which also fills tflMap.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Utils;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.MapView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.vo.IndustryInvestTendencyDataList;
import com.rendanex.ztl.vo.ProjectAreaDistributionDataList;
import com.rendanex.ztl.vo.ProjectInvestTurnDataList;
import com.rendanex.ztl.vo.ProjectSetupDateDataList;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.helper.equity.ChartDataCache;
import app.chart.LabelAxisFormatter;
import app.chart.RoundAxisFormatter;
import app.chart.DetailMarkerView;
import app.chart.ThousandsAxisFormatter;
import app.chart.CustomMarkerView;
import ui.flow.TagFlowLayout2;
import ui.flow.TagAdapter;
import app.util.StatusBarUtils;
import app.util.DensityUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description:  行业数据
 */
public class IndustryDataActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar         titleBar;
    @BindView(R.id.chart_1)
    public LineChart        chart1;
    @BindView(R.id.chart_2)
    public BarChart         chart2;
    @BindView(R.id.chart_3)
    public MapView          chart3;
    @BindView(R.id.chart_4)
    public LineChart        chart4;
    @BindView(R.id.tfl_map)
    public TagFlowLayout    tflMap;
    /**
     * Width of the lowest map legend band, starting at 5. buildLegendTags only ever raises it, so
     * the value persists across calls and the tag adapter reads it again when it builds each
     * label.
     */
    public int toolbarHeight = 5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_industry_data;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("统计数据");
        // Inflated against titleBar without attaching, so it gets the parent's layout params and
        // setLeftView can add it.
        ClickImageView viewLeft = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        viewLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(viewLeft);
        viewLeft.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        // Posted so the work runs on the UI thread after the chart is attached and laid out.
        // setupChart1 must come before setLineData1, which casts the RoundAxisFormatter that setup
        // installs.
        chart1.post(new Runnable() {
            @Override
            public void run() {
                // The same cached list supplies the maximum, which chooses the Y ceiling, and the
                // size, which decides the X axis minimum.
                setupChart1(maxTendencyCount(ChartDataCache.getInstance().getIndustryInvestTendencies()), ChartDataCache.getInstance().getIndustryInvestTendencies().size());
                setLineData1(ChartDataCache.getInstance().getIndustryInvestTendencies());
                // Forces a redraw once the styling, data and zoom have all been applied.
                chart1.invalidate();
            }
        });

        chart2.post(new Runnable() {
            @Override
            public void run() {
                // setupBarChart installs the LabelAxisFormatter that setBarData casts, so this
                // order is required.
                setupBarChart(maxTurnCount(ChartDataCache.getInstance().getProjectInvestTurns()));
                setBarData(ChartDataCache.getInstance().getProjectInvestTurns());
                chart2.invalidate();
            }
        });

        // Same setup-then-data order for the year chart. The map below is filled synchronously
        // rather than posted.
        chart4.post(() -> {
            setupChart4(maxSetupDateCount(ChartDataCache.getInstance().getProjectSetupDates()), ChartDataCache.getInstance().getProjectSetupDates().size());
            setLineData4(ChartDataCache.getInstance().getProjectSetupDates());
            chart4.invalidate();
        });

        // 地图
        chart3.setData(ChartDataCache.getInstance().getProjectAreaDistributions(), buildLegendTags(ChartDataCache.getInstance().getProjectAreaDistributions()));
    }

    /**
     * Builds five ascending band bounds for the map legend and sets a matching adapter on tflMap.
     * It sorts the caller's list in place by count, so the map in initData gets that same list
     * object already in ascending order. Example: a max of 42 gives 42 / 5.0 = 8.4, which rounds
     * up to 9, so toolbarHeight becomes 9 and the bounds are 9, 18, 27, 36, 45. A max of 20 gives
     * 4, which is not above 5, so the defaults 5, 10, 15, 20, 25 are used.
     */
    public final List<Integer> buildLegendTags(List<ProjectAreaDistributionDataList> data) {

        List<Integer> tags = new ArrayList<>();
        int maxValue = 0;

        int tag1 = 10;
        int tag2 = 15;
        int tag3 = 20;
        int tag4 = 25;

        // With an empty list maxValue stays 0, tag5 becomes 0 and the default bands are returned.
        if (data.size() > 0) {
            // Ascending by count, so the last element holds the maximum.
            Collections.sort(data, (o1, o2) -> o1.getCount() - o2.getCount());
            maxValue = data.get(data.size() - 1).getCount();
        }

        double each = maxValue / 5.0;
        int tag5 = (int) Math.ceil(each);
        // The bands only widen when a fifth of the maximum, rounded up, exceeds the current
        // toolbarHeight. Otherwise tag1 to tag4 keep their defaults of 10 to 25, whatever
        // toolbarHeight holds from an earlier call.
        if (tag5 > toolbarHeight) {
            toolbarHeight = tag5;
            tag1 = tag5 * 2;
            tag2 = tag5 * 3;
            tag3 = tag5 * 4;
            tag4 = tag5 * 5;
        }

        // The list order is the band order: positions 0 to 4 pick the five band drawables in the
        // adapter.
        tags.add(toolbarHeight);
        tags.add(tag1);
        tags.add(tag2);
        tags.add(tag3);
        tags.add(tag4);

        final LayoutInflater inflater = LayoutInflater.from(getContext());

        tflMap.setAdapter(new TagAdapter<Integer>(tags) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, Integer value) {

                // Each tag inflates its own row without attaching it; the flow layout adds the
                // returned view itself.
                final View rootView = inflater.inflate(R.layout.tag_mapview_tips, tflMap, false);
                final View viewLimit = rootView.findViewById(R.id.v_limit);
                final BaseTextView tvLimit = rootView.findViewById(R.id.tv_limit);

                // The band is found by the value's position in tags, so the first band is always
                // labelled from 0 up to its bound.
                if (tags.indexOf(value) == 0) {
                    viewLimit.setBackgroundResource(R.drawable.bg_mapview_tips_1);
                    tvLimit.setText("0-" + value);
                } else if (tags.indexOf(value) == 1) {
                    viewLimit.setBackgroundResource(R.drawable.bg_mapview_tips_2);
                    // The int arithmetic runs before the first string join, so with bounds 9 and
                    // 18 the label is 18 - 9 + 1 = 10, giving "10-18". The same formula serves all
                    // four upper bands.
                    tvLimit.setText(value - toolbarHeight + 1 + "-" + value);
                } else if (tags.indexOf(value) == 2) {
                    viewLimit.setBackgroundResource(R.drawable.bg_mapview_tips_3);
                    tvLimit.setText(value - toolbarHeight + 1 + "-" + value);
                } else if (tags.indexOf(value) == 3) {
                    viewLimit.setBackgroundResource(R.drawable.bg_mapview_tips_4);
                    tvLimit.setText(value - toolbarHeight + 1 + "-" + value);
                } else if (tags.indexOf(value) == 4) {
                    viewLimit.setBackgroundResource(R.drawable.bg_mapview_tips_5);
                    tvLimit.setText(value - toolbarHeight + 1 + "-" + value);
                }

                return rootView;
            }
        });

        return tags;
    }

    /**
     * Returns the largest count, or 0 for an empty list. setupChart1 uses it to choose the Y
     * ceiling.
     */
    public final int maxTendencyCount(List<IndustryInvestTendencyDataList> data) {

        int maxValue = 0;
        if (data.size() > 0) {
            // sort a copy so the chart keeps the original order
            List<IndustryInvestTendencyDataList> sorted = new ArrayList<>(data);
            Collections.sort(sorted, (o1, o2) -> o1.getCount() - o2.getCount());
            maxValue = sorted.get(sorted.size() - 1).getCount();
        }

        return maxValue;

    }

    /**
     * Largest invest-turn count, 0 when empty, passed to setupBarChart for its Y ceiling.
     */
    public final int maxTurnCount(List<ProjectInvestTurnDataList> data) {

        int maxValue = 0;

        if (data.size() > 0) {
            // sort a copy so the chart keeps the original order
            List<ProjectInvestTurnDataList> sorted = new ArrayList<>(data);
            Collections.sort(sorted, (o1, o2) -> o1.getCount() - o2.getCount());
            maxValue = sorted.get(sorted.size() - 1).getCount();
        }

        return maxValue;

    }

    /**
     * Largest setup-date count, 0 when empty, passed to setupChart4.
     */
    public final int maxSetupDateCount(List<ProjectSetupDateDataList> data) {

        int maxValue = 0;

        if (data.size() > 0) {
            // sort a copy so the chart keeps the original order
            List<ProjectSetupDateDataList> sorted = new ArrayList<>(data);
            Collections.sort(sorted, (o1, o2) -> o1.getCount() - o2.getCount());
            maxValue = sorted.get(sorted.size() - 1).getCount();
        }

        return maxValue;

    }

    /**
     * Loads invest-turn counts into chart2: bar i sits at x = i and is labelled labels[i]. When
     * the chart already holds data it only swaps the values of data set 0, so the styling built on
     * the first call is kept.
     */
    public final void setBarData(List<ProjectInvestTurnDataList> data) {

        String[] labels = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            labels[i] = data.get(i).getInvestTurn();
        }

        // This cast only holds after setupBarChart has installed a LabelAxisFormatter on the X
        // axis.
        LabelAxisFormatter formatter1 = (LabelAxisFormatter) chart2.getXAxis().getValueFormatter();
        formatter1.setLabels(labels);

        int count = data.size();

        // zoom multiplies the current scale. The 0 factor is clamped up to the minimum scale,
        // which resets it, so the next call sets an absolute scale instead of compounding an
        // earlier zoom.
        chart2.zoom(0, 1, 0, 0);
        // A factor of count / 5.6 leaves about 5.6 bars in view: 14 bars give 2.5x. Fewer than 6
        // bars give a factor below 1, which is clamped, so they all fit.
        chart2.zoom(count / 5.6f, 1, 0, 0);

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            // The X position is the list index, which keeps each bar aligned with the formatter's
            // labels.
            final BarEntry entry = new BarEntry(i, data.get(i).getCount());
            values.add(entry);
        }

        if (chart2.getData() != null && chart2.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) chart2.getData().getDataSetByIndex(0);
            set1.setValues(values);
            // Both the data object and the chart are notified so that axis bounds and the drawing
            // are recomputed for the new values.
            chart2.getData().notifyDataChanged();
            chart2.notifyDataSetChanged();

        } else {

            BarDataSet set1;

            set1 = new BarDataSet(values, "");
            set1.setHighLightColor(Color.parseColor("#F2B3B3"));
            set1.setHighLightAlpha(26);
            set1.setDrawIcons(false);
            // Values are not drawn on the bars; the marker set in setupBarChart shows the value of
            // the highlighted bar.
            set1.setDrawValues(false);

            //渐变色
            int startColor = Color.parseColor("#FFD8D8");
            int endColor = Color.parseColor("#FA7575");
            List<GradientColor> gradientColors = new ArrayList<>();
            gradientColors.add(new GradientColor(startColor, endColor));
            // A single start-to-end gradient applies to every bar in the set.
            set1.setGradientColors(gradientColors);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data_ = new BarData(dataSets);
            data_.setValueTextSize(10f);
            // Bar width is in X units, so each bar fills a fifth of its one-unit slot.
            data_.setBarWidth(0.2f);

            chart2.setData(data_);
        }

        // Highlights x 0 in data set 0 so the marker is visible for the first bar as soon as the
        // chart loads.
        chart2.highlightValue(0f, 0);
        chart2.animateY(1500);


    }

    /**
     * Same flow as setBarData for chart1, with year-month labels and a window of about 5.9 points.
     * The cast needs the RoundAxisFormatter installed by setupChart1.
     */
    public final void setLineData1(List<IndustryInvestTendencyDataList> data) {

        String[] labels = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            labels[i] = data.get(i).getYearMonth();
        }

        RoundAxisFormatter formatter = (RoundAxisFormatter) chart1.getXAxis().getValueFormatter();
        formatter.setRoundLabels(labels);

        int count = data.size();

        Logger.d("count1: " + count);

        chart1.zoom(0, 1, 0, 0);
        chart1.zoom(count / 5.9f, 1, 0, 0);

        ArrayList<Entry> values = new ArrayList<Entry>();

        for (int i = 0; i < count; i++) {
            // Each point carries an icon drawable. The set enables icon drawing, so the icons mark
            // the points.
            final Entry entry = new Entry(i, data.get(i).getCount(), getResources().getDrawable(R.drawable.icon_line_chart));
            values.add(entry);
        }

        LineDataSet set1;

        if (chart1.getData() != null &&
                chart1.getData().getDataSetCount() > 0) {

            set1 = (LineDataSet) chart1.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart1.getData().notifyDataChanged();
            chart1.notifyDataSetChanged();

        } else {
            // create a dataset
            set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(true);
            set1.setDrawValues(false);
            set1.setColor(Color.parseColor("#F8E71C"));
            set1.setCircleColor(Color.parseColor("#F8E71C"));
            set1.setLineWidth((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_1)));
            // A zero circle radius and no hole hide the default point circles, leaving only the
            // icons.
            set1.setCircleRadius(0f);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_1)));
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10, 10}, 0));
            set1.setFormSize(15f);
            set1.setValueTextSize(9f);
            set1.enableDashedLine(10f, 5f, 0f);
            set1.setDrawFilled(true);
            // The fill reaches down to the left axis minimum, which setupChart1 fixes at 0, so the
            // area fills to the bottom of the plot.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart1.getAxisLeft().getAxisMinimum();
                }
            });

            // A drawable fill is used only from API 18; older versions fall back to a flat colour
            // fill.
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_yellow);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.parseColor("#F8E71C"));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data1 = new LineData(dataSets);

            // set data
            chart1.setData(data1);
        }

        // Opens the marker on the first month once data is loaded.
        chart1.highlightValue(0f, 0);
        chart1.animateX(1000);

    }

    /**
     * Mirrors setLineData1 for chart4 with year labels and the same 5.9-point window. The cast
     * depends on setupChart4 having run.
     */
    public final void setLineData4(List<ProjectSetupDateDataList> data) {

        String[] labels = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            labels[i] = data.get(i).getYear();
        }

        RoundAxisFormatter formatter = (RoundAxisFormatter) chart4.getXAxis().getValueFormatter();
        formatter.setRoundLabels(labels);

        int count = data.size();

        chart4.zoom(0, 1, 0, 0);
        chart4.zoom(count / 5.9f, 1, 0, 0);

        ArrayList<Entry> values = new ArrayList<Entry>();

        for (int i = 0; i < count; i++) {
            final Entry entry = new Entry(i, data.get(i).getCount(), getResources().getDrawable(R.drawable.icon_line_chart));
            values.add(entry);
        }

        LineDataSet set1;

        if (chart4.getData() != null &&
                chart4.getData().getDataSetCount() > 0) {

            set1 = (LineDataSet) chart4.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart4.getData().notifyDataChanged();
            chart4.notifyDataSetChanged();

        } else {
            // create a dataset
            set1 = new LineDataSet(values, "DataSet 4");

            set1.setDrawIcons(true);
            set1.setDrawValues(false);
            set1.setColor(Color.parseColor("#F8E71C"));
            set1.setCircleColor(Color.parseColor("#F8E71C"));
            set1.setLineWidth((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_1)));
            set1.setCircleRadius(0f);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_1)));
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10, 10}, 0));
            set1.setFormSize(15f);
            set1.setValueTextSize(9f);
            set1.enableDashedLine(10f, 5f, 0f);
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // Reads chart4's own axis, so the fill baseline follows that chart's minimum
                    // of 0.
                    return chart4.getAxisLeft().getAxisMinimum();
                }
            });

            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_yellow);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.parseColor("#F8E71C"));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data1 = new LineData(dataSets);

            // set data
            chart4.setData(data1);
        }

        // Highlights the first year so its marker shows on load.
        chart4.highlightValue(0f, 0);
        chart4.animateX(1000);

    }

    /**
     * Description:  柱状图
     */
    public final void setupBarChart(int maxValue) {

        // Configures chart2 before any data arrives. setBarData later fills and casts the
        // LabelAxisFormatter created below.
        chart2.setDrawBarShadow(false);
        chart2.setDrawValueAboveBar(true);
        chart2.getDescription().setEnabled(false);
        chart2.setPinchZoom(false);
        chart2.setDrawGridBackground(false);

        LabelAxisFormatter formatter1 = new LabelAxisFormatter(chart2);

        XAxis xAxis1 = chart2.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis1.setDrawGridLines(false);
        // Granularity 1 keeps axis labels on whole indices, one per bar.
        xAxis1.setGranularity(1f);
        xAxis1.setValueFormatter(formatter1);
        xAxis1.setTextColor(Color.parseColor("#C6C6C6"));
        xAxis1.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_24)));
        xAxis1.setAxisLineColor(Color.parseColor("#EBEBEB"));
        xAxis1.enableAxisLineDashedLine(getResources().getDimension(R.dimen.qb_px_6), getResources().getDimension(R.dimen.qb_px_6), 0f);
        xAxis1.setAxisLineColor(Color.parseColor("#EBEBEB"));

        ThousandsAxisFormatter formatter = new ThousandsAxisFormatter();

        YAxis axisLeft1 = chart2.getAxisLeft();
        // Six labels are forced evenly from minimum to maximum: with a ceiling of 10 they read 0,
        // 2, 4, 6, 8, 10.
        axisLeft1.setLabelCount(6, true);
        axisLeft1.setDrawAxisLine(false);
        axisLeft1.setValueFormatter(formatter);
        axisLeft1.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Small maxima get a fixed ceiling: 7 gives 10 and 15 gives 20. Above 20 no maximum is
        // set, so the chart derives it from the data.
        if (maxValue <= 10) {
            axisLeft1.setAxisMaximum(10f);
        } else if (maxValue <= 20) {
            axisLeft1.setAxisMaximum(20f);
        }
        axisLeft1.setAxisMinimum(0f);
        axisLeft1.enableGridDashedLine(getResources().getDimension(R.dimen.qb_px_6), getResources().getDimension(R.dimen.qb_px_6), 0f);
        axisLeft1.setTextColor(Color.parseColor("#C6C6C6"));
        axisLeft1.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_24)));
        axisLeft1.setGridColor(Color.parseColor("#EBEBEB"));
        axisLeft1.setAxisLineColor(Color.TRANSPARENT);

        chart2.getAxisRight().setEnabled(false);

        chart2.getLegend().setEnabled(false);

        MarkerView mv = new CustomMarkerView(this);
        mv.setChartView(chart2);
        chart2.setMarker(mv);
        // With scaling off, only the zoom applied in setBarData decides how many bars are visible.
        chart2.setScaleEnabled(false);
        chart2.setExtraBottomOffset(5);
        chart2.setHighlightFullBarEnabled(true);

    }

    /**
     * Description:  折线图
     */
    public final void setupChart1(int maxValue, int count) {

        // no description text
        chart1.setBackgroundColor(Color.WHITE);
        // Configures chart1's gestures, marker and axes. maxValue chooses the Y ceiling and count
        // sets the X minimum.
        chart1.getDescription().setEnabled(false);
        chart1.setTouchEnabled(true);
        chart1.setDrawGridBackground(false);

        MarkerView marker = new DetailMarkerView(this, R.layout.custom_marker_view);
        marker.setChartView(chart1);
        chart1.setMarker(marker);

        chart1.setDragEnabled(true);
        // Scaling is off while dragging stays on, so the zoom from setLineData1 is kept and the
        // user scrolls sideways through the points.
        chart1.setScaleEnabled(false);

        chart1.setPinchZoom(true);

        XAxis xAxis1 = chart1.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis1.setDrawGridLines(false);
        xAxis1.setGranularity(1f);

        // With one point the axis starts at 0. Otherwise it starts at -0.5, leaving half a slot
        // before the point at x 0.
        if (count == 1) {
            xAxis1.setAxisMinimum(0f);
        } else {
            xAxis1.setAxisMinimum(-0.5f);
        }

        // A fresh formatter on every setup; setLineData1 later casts it to hand over the labels.
        xAxis1.setValueFormatter(new RoundAxisFormatter(chart1));
        xAxis1.enableGridDashedLine(10f, 10f, 0f);

        xAxis1.setTextColor(Color.parseColor("#C6C6C6"));
        xAxis1.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_24)));
        xAxis1.setAxisLineColor(Color.parseColor("#EBEBEB"));
        xAxis1.enableAxisLineDashedLine(10f, 10f, 0f);

        ThousandsAxisFormatter formatter = new ThousandsAxisFormatter();

        YAxis axisLeft1 = chart1.getAxisLeft();
        axisLeft1.setLabelCount(6, true);
        axisLeft1.setDrawAxisLine(false);
        axisLeft1.setValueFormatter(formatter);
        axisLeft1.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The 15 percent headroom only affects a derived maximum, which is used when maxValue
        // exceeds 20 and no fixed ceiling is set.
        axisLeft1.setSpaceTop(15f);
        if (maxValue <= 10) {
            axisLeft1.setAxisMaximum(10f);
        } else if (maxValue <= 20) {
            axisLeft1.setAxisMaximum(20f);
        }

        // Minimum fixed at 0; this is also the baseline returned by the fill formatter in
        // setLineData1.
        axisLeft1.setAxisMinimum(0f);
        axisLeft1.enableGridDashedLine(getResources().getDimension(R.dimen.qb_px_6), getResources().getDimension(R.dimen.qb_px_6), 0f);
        axisLeft1.setTextColor(Color.parseColor("#C6C6C6"));
        axisLeft1.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_24)));
        axisLeft1.setGridColor(Color.parseColor("#EBEBEB"));
        axisLeft1.setAxisLineColor(Color.TRANSPARENT);

        chart1.getAxisRight().setEnabled(false);
        chart1.animateX(1500);

        Legend l = chart1.getLegend();
        l.setEnabled(false);

        chart1.setExtraBottomOffset(10);

    }

    /**
     * Description:  折线图
     */
    public final void setupChart4(int maxValue, int count) {

        // no description text
        chart4.setBackgroundColor(Color.WHITE);
        // Mirrors setupChart1 for chart4, taking its maximum from maxSetupDateCount and its count
        // from the setup-date list size.
        chart4.getDescription().setEnabled(false);
        chart4.setTouchEnabled(true);
        chart4.setDrawGridBackground(false);

        MarkerView marker = new DetailMarkerView(this, R.layout.custom_marker_view);
        marker.setChartView(chart4);
        chart4.setMarker(marker);

        chart4.setDragEnabled(true);
        chart4.setScaleEnabled(false);

        chart4.setPinchZoom(true);

        XAxis xAxis1 = chart4.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis1.setDrawGridLines(false);
        xAxis1.setGranularity(1f);

        // Same padding rule: a single year sits at the axis start, several get half a slot before
        // the first.
        if (count == 1) {
            xAxis1.setAxisMinimum(0f);
        } else {
            xAxis1.setAxisMinimum(-0.5f);
        }

        xAxis1.setValueFormatter(new RoundAxisFormatter(chart4));
        xAxis1.enableGridDashedLine(10f, 10f, 0f);

        xAxis1.setTextColor(Color.parseColor("#C6C6C6"));
        xAxis1.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_24)));
        xAxis1.setAxisLineColor(Color.parseColor("#EBEBEB"));
        xAxis1.enableAxisLineDashedLine(10f, 10f, 0f);

        ThousandsAxisFormatter formatter = new ThousandsAxisFormatter();

        YAxis axisLeft1 = chart4.getAxisLeft();
        axisLeft1.setLabelCount(6, true);
        axisLeft1.setDrawAxisLine(false);
        axisLeft1.setValueFormatter(formatter);
        axisLeft1.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft1.setSpaceTop(15f);
        // Same ceiling rule: up to 10 gives 10, up to 20 gives 20, larger maxima are derived from
        // the data.
        if (maxValue <= 10) {
            axisLeft1.setAxisMaximum(10f);
        } else if (maxValue <= 20) {
            axisLeft1.setAxisMaximum(20f);
        }

        axisLeft1.setAxisMinimum(0f);
        axisLeft1.enableGridDashedLine(getResources().getDimension(R.dimen.qb_px_6), getResources().getDimension(R.dimen.qb_px_6), 0f);
        axisLeft1.setTextColor(Color.parseColor("#C6C6C6"));
        axisLeft1.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_24)));
        axisLeft1.setGridColor(Color.parseColor("#EBEBEB"));
        axisLeft1.setAxisLineColor(Color.TRANSPARENT);

        chart4.getAxisRight().setEnabled(false);
        chart4.animateX(1500);

        Legend l = chart4.getLegend();
        l.setEnabled(false);

        chart4.setExtraBottomOffset(10);

    }

}
