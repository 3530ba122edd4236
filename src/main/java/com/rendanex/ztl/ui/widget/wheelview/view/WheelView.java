/*
 * Draws a vertical picker wheel and turns touch input into a scroll offset that always comes to
 * rest on a whole row. totalScrollY is written by the touch handler on the UI thread and by tasks
 * on the shared EXECUTOR thread, so it and future are volatile, and those tasks redraw and report
 * only by sending messages to handler. setAdapter, setCurrentItem, scrollBy, smoothScroll,
 * ACTION_DOWN and detach each cancel the pending task first, so an old task does not keep moving
 * the offset a new one is driving. onDraw, getCurrentItem and smoothScroll all turn the offset
 * into rows by dividing by itemHeight, adding initPosition and then wrapping or clamping through
 * normalize.
 */
package com.rendanex.ztl.ui.widget.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.ui.picker.adapter.WheelAdapter;
import app.ui.picker.item.PickerItem;
import app.ui.picker.listener.WheelFlingListener;
import app.ui.picker.task.SmoothScrollTask;
import app.ui.picker.task.WheelHandler;

/**
 * Vertical wheel of text items with the selected item on the centre row between two lines.
 * Items come from a WheelAdapter; a PickerItem shows getPickerViewText(), anything else its
 * toString(). Dragging scrolls, a fling keeps going (SmoothScrollTask) and every scroll ends
 * settled on an item, which is then reported to the OnItemSelectedListener. Tapping a row above
 * or below the centre scrolls that row to the centre. Unless cyclic, the wheel stops at the first
 * and last item.
 * <p>
 * totalScrollY is the scroll distance in pixels from initPosition (the item set last through
 * setCurrentItem or setAdapter); message 1000 of the handler redraws, 2000 settles after a fling
 * and 3000 reports the selected item.
 */
public class WheelView extends View {

    /**
     * How a scroll ends: smoothScroll adds clickRows only for CLICK, while FLING and DAGGLE both
     * just round to the nearest row.
     */
    public enum Action {
        CLICK, FLING, DAGGLE
    }

    /**
     * Called from onItemSelected with the same value it has just stored in selectedItem.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Rows the measured height holds; onDraw draws one more row beyond each edge (half = 5 / 2 + 1
     * = 3, so rows -3 to 3), so rows sliding in at the edges are already drawn.
     */
    public static final int VISIBLE_ITEMS = 5;

