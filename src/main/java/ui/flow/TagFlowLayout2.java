/*
 * Lays out children in wrapped rows, like words in a paragraph. onMeasure walks the visible
 * children to find the width of the widest row and the total of the row heights. onLayout repeats
 * the same wrap test to group children into rows, then places each row left, centred or right
 * according to gravity. The public lists lines, lineHeights and lineWidths are rebuilt on every
 * layout pass and stay index-aligned, one entry per row. Children need MarginLayoutParams, which
 * the generateLayoutParams overrides supply.
 */
package ui.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;

import com.rendanex.ztl.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TagFlowLayout2 extends ViewGroup{

    /**
     * Rows of children from the last onLayout. lineHeights and lineWidths hold each row's height
     * and width, margins included, at the same index.
     */
    public List<List<View>> lines = new ArrayList<>();
    public List<Integer> lineHeights = new ArrayList<>();
    public List<Integer> lineWidths = new ArrayList<>();
    /**
     * The row being filled during onLayout; after the pass it refers to the last row placed.
     */
    public List<View> currentLine = new ArrayList<>();
    /**
     * -1 is left, 0 is centre and 1 is right, as the switch in onLayout applies them.
     */
    public int gravity;

    public TagFlowLayout2(Context context){
        this(context, null);
    }

    public TagFlowLayout2(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public TagFlowLayout2(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.TagFlowLayout);
        // Index 1 of the TagFlowLayout styleable supplies the gravity; when it is absent, -1
        // (left) is used.
        gravity = typedArray.getInt(1, -1);
        // right-to-left locales swap the left and right gravity
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            if (gravity == -1) {
                gravity = 1;
            } else if (gravity == 1) {
                gravity = -1;
            }
        }

        typedArray.recycle();
    }

    @Override
    public LayoutParams generateDefaultLayoutParams(){
        // Children added without params get wrap-content MarginLayoutParams, so the margin casts
        // in onMeasure and onLayout hold.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs){
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p){
        return new MarginLayoutParams(p);
    }

    /**
     * Counts the rows from the most recent onLayout, so it reads 0 before the first layout.
     */
    public int getLines(){
        return lines == null ? 0 : lines.size();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b){

        // The rows are rebuilt from scratch on each layout, so they reflect only the current
        // children and width.
        lines.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentLine.clear();

        int width = getWidth();
        int lineHeight = 0;
        int lineWidth = 0;
        int cCount = getChildCount();


        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A child wraps when its width plus margins would overflow the space inside the
            // padding. For example, with 100 available and children of 60 and 50, the second gives
            // 110 and starts a new row. The test runs before the child is added, so a first child
            // wider than the space records an empty row of height 0 ahead of it.
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width
                    - getPaddingLeft() - getPaddingRight()) {
                lineHeights.add(lineHeight);
                lines.add(currentLine);
                lineWidths.add(lineWidth);

                lineWidth = 0;
                // The new row starts with this child's height, and lineWidth is reset to 0 because
                // the child's width is added below on the path shared with the no-wrap case.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                currentLine = new ArrayList<View>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight,
                    childHeight + lp.topMargin + lp.bottomMargin);
            currentLine.add(child);
        }

        // The last row is flushed after the loop. With no visible children this adds one empty
        // row, so getLines returns 1.
        lineHeights.add(lineHeight);
        lineWidths.add(lineWidth);
        lines.add(currentLine);

        int top = getPaddingTop();
        int left = getPaddingLeft();

        int curLineNum = lines.size();
        // Rows are placed top to bottom, and top advances by each row's height.
        for (int i = 0; i < curLineNum; i++) {

            currentLine = lines.get(i);
            lineHeight = lineHeights.get(i);
            lineWidth = lineWidths.get(i);

            switch (gravity) {
                case -1:
                    left = getPaddingLeft();
                    break;
                case 0:
                    // Centre: half the leftover width inside the padding. For example, width 300,
                    // no padding and a line of 200 give left 50.
                    left = (width - getPaddingLeft() - getPaddingRight() - lineWidth) / 2
                            + getPaddingLeft();
                    break;
                case 1:
                    // Right alignment: for example, width 300, padding 10 on each side and a line
                    // of 200 give left 300 - 200 - 10 = 90. Reversing changes the stored line in
                    // place, so the first child ends up rightmost.
                    left = width - lineWidth - getPaddingRight();
                    Collections.reverse(currentLine);
                    break;
            }

            int curLineViewNum = currentLine.size();
            for (int j = 0; j < curLineViewNum; j++) {
                View child = currentLine.get(j);
                if (child.getVisibility() == View.GONE) continue;

                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();

                // Each child's frame starts after its left and top margins. The cursor then moves
                // past the child and both horizontal margins, which matches the width summed for
                // the row.
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                int cr = cl + child.getMeasuredWidth();
                int cb = ct + child.getMeasuredHeight();
                child.layout(cl, ct, cr, cb);

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += lineHeight;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // Uses the same wrap rule as onLayout, but takes the width from the measure spec, tracking
        // the widest row and the summed row heights.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // A gone last child still has to close the final row, or that row's height would
                // be left out. For example, with A visible and B gone last, this step adds A's row
                // height.
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }

            // measureChild does not take the margins into account, so they are added to the
            // measured size below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;

            if (lineWidth + childWidth > sizeWidth - getPaddingLeft()
                    - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                height += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // The last visible child closes its row, whether it wrapped or not.
            if (i == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }

        }

        // EXACTLY keeps the given size; otherwise the content plus padding is reported. For
        // example, a widest row of 180, rows of 40 and 30, and padding of 10 all round give 200 by
        // 90.
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth
                        : width + getPaddingLeft() + getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height
                        + getPaddingTop() + getPaddingBottom());

    }
}
