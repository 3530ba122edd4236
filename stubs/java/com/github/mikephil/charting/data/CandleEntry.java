// Stand-in for MPAndroidChart's CandleEntry: an entry with high/low/open/close values; the chart
// here reads only the high.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private float shadowHigh;

    public CandleEntry(float x, float shadowHigh, float shadowLow, float open, float close) {
        super(x, (shadowHigh + shadowLow) / 2f);
        this.shadowHigh = shadowHigh;
    }

    public float getHigh() {
        return shadowHigh;
    }
}
