/*
 * Image view that shrinks while touched, driven by a Rebound spring. A touch down sets the
 * spring's target to 1, and release or cancel sets it back to 0. Each spring update maps the
 * current value to a scale of 1 − 0.5·value on both axes. It also offers a color-matrix filter
 * that shifts RGB brightness; the brightness field is kept separately through its getter and
 * setter.
 */
package com.rendanex.ztl.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

/**
 * 按下时缩小图片
 */
public class ClickImageView extends AppCompatImageView {
    public Spring pressAnimator;

    public int brightness = 80;

    public ClickImageView(Context context) {
        this(context, null);
    }

    public ClickImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Every constructor chains here, so pressAnimator exists before any touch reaches
        // animatePress.
        initPressAnimation();

    }

    /**
     * 为imageView图像应用亮度增减滤镜
     *
     * @param brightness 小于零则降低亮度，大于零则增加亮度。大小表示对亮度的范围改变大小。
     */
    public void applyBrightnessFilter(float brightness) {
        ColorMatrix matrix = new ColorMatrix();
        // The fifth column adds the offset to R, G and B on a 0–255 scale while alpha is left as
        // is; for example, 80 lifts a channel of 100 to 180, and results clamp at 255, or at 0 for
        // negative offsets.
        matrix.set(new float[]{1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0});
        setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * 按下或抬起的动画
     */
    public final void animatePress(boolean isPressed) {
        // Only the target changes and the spring moves on from its current value, so a quick
        // release reverses a half-finished shrink smoothly.
        pressAnimator.setEndValue(isPressed ? 1.0 : 0.0);
    }

    /**
     * 初始化动画
     */
    public final void initPressAnimation() {
        pressAnimator = SpringSystem.create().createSpring();
        pressAnimator.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring animator) {
                // Value 0 is rest and 1 is fully pressed; for example, 0.4 gives a scale of 0.8,
                // and 1 gives half size.
                final float progress = (float) animator.getCurrentValue();

                // calculate new scale
                final float scale = 1.00f - progress * 0.5f;

                // apply them
                setScaleX(scale);
                setScaleY(scale);
            }
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下
                animatePress(true);
                break;

            case MotionEvent.ACTION_UP:
            // CANCEL is handled together with UP so that a gesture taken over by a parent still
            // restores full size.
            case MotionEvent.ACTION_CANCEL: {
                //抬起CANCEL
                animatePress(false);
            }
            break;
        }


        // Returns super's result so normal click and long-click handling is kept.
        return super.onTouchEvent(event);
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }
}
