/*
 * Draws one dashed line through the middle of the view, either horizontal or vertical. Dash
 * length, gap, stroke width, color and orientation are read once from the DividerView styleable
 * attributes into a single Paint. onDraw reuses that Paint, and setBgColor recolors it.
 */
package com.rendanex.ztl.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rendanex.ztl.R;

/**
 * 绘制分割线
 */
public class DividerView extends View {
    /**
     * onDraw compares orientation with this same static value, so reassigning it changes both the
     * default and which value counts as horizontal.
     */
    public static int defaultOrientation = 0;
    public Paint paint;
    public int orientation;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Resources.Theme theme = context.getTheme();
        final TypedArray array = theme.obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);

        // These defaults are raw pixels, because getDimensionPixelSize returns a default value
        // without converting it.
        final int defaultLineLength = 5;
        final int defaultGapLength = 5;
        final int defaultStrokeWidth = 3;
        final int defaultColor = 0xff000000;

        int lineLength;
        int gapLength;
        int strokeWidth;
        int color;
        try {
            // Attributes are read by index in R.styleable.DividerView order: line length, gap,
            // stroke width, color, orientation.
            lineLength = array.getDimensionPixelSize(0, defaultLineLength);
            gapLength = array.getDimensionPixelSize(1, defaultGapLength);
            strokeWidth = array.getDimensionPixelSize(2, defaultStrokeWidth);
            color = array.getColor(3, defaultColor);
            orientation = array.getInt(4, defaultOrientation);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            array.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The dash pattern is line then gap, starting at phase 0; with the defaults that is 5 px
        // on and 5 px off.
        paint.setPathEffect(new DashPathEffect(new float[]{lineLength, gapLength}, 0));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float startX, startY;
        float stopX, stopY;
        // Any orientation other than the default is drawn vertically; for example, a 10 px tall
        // horizontal divider draws at y = 5 across the full width.
        if (orientation == defaultOrientation) {  //水平排列
            startX = 0f;
            startY = this.getHeight() * 0.5f;
            stopX = this.getWidth();
            stopY = startY;
        } else {
            startX = this.getWidth() * 0.5f;
            startY = 0f;
            stopX = startX;
            stopY = this.getHeight();
        }

        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    /**
     * 设置分割线的颜色
     */
    public void setBgColor(int color) {
        paint.setColor(color);
        // A redraw is needed because the paint is only read in onDraw.
        invalidate();
    }
}
