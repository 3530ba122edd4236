package com.rendanex.ztl.ui.widget.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Badge / dot: a TextView on a filled shape whose corners are half its height, so a square view is
 * a circle and a wider one a pill. setBackgroundColor recolours the shape instead of replacing it.
 * app.ui.badge.MsgBadgeHelper sizes it for a count.
 */
public class MsgView extends TextView {

    public final GradientDrawable shape = new GradientDrawable();
    public int backgroundColor = 0xFFF43530;
    public int strokeWidth;
    public int strokeColor = Color.WHITE;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateShape();
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        updateShape();
    }

    /**
     * Width in pixels of the ring drawn around the badge; 0 draws none.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        updateShape();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShape();
    }

    public final void updateShape() {
        shape.setColor(backgroundColor);
        shape.setCornerRadius(Math.min(getWidth(), getHeight()) / 2f);
        shape.setStroke(strokeWidth, strokeColor);
        setBackground(shape);
    }
}
