/*
 * Edit text that keeps a drag for its own content scroll while it sits inside a scrolling parent.
 * A touch-down on scrollable text clears canScrollInside, which makes onTouchEvent ask the parent
 * not to intercept, and reaching either end of the range hands touches back to the parent.
 */
package com.rendanex.ztl.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.rendanex.ztl.ui.widget.base.BaseEditText;

public class ScrollEditText extends BaseEditText {

	public boolean canScrollInside = true;
	public int maxScroll;

	public ScrollEditText(Context context) {
		super(context);
		initView();
	}

	public ScrollEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public ScrollEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public final void initView() {

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && maxScroll > 0) {
			canScrollInside = false;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handler = super.onTouchEvent(event);
		if (!canScrollInside)
			getParent().requestDisallowInterceptTouchEvent(true);
		return handler;
	}

	@Override
	public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
		super.onScrollChanged(left, top, oldLeft, oldTop);
		if (top == maxScroll || top == 0) {
			getParent().requestDisallowInterceptTouchEvent(false);
			canScrollInside = true;
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Content height plus vertical paddings minus view height: a 600 px layout, 40 px of
		// padding and a 400 px view give 240. At 0 or less the flag is never cleared.
		maxScroll = getLayout().getHeight() + getTotalPaddingTop()
				+ getTotalPaddingBottom() - getMeasuredHeight();
	}
}
