/*
 * Draws a filled triangle, in a colour and direction read from XML attributes, pointing up, down,
 * right or left inside the view's bounds. The constructor runs init to create the paint and path,
 * then reads the attributes. onMeasure stores the size that onDraw uses to place the three
 * corners.
 */
package com.rendanex.ztl.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rendanex.ztl.R;
import app.util.DensityUtils;

/**
 * 不规则的三角形，会在xml中就定义其颜色。
 */
public class TriangleView extends View {

	public Paint paint;

	public Path path;

	/**
	 * 记录View的宽度
	 */
	public int width;

	/**
	 * 记录View的高度
	 */
	public int height;

	/**
	 * 自定义三角形的颜色，默认白色
	 */
	public int color;



    /**
     * 自定义三角形的方向，默认向上
     */
    public int shape;


    public TriangleView(Context context) {
		this(context,null);
	}

	public TriangleView(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}

	public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// init must run first: it creates the paint used below and sets shape to 0, so up (0) is
		// the default when the second attribute is absent.
		init();
		// 获取自定义属性和默认值
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TriangleView, 0, 0);
		// The first styleable entry is read as the colour, falling back to white when unset; the
		// second entry is read as the shape.
		color = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.white));
		shape = typedArray.getInt(1, shape);
		typedArray.recycle();
		paint.setColor(color);
	}

	/**
	 * 初始化Paint的实例，并设置其抗锯齿和填充等属性。
	 */
	public final void init() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		path = new Path();
        shape = 0;
	}


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reused across draws, so it is cleared before the corners are added. For
        // example, with width 30 and height 18, shape 0 gives the corners (0,18), (30,18) and
        // (15,0).
        path.reset();
        switch (shape) {
            case 0:// shape向上
                path.moveTo(0, height);
                path.lineTo(width, height);
                path.lineTo(width / 2, 0);
                break;
            case 1:// shape向下
                path.moveTo(0, 0);
                path.lineTo(width / 2, height);
                path.lineTo(width, 0);
                break;
            case 2:// shape向右
                path.moveTo(0, 0);
                path.lineTo(0, height);
                path.lineTo(width, height / 2);
                path.close();
                canvas.drawPath(path, paint);return;
            case 3:// shape向左
                path.moveTo(0, height / 2);
                path.lineTo(width, height);
                path.lineTo(width, 0);
                break;
            // An unknown shape leaves the path empty, so the draw call paints nothing.
            default:// 其他取值不添加线段
                break;
        }
        path.close();
        canvas.drawPath(path, paint);

    }


    @Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		// Any size that is not an exact, non-zero spec falls back to 10dp wide and 6dp tall, so
		// wrap_content gives a fixed small triangle instead of the parent's size.
		if (width == 0 || widthMode != MeasureSpec.EXACTLY) {
			width = DensityUtils.dpToPx(10.0F);
		}
		if (height == 0 || heightMode != MeasureSpec.EXACTLY) {
			height = DensityUtils.dpToPx(6.0F);
		}
		setMeasuredDimension(width, height);
	}

}
