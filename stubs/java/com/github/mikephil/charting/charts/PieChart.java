// Stand-in for MPAndroidChart's PieChart: slices are drawn as arcs in the set colours, with a
// hole, a transparent circle around it, values (optionally in percent) and a plain legend.
// A highlight's x is the slice index; selected or highlighted slices are shifted outwards.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Legend, layout and slice angles are all worked out inside onDraw from the current value sum,
 * rather than by the library's separate renderers.
 */
public class PieChart extends Chart<PieData> {
    protected boolean mUsePercentValues;
    protected boolean mDrawHole = true;
    protected int mHoleColor = 0xFFFFFFFF;
    protected int mTransparentCircleColor = 0xFFFFFFFF;
    protected int mTransparentCircleAlpha = 100;
    protected float mHoleRadiusPercent = 50f;
    protected float mTransparentCircleRadiusPercent = 55f;
    protected float mCenterTextRadiusPercent = 100f;
    protected boolean mDrawCenterText = true;
    protected float mRotationAngle = 270f;
    protected boolean mRotateEnabled = true;
    protected boolean mDrawEntryLabels = true;
    protected final RectF mCircleBox = new RectF();
    protected float mRadius;
    protected float mCenterX;
    protected float mCenterY;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setCenterTextRadiusPercent(float percent) {
        mCenterTextRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /**
     * Empty here, unlike the library, where this step computes the slices' drawing angles; sweep
     * recomputes them on each draw instead.
     */
    @Override
    protected void calcMinMax() {
    }

    protected PieDataSet dataSet() {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        return set instanceof PieDataSet ? (PieDataSet) set : null;
    }

    /** Sweep of slice i in degrees, scaled by the y animation phase. */
    protected float sweep(float value, float total) {
        return total <= 0f ? 0f : value / total * 360f * mPhaseY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = dataSet();
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        float legendWidth = drawLegend(canvas, set);
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - legendWidth;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        mRadius = Math.min(width, height) / 2f - dp(set.getSelectionShift()) - dp(2);
        if (mRadius <= 0) {
            return;
        }
        mCenterX = getPaddingLeft() + width / 2f;
        mCenterY = getPaddingTop() + height / 2f;
        mCircleBox.set(mCenterX - mRadius, mCenterY - mRadius, mCenterX + mRadius, mCenterY + mRadius);
        float inner = mDrawHole ? mRadius * mHoleRadiusPercent / 100f : 0f;
        drawSlices(canvas, set, inner, outerSliceRadius());
        drawHole(canvas, inner);
        drawMarker(canvas);
    }

    /** Outer radius of the main slices; PieDoubleChart keeps a ring outside them. */
    protected float outerSliceRadius() {
        return mRadius;
    }

    protected void drawSlices(Canvas canvas, PieDataSet set, float inner, float outer) {
        float total = mData.getYValueSum();
        float angle = mRotationAngle;
        mTextPaint.setTextSize(dp(mData.getValueTextSize()));
        mTextPaint.setColor(mData.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sweep(e.getValue(), total);
            boolean selected = e.isSelected() || (mHighlight != null && (int) mHighlight.getX() == i);
            float shift = selected ? dp(set.getSelectionShift()) : 0f;
            drawArc(canvas, set.getColor(i), angle, sweep, inner, outer, shift, set.getSliceSpace());
            if (set.isDrawValuesEnabled() && sweep > 0) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float r = (inner + outer) / 2f + shift;
                float value = mUsePercentValues ? e.getValue() / total * 100f : e.getValue();
                // A " %" suffix is appended directly with one decimal, whereas the library formats
                // every value, percent or not, through the data's value formatter.
                String text = Utils.formatNumber(value, 1, false) + (mUsePercentValues ? " %" : "");
                canvas.drawText(text, mCenterX + (float) Math.cos(mid) * r,
                        mCenterY + (float) Math.sin(mid) * r, mTextPaint);
                if (mDrawEntryLabels && e.getLabel() != null) {
                    // Labels use the value text paint and sit one text line below the value; the
                    // library gives entry labels their own colour and text size.
                    canvas.drawText(e.getLabel(), mCenterX + (float) Math.cos(mid) * r,
                            mCenterY + (float) Math.sin(mid) * r + mTextPaint.getTextSize(), mTextPaint);
                }
            }
            angle += sweep;
        }
    }

