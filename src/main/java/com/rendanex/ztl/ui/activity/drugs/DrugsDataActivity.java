/*
 * Drives a medicine dashboard screen with a two-level pie chart, a listed-company table whose
 * title and value columns scroll together, a short latest-progress list and a cure-sphere funnel.
 * initData wires the title bar and click handlers, then fires the presenter requests whose answers
 * come back through the implemented view callbacks. Chart data flows from showStringList, which
 * joins names and asks for pie data, to showPieData, which stores pieDataList. Taps then move
 * through the selection listener, showInsidePanel, a tag click and showOutsidePanel, each
 * redrawing with selectedInsideIndex and selectedOutsideIndex. The year picker and the my-stock
 * toggle share selectedYear and myStockOnly, and both feed requestPieData, which reloads the
 * listed-company table.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieDoubleChart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.ObservableHorizontalScrollView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;
import com.rendanex.ztl.vo.DrugCureSphereCount;
import com.rendanex.ztl.vo.DrugListedCompany;
import com.rendanex.ztl.vo.DrugNewProgress;
import com.rendanex.ztl.vo.DrugPieData;
import com.rendanex.ztl.vo.DrugProgressList;
import com.rendanex.ztl.vo.InnerPanelDataList;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.StockInfoList;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieSecondEntry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.DrugPresenter;
import app.ui.adapter.DrugTitleAdapter;
import app.ui.adapter.DrugListedValueAdapter;
import app.ui.adapter.DrugProgressAdapter2;
import app.ui.adapter.DrugsFunnelClickAdapter;
import app.ui.adapter.DrugProgressAdapter3;
import app.ui.callback.DrugNewProgressView;
import app.ui.callback.StringListView;
import app.ui.callback.DrugCureSphereCountView;
import app.ui.callback.DrugPieView;
import app.ui.callback.DrugListedCompanyView;
import app.util.StatusBarUtils;
import app.core.main.ui.widget.picker.builder.VoteDialogBuilder;
import app.core.main.ui.widget.picker.view.VoteDialog;
import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jie.com.funnellib.FunnelView;

public class DrugsDataActivity extends BaseActivity implements DrugPieView,
        StringListView, DrugNewProgressView,
        DrugListedCompanyView, DrugCureSphereCountView, ObservableHorizontalScrollView.ScrollViewListener {

    @BindView(R.id.mvInside)
    MsgView mvInside;
    @BindView(R.id.mvOutside)
    MsgView mvOutside;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    //没有选中数据
    @BindView(R.id.ll_chart_empty)
    LinearLayout llChartEmpty;
    @BindView(R.id.pce_chart)
    PieDoubleChart pieChart;
    //选中数据内里
    @BindView(R.id.ll_select_inside)
    LinearLayout llSelectInside;
    @BindView(R.id.tv_name_inside)
    BaseTextView tvNameInside;
    @BindView(R.id.tv_charge_inside)
    BaseTextView tvChargeInside;
    @BindView(R.id.tv_chargex_inside)
    BaseTextView tvChargeXInside;
    @BindView(R.id.tfl_inside)
    TagFlowLayout tflInside;
    //选中数据外里
    @BindView(R.id.ll_select_outside)
    LinearLayout llSelectOutside;
    @BindView(R.id.ll_name_outside)
    LinearLayout llNameOutside;
    @BindView(R.id.tv_name_outside)
    BaseTextView tvNameOutside;
    @BindView(R.id.tv_name_select_outside)
    BaseTextView tvNameSelectOutside;
    @BindView(R.id.recyclerView_outside)
    SuperRecyclerView recyclerViewOutside;

    @BindView(R.id.recyclerView_title)
    SuperRecyclerView recyclerViewTitle;
    @BindView(R.id.recyclerView_value)
    SuperRecyclerView recyclerViewValue;
    @BindView(R.id.horizontalScrollView_value)
    ObservableHorizontalScrollView horizontalScrollValue;
    @BindView(R.id.horizontalScrollView_title)
    ObservableHorizontalScrollView horizontalScrollTitle;
    @BindView(R.id.recyclerView_new)
    SuperRecyclerView recyclerViewNew;
    @BindView(R.id.recyclerView_funnel)
    SuperRecyclerView recyclerViewFunnel;
    @BindView(R.id.ll_select_data)
    LinearLayout llSelectData;
    @BindView(R.id.tv_new_more)
    BaseTextView tvNewMore;
    @BindView(R.id.tv_more_listed)
    BaseTextView tvMoreListed;
    @BindView(R.id.ll_data_1)
    LinearLayout llData1;
    @BindView(R.id.ll_data_2)
    LinearLayout llData2;
    @BindView(R.id.ll_data_3)
    LinearLayout llData3;
    @BindView(R.id.ll_data_4)
    LinearLayout llData4;
    @BindView(R.id.ll_data_5)
    LinearLayout llData5;
    @BindView(R.id.ll_data_6)
    LinearLayout llData6;
    @BindView(R.id.ll_data_7)
    LinearLayout llData7;
    @BindView(R.id.ll_data_8)
    LinearLayout llData8;
    @BindView(R.id.ll_data_9)
    LinearLayout llData9;
    @BindView(R.id.iv_data_1)
    ImageView ivData1;
    @BindView(R.id.iv_data_2)
    ImageView ivData2;
    @BindView(R.id.iv_data_3)
    ImageView ivData3;
    @BindView(R.id.iv_data_4)
    ImageView ivData4;
    @BindView(R.id.iv_data_5)
    ImageView ivData5;
    @BindView(R.id.iv_data_6)
    ImageView ivData6;
    @BindView(R.id.iv_data_7)
    ImageView ivData7;
    @BindView(R.id.iv_data_8)
    ImageView ivData8;
    @BindView(R.id.iv_data_9)
    ImageView ivData9;
    @BindView(R.id.scrollView_data)
    NestedScrollView scrollDataView;
    @BindView(R.id.ll_data_empty)
    LinearLayout llDataEmpty;

    @BindView(R.id.tv_selectyear)
    BaseTextView tvSelectYear;
    @BindView(R.id.ll_selectyear)
    LinearLayout llSelectYear;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    BaseTextView tvSelect;
    @BindView(R.id.tv_empty_tips)
    BaseTextView tvEmptyTips;
    @BindView(R.id.funnel_view)
    FunnelView funnelView;

    /**
     * Stays empty until showDrugTags gets at least one entry. While it is empty, toggleMyStock
     * does nothing and no listed-company request is sent.
     */
    private String selectedYear = "";
    /**
     * When true, requestPieData sends types "5" instead of "1,2,3,4". Only toggleMyStock flips it,
     * and the year picker keeps whatever value it holds.
     */
    private boolean myStockOnly = false;


    private DrugPresenter presenter;
    private DrugTitleAdapter titleAdapter;
    private DrugListedValueAdapter valueAdapter;
    private DrugProgressAdapter3 outsideAdapter;
    private DrugProgressAdapter2 newProgressAdapter;
    /**
     * The same list instance is handed to outsideAdapter, so showOutsidePanel refills it in place
     * and only needs notifyDataSetChanged. Assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<DrugProgressList> progressList;
    private List<DrugPieData> pieDataList;
    /**
     * Shared by both the title and the value adapter so their rows stay aligned.
     * showListedCompanies keeps it at five entries or fewer.
     */
    private List<DrugListedCompany> listedCompanies;
    private List<DrugNewProgress> newProgressList;
    /**
     * Set by showDrugTags. The picker's chosen option index is used directly as an index into this
     * list.
     */
    private List<String> yearList;

    /**
     * Created in initYearPicker. showDrugTags and the year row click both dereference it.
     */
    private VoteDialog<String> yearPicker;
    /**
     * Index into pieDataList of the highlighted main slice, or -1 for none. It also decides which
     * slice drawPieChart marks selected and which swatch color the panels use.
     */
    private int selectedInsideIndex = -1;
    /**
     * Index into the selected slice's inner list, or -1 for none. A second-level entry is marked
     * only when both indexes match.
     */
    private int selectedOutsideIndex = -1;
    /**
     * Rebuilt on every drawPieChart and null before the first draw. Both panels read it, which
     * works because every path that opens a panel redraws first.
     */
    List<Integer> mColors;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_data;
    }

    @Override
    public void initView() {
        // initData uses the presenter for every request, so it has to exist before initData runs.
        presenter = new DrugPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("医药面板");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView leftView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image,
                titleBar, false);
        leftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener(view -> close()));

        BaseTextView tvRight = (BaseTextView) inflater.inflate(R.layout.common_header_right_text,
                titleBar, false);
        tvRight.setText("配置自选");
        titleBar.setRightView(tvRight);
        tvRight.setOnClickListener(new DebounceClickListener(view -> openActivity(DrugsMyStockActivity.class)));


        // Request code 0 is the one onActivityResult checks. A RESULT_OK return from the
        // data-selection screen reloads the research type names and, through them, the chart.
        llSelectData.setOnClickListener(new DebounceClickListener(view -> {
            startActivityWithAnim(new Intent(getContext(),
                    DrugsSelectDataActivity.class), 0);
        }));
        tvNewMore.setOnClickListener(new DebounceClickListener(view -> openActivity(DrugsNewProgressActivity.class)));
        tvMoreListed.setOnClickListener(new DebounceClickListener(view -> openActivity(DrugsListedCompanyActivity.class)));
        // The chart starts hidden behind the empty placeholder. Only showPieData reveals it.
        llChartEmpty.setVisibility(View.VISIBLE);
        pieChart.setVisibility(View.GONE);
        llSelectInside.setVisibility(View.GONE);
        llSelectOutside.setVisibility(View.GONE);
        initPieChart();
        initRecyclerViews();
        presenter.listResearchTypeNames(this);
        Map<String, String> params = new HashMap<>();
        // Asks for the first page with a limit of five, so the home list shows at most five
        // latest-progress items.
        params.put("limit", "5");
        params.put("page", "1");
        presenter.listNewProgress(params, this);
        // Builds yearPicker after two requests are already sent, so its callbacks rely on the
        // picker being ready by the time answers arrive.
        initYearPicker();
        ivSelect.setOnClickListener(new DebounceClickListener(view -> toggleMyStock()));
        tvSelect.setOnClickListener(new DebounceClickListener(view -> toggleMyStock()));
        llSelectYear.setOnClickListener(new DebounceClickListener(view ->{
            // With zero or one year there is nothing to choose between, so the picker is not
            // opened.
            if(yearList!=null && yearList.size()>1){
                yearPicker.show();
            }
        }));
        presenter.listListedCompanyNames(this);
        // Both scroll views report to onScrollChanged2, which mirrors each offset onto the other.
        horizontalScrollTitle.setScrollViewListener(this);
        horizontalScrollValue.setScrollViewListener(this);
        presenter.listCureSphereCounts(this);
    }

    private void initPieChart() {
        pieChart.getDescription().setEnabled(false);
        // Slice values are shown as percentages of the total rather than raw counts.
        pieChart.setUsePercentValues(true);
        pieChart.setDragDecelerationFrictionCoef(0.1f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.parseColor("#F4F4F8"));
        pieChart.setTransparentCircleColor(Color.parseColor("#F4F4F8"));
        pieChart.setTransparentCircleAlpha(255);
        pieChart.setHoleRadius(50f);
        pieChart.setHoleSecondRadius(10f);
        pieChart.setTransparentCircleRadius(60f);
        pieChart.setCenterTextRadiusPercent(0.5f);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {
                // The highlight's x value is used as the index into pieDataList, so entries must
                // keep the order in which drawPieChart added them.
                selectedInsideIndex = (int) highlight.getX();
                // Choosing a main slice clears any second-level choice, so the redraw marks only
                // the slice and the inside panel replaces the outside one.
                selectedOutsideIndex = -1;
                drawPieChart(pieDataList, selectedInsideIndex, selectedOutsideIndex);
                showInsidePanel(selectedInsideIndex);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        pieChart.animateY(1400, com.github.mikephil.charting.animation.Easing.EaseInOutQuad);
        com.github.mikephil.charting.components.Legend l = pieChart.getLegend();
        l.setTextColor(Color.parseColor("#666666"));
        l.setTextSize(12f);
        l.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setXOffset(10f);

        // entry label styling
        pieChart.setDrawEntryLabels(false);
    }

    /**
     * Every adapter is given the same list instance that the callbacks later clear and refill,
     * which is what makes notifyDataSetChanged enough to refresh them.
     */
    private void initRecyclerViews() {
        progressList = new ArrayList<>();
        outsideAdapter = new DrugProgressAdapter3(getContext());
        recyclerViewOutside.setAdapter(outsideAdapter);
        outsideAdapter.setData(progressList);
        newProgressList = new ArrayList<>();
        newProgressAdapter = new DrugProgressAdapter2(getContext());
        recyclerViewNew.setAdapter(newProgressAdapter);
        newProgressAdapter.setData(newProgressList);

        listedCompanies = new ArrayList<>();
        titleAdapter = new DrugTitleAdapter(getContext());
        recyclerViewTitle.setAdapter(titleAdapter);
        titleAdapter.setData(listedCompanies);
        valueAdapter = new DrugListedValueAdapter(getContext());
        recyclerViewValue.setAdapter(valueAdapter);
        valueAdapter.setData(listedCompanies);
        // pos indexes listedCompanies, the same list the title adapter shows, so it always lies
        // within the five or fewer rows present.
        titleAdapter.setOnItemClickListener(pos->{
            Intent intent = new Intent(getContext(), DrugsActivity.class);
            intent.putExtra("companyName",listedCompanies.get(pos).getProjectName());
            intent.putExtra("projectCode",listedCompanies.get(pos).getProjectCode());
            startIntentWithAnim(intent);
        });
    }

    private void initYearPicker() {
        // options1 is the row index from the list passed to setPicker in showDrugTags, and that
        // list is yearList. The chosen year is requested with the current my-stock setting.
        VoteDialogBuilder builder = new VoteDialogBuilder(this, (options1, option2, options3, v) -> {
            selectedYear = yearList.get(options1);
            tvSelectYear.setText(selectedYear);
            requestPieData(selectedYear, myStockOnly);
        });
        builder.setTitleText("费用报告");
        yearPicker = builder.build();
    }

    private void toggleMyStock() {
        // Until a year has been loaded there is nothing to request, so the toggle neither flips
        // nor changes its icon.
        if (TextUtils.isEmpty(selectedYear)) {
            return;
        }
        // The icon is swapped to match the new state before the table is requested again for the
        // same year.
        myStockOnly = !myStockOnly;
        if (myStockOnly) {
            ivSelect.setImageResource(R.drawable.icon_select_rec);
        } else {
            ivSelect.setImageResource(R.drawable.icon_unselect_rec);
        }
        requestPieData(selectedYear, myStockOnly);
    }

    @Override
    public void onScrollChanged2(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Keeps the title column and the value columns scrolled to the same offset. Android'PieDataSet
        // scrollTo reports a change only when the position actually moves, so the echo back to the
        // first view does not loop.
        if (scrollView == horizontalScrollTitle) {
            horizontalScrollValue.scrollTo(x, y);
        } else if (scrollView == horizontalScrollValue) {
            horizontalScrollTitle.scrollTo(x, y);
        }
    }

    /**
     * Despite its name, this calls listListedCompanies, and the answer arrives in
     * showListedCompanies. For example, with myStocks true it sends types "5" together with the
     * selected year as feeReportPeriod.
     */
    private void requestPieData(String selectYear, boolean myStocks) {
        Map<String, String> params = new HashMap<>();
        params.put("feeReportPeriod", selectYear);
        params.put("types", myStocks ? "5" : "1,2,3,4");
        presenter.listListedCompanies(params, this);
    }

    /**
     * Builds one PieEntry per DrugPieData, valued by its researching count and carrying one
     * PieSecondEntry per inner panel item. For example, insideIndex 2 and outsideIndex 1 mark the
     * third entry and that entry's second inner value, while outsideIndex -1 marks no inner value
     * at all.
     */
    private void drawPieChart(List<DrugPieData> pieDataList, int insideIndex, int outsideIndex) {

        List<PieEntry> yValues = new ArrayList<>();
        for (int i = 0; i < pieDataList.size(); i++) {
            List<PieSecondEntry> innerEntryList = new ArrayList<>();
            int innerEntryCount = pieDataList.get(i).getInnerPanelDataList().size();
            for (int j = 0; j < innerEntryCount; j++) {
                PieSecondEntry innerEntry = new PieSecondEntry(pieDataList.get(i).getInnerPanelDataList().get(j).getCount(), "");
                if (insideIndex == i && outsideIndex == j) innerEntry.setSelected(true);
                innerEntryList.add(innerEntry);
            }
            PieEntry outerEntry = new PieEntry(pieDataList.get(i).getResearchingCount(),
                    pieDataList.get(i).getProjectName(),
                    innerEntryList);
            if (insideIndex == i) outerEntry.setSelected(true);
            yValues.add(outerEntry);
        }

        PieDataSet dataSet = new PieDataSet(yValues, null);
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new com.github.mikephil.charting.utils.MPPointF(0f, 40f));
        // The later setSelectionShift(3f) on the same set replaces this value, so 3 is the shift
        // in effect.
        dataSet.setSelectionShift(0f);
        // The ten colors are the same five, repeated. showInsidePanel looks up the swatch color by
        // the outer index, wrapping around the ten entries.
        mColors = new ArrayList<>();
        mColors.add(Color.rgb(255, 127, 53));
        mColors.add(Color.rgb(255, 87, 88));
        mColors.add(Color.rgb(121, 65, 255));
        mColors.add(Color.rgb(68, 153, 255));
        mColors.add(Color.rgb(100, 239, 38));
        mColors.add(Color.rgb(255, 127, 53));
        mColors.add(Color.rgb(255, 87, 88));
        mColors.add(Color.rgb(121, 65, 255));
        mColors.add(Color.rgb(68, 153, 255));
        mColors.add(Color.rgb(100, 239, 38));
        // The data set applies these colors cyclically by entry index, which is why index modulo
        // mColors.size() in the panels gives the same color as the slice.
        dataSet.setColors(mColors);
        dataSet.setSelectionShift(3f);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        pieChart.invalidate();
    }


    @Override
    public void showDrugTags(List<String> tags) {
        yearList = tags;
        // A null tags list fails on size(). An empty list is stored but leaves the year
        // unset.
        if(yearList.size()>0){
            selectedYear = yearList.get(0);
            tvSelectYear.setText(selectedYear);
            yearPicker.setPicker(yearList);
            // The first year is loaded straight away, so the table fills without the user opening
            // the picker.
            requestPieData(selectedYear, myStockOnly);
        }
    }

    @Override
    public void showStringList(List<String> names) {
        // Joins the names with commas and no trailing separator. For example, ["A","B","C"]
        // becomes "A,B,C", and an empty list or a single empty name leaves the string empty.
        String query0 = "";
        for (int i = 0; i < names.size(); i++) {
            query0 = i == (names.size() - 1) ? query0 + names.get(i) + "" : query0 + names.get(i) + ",";
        }
        // With no names the chart and both panels are hidden and the placeholder shown.
        // pieDataList keeps its old value but is no longer visible.
        if (TextUtils.isEmpty(query0)) {
            llChartEmpty.setVisibility(View.VISIBLE);
            pieChart.setVisibility(View.GONE);
            llSelectInside.setVisibility(View.GONE);
            llSelectOutside.setVisibility(View.GONE);
        } else {
            presenter.listPieData(query0, this);
        }
    }

    @Override
    public void showDrugNewProgress(Page<List<DrugNewProgress>> dataList) {
        // Replaces the whole list instead of appending, so each response shows only its own page.
        newProgressList.clear();
        newProgressList.addAll(dataList.getList());
        newProgressAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCureSphereCounts(List<DrugCureSphereCount> dataList) {

        // Sorts the caller's list in place by ascending count, and both the funnel and the adapter
        // below see that order.
        Collections.sort(dataList, new Comparator<DrugCureSphereCount>() {
            @Override
            public int compare(DrugCureSphereCount o1, DrugCureSphereCount o2) {
                return o1.getCount() - o2.getCount();
            }
        });
        int count = 0;
        String[] colorArr = {"#F26D44", "#F98E6D", "#F8AE6F", "#FFC958", "#FEDD9A"};
        // Walks from the largest count down, so the largest gets colorArr[0] and colors repeat
        // every five. With seven items, i=6 gets index 0, i=2 gets index 4 and i=1 gets index 0
        // again.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            count += dataList.get(i).getProjectCount();
            dataList.get(i).setColor(Color.parseColor(colorArr[(dataList.size() - 1 - i) % 5]));
        }
        // The dimension is returned in pixels and serves as the funnel's full width.
        final float w = getResources().getDimension(R.dimen.qb_px_440); //defined in dimens file
        // Each level's half-width is its length read as a percent of w. For example, with w 440
        // and length 50 the result is 440*50/100/2 = 110.
        funnelView.setChartData(dataList, w, (w1, level, index) -> w * dataList.get(index).getLength() / 100f / 2f);
        funnelView.requestLayout();

        DrugsFunnelClickAdapter funnelAdapter = new DrugsFunnelClickAdapter(getContext());
        funnelAdapter.setData(dataList);
        recyclerViewFunnel.setAdapter(funnelAdapter);
        funnelAdapter.notifyDataSetChanged();
        funnelAdapter.setOnItemClickListener(pos -> {
            //跳转到取高顺序的列表数据
            int posi = dataList.size() - pos - 1;
            Intent intent = new Intent(getContext(), DrugsCureSphereCompanyActivity.class);
            intent.putExtra("cureSphere", dataList.get(posi).getCureShpere());
            startIntentWithAnim(intent);
        });
    }

    @Override
    public void showPieData(List<DrugPieData> dataList) {
        pieDataList = dataList;
        // New data invalidates both old indexes, so they are reset before drawing.
        selectedInsideIndex = -1;
        selectedOutsideIndex = -1;
        llChartEmpty.setVisibility(View.GONE);
        pieChart.setVisibility(View.VISIBLE);
        drawPieChart(dataList, selectedInsideIndex, selectedOutsideIndex);
        // Highlights x 0 in data set 0, the first entry. When the chart passes this to its
        // selection listener, the first slice's inside panel opens without a tap.
        pieChart.highlightValue(0f, 0);
    }

    /**
     * position indexes pieDataList, and the swatch uses position modulo ten. For example, slice 12
     * takes mColors[2], the same color the data set gave that slice.
     */
    private void showInsidePanel(int position) {
        llSelectInside.setVisibility(View.VISIBLE);
        llSelectOutside.setVisibility(View.GONE);
        tvNameInside.setText(pieDataList.get(position).getProjectName());
        mvInside.setBackgroundColor(mColors.get(position % mColors.size()));
        List<StockInfoList> stockList = pieDataList.get(position).getStockInfoList();
        // Only the first stock entry is shown. When the list is null or empty, the price texts are
        // not touched.
        if (stockList != null && stockList.size() > 0) {
            StockInfoList stockInfo = stockList.get(0);
            tvChargeInside.setText(stockInfo.getCurrentPrice());
            tvChargeXInside.setText(stockInfo.getUpDownPercent() + "/" + stockInfo.getUpDownAmount());
            // A positive up/down flag colors the change text #D0021B, and zero or negative colors
            // it #417505.
            if (stockInfo.getUpDownFlag() > 0) {
                tvChargeXInside.setTextColor(Color.parseColor("#D0021B"));
            } else {
                tvChargeXInside.setTextColor(Color.parseColor("#417505"));
            }
        }
        tflInside.setAdapter(new TagAdapter<InnerPanelDataList>(pieDataList.get(position).getInnerPanelDataList()) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            @Override
            public View getView(TagFlowLayout2 parent, int position, InnerPanelDataList data) {
                BaseTextView tvCureTag = (BaseTextView) inflater.inflate(R.layout.tv_innerpanel_tag, tflInside, false);
                // Each tag reads as the cure sphere followed by its count in parentheses, for
                // example "X(3)".
                tvCureTag.setText(data.getCureSphere() + "(" + data.getCount() + ")");
                return tvCureTag;
            }
        });
        tflInside.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, TagFlowLayout2 tagFlowLayout) {
                // The tag position indexes the inner list of the selected slice. showOutsidePanel
                // uses the same index for the outer panel list, so the two lists must line up item
                // for item.
                selectedOutsideIndex = position;
                drawPieChart(pieDataList, selectedInsideIndex, selectedOutsideIndex);
                showOutsidePanel(selectedOutsideIndex);
                // Returning false leaves the flow layout's own tag-click handling in place.
                return false;
            }
        });
    }

    private void showOutsidePanel(int position) {
        llSelectInside.setVisibility(View.GONE);
        llSelectOutside.setVisibility(View.VISIBLE);
        // The header keeps showing the parent slice's name and color, taken from
        // selectedInsideIndex, not the tag position.
        tvNameOutside.setText(pieDataList.get(selectedInsideIndex).getProjectName());
        mvOutside.setBackgroundColor(mColors.get(selectedInsideIndex % mColors.size()));
        tvNameSelectOutside.setText(pieDataList
                .get(selectedInsideIndex)
                .getInnerPanelDataList()
                .get(position).getCureSphere());
        // Tapping the header goes back one level. It clears the second-level choice, redraws and
        // reopens the inside panel for the same slice.
        llNameOutside.setOnClickListener(new DebounceClickListener(view -> {
            selectedOutsideIndex = -1;
            drawPieChart(pieDataList, selectedInsideIndex, selectedOutsideIndex);
            showInsidePanel(selectedInsideIndex);
        }));
        // Refills the shared list in place so outsideAdapter shows the progress items of the
        // chosen outer panel entry.
        progressList.clear();
        progressList.addAll(pieDataList
                .get(selectedInsideIndex)
                .getOuterPanelDataList()
                .get(position)
                .getDrugProgressList());
        outsideAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, the one used by the data-selection launch, together with RESULT_OK
        // triggers the reload.
        if (resultCode == RESULT_OK && requestCode == 0) {
            presenter.listResearchTypeNames(this);
        }
    }

    @Override
    public void showListedCompanies(List<DrugListedCompany> dataList) {
        // Nested scrolling is turned off before the rows change, so the table's scroll view does
        // not take part in nested scroll handling.
        scrollDataView.setNestedScrollingEnabled(false);
        listedCompanies.clear();

        // Copies at most the first five companies. For example, eight results fill five rows and
        // drop the last three.
        for(int i = 0;i<dataList.size() && i<5;i++){
            listedCompanies.add(dataList.get(i));
        }
        titleAdapter.notifyDataSetChanged();
        valueAdapter.notifyDataSetChanged();
        // An empty result swaps the table for the empty placeholder, and any rows bring the table
        // back.
        if(listedCompanies.size()<1){
            llDataEmpty.setVisibility(View.VISIBLE);
            scrollDataView.setVisibility(View.GONE);
        }else{
            llDataEmpty.setVisibility(View.GONE);
            scrollDataView.setVisibility(View.VISIBLE);
        }
    }
}
