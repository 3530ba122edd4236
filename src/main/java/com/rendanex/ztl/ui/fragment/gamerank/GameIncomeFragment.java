/*
 * Shows one game's income figures in two sections that stay hidden until their data arrives:
 * summary amounts from showIosIncome and a scrollable line chart of income history from
 * showDownloadIncome. newInstance stores the game id and name as arguments. initView reads them,
 * styles the chart and creates the presenter, and initData then asks that presenter for both loads
 * with this fragment as the GameIncomeView callback. setChartData gives the date labels to the
 * x-axis formatter installed in initChart and either refills the existing dataset or builds it on
 * first use.
 */
package com.rendanex.ztl.ui.fragment.gamerank;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.GameDownloadIncomeHistory;
import com.rendanex.ztl.vo.GameIOSIncome;

import app.api.GameDataPresenter;
import app.ui.base.BaseFragment;
import app.chart.DownloadIncomeMarkerView;
import app.chart.RoundAxisFormatter;
import app.chart.ThousandsAxisFormatter;
import app.ui.callback.GameIncomeView;
import app.util.DensityUtils;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.jobs.MoveViewJob;

import java.util.ArrayList;
import java.util.List;

public class GameIncomeFragment extends BaseFragment implements GameIncomeView {


    /**
     * Keys "gameId" and "gameName" must match the ones initView reads back.
     */
    public static GameIncomeFragment newInstance(String gameId, String gameName) {
        GameIncomeFragment fragment = new GameIncomeFragment();
        Bundle b = new Bundle();
        b.putString("gameId", gameId);
        b.putString("gameName", gameName);
        fragment.setArguments(b);
        return fragment;
    }


    @BindView(R.id.tv_last_income)
    public BaseTextView tvLastIncome;
    @BindView(R.id.tv_last_week_income)
    public BaseTextView tvLastWeekIncome;
    @BindView(R.id.tv_last_month_income)
    public BaseTextView tvLastMonthIncome;
    @BindView(R.id.line_chart)
    public LineChart lineChart;
    @BindView(R.id.tv_line_chart_name)
    public BaseTextView tvLineChartName;
    @BindView(R.id.ll_income)
    public LinearLayout llIncome;
    @BindView(R.id.ll_income_history)
    public LinearLayout llIncomeHistory;

