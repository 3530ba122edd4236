/*
 * Shows one game's download figures in three sections that start hidden and appear as their data
 * arrives: summary counts from showIosDownload, a scrollable line chart from showDownloadIncome,
 * and a list from showAndroidDownloads. newInstance stores the game id and name as arguments.
 * initView reads them, binds the list adapter, styles the chart and creates the presenter.
 * initData then asks that presenter for all three loads, passing this fragment as the
 * GameDownloadView callback. The x-axis formatter is installed once in initChart and is later
 * given the date labels by setChartData, which either refills the existing dataset or creates it
 * on first use.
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
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.GameAndroidDownload;
import com.rendanex.ztl.vo.GameDownloadIncomeHistory;
import com.rendanex.ztl.vo.GameIOSDownload;

import app.api.GameDataPresenter;
import app.ui.base.BaseFragment;
import app.chart.DownloadIncomeMarkerView;
import app.chart.RoundAxisFormatter;
import app.chart.ThousandsAxisFormatter;
import app.ui.adapter.GameAndroidDownloadAdapter;
import app.ui.callback.GameDownloadView;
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

public class GameDownloadFragment extends BaseFragment implements GameDownloadView {


    /**
     * Arguments are stored under the keys "gameId" and "gameName", and initView reads them back by
     * the same keys, so renaming one side alone leaves the fields null.
     */
    public static GameDownloadFragment newInstance(String gameId, String gameName) {
        GameDownloadFragment fragment  = new GameDownloadFragment();
        Bundle b = new Bundle();
        b.putString("gameId", gameId);
        b.putString("gameName", gameName);
        fragment.setArguments(b);
        return fragment;
    }


    @BindView(R.id.tv_last_download)
    public BaseTextView tvLastDownload;
    @BindView(R.id.tv_last_week_download)
    public BaseTextView tvLastWeekDownload;
    @BindView(R.id.tv_last_month_download)
    public BaseTextView tvLastMonthDownload;
    @BindView(R.id.line_chart)
    public LineChart lineChart;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.tv_line_chart_name)
    public BaseTextView tvLineChartName;
    @BindView(R.id.ll_download)
    public LinearLayout llDownload;
    @BindView(R.id.ll_download_history)
    public LinearLayout llDownloadHistory;
    @BindView(R.id.ll_android_download)
    public LinearLayout llAndroidDownload;

    /**
     * Created at the end of initView, and initData dereferences it and uses gameId, so initData
     * must run after initView.
     */
    public GameDataPresenter presenter;
    public String gameId;
    /**
     * Backing list given to the adapter once in initAdapter; showAndroidDownloads refills this
     * same list in place rather than assigning a new one.
     */
    public List<GameAndroidDownload> androidDownloads;
    public GameAndroidDownloadAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_download;
    }

    @Override
    public void initView() {
        // Without arguments, gameId stays null and the chart title is left untouched.
        Bundle b = getArguments();
        if (b != null) {
            gameId = b.getString("gameId");
            String gameName = b.getString("gameName");
            tvLineChartName.setText(gameName + "下载量预测");
        }
        // Each section stays hidden until its own callback reveals it, so a load that never
        // answers keeps only its section out of view.
        llDownload.setVisibility(View.GONE);
        llDownloadHistory.setVisibility(View.GONE);
        llAndroidDownload.setVisibility(View.GONE);

        // The adapter and chart must be ready before any callback can fire, because
        // showAndroidDownloads uses the list and adapter and setChartData casts the formatter that
        // initChart installs.
        initAdapter();
        initChart();

        presenter = new GameDataPresenter();
    }

    @Override
    public void initData() {
        // The three loads are issued back to back with no ordering between their callbacks, and
        // each callback touches only its own section.
        presenter.loadIosDownload(gameId, this);
        presenter.loadAndroidDownloads(gameId, this);
        presenter.loadIncomeHistory(gameId, this);
    }



    private void initChart() {
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDrawGridBackground(false);

        // Built with 1 where GameIncomeFragment passes 2; each Entry created in setChartData
        // carries its history record as data for use alongside this marker.
        MarkerView mv = new DownloadIncomeMarkerView(getContext(), 1);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv); // Set the marker to the chart

        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);

        XAxis xAxis = lineChart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole indexes, matching the integer x values
        // setChartData gives the entries.
        xAxis.setGranularity(1f);
        // setChartData later fetches this formatter back and casts it to RoundAxisFormatter, so
        // installing a formatter of another type breaks that cast.
        xAxis.setValueFormatter(new RoundAxisFormatter(lineChart));
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setTextColor(Color.parseColor("#666666"));
        // The dimension is converted from pixels to dp because the chart library takes text sizes
        // in dp.
        xAxis.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_20)));
        xAxis.setAxisLineColor(Color.parseColor("#DADADA"));
        // Fifteen labels matches the roughly fifteen points the zoom in setChartData keeps on
        // screen.
        xAxis.setLabelCount(15);

        ThousandsAxisFormatter axisFormatter = new ThousandsAxisFormatter();
        YAxis axisLeft = lineChart.getAxisLeft();
        // Exactly 10 evenly spaced labels are forced; together with the zero floor and 15%
        // headroom below, the top label sits above the largest value.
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
        // This first animation runs while the chart is still empty; setChartData starts a shorter
        // one each time data arrives.
        lineChart.animateX(1500);

        lineChart.getLegend().setEnabled(false);

        lineChart.setExtraBottomOffset(10f);
    }

    private void initAdapter() {
        androidDownloads = new ArrayList<>();
        adapter = new GameAndroidDownloadAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // The adapter starts on an empty list, so the list area has nothing to show until
        // showAndroidDownloads fills it.
        adapter.setData(androidDownloads);
    }



    @Override
    public void showIosDownload(GameIOSDownload download) {
        // The summary row appears only once figures arrive, and concatenating with an empty string
        // turns each amount into its text form.
        llDownload.setVisibility(View.VISIBLE);
        tvLastDownload.setText(download.getYesterdayAmount() + "");
        tvLastWeekDownload.setText(download.getWeekAmount() + "");
        tvLastMonthDownload.setText(download.getMonthAmount() + "");
    }

    @Override
    public void showDownloadIncome(List<GameDownloadIncomeHistory> historyList) {
        llDownloadHistory.setVisibility(View.VISIBLE);

        // set data
        setChartData(historyList);

        // Scrolls the zoomed viewport toward the last index so the newest records are in view;
        // with 30 records the target is x = 29.
        lineChart.moveViewToX((float) (historyList.size() - 1));

        lineChart.invalidate();
    }


    private void setChartData(List<GameDownloadIncomeHistory> historyList) {

        // Labels are indexed by list position, the same index used as each Entry's x value, so
        // label i names point i.
        String[] labels = new String[historyList.size()];
        for (int i = 0; i < historyList.size(); i++) {
            labels[i] = historyList.get(i).getMarkDateX();
        }
        // The cast holds only because initChart installed a RoundAxisFormatter on this chart.
        RoundAxisFormatter roundFormatter= (RoundAxisFormatter) lineChart.getXAxis().getValueFormatter();
        roundFormatter.setRoundLabels(labels);

        int count = historyList.size();

        // Zoom multiplies the current scale, so this call first collapses any earlier zoom, and
        // the next factor is applied from the base scale instead of stacking onto a previous load.
        lineChart.zoom(0f, 1f, 0f, 0f);

        // Aims at about 15 points per screen: 45 records give 3.0, showing a third of the range at
        // a time, and 15 records give 1.0, showing all of them.
        float zoomFactor = count / 15.0f;
        lineChart.zoom(zoomFactor, 1f, 0f, 0f);


        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
            // x is the list index, y the download amount, and the whole record is attached as the
            // entry's data.
            Entry value = new Entry(i,
                    historyList.get(i).getDownloadAmount(),
                    historyList.get(i));
            values.add(value);
        }

        // On later loads the existing dataset is refilled and the dataset, the data object and the
        // chart are each notified, keeping the styling set below; only the first load builds a
        // dataset.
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
            // Value labels and icons are off, and points are drawn as small solid circles on a
            // blue line.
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

        // Replays the horizontal draw-in each time new data is set.
        lineChart.animateX(1000);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is gone, requests a pooled MoveViewJob holding null view, transformer and
        // chart references; moveViewToX in showDownloadIncome is what queues such jobs for this
        // chart.
        MoveViewJob.getInstance(null, 0f, 0f, null, null);
    }

    @Override
    public void showAndroidDownloads(List<GameAndroidDownload> downloads) {
        // Clearing first makes a repeated callback replace the list rather than append to it.
        androidDownloads.clear();
        // the first item is a null placeholder
        androidDownloads.add(null);
        androidDownloads.addAll(downloads);
        adapter.notifyDataSetChanged();
        // The size counts the null placeholder, so the section shows only when at least one real
        // entry arrived; an empty result gives size 1 and hides it.
        llAndroidDownload.setVisibility(androidDownloads.size() > 1 ?
                View.VISIBLE : View.GONE);
    }
}
