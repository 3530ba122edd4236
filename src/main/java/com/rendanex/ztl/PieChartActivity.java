/*
 * Shows a two-level pie chart and a funnel view on one screen. setupChart styles the chart, draws
 * it once through buildPieData and installs a selection listener. Each later redraw, from a tapped
 * slice or the tvSelect click, rebuilds the whole PieData from fixed formulas and replaces the
 * chart's data. selectedIndex is the state shared between the listener and the click handler. The
 * funnel is filled separately with random items that createRandomData sorts and colors.
 */
package com.rendanex.ztl;

import android.graphics.Color;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieDoubleChart;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieSecondEntry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jie.com.funnellib.FunnelView;

public class PieChartActivity extends BaseActivity {
    @BindView(R.id.pie_chart_1)
    public PieDoubleChart pieChart1;

    /**
     * Slice labels; buildPieData reads partyNames[i] for each slice, so itemCount must not exceed
     * these 26 names or the loop throws ArrayIndexOutOfBoundsException.
     */
    public final String[] partyNames = new String[] {
            "Party A", "Party B", "Party C", "Party D", "Party E", "Party F", "Party G", "Party H",
            "Party I", "Party J", "Party K", "Party L", "Party M", "Party N", "Party O", "Party P",
            "Party Q", "Party R", "Party S", "Party T", "Party U", "Party V", "Party W", "Party X",
            "Party Y", "Party Z"
    };
    @BindView(R.id.tv_select)
    public BaseTextView tvSelect;

