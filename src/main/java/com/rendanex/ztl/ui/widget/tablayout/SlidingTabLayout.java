/*
 * Keeps a row of TabViews in a horizontal scroller and one selected index, currentTab, that
 * clicks, pager callbacks and drawing all share. setTitles rebuilds the row, and setViewPager
 * fills it from the adapter and listens for paging. Page callbacks move currentTab and
 * currentOffset, updateTabStyles recolours the titles, and scrollToTab centres the chosen tab.
 * onDraw paints the underline under the title text and slides it toward the next tab by the drag
 * offset. onTabClick is public and not final, so a subclass can select tabs without a pager.
 */
package com.rendanex.ztl.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

import app.ui.badge.MsgBadgeHelper;

/**
 * Scrollable strip of text tabs bound to a ViewPager: the titles are the adapter's page titles, a
 * tap on a tab shows its page, and paging moves the selection and the underline indicator. Tabs
 * share out any room left over, so a few tabs fill the width. Each tab can show a MsgView badge
 * to the upper right of its title.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    public final LinearLayout tabsContainer;
    public final List<TabView> tabs = new ArrayList<>();
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ViewPager viewPager;
    /**
     * Index into tabs. setTitles clamps it to the new range, and onPageScrolled moves it to the
     * page being dragged from.
     */
    public int currentTab;
    /**
     * Fraction, from 0 to 1, of the way from currentTab toward the next tab during a drag;
     * selectTab resets it to 0.
     */
    public float currentOffset;
    public int selectedColor = 0xFF333333;
    public int unselectedColor = 0xFF999999;
    public float textSize;
    public int tabPadding;
    public float indicatorHeight;
    /**
     * When false, updateTabStyles leaves the typefaces unchanged.
     */
    public boolean boldSelected;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport stretches the container to at least the scroller's width, which is what
        // lets each tab's weight of 1 share out the spare room.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default; without this the underline would never be painted.
        setWillNotDraw(false);
        // Converted to pixels once here; TabView passes the value with COMPLEX_UNIT_PX so the sp
        // scaling is not applied twice.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        tabPadding = dp(15);
        indicatorHeight = dp(2);
        tabsContainer = new LinearLayout(context);
        // The container does not clip its tabs, so a badge placed past a tab's edge still shows.
        tabsContainer.setClipChildren(false);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // without a fixed height the strip is 44dp high (less if the parent allows less)
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Example: wrap_content under an AT_MOST limit of 30dp gives 30dp, and UNSPECIFIED gives
        // 44dp.
        if (mode != MeasureSpec.EXACTLY) {
            int height = dp(44);
            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Detaching from the previous pager stops its page events from moving this strip.
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        List<CharSequence> titles = new ArrayList<>();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title);
        }
        setTitles(titles);
        // selectTab ignores an index outside the tabs, for example item 0 when the adapter has no
        // pages.
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * Replaces all tabs, one per title; badges are dropped.
     */
    public void setTitles(List<? extends CharSequence> titles) {
        // Removing every view also drops the badges and their margins.
        tabsContainer.removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.size(); i++) {
            TabView tab = new TabView(getContext());
            tab.title.setText(titles.get(i));
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            // With width wrap_content and weight 1, each tab gets its text width plus an equal
            // share of any spare width. When the titles are wider than the viewport there is
            // nothing to share and the row scrolls.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        // Example: with 3 tabs, a currentTab of 5 becomes 2. With no tabs it becomes max(0, -1) =
        // 0, a tab that does not exist, which onDraw checks for.
        currentTab = Math.max(0, Math.min(currentTab, tabs.size() - 1));
        updateTabStyles();
    }

    public void onTabClick(int position) {
        // Without a pager a click does nothing here; with one, the selection follows from
        // onPageSelected.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    public void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        currentTab = position;
        // Resetting the offset puts the underline under the tab itself rather than partway toward
        // the next one.
        currentOffset = 0f;
        updateTabStyles();
        scrollToTab(position);
        invalidate();
    }

    /**
     * Shows the badge of a tab: a dot for num <= 0, otherwise the count ("99+" above 99).
     */
    public void showBadge(int position, int num) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        MsgBadgeHelper.applyBadge(tabs.get(position).badge, num);
    }

    public void hideBadge(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        // GONE also makes TabView.onLayout skip placing the badge.
        tabs.get(position).badge.setVisibility(View.GONE);
    }

    /**
     * Moves a badge: leftPadding pixels right of the title's end, bottomPadding pixels above the
     * title's top.
     */
    public void setBadgeMargin(int position, float leftPadding, float bottomPadding) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        TabView tab = tabs.get(position);
        tab.badgeLeft = leftPadding;
        tab.badgeBottom = bottomPadding;
        // Asks for a new layout so TabView.onLayout places the badge with the new margins; this
        // has a visible effect only while the badge is shown.
        tab.requestLayout();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a drag, position is the left page of the visible pair and the offset is the
        // fraction toward position + 1. Only the underline moves here; title colours wait for
        // onPageSelected.
        currentOffset = positionOffset;
        if (position != currentTab) {
            currentTab = position;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Unlike selectTab, this assigns without a range check; scrollToTab checks the range
        // itself.
        currentTab = position;
        updateTabStyles();
        scrollToTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null) {
            // Once the pager settles, this brings currentTab, the styles and the scroll back in
            // line with the settled page and zeroes currentOffset.
            selectTab(viewPager.getCurrentItem());
        }
    }

    public final void updateTabStyles() {
        for (int i = 0; i < tabs.size(); i++) {
            TextView title = tabs.get(i).title;
            boolean selected = i == currentTab;
            title.setTextColor(selected ? selectedColor : unselectedColor);
            if (boldSelected) {
                title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }

    public final void scrollToTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        // Posting waits for the pending layout so the tab's left edge and width are final.
        // Example: a tab at 600 with width 100 in a 400-wide strip scrolls to 600 - 150 = 450,
        // which centres it.
        post(() -> {
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers the state setTitles leaves when there are no tabs and currentTab is 0.
        if (tabs.isEmpty() || currentTab >= tabs.size()) {
            return;
        }
        float left = indicatorLeft(currentTab);
        float right = indicatorRight(currentTab);
        if (currentOffset > 0f && currentTab + 1 < tabs.size()) {
            // Example: the current underline starts at 0, the next one at 100, and the offset is
            // 0.25, so left = 0 + 100 × 0.25 = 25.
            left += (indicatorLeft(currentTab + 1) - left) * currentOffset;
            right += (indicatorRight(currentTab + 1) - right) * currentOffset;
        }
        indicatorPaint.setColor(selectedColor);
        // The underline sits on the bottom edge inside the padding, indicatorHeight tall and as
        // wide as the title text.
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }

    public final float indicatorLeft(int position) {
        TabView tab = tabs.get(position);
        // Centres the text width in the tab: a tab at 200 that is 120 wide, with 60 px of text,
        // gives an underline from 230 to 290.
        return tab.getLeft() + (tab.getWidth() - tab.textWidth()) / 2f;
    }

    public final float indicatorRight(int position) {
        TabView tab = tabs.get(position);
        return tab.getLeft() + (tab.getWidth() + tab.textWidth()) / 2f;
    }

    public final int dp(float value) {
        // The cast truncates toward zero, so fractional pixel sizes round down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One tab: the centred title, plus a badge placed after the title's end on each layout.
     */
    public class TabView extends RelativeLayout {
        public final TextView title;
        public final MsgView badge;
        /**
         * Pixels added to the right of the title's end; setBadgeMargin sets it, and it defaults to
         * 0.
         */
        public float badgeLeft;
        public float badgeBottom;

        public TabView(Context context) {
            super(context);
            setClipChildren(false);
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            // PX because textSize already holds pixels.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            title.setPadding(tabPadding, 0, tabPadding, 0);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The title is centred and is its text width plus tabPadding on each side.
            titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(title, titleParams);
            badge = new MsgView(context);
            badge.setGravity(Gravity.CENTER);
            badge.setTextColor(0xFFFFFFFF);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setIncludeFontPadding(false);
            badge.setVisibility(View.GONE);
            addView(badge, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public float textWidth() {
            // Measures only the text, without padding, so both the underline and the badge follow
            // the text's edges.
            return title.getPaint().measureText(title.getText().toString());
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            // RelativeLayout places both children first; the badge's position is then replaced
            // below.
            super.onLayout(changed, l, t, r, b);
            if (badge.getVisibility() == View.GONE) {
                return;
            }
            Paint.FontMetrics metrics = title.getPaint().getFontMetrics();
            float textHeight = metrics.descent - metrics.ascent;
            // Example: a tab 200 wide and 44 high with 60 px of text 20 px high gives left = 130 +
            // badgeLeft and top = 12 − badgeBottom.
            int left = (int) ((getWidth() + textWidth()) / 2f + badgeLeft);
            int top = (int) ((getHeight() - textHeight) / 2f - badgeBottom);
            // Uses the size the badge got in the RelativeLayout measure pass; only its position
            // changes.
            badge.layout(left, top, left + badge.getMeasuredWidth(), top + badge.getMeasuredHeight());
        }
    }
}
