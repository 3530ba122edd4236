/*
 * Charts ad data for one game in two parts: a line chart of daily total and newly added counts,
 * and a bar chart of counts per platform. A pair of tab buttons switches the bar chart between two
 * lists. initView reads the game id, hides both sections and configures both charts, including the
 * axis formatters that the update methods later cast back and fill with labels. initData then
 * sends three presenter requests, whose answers arrive through showGameChannels and
 * showGamePlatforms. Each of those reveals its section and redraws; the bar chart always draws
 * whichever stored list matches selectedTab.
 */
package com.rendanex.ztl.ui.fragment.gamerank;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.GameChannelData;
import com.rendanex.ztl.vo.GamePlatformData;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import app.api.GameDataPresenter;
import app.ui.base.BaseFragment;
import app.ui.base.DebounceClickListener;
import app.chart.GameChannelMarkerView;
import app.chart.GamePlatformMarkerView;
import app.chart.LabelAxisFormatter;
import app.chart.RoundAxisFormatter;
import app.chart.ThousandsAxisFormatter;
import app.ui.callback.GameChannelView;
import app.util.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GameChannelFragment extends BaseFragment implements GameChannelView {
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.tv_platform)
    BaseTextView tvPlatform;
    @BindView(R.id.tv_media)
    BaseTextView tvMedia;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.ll_channel)
    LinearLayout llChannel;
    @BindView(R.id.ll_platform)
    LinearLayout llPlatform;

    /**
     * Created in initView, so initData depends on initView having run first.
     */
    private GameDataPresenter channelPresenter;

    /**
     * Read from the arguments set by newInstance. It stays null if the fragment was built without
     * them.
     */
    private String gameId;
    //1 广告平台 2 媒介机构
    private int selectedTab = 1;
    /**
     * showGamePlatforms fills mediaList for type 2 and platformList for type 1. Each stays null
     * until its response arrives, which updateBarChart treats as nothing to draw.
     */
    private List<GamePlatformData> mediaList;
    private List<GamePlatformData> platformList;
    
    /**
     * Passes the game id in the arguments bundle rather than through a constructor, so Android
     * keeps it when it recreates the fragment.
     */
    public static GameChannelFragment newInstance(String gameId) {

        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        GameChannelFragment fragment = new GameChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_channel;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            gameId = bundle.getString("gameId");
        }

        // Both sections stay hidden until their first response arrives, so a section with no data
        // yet is not shown.
        llChannel.setVisibility(View.GONE);
        llPlatform.setVisibility(View.GONE);

        initLineChart();
        initBarChart();

        channelPresenter = new GameDataPresenter();

        tvPlatform.setOnClickListener(new DebounceClickListener(view -> {
            // Tapping the tab that is already selected does nothing, so the chart is not redrawn
            // and animated again.
            if (selectedTab == 1) {
                return;
            }
            // selectedTab must change before updateBarChart, which reads it to pick platformList.
            selectedTab = 1;
            updateBarChart();
            tvPlatform.setTextColor(Color.parseColor("#FFFFFF"));
            tvPlatform.setBackgroundResource(R.drawable.bg_game_ad_select_left);
            tvMedia.setTextColor(Color.parseColor("#666666"));
            tvMedia.setBackgroundResource(R.drawable.bg_game_ad_unselect_right);
        }));

        tvMedia.setOnClickListener(new DebounceClickListener(view -> {
            if (selectedTab == 2) {
                return;
            }
            // Set before the redraw so updateBarChart picks mediaList.
            selectedTab = 2;
            updateBarChart();
            tvPlatform.setTextColor(Color.parseColor("#666666"));
            tvPlatform.setBackgroundResource(R.drawable.bg_game_ad_unselect_left);
            tvMedia.setTextColor(Color.parseColor("#FFFFFF"));
            tvMedia.setBackgroundResource(R.drawable.bg_game_ad_select_right);
        }));
    }

    @Override
    public void initData() {
        // Line data comes from one request; the bar chart's two lists come from two, with type 1
        // filling platformList and type 2 filling mediaList.
        channelPresenter.loadChannelData(gameId, this);
        channelPresenter.loadPlatformData(gameId, 1, this);
        channelPresenter.loadPlatformData(gameId, 2, this);
    }

    private void initBarChart() {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        // updateBarChart reads this formatter back through the x axis and casts it to
        // LabelAxisFormatter. Installing another formatter type here would break that cast.
        LabelAxisFormatter formatter = new LabelAxisFormatter(barChart);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 allows one label per whole x position, and bars sit at x positions 0,
        // 1, 2 and so on.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
        xAxis.setTextColor(Color.parseColor("#666666"));
        // Chart text sizes are given in dp, so the pixel dimension goes through pxToDp first.
        xAxis.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_20)));
        xAxis.setAxisLineColor(Color.parseColor("#EBEBEB"));
        xAxis.enableAxisLineDashedLine(getResources().getDimension(R.dimen.qb_px_6), getResources().getDimension(R.dimen.qb_px_6),0);
        xAxis.setAxisLineColor(Color.parseColor("#EBEBEB"));

        ThousandsAxisFormatter thousandsAxisFormatter = new ThousandsAxisFormatter();
        YAxis leftAxis = barChart.getAxisLeft();
        // Forcing exactly six labels, with the minimum fixed at zero, spreads them evenly from 0
        // up to the top of the axis.
        leftAxis.setLabelCount(6,true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setValueFormatter(thousandsAxisFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(getResources().getDimension(R.dimen.qb_px_6), getResources().getDimension(R.dimen.qb_px_6),0);
        leftAxis.setTextColor(Color.parseColor("#666666"));
        leftAxis.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_20)));
        leftAxis.setGridColor(Color.parseColor("#EBEBEB"));
        // Color 0 is fully transparent, which hides the left axis line while its labels and dashed
        // grid remain.
        leftAxis.setAxisLineColor(0);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        // 隐藏图例
        barChart.getLegend().setEnabled(false);

        // 设置自定义标注内容
        MarkerView marker = new GamePlatformMarkerView (getContext());
        // The marker is given the chart so it can place itself beside the highlighted bar.
        marker.setChartView(barChart);
        barChart.setMarker(marker);

        barChart.setScaleEnabled(false);
        barChart.setExtraBottomOffset(5f);//为X轴添加空间
        barChart.setHighlightFullBarEnabled(true);
    }

    private void initLineChart() {
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDrawGridBackground(false);

        // 设置自定义标注内容
        MarkerView marker = new GameChannelMarkerView (getContext());
        marker.setChartView(lineChart);
        lineChart.setMarker(marker);

        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);

        // updateLineChart casts this formatter back to RoundAxisFormatter to set the date labels,
        // so its type must stay the same.
        RoundAxisFormatter formatter = new RoundAxisFormatter(lineChart);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
        xAxis.enableGridDashedLine(10f, 10f,0f);
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_20)));
        xAxis.setAxisLineColor(Color.parseColor("#DADADA"));
        xAxis.setLabelCount(5);

        ThousandsAxisFormatter thousandsAxisFormatter = new ThousandsAxisFormatter();

        YAxis leftAxis = lineChart.getAxisLeft();
        // Ten forced labels start at zero. spaceTop leaves 15 percent of the axis range free above
        // the highest value.
        leftAxis.setLabelCount(10,true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setValueFormatter(thousandsAxisFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.parseColor("#666666"));
        leftAxis.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_20)));
        leftAxis.setGridColor(Color.parseColor("#DADADA"));
        leftAxis.setAxisLineColor(Color.parseColor("#DADADA"));

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        lineChart.animateX(1500);

        lineChart.getLegend().setEnabled(false);

        lineChart.setExtraBottomOffset(10f);
    }

    @Override
    public void showGameChannels(List<GameChannelData> data) {
        llChannel.setVisibility(View.VISIBLE);
        updateLineChart(data);
    }

    @Override
    public void showGamePlatforms(int type, List<GamePlatformData> data) {
        llPlatform.setVisibility(View.VISIBLE);
        // A type other than 1 or 2 stores nothing, but it still reveals the section and redraws
        // the current tab.
        if (type == 1) {
            platformList = data;
        } else if (type == 2){
            mediaList = data;
        }
        // Redrawing after every response shows the selected tab as soon as its own list arrives. A
        // response for the other tab just redraws the current one.
        updateBarChart();
    }

    private void updateBarChart() {
        // The selected tab's list replaces this empty list, and it may be null if that response
        // has not arrived.
        List<GamePlatformData> data = new ArrayList<>();
        if (selectedTab == 1) {
            data = platformList;
        } else if (selectedTab == 2) {
            data = mediaList;
        }

        if (data == null) {
            return;
        }

        String[] labels = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            labels[i] = data.get(i).getPlatformName();
        }
        // Label i names bar i, because bars are placed at their list index.
        LabelAxisFormatter axisFormatter = (LabelAxisFormatter) barChart.getXAxis().getValueFormatter();
        axisFormatter.setLabels(labels);

        int count = data.size();
        // zoom multiplies the current scale, so the factor of 0 first drops the horizontal scale
        // to the chart's minimum. The second call then applies count / 5.5: 11 bars give a factor
        // of 2, leaving about five and a half bars in view, while fewer than six bars give a
        // factor below 1.
        barChart.zoom(0, 1,0,0);
        barChart.zoom(count / (1 + 4.5f), 1,0,0);

        //图表数据
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i <  count; i++) {
            float val = data.get(i).getTotalAdvertiseCount();
            // Each bar sits at its list index and carries its source record as entry data.
            yVals1.add(new BarEntry(i, val, data.get(i)));
        }
        com.github.mikephil.charting.data.BarDataSet set1;
        // Once the chart holds a data set, later calls only swap its values and notify the chart,
        // keeping the styling made on the first call.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            set1 = (com.github.mikephil.charting.data.BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            set1 = new com.github.mikephil.charting.data.BarDataSet(yVals1, "");
            set1.setHighLightColor(Color.parseColor("#4A90E2"));
            set1.setHighLightAlpha(26);
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColor(Color.parseColor("#4A90E2"));

            ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            com.github.mikephil.charting.data.BarData slashData = new com.github.mikephil.charting.data.BarData(dataSets);
            slashData.setValueTextSize(10f);
            // Bar width is measured in x units, so each bar fills a fifth of the space between
            // neighbouring indices.
            slashData.setBarWidth(0.2f);
            barChart.setData(slashData);
        }

        // Highlights the entry at x 0 in data set 0, so after each update the marker opens on the
        // first bar.
        barChart.highlightValue(0f,0);
        barChart.animateY(1500);
        barChart.invalidate();
    }

    private void updateLineChart(List<GameChannelData> data) {
        String[] labels = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            // getMarkDate is turned into a Long and formatted as epoch milliseconds in the default
            // time zone, giving month-and-day labels.
            labels[i] = new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(Long.valueOf(data.get(i).getMarkDate()));
        }
        // Relies on initLineChart having installed a RoundAxisFormatter; label i names the point
        // at x index i.
        RoundAxisFormatter axisFormatter = (RoundAxisFormatter) lineChart.getXAxis().getValueFormatter();
        axisFormatter.setRoundLabels(labels);

        int count = data.size();
        lineChart.zoom(0, 1,0,0);
        // Same reset-then-zoom as the bar chart, with count / 20: 40 days give a factor of 2, so
        // about 20 days are in view at once.
        lineChart.zoom(count / (1 + 19f), 1,0,0);

        // Both series share x index i, with the total count going into values and the new count
        // into values1. Every point carries its record as entry data.
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i <  count; i++) {
            float val = data.get(i).getTotalCount();
            values.add(new Entry(i, val, data.get(i)));
        }
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i <  count; i++) {
            float val = data.get(i).getNewCount();
            values1.add(new Entry(i, val, data.get(i)));
        }
        LineDataSet set1;
        LineDataSet set2;
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            for (int i = 0; i <  lineChart.getData().getDataSetCount(); i++) {
                set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(i);
                set1.setValues(values);
                set1.notifyDataSetChanged();
                lineChart.getData().notifyDataChanged();
                lineChart.notifyDataSetChanged();
            }

        } else {
            // First built data set: the blue total series. Its styling is set only when the chart
            // has no data yet.
            set1 = new LineDataSet(values, "全部广告");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColor(Color.parseColor("#4A90E2"));
            set1.setCircleColor(Color.parseColor("#4A90E2"));
            set1.setLineWidth((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_2)));
            set1.setCircleRadius(1f);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_2)));
            set1.setFormLineDashEffect(new DashPathEffect(new float[] {10f,10f }, 0));
            set1.setFormSize(15f);
            set1.setValueTextSize(9f);
            set1.setHighLightColor(Color.parseColor("#DADADA"));

            // Second data set: the green series of newly added counts, styled like the first apart
            // from its color.
            set2 = new LineDataSet(values1, "当天新增广告");
            set2.setDrawIcons(false);
            set2.setDrawValues(false);
            set2.setColor(Color.parseColor("#65B508"));
            set2.setCircleColor(Color.parseColor("#65B508"));
            set2.setLineWidth((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_2)));
            set2.setCircleRadius(1f);
            set2.setDrawCircleHole(false);
            set2.setFormLineWidth((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_2)));
            set2.setFormLineDashEffect(new DashPathEffect(new float[] {10f,10f }, 0));
            set2.setFormSize(15f);
            set2.setValueTextSize(9f);
            set2.setHighLightColor(Color.parseColor("#DADADA"));

            ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);

            // The data sets keep the order they were added in, so index 0 is the total series and
            // index 1 the new series.
            com.github.mikephil.charting.data.LineData lineData = new com.github.mikephil.charting.data.LineData(dataSets);
            lineChart.setData(lineData);
        }

        // Highlights the first point of data set 0, so the marker opens on the first day after
        // each update.
        lineChart.highlightValue(0f,0);
        lineChart.animateX(1000);
        lineChart.invalidate();
    }
}
