/*
 * Shows the detail page for one industry, chosen by the first, second and third industry codes and
 * the title passed in the Intent. initData builds the title bars and list adapters and then fires
 * three presenter requests; the presenter answers through showIndustryInfo, showIndustryEvents and
 * showIndustryInvestments, which fill the two charts and the two five-item previews.
 * showIndustryInfo must run each chart's setup before its update, because setup installs the axis
 * formatters that update casts to. The share button runs saveScreenshot, which briefly shows a QR
 * block and a second title bar, renders the whole scroll content to a bitmap, saves it to the
 * gallery and hands the result to a ScreenshotCallback.
 */
package com.rendanex.ztl.ui.activity.equity;

import app.ui.helper.equity.ChartDataCache;
import app.ui.helper.equity.IndustryPhotoCallback;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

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
import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.api.IndustryPresenter;
import app.chart.CustomMarkerView;
import app.chart.DetailMarkerView;
import app.chart.LabelAxisFormatter;
import app.chart.RoundAxisFormatter;
import app.chart.ThousandsAxisFormatter;
import com.rendanex.ztl.ui.activity.event.InvestEventInfoActivity;
import app.ui.adapter.IndustryEventAdapter;
import app.ui.adapter.IndustryInvestmentAdapter;
import app.ui.callback.IndustryEventView;
import app.ui.callback.IndustryInfoView;
import app.ui.callback.IndustryInvestmentView;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseButton;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.SharePopup;
import app.util.DensityUtils;
import app.util.MediaSaveUtils;
import app.util.StatusBarUtils;
import app.util.WeChatShareUtils;
import com.rendanex.ztl.vo.IndustryEvent;
import com.rendanex.ztl.vo.IndustryInfo;
import com.rendanex.ztl.vo.IndustryInvestTendencyDataList;
import com.rendanex.ztl.vo.IndustryInvestment;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectInvestTurnDataList;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndustryInfoActivity extends BaseActivity implements IndustryInfoView, IndustryEventView, IndustryInvestmentView {

    @BindView(R.id.ll1)
    public LinearLayout ll1;
    @BindView(R.id.ll2)
    public LinearLayout ll2;
    @BindView(R.id.ll3)
    public LinearLayout ll3;
    @BindView(R.id.ll4)
    public LinearLayout ll4;
    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    /**
     * Second title bar that is visible only while a screenshot is drawn, so the saved image
     * carries the page title.
     */
    @BindView(R.id.titleBar2)
    public TitleBar titleBarShot;
    @BindView(R.id.tv_more_data)
    public BaseTextView tvMoreData;
    @BindView(R.id.tv_tip1)
    public BaseTextView tvTip1;
    @BindView(R.id.tv_tip2)
    public BaseTextView tvTip2;
    @BindView(R.id.tv_more1)
    public BaseTextView tvMore1;
    @BindView(R.id.tv_more2)
    public BaseTextView tvMore2;
    @BindView(R.id.tv_more3)
    public BaseTextView tvMore3;
    @BindView(R.id.tv_more4)
    public BaseTextView tvMore4;
    @BindView(R.id.tv_num)
    public BaseTextView tvNum;
    @BindView(R.id.bar_chart)
    public BarChart barChart;
    @BindView(R.id.line_chart)
    public LineChart lineChart;
    @BindView(R.id.recycler_view1)
    public SuperRecyclerView recyclerView1;
    @BindView(R.id.recycler_view2)
    public SuperRecyclerView recyclerView2;
    @BindView(R.id.recycler_view3)
    public SuperRecyclerView recyclerView3;
    @BindView(R.id.recycler_view4)
    public SuperRecyclerView recyclerView4;
    @BindView(R.id.btn_project)
    public BaseButton btnProject;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    /**
     * Block shown only during saveScreenshot and hidden again once the bitmap is drawn.
     */
    @BindView(R.id.qr_code)
    public LinearLayout qrCode;
    /**
     * These defaults are replaced in initData by getStringExtra, which yields null when an extra
     * is absent; every later use goes through TextUtils.isEmpty, which treats null and empty
     * alike.
     */
    public String titleName = "";
    public String firstIndustry = "";
    public String secondIndustry = "";
    public String thirdIndustry = "";
    /**
     * Backing lists for the two preview adapters; they are refilled in place, and the item click
     * handlers index into them by adapter position.
     */
    public List<IndustryEvent> industryEvents;
    public List<IndustryInvestment> industryInvestments;
    public IndustryEventAdapter eventAdapter;
    public IndustryInvestmentAdapter investmentAdapter;
    public IndustryPresenter presenter;
    /**
     * Read by the share popup; while it is null every popup button only dismisses the popup.
     */
    public Uri shareUri;
    public SharePopup sharePopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_industry_info;
    }

    /**
     * Creates the presenter; initData calls presenter methods through loadIndustryInfo, loadEvents
     * and loadInvestments, so this must have run first.
     */
    @Override
    public void initView() {
        presenter = new IndustryPresenter();
    }

    /**
     * Wires the UI, reads the Intent extras and then starts the three loads; the adapters are
     * created before the loads so the show callbacks always find their lists.
     */
    @Override
    public void initData() {

        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        StatusBarUtils.setStatusBarPadding(getContext(), titleBarShot);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        // Both header icons are inflated from the same layout without being attached, and the
        // title bar then places them through setLeftView and setRight0View.
        ClickImageView imageViewLeft = (ClickImageView) layoutInflater.inflate(R.layout.common_header_left_image, titleBar, false);
        imageViewLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(imageViewLeft);
        imageViewLeft.setOnClickListener(new DebounceClickListener(v -> close()));

        ClickImageView imageViewRight = (ClickImageView) layoutInflater.inflate(R.layout.common_header_left_image, titleBar, false);
        imageViewRight.setImageResource(R.drawable.icon_comment_share);
        titleBar.setRight0View(imageViewRight);
        // Sharing starts from a screenshot of the scroll view; the result goes to an
        // IndustryPhotoCallback built on this activity.
        imageViewRight.setOnClickListener(new DebounceClickListener(v -> saveScreenshot(scrollView, new IndustryPhotoCallback(this))));

        initSharePopup();

        // The three industry codes read here are what every request filter and every Intent sent
        // from this screen is built from.
        titleName = getIntent().getStringExtra("titleName");
        firstIndustry = getIntent().getStringExtra("first");
        secondIndustry = getIntent().getStringExtra("second");
        thirdIndustry = getIntent().getStringExtra("third");
        titleBar.setTitle(titleName);
        titleBarShot.setTitle(titleName);
        // With no title extra the concatenation produces the text null inside this label, since
        // Java string concatenation prints a null reference that way.
        tvTip2.setText("个" + titleName + "项目");

        // Opens the data screen with no extras.
        tvMoreData.setOnClickListener(new DebounceClickListener(v -> openActivity(IndustryDataActivity.class)));

        // Opens the full event list with the same three industry codes, so it shows the same
        // industry as the five-item preview here.
        tvMore1.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent(getContext(), IndustryEventActivity.class);

            intent.putExtra("first", firstIndustry);
            intent.putExtra("second", secondIndustry);
            intent.putExtra("third", thirdIndustry);

            startIntentWithAnim(intent);
        }));

        tvMore2.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent(getContext(), IndustryInvestmentActivity.class);

            intent.putExtra("first", firstIndustry);
            intent.putExtra("second", secondIndustry);
            intent.putExtra("third", thirdIndustry);

            startIntentWithAnim(intent);
        }));

        tvMore3.setOnClickListener(new DebounceClickListener(v -> {
        }));
        tvMore4.setOnClickListener(new DebounceClickListener(v -> {
        }));

        // Opens the project list filtered by the same three industry codes.
        btnProject.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent(getContext(), EquityActivity.class);

            intent.putExtra("first", firstIndustry);
            intent.putExtra("second", secondIndustry);
            intent.putExtra("third", thirdIndustry);

            startIntentWithAnim(intent);
        }));

        initRecyclerViews();

        // The three requests are independent; each answers through its own show method, so the
        // order in which they finish does not matter.
        loadIndustryInfo();
        loadEvents();
        loadInvestments();
    }

    /**
     * Builds the share popup once. WeChat timeline and session shares both need shareUri, and the
     * save option only dismisses and shows a toast, because saveScreenshot has already written the
     * image to the gallery.
     */
    public final void initSharePopup() {
        sharePopup = new SharePopup(getContext());
        sharePopup.setSaveVisible(true);
        sharePopup.setOnShareClickListener(new SharePopup.OnShareClickListener() {
            @Override
            public void onClick(View v) {
                // Guards every option, so no share starts without an image.
                if (shareUri == null) {
                    sharePopup.dismiss();
                    return;
                }
                switch (v.getId()) {
                    case R.id.tv_wechat:
                        sharePopup.dismiss();
                        WeChatShareUtils.shareImageToTimeline(getContext(), shareUri);
                        break;
                    case R.id.tv_pengyou:
                        sharePopup.dismiss();
                        WeChatShareUtils.shareImageToSession(getContext(), shareUri);
                        break;
                    case R.id.tv_save:
                        sharePopup.dismiss();
                        if (shareUri != null) {
                            com.blankj.utilcode.util.ToastUtils.showShort("图片保存成功");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Gives each adapter its list before any data arrives; the lists start empty and are filled by
     * the show callbacks.
     */
    public final void initRecyclerViews() {
        industryEvents = new ArrayList<>();
        eventAdapter = new IndustryEventAdapter(getContext());
        recyclerView1.setAdapter(eventAdapter);
        eventAdapter.setData(industryEvents);
        // An event with an empty id cannot open the event detail screen, so a toast is shown
        // instead.
        eventAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) position -> {
            if (!TextUtils.isEmpty(industryEvents.get(position).getId())) {
                Intent intent = new Intent(getContext(), InvestEventInfoActivity.class);
                intent.putExtra("id", industryEvents.get(position).getId());
                startIntentWithAnim(intent);
            } else {
                showToast("暂无事件详情");
            }
        });

        industryInvestments = new ArrayList<>();
        investmentAdapter = new IndustryInvestmentAdapter(getContext());
        recyclerView2.setAdapter(investmentAdapter);
        investmentAdapter.setData(industryInvestments);
        // Items without an investment code show a toast; items with one pass the code to
        // loadInvestmentInfo.
        investmentAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) position -> {
            if (!TextUtils.isEmpty(industryInvestments.get(position).getInvestmentCode())) {
                loadInvestmentInfo(industryInvestments.get(position).getInvestmentCode());
            } else {
                showToast("暂无详情");
            }
        });

    }

    /**
     * Requests the first page of five events. Each industry level is sent only when non-empty, so
     * a first-level-only industry is queried by firstIndustry alone.
     */
    public final void loadEvents() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(firstIndustry)) {
            map.put("firstIndustry", firstIndustry);
        }
        if (!TextUtils.isEmpty(secondIndustry)) {
            map.put("secondIndustry", secondIndustry);
        }
        if (!TextUtils.isEmpty(thirdIndustry)) {
            // The third level is sent under the plural key thirdIndustries, unlike the other two
            // levels; the same key is used in all three load methods.
            map.put("thirdIndustries", thirdIndustry);
        }
        map.put("page", "1");
        map.put("limit", "5");
        presenter.loadIndustryEvents(map, this);
    }

    /**
     * Same filter as loadEvents but without paging, because the info response carries totals and
     * chart lists rather than a page of items.
     */
    public final void loadIndustryInfo() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(firstIndustry)) {
            map.put("firstIndustry", firstIndustry);
        }
        if (!TextUtils.isEmpty(secondIndustry)) {
            map.put("secondIndustry", secondIndustry);
        }
        if (!TextUtils.isEmpty(thirdIndustry)) {
            map.put("thirdIndustries", thirdIndustry);
        }
        presenter.loadIndustryInfo(map, this);
    }

    /**
     * Requests the first five investments; the full list is reached through tvMore2.
     */
    public final void loadInvestments() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(firstIndustry)) {
            map.put("firstIndustry", firstIndustry);
        }
        if (!TextUtils.isEmpty(secondIndustry)) {
            map.put("secondIndustry", secondIndustry);
        }
        if (!TextUtils.isEmpty(thirdIndustry)) {
            map.put("thirdIndustries", thirdIndustry);
        }
        map.put("page", "1");
        map.put("limit", "5");
        presenter.loadIndustryInvestments(map, this);
    }

    /**
     * Sorts the caller's list in place, ascending by count, and returns the last element's count,
     * or 0 for an empty list. Because showIndustryInfo passes the same list on to updateBarChart,
     * the bars are plotted in this ascending order; for counts 3, 9, 1 the bars read 1, 3, 9.
     */
    public final int getMaxProjectInvestTurnCount(List<ProjectInvestTurnDataList> list) {
        int maxCount = 0;
        if (list.size() > 0) {
            Collections.sort(list, new Comparator<ProjectInvestTurnDataList>() {
                @Override
                public int compare(ProjectInvestTurnDataList o1, ProjectInvestTurnDataList o2) {
                    return o1.getCount() - o2.getCount();
                }
            });
            maxCount = list.get(list.size() - 1).getCount();
        }
        return maxCount;
    }

    /**
     * Returns 0 when empty, otherwise the highest count. A copy is sorted, so the caller's list
     * keeps its original order and the line chart plots points in that order.
     */
    public final int getMaxTendencyCount(List<IndustryInvestTendencyDataList> list) {
        int maxCount = 0;
        if (list.size() > 0) {
            list = new ArrayList<>(list);
            Collections.sort(list, new Comparator<IndustryInvestTendencyDataList>() {
                @Override
                public int compare(IndustryInvestTendencyDataList o1, IndustryInvestTendencyDataList o2) {
                    return o1.getCount() - o2.getCount();
                }
            });
            maxCount = list.get(list.size() - 1).getCount();
        }
        return maxCount;
    }

    /**
     * Plots one bar per investment round, using the list index as the x value and the round's name
     * as the label at that index.
     */
    public final void updateBarChart(List<ProjectInvestTurnDataList> list) {

        String[] mLabels = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            mLabels[i] = list.get(i).getInvestTurn();
        }
        // The cast depends on setupBarChart having installed a LabelAxisFormatter first.
        LabelAxisFormatter labelAxisFormatter = (LabelAxisFormatter) barChart.getXAxis().getValueFormatter();
        labelAxisFormatter.setLabels(mLabels);
        int count = list.size();

        // A zero scale factor is clamped by MPAndroidChart to the minimum scale, so this first
        // call resets the horizontal zoom and zooming never builds up across updates.
        barChart.zoom(0f, 1f, 0f, 0f);
        // Zooms so that about 5.6 bars fit the width and the rest are reached by dragging; 14
        // rounds give a factor of 2.5, while fewer than 6 give a factor below 1, which is clamped
        // and leaves everything visible.
        barChart.zoom(count / 5.6f, 1f, 0f, 0f);

        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            values.add(new BarEntry(i, list.get(i).getCount()));
        }

        BarDataSet set1;
        // When the chart already holds data, only the first data set's values are swapped and the
        // chart notified, keeping the colors and bar width set on the first load.
        if (barChart.getData() != null &&
                ((BarData) barChart.getData()).getDataSetCount() > 0) {
            set1 = (BarDataSet) ((BarData) barChart.getData()).getDataSetByIndex(0);
            set1.setValues(values);
            ((BarData) barChart.getData()).notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // First load: a single set with a gradient from light to darker red, highlight color
            // and alpha for the marker, and value labels turned off.
            set1 = new BarDataSet(values, "");
            set1.setHighLightColor(Color.parseColor("#F2B3B3"));
            set1.setHighLightAlpha(26);
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            int startColor1 = Color.parseColor("#FFD8D8");
            int endColor1 = Color.parseColor("#FA7575");
            List<GradientColor> gradientColors = new ArrayList<>();
            gradientColors.add(new GradientColor(startColor1, endColor1));
            set1.setGradientColors(gradientColors);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.2f);
            barChart.setData(data);

        }

        // Highlights the first bar, at x equal to 0 in data set 0, so the marker shows a value as
        // soon as the chart appears.
        barChart.highlightValue(0f, 0);
        barChart.animateY(1500);
    }

    /**
     * Plots one point per month in list order, x being the index and the label at that index the
     * yearMonth string; getMaxTendencyCount sorts only a copy, so this order is the order the
     * server sent.
     */
    public final void updateLineChart(List<IndustryInvestTendencyDataList> list) {

        String[] mLabels = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            mLabels[i] = list.get(i).getYearMonth();
        }
        RoundAxisFormatter roundAxisFormatter = (RoundAxisFormatter) lineChart.getXAxis().getValueFormatter();
        roundAxisFormatter.setRoundLabels(mLabels);
        int count = list.size();

        // Same zoom reset as in the bar chart, then about 5.9 points per screen width; 12 months
        // give a factor of roughly 2.03.
        lineChart.zoom(0f, 1f, 0f, 0f);
        lineChart.zoom(count / 5.9F, 1f, 0f, 0f);

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each point carries the icon drawable, which the data set draws at the point because
            // setDrawIcons is on and the circles have zero radius.
            values.add(new Entry(i, list.get(i).getCount(), getResources().getDrawable(R.drawable.icon_line_chart)));
        }
        LineData data;
        LineDataSet set1;
        // Reuse path: swap values in the existing set and notify both the data and the chart; the
        // styling below runs only on the first load.
        if (lineChart.getData() != null &&
                ((LineData) lineChart.getData()).getDataSetCount() > 0) {
            set1 = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            ((LineData) lineChart.getData()).notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(true);
            set1.setDrawValues(false);
            set1.setColor(Color.parseColor("#F8E71C"));
            set1.setCircleColor(Color.parseColor("#F8E71C"));
            set1.setLineWidth((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_1)));
            set1.setCircleRadius(0f);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_1)));
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 10f}, 0f));
            set1.setFormSize(15f);
            set1.setValueTextSize(9f);
            set1.enableDashedLine(10f, 5f, 0f);
            set1.setDrawFilled(true);

            // Fills from the line down to the left axis minimum, which setupLineChart fixes at 0,
            // so the shaded area always reaches the bottom of the plot.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });

            if (Utils.getSDKInt() >= 18) {
                // fill drawable on API 18 and above, plain fill color below
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_yellow);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.parseColor("#F8E71C"));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets
            // create a data object with the data sets
            data = new LineData(dataSets);
            // set data
            lineChart.setData(data);
        }

        // Highlights the first point so the DetailMarkerView is visible right away.
        lineChart.highlightValue(0f, 0);
        lineChart.animateX(1000);
    }

    /**
     * Styles the line chart and installs the RoundAxisFormatter that updateLineChart casts to;
     * maxCount drives the y range and size drives the x padding.
     */
    public final void setupLineChart(int maxCount, int size) {
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDrawGridBackground(false);

        MarkerView marker = new DetailMarkerView(this, R.layout.custom_marker_view);

        marker.setChartView(lineChart);
        lineChart.setMarker(marker); // Set the marker to the chart

        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // With several points the axis starts half a step before x 0 so the first point is not
        // pinned to the edge; with a single point, at x 0, the axis starts at that point.
        if (size == 1) {
            xAxis.setAxisMinimum(0f);
        } else {
            xAxis.setAxisMinimum(-0.5f);
        }
        xAxis.setValueFormatter(new RoundAxisFormatter(lineChart));
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setTextColor(Color.parseColor("#C6C6C6"));
        xAxis.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_24)));
        xAxis.setAxisLineColor(Color.parseColor("#EBEBEB"));
        xAxis.enableAxisLineDashedLine(10f, 10f, 0f);

        ThousandsAxisFormatter otherFormatter = new ThousandsAxisFormatter();
        YAxis leftAxis = lineChart.getAxisLeft();

        // Forces exactly six evenly spaced labels, axis ends included; a 0 to 10 range gives steps
        // of 2 and a 0 to 20 range steps of 4.
        leftAxis.setLabelCount(6, true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setValueFormatter(otherFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Small maxima snap to a fixed top of 10 or 20, so a maximum of 7 still gets round labels.
        // Above 20 no maximum is set, and the library scales the axis to the data, keeping 15
        // percent headroom from setSpaceTop.
        if (maxCount <= 10) {
            leftAxis.setAxisMaximum(10f);
        } else if (maxCount <= 20) {
            leftAxis.setAxisMaximum(20f);
        }
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(getResources().getDimension(R.dimen.qb_px_6), getResources().getDimension(R.dimen.qb_px_6), 0f);
        leftAxis.setTextColor(Color.parseColor("#C6C6C6"));
        leftAxis.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_24)));
        leftAxis.setGridColor(Color.parseColor("#EBEBEB"));
        leftAxis.setAxisLineColor(0);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        lineChart.animateX(1500);
        Legend l = lineChart.getLegend();
        l.setEnabled(false);

        lineChart.setExtraBottomOffset(10f);
    }

    /**
     * Needs a view that can be laid out with content: the width and the summed child height must
     * both be positive, or Bitmap.createBitmap throws. With a null view it only logs and returns,
     * before any loading indicator appears.
     */
    public final void saveScreenshot(NestedScrollView view, ScreenshotCallback cb) {
        if (view == null) {
            com.orhanobut.logger.Logger.d("view is null");
            return;
        }
        showLoading("");

        // Shows the screenshot-only views before the layout pass that the listener below waits
        // for, so they are measured and included in the drawing.
        qrCode.setVisibility(View.VISIBLE);
        titleBarShot.setVisibility(View.VISIBLE);

        // Drawing is deferred to the next global layout, when the newly visible views have their
        // real sizes.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs once; any later layout pass would
                // otherwise capture and save again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                com.orhanobut.logger.Logger.d("scrollview: " + scrollView.getChildCount());
                int h = 0;
                // Sums child heights to get the full scrolled content height, not only the visible
                // part; each child also gets a white background so transparent areas do not come
                // out black in the RGB_565 bitmap.
                for (int i = 0; i < scrollView.getChildCount(); i++) {
                    h += scrollView.getChildAt(i).getHeight();
                    scrollView.getChildAt(i).setBackgroundResource(R.color.white);
                }
                com.orhanobut.logger.Logger.d("width: " + view.getWidth());
                com.orhanobut.logger.Logger.d("height: " + h);
                // 创建对应大小的bitmap
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), h,
                        Bitmap.Config.RGB_565);
                final Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);

                // The extra views are hidden again right after the draw, so they never stay on
                // screen.
                qrCode.setVisibility(View.GONE);
                titleBarShot.setVisibility(View.GONE);

                // Saving to the gallery is wrapped in an Observable and run through the base class
                // subscribe helper; the callback gets the bitmap and the Uri MediaSaveUtils
                // returns.
                Observable observable = Observable.create(new ObservableOnSubscribe<Uri>() {
                    @Override
                    public void subscribe(ObservableEmitter<Uri> emitter) throws Exception {
                        Uri uri = MediaSaveUtils.saveBitmapToGallery(getContext(), bitmap, null);
                        emitter.onNext(uri);
                        emitter.onComplete();
                    }
                });
                Observer observer = new Observer<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Uri uri) {
                        // The callback runs only on success and is then responsible for whatever
                        // follows the save, since this observer does nothing in onComplete.
                        cb.onBitmapSaved(bitmap, uri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure this observer dismisses the progress dialog and shows a
                        // toast, and cb is never called.
                        dismissProgressDialog();
                        showToast("图片保存失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                };
                subscribe(observable, observer);
            }
        });

    }

    /**
     * Presenter callback for the industry summary; it fills the shared cache, the project count
     * and both charts.
     */
    @Override
    public void showIndustryInfo(IndustryInfo info) {

        // Puts the four chart lists in the process-wide ChartDataCache singleton, which
        // tvMoreData's screen is opened without extras alongside.
        ChartDataCache.getInstance().setIndustryInvestTendencies(info.getIndustryInvestTendencyDataList());
        ChartDataCache.getInstance().setProjectAreaDistributions(info.getProjectAreaDistributionDataList());
        ChartDataCache.getInstance().setProjectInvestTurns(info.getProjectInvestTurnDataList());
        ChartDataCache.getInstance().setProjectSetupDates(info.getProjectSetupDateDataList());

        // The empty-string prefix turns the int into text; TextView.setText(int) would instead
        // treat the count as a string resource id.
        tvNum.setText("" + info.getProjectCount());

        // Setup must run before update. It installs the axis formatters that the update methods
        // cast to, and the bar chart's max-count helper sorts the list the bar update then plots.
        setupLineChart(getMaxTendencyCount(info.getIndustryInvestTendencyDataList()), info.getIndustryInvestTendencyDataList().size());
        setupBarChart(getMaxProjectInvestTurnCount(info.getProjectInvestTurnDataList()));
        updateLineChart(info.getIndustryInvestTendencyDataList());
        updateBarChart(info.getProjectInvestTurnDataList());
        lineChart.invalidate();
        barChart.invalidate();
    }

    /**
     * Replaces the preview contents with the returned page and hides the whole events section when
     * the page is empty.
     */
    @Override
    public void showIndustryEvents(Page<List<IndustryEvent>> page) {
        industryEvents.clear();
        industryEvents.addAll(page.getList());
        eventAdapter.notifyDataSetChanged();

        if (industryEvents.size() > 0) {
            ll1.setVisibility(View.VISIBLE);
        } else {
            ll1.setVisibility(View.GONE);
        }

    }

    /**
     * Same pattern as showIndustryEvents for the investment preview and its section ll2.
     */
    @Override
    public void showIndustryInvestments(Page<List<IndustryInvestment>> page) {
        industryInvestments.clear();
        industryInvestments.addAll(page.getList());
        investmentAdapter.notifyDataSetChanged();

        if (industryInvestments.size() > 0) {
            ll2.setVisibility(View.VISIBLE);
        } else {
            ll2.setVisibility(View.GONE);
        }
    }


    /**
     * Styles the bar chart and installs the LabelAxisFormatter that updateBarChart casts to; the y
     * axis uses the same 10 and 20 snapping as the line chart but with no extra top spacing.
     */
    public final void setupBarChart(int maxCount) {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        LabelAxisFormatter xAxisFormatter = new LabelAxisFormatter(barChart);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setTextColor(Color.parseColor("#C6C6C6"));
        xAxis.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_24)));
        xAxis.setAxisLineColor(Color.parseColor("#EBEBEB"));
        xAxis.enableAxisLineDashedLine(getResources().getDimension(R.dimen.qb_px_6), getResources().getDimension(R.dimen.qb_px_6), 0f);
        xAxis.setAxisLineColor(Color.parseColor("#EBEBEB"));

        ThousandsAxisFormatter otherFormatter = new ThousandsAxisFormatter();
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(6, true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setValueFormatter(otherFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // For example, a tallest bar of 15 fixes the axis at 0 to 20; a tallest bar of 35 leaves
        // the maximum to the library.
        if (maxCount <= 10) {
            leftAxis.setAxisMaximum(10f);
        } else if (maxCount <= 20) {
            leftAxis.setAxisMaximum(20f);
        }
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(getResources().getDimension(R.dimen.qb_px_6), getResources().getDimension(R.dimen.qb_px_6), 0f);
        leftAxis.setTextColor(Color.parseColor("#C6C6C6"));
        leftAxis.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_24)));
        leftAxis.setGridColor(Color.parseColor("#EBEBEB"));
        leftAxis.setAxisLineColor(0);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setEnabled(false);

        MarkerView marker = new CustomMarkerView(this);

        marker.setChartView(barChart);
        barChart.setMarker(marker); // Set the marker to the chart

        barChart.setScaleEnabled(false);

        barChart.setExtraBottomOffset(5);
        // With full-bar highlighting a tap anywhere on a bar highlights the whole bar for the
        // CustomMarkerView.
        barChart.setHighlightFullBarEnabled(true);
    }

    /**
     * Receives the rendered bitmap and its gallery Uri after a successful save; it is not called
     * when saving fails.
     */
    public interface ScreenshotCallback {
        void onBitmapSaved(Bitmap bitmap, Uri uri);
    }

}