    /**
     * Index of the last tapped slice, with -1 meaning none; written by the chart listener and read
     * by the tvSelect click handler.
     */
    public int selectedIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart_test;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setupChart();
        // Rebuilds with the remembered slice and a detail flag of 0 rather than -1, which also
        // marks the last detail entry of every slice as selected.
        tvSelect.setOnClickListener(new DebounceClickListener(v -> {

            buildPieData(4,100.0f, selectedIndex, 0);
        }));
        loadData();
    }

    @BindView(R.id.funnel_view)
    public FunnelView funnelView;

    public final void loadData() {
        createRandomData(20);
    }
    public final void setupChart() {


        pieChart1.getDescription().setEnabled(false);
        pieChart1.setUsePercentValues(true);
        pieChart1.setDragDecelerationFrictionCoef(0.1f);
        pieChart1.setDrawHoleEnabled(true);
        pieChart1.setHoleColor(Color.WHITE);
        pieChart1.setTransparentCircleColor(Color.WHITE);
        pieChart1.setTransparentCircleAlpha(255);
        // With the hole at 50 and the translucent circle at 60, a ring is drawn between the two
        // radii, in opaque white because the alpha is 255.
        pieChart1.setHoleRadius(50f);
        pieChart1.setHoleSecondRadius(10f);
        pieChart1.setTransparentCircleRadius(60f);
        pieChart1.setCenterTextRadiusPercent(0.5f);
        pieChart1.setDrawCenterText(false);
        pieChart1.setRotationAngle(0);
        pieChart1.setRotationEnabled(false);
        pieChart1.setHighlightPerTapEnabled(true);

        // First draw passes -1 for both flags, so no slice and no detail entry starts selected.
        buildPieData(4,100.0f, -1, -1);
        pieChart1.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() {

            }

            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                // The highlight's x value, cast to int, is what buildPieData compares against each
                // slice index i to mark that slice.
                selectedIndex = (int) h.getX();
                // The detail flag is -1 here, so a tap selects only the slice, unlike the tvSelect
                // click, which also marks detail entries.
                buildPieData(4,100.0f, selectedIndex, -1);
            }
        });
        pieChart1.animateY(1400, com.github.mikephil.charting.animation.Easing.EaseInOutQuad); //入场动画
        Legend l = pieChart1.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);


        pieChart1.setDrawEntryLabels(false);
        // Highlights x 0 in data set 0, the first slice, after the data and the listener are in
        // place.
        pieChart1.highlightValue(0f,0);
    }

    /**
     * Slice i gets value*i/itemCount + value/5, so with itemCount 4 and value 100 the slices are
     * 20, 45, 70 and 95. Each slice carries itemCount + 5 detail entries, where entry j gets
     * value*j/detailCount + value/5; with 9 entries these run from 20 up to about 108.9.
     * highLightCenter selects the slice whose index equals it.
     */
    public final void buildPieData(int itemCount, float value, int highLightCenter, int highLightDetail) {

        ArrayList<PieEntry> parties = new ArrayList<>();

        for (int i = 0; i < itemCount ; i++) {
            int detailCount = itemCount + 5;

            ArrayList<PieSecondEntry> p2 = new ArrayList<>();
                for (int j = 0; j < detailCount; j++) {
                    float value2 = (value * j) / detailCount + value / 5.0f;
                    PieSecondEntry pie = new PieSecondEntry(value2, "");
                    // Only -1 is tested, so any other value, including 0 or a slice index, has the
                    // same effect: the last detail entry is selected.
                    if (highLightDetail != -1) {
                        if (j == detailCount - 1) { //最后一个
                            pie.setSelected(true);
                        }
                    }
                    p2.add(pie);
                }
                PieEntry p = new PieEntry((value * i) / itemCount + value / 5.0f ,partyNames[i], p2);
                if (highLightCenter == i) {
                    p.setSelected(true);
                }
                parties.add(p);
            }

            PieDataSet dataSet = new PieDataSet(parties, null);
            dataSet.setDrawIcons(false);
            dataSet.setSliceSpace(0f);
            dataSet.setIconsOffset(new com.github.mikephil.charting.utils.MPPointF(0f, 40f));
            dataSet.setSelectionShift(0f);
            // Colors from five templates plus holo blue are joined in order, and the data set
            // takes its slice colors from this list in order, so with 4 slices only the first four
            // are used.
            ArrayList<Integer> colors = new ArrayList<>();

                for (int c : com.github.mikephil.charting.utils.ColorTemplate.VORDIPLOM_COLORS)
                    colors.add(c);
                for (int c : com.github.mikephil.charting.utils.ColorTemplate.JOYFUL_COLORS)
                    colors.add(c);

                for (int c : com.github.mikephil.charting.utils.ColorTemplate.COLORFUL_COLORS)
                    colors.add(c);

                for (int c : com.github.mikephil.charting.utils.ColorTemplate.LIBERTY_COLORS)
                    colors.add(c);

                for (int c : com.github.mikephil.charting.utils.ColorTemplate.PASTEL_COLORS)
                    colors.add(c);
                colors.add(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());

                dataSet.setColors(colors);

            // This 3f replaces the 0f set above and is the selection shift that takes effect.
            dataSet.setSelectionShift(3f);

            PieData data = new PieData(dataSet);

            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            // setData replaces any previous data entirely, and invalidate redraws the chart with
            // it.
            pieChart1.setData(data);
            pieChart1.invalidate();
    }

    /**
     * Running sum of every random value; createRandomData adds to it and never resets it, so a
     * second call counts both batches.
     */
    public int total = 0;
    /**
     * Builds count items with random values from 0 to 99 and sorts them ascending. It then colors
     * them from the largest down, cycling through five shades, and hands them to the funnel view.
     * With 20 items, index 19 (the largest) and index 14 both get #F26D44.
     */
    public final void createRandomData(int count) {

        List<PieItem> pieItems = new ArrayList<>();

        for (int i = 0; i < count; i++) {

            PieItem item = new PieItem();
            // Math.random() stays below 1, so the cast yields 0 through 99.
            int value = (int) (Math.random() * 100);
            item.setValue(value);
            total += item.getValue();
            item.setLabel(item.getValue() + "");
            item.setColor(Color.BLACK);
            pieItems.add(item);
        }

        // 按数值排序后分配颜色
        Collections.sort(pieItems, new Comparator<PieItem>() {
            @Override
            public int compare(final PieItem object1, final PieItem object2) {
                // Ascending by value; the difference cannot overflow because values lie in 0..99.
                return object1.getValue() - object2.getValue();
            }
        });
        String[] colorHexes = {"#F26D44", "#F98E6D", "#F8AE6F", "#FFC958", "#FEDD9A"};
        int k = 0;
        // k counts steps down from the largest item, so with 20 items index 18 gets #F98E6D and
        // index 15 gets #FEDD9A before the shades start over.
        for (int i = pieItems.size() -1 ; i >= 0; i--) {
            pieItems.get(i).setColor(Color.parseColor(colorHexes[k % colorHexes.length]));
            k++;
        }
        // getDimension returns the qb_px_440 dimension in pixels, which is passed along with the
        // sorted, colored list.
        funnelView.setChartData(pieItems, getResources().getDimension(R.dimen.qb_px_440), null);
    }
    /**
     * Funnel item holding a value, a label and a color; the funnel library reads color and label
     * through IFunnelData, while the sort uses getValue.
     */
    public static class PieItem implements jie.com.funnellib.IFunnelData {

        public int color;
        public String label;
        public int value;

        public PieItem() {
        }



        public int getValue() {
            return value;
        }
        public void setColor(int color) {
            this.color = color;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public int getColor() {
            return color;
        }

        @Override
        public String getLabel() {
            return label;
        }
    }
}
