// Stand-in for funnellib's FunnelView: draws the levels as stacked trapezoids, bottom to top,
// each in its item's colour, with a thin separator line between levels, and each level's label
// (IFunnelData.getLabel) beside it, joined to the level by a short line.
package jie.com.funnellib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FunnelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<IFunnelData> data = new ArrayList<>();
    private float[] halfWidths = new float[0];
    private float maxWidth;
    private final float levelHeight;

    public FunnelView(Context context) {
        this(context, null);
    }

    public FunnelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunnelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        levelHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        labelPaint.setColor(0xFF333333);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        labelLinePaint.setColor(0xFF999999);
        labelLinePaint.setStrokeWidth(linePaint.getStrokeWidth());
    }

    /**
     * Sets the levels (bottom first), the widest top width and the half-width rule per level.
     * A null callback widens each level by an equal step up to maxWidth.
     */
    public <T extends IFunnelData> void setChartData(List<T> chartData, float maxWidth, HalfWidthCallback callback) {
        data.clear();
        if (chartData != null) {
            data.addAll(chartData);
        }
        this.maxWidth = maxWidth;
        int count = data.size();
        halfWidths = new float[count];
        float half = 0f;
        for (int i = 0; i < count; i++) {
            half = callback != null ? callback.getHalfStrategy(half, count, i) : maxWidth / 2f * (i + 1) / count;
            halfWidths[i] = half;
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) maxWidth + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (levelHeight * data.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = data.size();
        if (count == 0) {
            return;
        }
        float top = getPaddingTop();
        float height = (getHeight() - top - getPaddingBottom()) / count;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float bottomHalf = 0f;
        for (int i = 0; i < count; i++) {
            float bottomY = top + height * (count - i);
            float topY = bottomY - height;
            float topHalf = halfWidths[i];
            Path path = new Path();
            path.moveTo(cx - bottomHalf, bottomY);
            path.lineTo(cx + bottomHalf, bottomY);
            path.lineTo(cx + topHalf, topY);
            path.lineTo(cx - topHalf, topY);
            path.close();
            paint.setColor(data.get(i).getColor());
            canvas.drawPath(path, paint);
            if (i != count - 1) {
                canvas.drawLine(cx - topHalf, topY, cx + topHalf, topY, linePaint);
            }
            String label = data.get(i).getLabel();
            if (label != null) {
                float midY = (topY + bottomY) / 2f;
                float labelX = cx + maxWidth / 2f + levelHeight / 3f;
                canvas.drawLine(cx + (topHalf + bottomHalf) / 2f, midY, labelX - levelHeight / 6f, midY, labelLinePaint);
                canvas.drawText(label, labelX, midY - (labelPaint.ascent() + labelPaint.descent()) / 2f, labelPaint);
            }
            bottomHalf = topHalf;
        }
    }
}
