/*
 * Formats both value labels and axis labels, rounding half-even to whole numbers and grouping
 * digits in threes with the default locale's separator.
 */
package app.chart;

import java.text.DecimalFormat;

/**
 * 千分位格式的数值标签显示(10000 -> 10,000)
 */
public class ThousandsAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public final DecimalFormat format = new DecimalFormat("###,###,###,##0");
    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }

    @Override
    public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
        return format.format(value);
    }
}
