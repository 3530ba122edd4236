package com.rendanex.ztl.ui.widget.banner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The page strip of a ConvenientBanner: a horizontal RecyclerView (app.ui.home.banner.pager
 * .BannerPager snaps it page by page and keeps a looping adapter in its middle copy).
 */
public class CBLoopViewPager extends RecyclerView {

    public CBLoopViewPager(Context context) {
        this(context, null);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
