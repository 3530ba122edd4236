// Stand-in for MPAndroidChart's BarChart: each entry is a vertical rect from the axis minimum
// to its value, filled with the set colour or its gradient; the highlighted bar is tinted.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Utils;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean highlightFullBar;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    /** Half a slot (x values one apart) on either side, so the first and last bars show whole. */
    @Override
    protected float xPadding() {
        return mData == null ? 0.5f : Math.max(0.5f, mData.getBarWidth() / 2f);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = toPixelY(Math.max(mAxisLeft.getAxisMinimum(), Math.min(0f, mAxisLeft.getAxisMaximum())));
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            if (!(set instanceof BarDataSet)) {
                continue;
            }
            BarDataSet barSet = (BarDataSet) set;
            for (int i = 0; i < barSet.getEntryCount(); i++) {
                BarEntry e = barSet.getEntryForIndex(i);
                float left = toPixelX(e.getX() - half);
                float right = toPixelX(e.getX() + half);
                if (drawBarShadow) {
                    mPaint.setShader(null);
                    mPaint.setStyle(Paint.Style.FILL);
                    // Shadows use a fixed translucent black here, not the data set's bar shadow
                    // colour as in the library.
                    mPaint.setColor(0x33000000);
                    canvas.drawRect(left, mContent.top, right, mContent.bottom, mPaint);
                }
                float top = animatedPixelY(e.getY());
                RectF bar = new RectF(left, Math.min(top, base), right, Math.max(top, base));
                drawBar(canvas, barSet, i, bar);
                if (mHighlight != null && mHighlight.getDataSetIndex() == s && mHighlight.getX() == e.getX()) {
                    mPaint.setShader(null);
                    mPaint.setColor(barSet.getHighLightColor());
                    mPaint.setAlpha(barSet.getHighLightAlpha());
                    canvas.drawRect(highlightFullBar ? new RectF(left, mContent.top, right, mContent.bottom) : bar, mPaint);
                    mPaint.setAlpha(255);
                }
                if (barSet.isDrawValuesEnabled()) {
                    mTextPaint.setTextSize(dp(barSet.getValueTextSize()));
                    mTextPaint.setColor(mData.getValueTextColor());
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    float y = drawValueAboveBar ? bar.top - dp(4) : bar.top + mTextPaint.getTextSize() + dp(2);
                    // Values are always rounded to whole numbers here, while the library formats
                    // them through the data set's value formatter.
                    canvas.drawText(Utils.formatNumber(e.getY(), 0, true), bar.centerX(), y, mTextPaint);
                }
            }
        }
    }

    private void drawBar(Canvas canvas, BarDataSet set, int index, RectF bar) {
        mPaint.setStyle(Paint.Style.FILL);
        GradientColor gradient = set.getGradientColor(index);
        if (gradient != null) {
            mPaint.setShader(new LinearGradient(bar.left, bar.top, bar.left, bar.bottom,
                    gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.MIRROR));
        } else {
            mPaint.setShader(null);
            mPaint.setColor(set.getColor(index));
        }
        canvas.drawRect(bar, mPaint);
        mPaint.setShader(null);
    }
}
