/*
 * Maps each axis value to roundLabels by truncating it to an index, and setRoundLabels swaps in a
 * new array.
 */
package app.chart;

import android.text.TextUtils;

/**
 * 自定义轮次的标签显示，标签为空或超出范围时返回空字符串
 */
public class RoundAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    public String[] roundLabels = new String[]{"未知轮次"};
    public final com.github.mikephil.charting.charts.BarLineChartBase<?> chart;

    public RoundAxisFormatter(com.github.mikephil.charting.charts.BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        // With three labels, 2.9 reads index 2 and 3.0 gives an empty string. The default array
        // only labels values from 0 up to but not including 1.
        if (roundLabels.length > value && value >= 0) {
            if (TextUtils.isEmpty(roundLabels[(int) value])) return "";
            return roundLabels[(int) value];
        } else if (value < 0){
            return "";
        } else if (value == 0) {
        }


        return "";
    }

    public void setRoundLabels(String[] roundLabels){
        this.roundLabels = roundLabels;
    }
}
