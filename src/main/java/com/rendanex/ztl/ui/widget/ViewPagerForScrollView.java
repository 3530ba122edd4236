/*
 * Lets a ViewPager inside a scroll container take the height of its current page instead of
 * filling the available space. onMeasure measures the child whose index equals the current item
 * and fixes the pager to that height. A page change requests a new layout, so the height follows
 * the newly selected page.
 */
package com.rendanex.ztl.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerForScrollView extends ViewPager {

    public ViewPagerForScrollView(Context context) {
        this(context, null);
    }

    public ViewPagerForScrollView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // 切换页面后重新测量高度
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(getCurrentItem());
        int childHeight = 0;
        if (child != null) {
            child.measure(widthMeasureSpec, heightMeasureSpec);
            childHeight = child.getMeasuredHeight();
        }
        // With no such child the height stays 0, so the pager collapses until a page exists.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
    }
}