    /**
     * Assigned at the end of initView and used with gameId by initData, so initView must run
     * first.
     */
    public GameDataPresenter presenter;
    public String gameId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_income;
    }

    @Override
    public void initView() {
        // Without arguments, gameId stays null and the chart title is not set.
        Bundle b = getArguments();
        if (b != null) {
            gameId = b.getString("gameId");
            String gameName = b.getString("gameName");
            tvLineChartName.setText(gameName + "收入预估");
        }
        // Both sections stay hidden until their own callback reveals them.
        llIncome.setVisibility(View.GONE);
        llIncomeHistory.setVisibility(View.GONE);

        // Must run before any callback, because setChartData casts the x-axis formatter installed
        // here.
        initChart();

        presenter = new GameDataPresenter();
    }

    @Override
    public void initData() {
        // The two loads are independent; their callbacks may arrive in either order.
        presenter.loadIosIncome(gameId, this);
        presenter.loadIosIncomeHistory(gameId, this);
    }

    private void initChart() {
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDrawGridBackground(false);

        // Built with 2 where GameDownloadFragment passes 1.
        MarkerView mv = new DownloadIncomeMarkerView(getContext(), 2);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv); // Set the marker to the chart

        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);

        XAxis xAxis = lineChart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole indexes, matching the integer x values of the
        // entries.
        xAxis.setGranularity(1f);
        // setChartData casts this formatter back to RoundAxisFormatter, so it must stay of that
        // type.
        xAxis.setValueFormatter(new RoundAxisFormatter(lineChart));
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setTextColor(Color.parseColor("#666666"));
        // Converted from pixels to dp because the chart library takes text sizes in dp.
        xAxis.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_20)));
        xAxis.setAxisLineColor(Color.parseColor("#DADADA"));
        xAxis.setLabelCount(15);

        ThousandsAxisFormatter axisFormatter = new ThousandsAxisFormatter();
        YAxis axisLeft = lineChart.getAxisLeft();
        // Exactly 10 evenly spaced labels on an axis that starts at zero and leaves 15% headroom
        // above the largest value.
        axisLeft.setLabelCount(10, true);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setValueFormatter(axisFormatter);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setSpaceTop(15f);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextColor(Color.parseColor("#666666"));
        axisLeft.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_20)));
        axisLeft.setGridColor(Color.parseColor("#DADADA"));
        axisLeft.setAxisLineColor(Color.parseColor("#DADADA"));

        lineChart.getAxisRight().setEnabled(false);
        // Runs on the still-empty chart; each data load later starts its own 1000 ms animation.
        lineChart.animateX(1500);

        lineChart.getLegend().setEnabled(false);

        lineChart.setExtraBottomOffset(10f);
    }

    @Override
    public void showIosIncome(GameIOSIncome income) {
        llIncome.setVisibility(View.VISIBLE);
        // The income getters go straight to setText, unlike the download amounts in
        // GameDownloadFragment, which are first concatenated into strings.
        tvLastIncome.setText(income.getYesterdayIncome());
        tvLastWeekIncome.setText(income.getWeekIncome());
        tvLastMonthIncome.setText(income.getMonthIncome());

    }

    @Override
    public void showDownloadIncome(List<GameDownloadIncomeHistory> historyList) {
        llIncomeHistory.setVisibility(View.VISIBLE);

        // set data
        setChartData(historyList);

        // Scrolls the zoomed viewport toward the last index so the latest records are visible; 60
        // records target x = 59.
        lineChart.moveViewToX((float) (historyList.size() - 1));

        lineChart.invalidate();
    }


    private void setChartData(List<GameDownloadIncomeHistory> historyList) {

        // Label i names the point whose x value is i, because entries use the list index as x.
        String[] labels = new String[historyList.size()];
        for (int i = 0; i < historyList.size(); i++) {
            labels[i] = historyList.get(i).getMarkDateX();
        }
        RoundAxisFormatter roundFormatter= (RoundAxisFormatter) lineChart.getXAxis().getValueFormatter();
        roundFormatter.setRoundLabels(labels);

        int count = historyList.size();

        // Zoom multiplies the current scale, so this call collapses an earlier zoom before the new
        // factor is applied.
        lineChart.zoom(0f, 1f, 0f, 0f);

        // About 15 points per screen: 60 records give a factor of 4.0, showing a quarter of the
        // range at a time.
        float zoomFactor = count / 15.0f;
        lineChart.zoom(zoomFactor, 1f, 0f, 0f);


        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
            // x is the list index, y the income amount, and the record itself is attached as the
            // entry's data.
            Entry value = new Entry(i, historyList.get(i).getIncomeAmount(),
                    historyList.get(i));
            values.add(value);
        }

        // Later loads refill the first dataset and notify each layer, keeping its styling; only
        // the first load creates the dataset.
        if (lineChart.getData() != null &&
                ((LineData) lineChart.getData()).getDataSetCount() > 0) {

            LineDataSet set1 = (LineDataSet) ((LineData) lineChart.getData())
                    .getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            ((LineData) lineChart.getData()).notifyDataChanged();
            lineChart.notifyDataSetChanged();

        } else {

            // create a dataset
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColor(Color.parseColor("#4A90E2"));
            set1.setCircleColor(Color.parseColor("#4A90E2"));
            set1.setLineWidth((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_2)));
            set1.setCircleRadius(1f);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_2)));
            set1.setFormLineDashEffect(new DashPathEffect(new float[] {10, 10}, 0));
            set1.setFormSize(15f);
            set1.setValueTextSize(9f);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            lineChart.setData(data);
        }

        lineChart.animateX(1000);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests a pooled MoveViewJob with null references once the view is destroyed;
        // moveViewToX in showDownloadIncome is what queues such jobs for this chart.
        MoveViewJob.getInstance(null, 0f, 0f, null, null);
    }
}
