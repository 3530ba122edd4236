// Stand-in for the MPAndroidChart fork's PieEntry: a slice value and label. The fork adds a
// selected flag (drawn pulled out of the ring); the payload of an outer slice may be the list of
// PieSecondEntry that PieDoubleChart draws as the inner ring.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private String label;
    private boolean selected;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
