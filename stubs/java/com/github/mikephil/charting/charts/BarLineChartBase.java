// Stand-in for MPAndroidChart's BarLineChartBase: x/y axes, grid, horizontal zoom and drag for
// line and bar charts. Values map linearly into the content area below the labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis();
    /**
     * The right axis is calculated but never drawn here, while the library draws it whenever it is
     * enabled.
     */
    protected final YAxis mAxisRight = new YAxis();
    protected final RectF mContent = new RectF();
    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    /**
     * The scale and pinch flags are only stored. No touch gesture ever zooms in this stub, unlike
     * the library's pinch and double-tap zoom.
     */
    private boolean pinchZoom;
    private float scaleX = 1f;
    private float lowestVisibleX = Float.NaN;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Multiplies the horizontal scale; it never goes below 1 (everything visible). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // scaleY and the point x, y are ignored here. The library zooms both axes around that
        // point.
        this.scaleX = Math.max(1f, this.scaleX * scaleX);
        invalidate();
    }

    /** Scrolls so that xValue is the leftmost visible x value. */
    public void moveViewToX(float xValue) {
        lowestVisibleX = xValue;
        invalidate();
    }

    /** Half the bar width added left and right of the x range (0 for lines). */
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin() - xPadding(), mData.getXMax() + xPadding());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    protected float visibleRange() {
        return (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) / scaleX;
    }

    protected float visibleStart() {
        float min = mXAxis.getAxisMinimum();
        float maxStart = mXAxis.getAxisMaximum() - visibleRange();
        float start = Float.isNaN(lowestVisibleX) ? min : lowestVisibleX;
        return Math.max(min, Math.min(maxStart, start));
    }

    protected float toPixelX(float x) {
        return mContent.left + (x - visibleStart()) / visibleRange() * mContent.width();
    }

    protected float toPixelY(float y) {
        float min = mAxisLeft.getAxisMinimum();
        float range = mAxisLeft.getAxisMaximum() - min;
        return mContent.bottom - (y - min) / range * mContent.height();
    }

    /** Pixel y of a value while an animateY runs (values grow from the axis minimum). */
    protected float animatedPixelY(float y) {
        float min = mAxisLeft.getAxisMinimum();
        return toPixelY(min + (y - min) * mPhaseY);
    }

    @Override
    protected void onDrag(float dx) {
        if (!dragEnabled || mContent.width() <= 0 || scaleX <= 1f) {
            return;
        }
        lowestVisibleX = visibleStart() - dx / mContent.width() * visibleRange();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float labelWidth = mAxisLeft.isEnabled()
                ? mTextPaint.measureText(mAxisLeft.getFormattedLabel(mAxisLeft.getAxisMaximum())) + dp(8) : dp(4);
        float labelHeight = mXAxis.isEnabled() ? dp(mXAxis.getTextSize()) + dp(8) : dp(4);
        mContent.set(getPaddingLeft() + labelWidth, getPaddingTop() + dp(10),
                getWidth() - getPaddingRight() - dp(15),
                getHeight() - getPaddingBottom() - labelHeight - mExtraBottomOffset);
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas);
        drawXAxis(canvas);
        int save = canvas.save();
        canvas.clipRect(mContent.left, mContent.top - dp(10), mContent.right, mContent.bottom);
        drawData(canvas);
        canvas.restoreToCount(save);
        drawDataPoints(canvas);
        drawMarker(canvas);
    }

    private void drawYAxis(Canvas canvas) {
        if (!mAxisLeft.isEnabled()) {
            return;
        }
        int count = mAxisLeft.getLabelCount();
        float min = mAxisLeft.getAxisMinimum();
        // Labels are spaced evenly over the whole range, with exactly count labels, rather than on
        // rounded intervals as the library computes them.
        float step = (mAxisLeft.getAxisMaximum() - min) / (count - 1);
        mTextPaint.setColor(mAxisLeft.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < count; i++) {
            float value = min + step * i;
            float y = toPixelY(value);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                line(canvas, mAxisLeft, mAxisLeft.getGridColor(), mContent.left, y, mContent.right, y, true);
            }
            canvas.drawText(mAxisLeft.getFormattedLabel(value), mContent.left - dp(4),
                    y + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
        if (mAxisLeft.isDrawAxisLineEnabled()) {
            line(canvas, mAxisLeft, mAxisLeft.getAxisLineColor(), mContent.left, mContent.top,
                    mContent.left, mContent.bottom, false);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float step = Math.max(mXAxis.getGranularity(), visibleRange() / mXAxis.getLabelCount());
        if (mXAxis.getGranularity() > 0) {
            step = (float) Math.ceil(step / mXAxis.getGranularity()) * mXAxis.getGranularity();
        }
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float first = (float) Math.ceil(mXAxis.getAxisMinimum());
        float baseline = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                ? mContent.top - dp(4) : mContent.bottom + dp(4) + mTextPaint.getTextSize();
        for (float value = first; value <= mXAxis.getAxisMaximum(); value += step) {
            float x = toPixelX(value);
            if (x < mContent.left - 1 || x > mContent.right + 1) {
                continue;
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                line(canvas, mXAxis, mXAxis.getGridColor(), x, mContent.top, x, mContent.bottom, true);
            }
            // a label at either end is moved inward so that all of it stays on the chart
            String label = mXAxis.getFormattedLabel(value);
            float half = mTextPaint.measureText(label) / 2f;
            float labelX = Math.max(getPaddingLeft() + half, Math.min(getWidth() - getPaddingRight() - half, x));
            canvas.drawText(label, labelX, baseline, mTextPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            line(canvas, mXAxis, mXAxis.getAxisLineColor(), mContent.left, mContent.bottom,
                    mContent.right, mContent.bottom, false);
        }
    }

    private void line(Canvas canvas, AxisBase axis, int color, float x1, float y1, float x2, float y2,
                      boolean grid) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(color);
        mPaint.setPathEffect(grid ? axis.getGridDashPathEffect() : axis.getAxisLineDashPathEffect());
        canvas.drawLine(x1, y1, x2, y2, mPaint);
        mPaint.setPathEffect(null);
    }

    protected abstract void drawData(Canvas canvas);

    /** Marks on the values (circles, icons, texts), drawn whole like the library's, outside the data clip. */
    protected void drawDataPoints(Canvas canvas) {
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mContent.width() <= 0 || !mContent.contains(x, y)) {
            return null;
        }
        float xValue = visibleStart() + (x - mContent.left) / mContent.width() * visibleRange();
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            Highlight h = highlightForX(xValue, i);
            if (h != null && Math.abs(toPixelY(h.getY()) - y) + Math.abs(h.getX() - xValue) < bestDistance) {
                bestDistance = Math.abs(toPixelY(h.getY()) - y) + Math.abs(h.getX() - xValue);
                best = h;
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        return new float[]{toPixelX(h.getX()), animatedPixelY(h.getY())};
    }
}
