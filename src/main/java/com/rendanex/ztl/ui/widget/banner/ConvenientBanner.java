/*
 * setPages builds a BannerAdapter over the page list and scrolls the BannerPager, bound to the
 * RecyclerView in the constructor, to the start position. The dot row and the page listener are
 * joined to the pager through a SelectionManager. Auto-turning is one Runnable that re-posts
 * itself on this view. startTurning, touch-up and reattaching each remove the Runnable before
 * posting it again, so repeated calls never start a second chain.
 */
package com.rendanex.ztl.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rendanex.ztl.ui.widget.banner.view.CBLoopViewPager;

import java.util.ArrayList;
import java.util.List;

import app.ui.home.banner.adapter.BannerAdapter;
import app.ui.home.banner.pager.BannerPager;
import ui.recycler.holder.ItemHolderFactory;
import ui.recycler.select.PositionSelectListener;
import ui.recycler.select.SelectionListener;
import ui.recycler.select.SelectionManager;

/**
 * Banner of pages built by an ItemHolderFactory. With more than one page it loops and, after
 * startTurning, moves to the next page every interval; a touch pauses the turning until the finger
 * is lifted. setPageIndicator adds a row of dots at the bottom centre: pageIndicator[0] for the
 * other pages, pageIndicator[1] for the current one.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public final CBLoopViewPager viewPager;
    public final LinearLayout indicatorGroup;
    public final BannerPager bannerPager = new BannerPager();
    public BannerAdapter<T> adapter;
    public List<T> data = new ArrayList<>();
    /**
     * Kept so that setPages can rebuild the dots for a new page list.
     */
    public int[] pageIndicator;
    public SelectionManager selectionManager;
    public SelectionListener pageChangeListener;
    public PositionSelectListener itemClickListener;
    public long turningInterval;
    /**
     * Stays true during a touch and while detached, so turning resumes afterwards; only
     * stopTurning clears it.
     */
    public boolean turning;

    public final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // Once it returns, the chain ends until startTurning, a touch-up or reattaching posts
            // it again.
            if (!turning || adapter == null || adapter.getItemCount() <= 1) {
                return;
            }
            bannerPager.scrollTo(bannerPager.getCurrentPosition() + 1, true);
            // Posting itself again is what makes the turning periodic.
            postDelayed(this, turningInterval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new CBLoopViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorGroup = new LinearLayout(context);
        indicatorGroup.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(10);
        addView(indicatorGroup, indicatorParams);
        // Bound here, so setPages and turnTask can scroll it from the start.
        bannerPager.bind(viewPager);
    }

    public ConvenientBanner<T> setPages(ItemHolderFactory holderFactory, List<T> pages) {
        // Null becomes an empty list, so the later data.size() calls hold.
        data = pages == null ? new ArrayList<>() : pages;
        // Looping is on only for more than one page.
        adapter = new BannerAdapter<>(holderFactory, data, data.size() > 1);
        adapter.setClickListener(itemClickListener);
        viewPager.setAdapter(adapter);
        // Example: 3 looping pages start at position 3, leaving positions before it to scroll back
        // into; a single page starts at 0.
        int start = adapter.isLoop() ? data.size() : 0;
        bannerPager.setCurrentPage(start);
        bannerPager.scrollToIndex(start);
        // Rebuilds the dots when an indicator was set before this page list.
        if (pageIndicator != null) {
            setPageIndicator(pageIndicator);
        }
        return this;
    }

    public ConvenientBanner<T> setPageIndicator(int[] pageIndicator) {
        this.pageIndicator = pageIndicator;
        indicatorGroup.removeAllViews();
        ArrayList<ImageView> dots = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(4), 0, dp(4), 0);
            // The first dot is marked current, matching the start page, which shows the first item
            // of the list.
            dot.setImageResource(i == 0 ? pageIndicator[1] : pageIndicator[0]);
            indicatorGroup.addView(dot);
            dots.add(dot);
        }
        // Given both resources, so it can swap the dots as pages change.
        selectionManager = new SelectionManager(dots, pageIndicator);
        updatePageListener();
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(SelectionListener listener) {
        this.pageChangeListener = listener;
        updatePageListener();
        return this;
    }

    public ConvenientBanner<T> setSelectionListener(SelectionListener listener) {
        return setOnPageChangeListener(listener);
    }

    /**
     * The listener gets the index of the tapped page in the list given to setPages.
     */
    public ConvenientBanner<T> setOnItemClickListener(PositionSelectListener listener) {
        // Stored so that a later setPages hands it to the new adapter.
        this.itemClickListener = listener;
        if (adapter != null) {
            adapter.setClickListener(listener);
        }
        return this;
    }

    public ConvenientBanner<T> startTurning(long interval) {
        // Clears any pending turn, so two chains never run at once.
        stopTurning();
        turningInterval = interval;
        turning = true;
        postDelayed(turnTask, interval);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A touch down cancels the pending turn; a lift or cancel restarts a full interval, and
        // only while turning is on.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningInterval);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDetachedFromWindow() {
        // Only the callback is removed; turning stays set so onAttachedToWindow can restart it.
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningInterval);
        }
    }

    /**
     * With dots, the SelectionManager receives page changes and passes them on to
     * pageChangeListener; without dots, the listener is set on the pager directly. Both setters
     * call this, so setPageIndicator and setOnPageChangeListener work in either order.
     */
    public final void updatePageListener() {
        if (selectionManager != null) {
            selectionManager.setListener(pageChangeListener);
            bannerPager.setPageListener(selectionManager);
        } else {
            bannerPager.setPageListener(pageChangeListener);
        }
    }

    /**
     * Example: dp(10) at a density of 2 gives 20 pixels; the cast drops any fraction.
     */
    public final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
