package com.rendanex.ztl.ui.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import app.ui.wheel.model.OnWheelChangeListener;
import app.ui.wheel.model.TextHolder;

/**
 * The SlidingTabLayout strip without a ViewPager: tabs come from setTabData and the owner moves
 * the selection with setCurrentTab. A tap selects the tab and reports it to the listener:
 * onItemSelected(position) when the selection changed, then onScrollChanged(position) for every
 * tap (the owners scroll to the tab's section there).
 */
public class CommonSlidingTabLayout extends SlidingTabLayout {

    public OnWheelChangeListener tabSelectListener;

    public CommonSlidingTabLayout(Context context) {
        super(context);
    }

    public CommonSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabData(List<TextHolder> tabData) {
        List<String> titles = new ArrayList<>();
        for (TextHolder holder : tabData) {
            titles.add(holder.getText() == null ? "" : holder.getText());
        }
        setTitles(titles);
        selectTab(currentTab);
    }

    public void setOnTabSelectListener(OnWheelChangeListener listener) {
        this.tabSelectListener = listener;
    }

    /**
     * Selects a tab without calling the listener.
     */
    public void setCurrentTab(int position) {
        selectTab(position);
    }

    @Override
    public void onTabClick(int position) {
        boolean changed = position != currentTab;
        selectTab(position);
        if (tabSelectListener != null) {
            if (changed) {
                tabSelectListener.onItemSelected(position);
            }
            tabSelectListener.onScrollChanged(position);
        }
    }
}
