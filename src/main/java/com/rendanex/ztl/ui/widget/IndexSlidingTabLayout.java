package com.rendanex.ztl.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;

/**
 * Tab strip of the home page sections: a SlidingTabLayout whose selected title is bold.
 */
public class IndexSlidingTabLayout extends SlidingTabLayout {

    public IndexSlidingTabLayout(Context context) {
        this(context, null);
    }

    public IndexSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        boldSelected = true;
    }
}
