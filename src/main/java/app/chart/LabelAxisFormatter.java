/*
 * Maps each axis value to labels by truncating it to an index. setLabels replaces the one-entry
 * default array by reference.
 */
package app.chart;

/**
 * 自定义坐标轴的标签显示，超出范围时显示“未知”
 */
public class LabelAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    public String[] labels = new String[]{"未知"};
    public final com.github.mikephil.charting.charts.BarLineChartBase<?> chart;

    public LabelAxisFormatter(com.github.mikephil.charting.charts.BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        // With three labels, 2.7 reads index 2, while 3.0 and -0.5 fall outside.
        if (labels.length > value && value >=0) {

            return labels[(int) value];
        }

        return "未知";
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }
}
