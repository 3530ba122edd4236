// Stand-in for the MPAndroidChart fork's PieDoubleChart: a pie whose slices (PieEntry) carry a
// list of PieSecondEntry as their data; those are drawn as a second ring outside the slices,
// splitting each slice's angle by their values. setHoleSecondRadius sets that ring's thickness
// in percent of the radius.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieSecondEntry;

import java.util.List;

/**
 * Parent slices are drawn first, shrunk by outerSliceRadius to leave the ring room (percent
 * clamped to 0..50); then, from mRotationAngle, each slice whose data is a List splits its sweep
 * among its PieSecondEntry values. Selected parts keep the parent colour and shift; others cycle
 * shades lightened by 55%, 35%, 15% toward white.
 */
public class PieDoubleChart extends PieChart {
    private float holeSecondRadiusPercent = 10f;

    public PieDoubleChart(Context context) {
        super(context);
    }

    public PieDoubleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieDoubleChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHoleSecondRadius(float percent) {
        holeSecondRadiusPercent = Math.max(0f, Math.min(50f, percent));
    }

    @Override
    protected float outerSliceRadius() {
        return mRadius * (100f - holeSecondRadiusPercent) / 100f;
    }

    @Override
    protected void drawSlices(Canvas canvas, PieDataSet set, float inner, float outer) {
        super.drawSlices(canvas, set, inner, outer);
        float total = mData.getYValueSum();
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sweep(e.getValue(), total);
            if (e.getData() instanceof List) {
                drawSecondRing(canvas, (List<?>) e.getData(), set.getColor(i), angle, sweep, outer,
                        set.getSliceSpace(), dp(set.getSelectionShift()));
            }
            angle += sweep;
        }
    }

    private void drawSecondRing(Canvas canvas, List<?> children, int color, float start, float sweep,
                                float inner, float space, float shift) {
        float sum = 0f;
        for (Object child : children) {
            if (child instanceof PieSecondEntry) {
                sum += ((PieSecondEntry) child).getValue();
            }
        }
        if (sum <= 0f) {
            return;
        }
        float angle = start;
        int index = 0;
        for (Object child : children) {
            if (!(child instanceof PieSecondEntry)) {
                continue;
            }
            PieSecondEntry second = (PieSecondEntry) child;
            float part = second.getValue() / sum * sweep;
            // Alternate lighter shades of the parent colour so neighbouring parts stay apart.
            float factor = 0.45f + 0.4f * ((index % 3) / 2f);
            int shade = Color.rgb(blend(Color.red(color), factor), blend(Color.green(color), factor),
                    blend(Color.blue(color), factor));
            drawArc(canvas, second.isSelected() ? color : shade, angle, part, inner, mRadius,
                    second.isSelected() ? shift : 0f, space);
            angle += part;
            index++;
        }
    }

    private static int blend(int channel, float factor) {
        return (int) (channel + (255 - channel) * (1f - factor));
    }
}