    /** One ring segment between two radii, pushed out by shift along its middle angle. */
    protected void drawArc(Canvas canvas, int color, float start, float sweep, float inner, float outer,
                           float shift, float spaceDp) {
        if (sweep <= 0f) {
            return;
        }
        double mid = Math.toRadians(start + sweep / 2f);
        float cx = mCenterX + (float) Math.cos(mid) * shift;
        float cy = mCenterY + (float) Math.sin(mid) * shift;
        float gap = outer > 0 ? (float) Math.toDegrees(dp(spaceDp) / outer) / 2f : 0f;
        float s = start + Math.min(gap, sweep / 2f);
        float w = Math.max(0f, sweep - 2 * Math.min(gap, sweep / 2f));
        Path path = new Path();
        RectF outerBox = new RectF(cx - outer, cy - outer, cx + outer, cy + outer);
        if (w >= 360f) {
            path.addCircle(cx, cy, outer, Path.Direction.CW);
            if (inner > 0) {
                path.addCircle(cx, cy, inner, Path.Direction.CCW);
            }
        } else {
            path.arcTo(outerBox, s, w);
            if (inner > 0) {
                path.arcTo(new RectF(cx - inner, cy - inner, cx + inner, cy + inner), s + w, -w);
            } else {
                path.lineTo(cx, cy);
            }
            path.close();
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        canvas.drawPath(path, mPaint);
    }

    private void drawHole(Canvas canvas, float inner) {
        if (!mDrawHole) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        float transparent = mRadius * mTransparentCircleRadiusPercent / 100f;
        if (transparent > inner) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            Path ring = new Path();
            ring.addCircle(mCenterX, mCenterY, transparent, Path.Direction.CW);
            ring.addCircle(mCenterX, mCenterY, inner, Path.Direction.CCW);
            canvas.drawPath(ring, mPaint);
            mPaint.setAlpha(255);
        }
        mPaint.setColor(mHoleColor);
        canvas.drawCircle(mCenterX, mCenterY, inner, mPaint);
    }

    /** Draws colour squares with labels; returns the width taken at the right, if any. */
    private float drawLegend(Canvas canvas, PieDataSet set) {
        if (!mLegend.isEnabled()) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float box = mTextPaint.getTextSize();
        float textWidth = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            textWidth = Math.max(textWidth, label == null ? 0f : mTextPaint.measureText(label));
        }
        float lineHeight = box + dp(mLegend.getYEntrySpace()) + dp(4);
        float width = box + dp(6) + textWidth + dp(10);
        float x = getWidth() - getPaddingRight() - width;
        float y;
        float total = lineHeight * set.getEntryCount();
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER) {
            y = (getHeight() - total) / 2f;
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            y = getHeight() - getPaddingBottom() - total;
        } else {
            y = getPaddingTop();
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(x, y, x + box, y + box, mPaint);
            if (label != null) {
                canvas.drawText(label, x + box + dp(6), y + box * 0.85f, mTextPaint);
            }
            y += lineHeight;
        }
        return width;
    }

    @Override
    protected Highlight highlightForX(float x, int dataSetIndex) {
        PieDataSet set = dataSet();
        int index = (int) x;
        if (set == null || index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        return new Highlight(index, set.getEntryForIndex(index).getValue(), dataSetIndex);
    }

    @Override
    protected Entry entryFor(Highlight h) {
        PieDataSet set = dataSet();
        int index = (int) h.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = dataSet();
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        float distance = (float) Math.hypot(dx, dy);
        if (set == null || mRadius <= 0 || distance > mRadius) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        float total = mData.getYValueSum();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sweep(set.getEntryForIndex(i).getValue(), total);
            if (angle >= start && angle < start + sweep) {
                return highlightForX(i, 0);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        PieDataSet set = dataSet();
        float total = mData.getYValueSum();
        float angle = mRotationAngle;
        for (int i = 0; i < (int) h.getX(); i++) {
            angle += sweep(set.getEntryForIndex(i).getValue(), total);
        }
        angle += sweep(set.getEntryForIndex((int) h.getX()).getValue(), total) / 2f;
        double rad = Math.toRadians(angle);
        // The marker sits at a fixed 75% of the radius, which matches the library only with the
        // default 50% hole; the library puts it in the middle of the ring for other hole sizes and
        // nearer the centre when there is no hole.
        return new float[]{mCenterX + (float) Math.cos(rad) * mRadius * 0.75f,
                mCenterY + (float) Math.sin(rad) * mRadius * 0.75f};
    }
}
