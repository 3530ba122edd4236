/*
 * Button that centers its compound icon and its text together as one group by narrowing the text
 * area and shifting the canvas before each draw.
 */
package com.rendanex.ztl.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.rendanex.ztl.ui.widget.base.BaseButton;

/**
 * 使图标和文字作为一个整体与按钮居中对齐
 */
public class DrawableLeftCenterButton extends BaseButton {

    public DrawableLeftCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final Canvas centerCompoundDrawable(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables == null) {
            return canvas;
        }
        // Uses the left drawable and falls back to the right one at index 2; with neither present,
        // drawing is left unchanged.
        Drawable drawableLeft = drawables[0];
        if (drawableLeft == null) {
            drawableLeft = drawables[2];
        }
        if (drawableLeft == null) {
            return canvas;
        }

        float drawableWidth = drawableLeft.getIntrinsicWidth();
        int drawablePadding = getCompoundDrawablePadding();
        float textWidth = getPaint().measureText(getText().toString());
        // For example, with width 300, icon 40, padding 10 and text 150, the total is 200; right
        // padding becomes 100 so the text sits next to the icon, then the canvas shifts 50 to
        // center the group.
        float width = drawableWidth + textWidth + drawablePadding;
        setPadding(0, 0, (int) (getWidth() - width), 0);
        canvas.translate((getWidth() - width) / 2f, 0);
        return canvas;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Must run before super.onDraw so the padding and translation apply to what it draws.
        centerCompoundDrawable(canvas);
        super.onDraw(canvas);
    }
}
