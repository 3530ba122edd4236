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
        fitLabels();
    }

    /** The value between two neighbouring labels, which are spread evenly over the range. */
    public float getLabelInterval() {
        return (mAxisMaximum - mAxisMinimum) / (getLabelCount() - 1);
    }

    /**
     * Labels sit at evenly spread values; where the axis's formatter shows two neighbours alike
     * (whole numbers over a range of 1.1: "0 0 0 1 1 1 1"), the top of the axis is raised to the
     * next round interval (1, 2 or 5 times a power of ten) at which every label differs.
     */
    private void fitLabels() {
        if (customAxisMax) {
            return;
        }
        double interval = getLabelInterval();
        for (int i = 0; i < 40 && interval > 0 && !labelsDiffer(interval); i++) {
            double power = Math.pow(10, Math.floor(Math.log10(interval)));
            double next = 10 * power;
            for (double m : new double[]{1, 2, 5}) {
                if (m * power > interval * 1.000001) {
                    next = m * power;
                    break;
                }
            }
            interval = next;
        }
        if (interval > 0 && labelsDiffer(interval)) {
            mAxisMaximum = (float) (mAxisMinimum + interval * (getLabelCount() - 1));
        }
    }

    private boolean labelsDiffer(double interval) {
        String last = getFormattedLabel(mAxisMinimum);
        for (int i = 1; i < getLabelCount(); i++) {
            String label = getFormattedLabel((float) (mAxisMinimum + interval * i));
            if (label.equals(last)) {
                return false;
            }
            last = label;
        }
        return true;
    }

    /** Without a formatter of its own, a label shows as many decimals as the interval needs. */
    @Override
    public String getFormattedLabel(float value) {
        if (getValueFormatter() != null) {
            return super.getFormattedLabel(value);
        }
        float interval = getLabelInterval();
        int decimals = interval > 0 && interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        return String.format(java.util.Locale.ROOT, "%." + decimals + "f", value);
    }
}
