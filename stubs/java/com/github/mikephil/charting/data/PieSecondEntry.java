// Stand-in for the MPAndroidChart fork's inner-ring entry of PieDoubleChart (value and label,
// with the same selected flag as PieEntry).
package com.github.mikephil.charting.data;

public class PieSecondEntry extends PieEntry {

    public PieSecondEntry(float value, String label) {
        super(value, label);
    }
}
