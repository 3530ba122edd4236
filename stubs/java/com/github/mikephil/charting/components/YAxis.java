// Stand-in for MPAndroidChart's YAxis: label position and headroom above the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private float spacePercentTop = 10f;
    private final float spacePercentBottom = 10f;

    /** Labels are drawn outside the chart; the position is not used. */
    public void setPosition(YAxisLabelPosition position) {
    }

    /** Extra space above the highest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        spacePercentTop = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = Math.max(1f, Math.abs(dataMax));
        }
        super.calculate(dataMin - range / 100f * spacePercentBottom, dataMax + range / 100f * spacePercentTop);
    }
}