    /**
     * Scroll tasks on EXECUTOR send their redraw and report messages here instead of touching the
     * view themselves; getHandler returns this instance.
     */
    public final Handler handler = new WheelHandler(this);
    public final GestureDetector gestureDetector;
    /** One daemon thread runs the scroll steps of all wheels. */
    public static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "wheel-scroll");
        // A daemon thread does not keep the JVM from exiting when only scroll tasks remain.
        thread.setDaemon(true);
        return thread;
    });
    /**
     * The task now moving this wheel, or null; it is set on the UI thread and cleared from inside
     * the task through cancelFuture, hence volatile.
     */
    public volatile ScheduledFuture<?> future;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public WheelAdapter adapter;
    public OnItemSelectedListener onItemSelectedListener;
    public String label;
    public boolean loop;
    public int initPosition;
    public int selectedItem;
    /**
     * Grows toward later items: ACTION_MOVE adds previousY - rawY, so dragging up increases it.
     * Example: itemHeight 50, initPosition 2, totalScrollY 120 puts item 2 + round(2.4) = 4 on the
     * centre row.
     */
    public volatile float totalScrollY;
    /**
     * Set once in the constructor from the text size; every offset-to-row conversion divides by
     * it, so it must stay non-zero.
     */
    public float itemHeight;
    public float previousY;
    public float downY;
    public long downTime;
    /**
     * Signed number of rows between a tap and the centre row, set in onTouchEvent just before
     * smoothScroll(Action.CLICK) reads it.
     */
    public int clickRows;
    public int centerTextColor = 0xFF2A2A2A;
    public int outerTextColor = 0xFFA8A8A8;
    public int lineColor = 0xFFD5D5D5;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density / 2f));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Row height is 2.2 text lines; for example ascent -40 and descent 10 give 50 * 2.2 = 110
        // px.
        itemHeight = (metrics.descent - metrics.ascent) * 2.2f;
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * Resets to item 0 with no offset and requests a new layout, because onMeasure takes its width
     * from the widest item text.
     */
    public void setAdapter(WheelAdapter adapter) {
        cancelFuture();
        this.adapter = adapter;
        initPosition = 0;
        selectedItem = 0;
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.loop = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Clamps index into 0..count-1 even when cyclic, and uses 0 when there are no items; the
     * offset is reset so the item sits exactly on the centre row, and the listener is not called.
     */
    public void setCurrentItem(int index) {
        cancelFuture();
        int count = getItemsCount();
        initPosition = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        selectedItem = initPosition;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The item on the centre row now (also while the wheel is still moving).
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest row, so an offset past half a row already counts as the next item:
        // itemHeight 50 and totalScrollY -30 give round(-0.6) = -1, the item before initPosition.
        return normalize(initPosition + Math.round(totalScrollY / itemHeight));
    }

    // ---- used by app.ui.picker.* ----

    @Override
    public Handler getHandler() {
        // Returns this view's own handler even while the view is detached, when View.getHandler
        // would return null.
        return handler;
    }

    public boolean isLoop() {
        return loop;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    /**
     * Lets tasks outside this class, such as the fling task, move the wheel; it does not redraw.
     */
    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /**
     * cancel(true) also interrupts a step that is running; clearing future lets later calls skip
     * the cancel.
     */
    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /**
     * Starts the inertia scroll of a fling with the given vertical velocity.
     */
    public void scrollBy(float velocityY) {
        cancelFuture();
        // No start delay, then 5 ms between the end of one run and the start of the next.
        future = EXECUTOR.scheduleWithFixedDelay(new SmoothScrollTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /**
     * Scrolls to the nearest item (FLING, DAGGLE) or by the tapped rows (CLICK), then reports it.
     */
    public void smoothScroll(Action action) {
        cancelFuture();
        // Nearest whole row to the current offset. Example: itemHeight 50, totalScrollY 70 and a
        // tap two rows below give round(1.4) = 1, plus 2 = 3.
        int rows = Math.round(totalScrollY / itemHeight);
        if (action == Action.CLICK) {
            rows += clickRows;
        }
        if (!loop) {
            int count = getItemsCount();
            // Keeps the target inside the list: with initPosition 2 and 5 items, rows -2 to 2 are
            // allowed, so the example's 3 becomes 2, the last item.
            rows = Math.max(-initPosition, Math.min(rows, count - 1 - initPosition));
        }
        final float target = rows * itemHeight;
        future = EXECUTOR.scheduleWithFixedDelay(new Runnable() {
            // Set once the target is reached; any later run then only cancels and returns without
            // moving the offset.
            boolean settled;

            @Override
            public void run() {
                if (settled) {
                    cancelFuture();
                    return;
                }
                float remaining = target - totalScrollY;
                // Snaps exactly onto the target so the rounding in getCurrentItem lands on the
                // intended row, then sends a redraw followed by the report.
                if (Math.abs(remaining) <= 1f) {
                    totalScrollY = target;
                    settled = true;
                    cancelFuture();
                    handler.sendEmptyMessage(1000);
                    handler.sendEmptyMessage(3000);
                    return;
                }
                // Eases out: each 10 ms step covers a tenth of what remains, but at least one
                // pixel so it cannot stall. Example: 100 px left moves 10, then 9, then 8.1; at 6
                // px left the 0.6 px step becomes 1.
                float step = remaining * 0.1f;
                if (Math.abs(step) < 1f) {
                    step = Math.signum(remaining);
                }
                totalScrollY += step;
                handler.sendEmptyMessage(1000);
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    public void onItemSelected() {
        // Reads the offset at the moment of the call, so it reports whatever row is centred then.
        selectedItem = getCurrentItem();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedItem);
        }
    }

    // ---- drawing and touch ----

    public final int normalize(int index) {
        // Cyclic indices wrap both ways (count 5: -1 gives ((-1 % 5) + 5) % 5 = 4, and 7 gives 2);
        // otherwise they are clamped to 0..count-1. When cyclic it needs count > 0, since it
        // divides by count; getCurrentItem and onDraw return before calling it on zero items.
        int count = getItemsCount();
        if (loop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    public final String textOf(int index) {
        // Needs an adapter; a null item is shown as empty text.
        Object item = adapter.getItem(index);
        if (item instanceof PickerItem) {
            return ((PickerItem) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width fits the widest item text plus twice the label width plus padding, and height fits
        // VISIBLE_ITEMS rows; resolveSize lets the parent's spec cap or fix both.
        int wantedWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            wantedWidth = Math.max(wantedWidth, (int) textPaint.measureText(textOf(i)));
        }
        if (label != null) {
            wantedWidth += (int) textPaint.measureText(label) * 2;
        }
        wantedWidth += getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines bound the centre row, one itemHeight tall, around the view's vertical
        // middle.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float scroll = totalScrollY;
        // Whole rows scrolled plus the leftover pixels; floor keeps offset within 0..itemHeight
        // for negative scroll as well. Example: itemHeight 50 and scroll -70 give change -2 and
        // offset -70 + 100 = 30.
        int change = (int) Math.floor(scroll / itemHeight);
        float offset = scroll - change * itemHeight;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Shifts the baseline so the text is centred vertically on y instead of sitting on it.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            // Without looping, rows before the first item or after the last are left blank instead
            // of repeating.
            if (!loop && (index < 0 || index >= count)) {
                continue;
            }
            index = normalize(index);
            // Centre of row i; with offset 30 and i = 1, y = centerY + 50 - 30 = centerY + 20.
            float y = centerY + i * itemHeight - offset;
            // Only the row within half a row of the middle gets the centre colour and the label,
            // so during a scroll the highlight passes from row to row.
            boolean centre = Math.abs(y - centerY) < itemHeight / 2f;
            textPaint.setColor(centre ? centerTextColor : outerTextColor);
            String text = textOf(index);
            if (centre && label != null && !label.isEmpty()) {
                text = text + label;
            }
            canvas.drawText(text, centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; if it returns true on the final event, no settle is
        // started here.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                // Raw Y gives drag deltas that stay right even if the view itself moves; local Y
                // and the time are kept to recognise a tap.
                previousY = event.getRawY();
                downY = event.getY();
                downTime = event.getEventTime();
                if (getParent() != null) {
                    // Stops parent scroll containers from taking over the drag; released again on
                    // up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!loop) {
                    // Lets a drag overshoot the first or last item by a quarter row; smoothScroll
                    // pulls it back when the finger lifts.
                    float top = (-initPosition - 0.25f) * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition + 0.25f) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(totalScrollY, bottom));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    // A tap is a release within a quarter row of where the finger went down and
                    // under 300 ms later; a cancel never counts as one.
                    boolean tap = event.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(event.getY() - downY) < itemHeight / 4f
                            && event.getEventTime() - downTime < 300;
                    if (tap) {
                        // Rows from the centre to the tap: itemHeight 50 and a tap 120 px below
                        // the middle give round(2.4) = 2.
                        clickRows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                        smoothScroll(Action.CLICK);
                    } else {
                        smoothScroll(Action.DAGGLE);
                    }
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        // Consumes every event, so the view keeps receiving the whole gesture.
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the scroll task so it no longer moves the offset or sends messages for a view that
        // has left the window.
        cancelFuture();
        super.onDetachedFromWindow();
    }

    /**
     * WheelAdapter over a list.
     */
    public static class ListAdapter<T> implements WheelAdapter<T> {
        /**
         * The list is kept as given, so later changes to it appear at the next measure or draw.
         */
        public final List<T> items;

        public ListAdapter(List<T> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            // A null list counts as empty, so the wheel draws no items.
            return items == null ? 0 : items.size();
        }

        @Override
        public T getItem(int index) {
            // index must lie in 0..size-1; the wheel passes only indices that are already
            // normalized.
            return items.get(index);
        }
    }
}
