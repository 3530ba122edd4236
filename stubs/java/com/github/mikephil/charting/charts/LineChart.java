// Stand-in for MPAndroidChart's LineChart: each data set is drawn as a polyline with optional
// circles, fill below the line, icons and value texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Every data set is joined by straight segments; the library's cubic, horizontal bezier and
 * stepped line modes are not read here.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set instanceof LineDataSet && set.getEntryCount() > 0) {
                drawDataSet(canvas, (LineDataSet) set);
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        int count = Math.max(1, (int) Math.ceil(set.getEntryCount() * mPhaseX));
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = toPixelX(e.getX());
            float y = animatedPixelY(e.getY());
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        if (set.isDrawFilledEnabled() && count > 1) {
            drawFill(canvas, set, line, count);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        mPaint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(line, mPaint);
        mPaint.setPathEffect(null);
    }

    @Override
    protected void drawDataPoints(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!(set instanceof LineDataSet) || set.getEntryCount() == 0) {
                continue;
            }
            int count = Math.max(1, (int) Math.ceil(set.getEntryCount() * mPhaseX));
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = toPixelX(e.getX());
                if (x >= mContent.left - 1 && x <= mContent.right + 1) {
                    drawPoint(canvas, (LineDataSet) set, e, x, animatedPixelY(e.getY()));
                }
            }
        }
    }

    private void drawFill(Canvas canvas, LineDataSet set, Path line, int count) {
        float fillY = set.getFillFormatter() != null
                ? set.getFillFormatter().getFillLinePosition(set, this) : mAxisLeft.getAxisMinimum();
        float bottom = toPixelY(fillY);
        Path fill = new Path(line);
        fill.lineTo(toPixelX(set.getEntryForIndex(count - 1).getX()), bottom);
        fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), bottom);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int save = canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            // Fill alpha is fixed at 85, which is the library's default, whereas the library draws
            // with the data set's own fill alpha.
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
            mPaint.setAlpha(255);
        }
    }

    private void drawPoint(Canvas canvas, LineDataSet set, Entry e, float x, float y) {
        // Circles depend only on a positive radius; the library's per-set switch for drawing
        // circles is not checked.
        if (set.getCircleRadius() > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
            if (set.isDrawCircleHoleEnabled()) {
                // The hole is always white at half the circle radius, whereas the library uses the
                // set's hole colour and hole radius.
                mPaint.setColor(0xFFFFFFFF);
                canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, mPaint);
            }
        }
        if (set.isDrawIconsEnabled() && e.getIcon() != null) {
            Drawable icon = e.getIcon();
            int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(8);
            int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(8);
            float ox = dp(set.getIconsOffset().x);
            float oy = dp(set.getIconsOffset().y);
            icon.setBounds((int) (x + ox - w / 2f), (int) (y + oy - h / 2f),
                    (int) (x + ox + w / 2f), (int) (y + oy + h / 2f));
            icon.draw(canvas);
        }
        if (set.isDrawValuesEnabled()) {
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(mData.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(com.github.mikephil.charting.utils.Utils.formatNumber(e.getY(), 1, false),
                    x, y - dp(6), mTextPaint);
        }
    }
}
