/*
 * Shows the highlighted entry's Y value as a whole number in one TextView. The chart calls
 * refreshContent with the selected entry and then draw, which takes its position from
 * getOffsetForDrawingAtPoint. getOffset centres the marker above the point, and the result is
 * moved back inside the chart's edges.
 */
package app.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.rendanex.ztl.R;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * 自定义MarkView
 */
@SuppressLint("ViewConstructor")
public class CustomMarkerView extends com.github.mikephil.charting.components.MarkerView {

    /**
     * No fraction digits and no grouping separator, so 12345.4 shows as 12345.
     */
    public final DecimalFormat format = new DecimalFormat("##0");
    public final TextView contentView;

    public CustomMarkerView(Context context) {

        super(context, R.layout.custom_marker_view);

        // 这里要获得所需要控件的实例，否则无法更改View的内容
        contentView = findViewById(R.id.tvContent);

    }

    @Override
    public com.github.mikephil.charting.utils.MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        com.github.mikephil.charting.utils.MPPointF offset = getOffset();
        com.github.mikephil.charting.charts.Chart chart = getChartView();


        // b is the parent's reused mOffset2, so each call overwrites the last result. Example with
        // chart width 300: posX 280 and width 100 give b.x = -50 and a right edge of 330 > 300, so
        // b.x = 300 - 280 - 100 = -80 and the marker spans 200 to 300.
        com.github.mikephil.charting.utils.MPPointF b = this.mOffset2;// 父类中的偏移量对象

        b.x = offset.x;
        b.y = offset.y;

        float width = getWidth();
        // With no chart attached, only the left and top edges are clamped; with one, the bottom
        // check uses the height divided by getBarHeightScale().
        float height = chart != null ? getHeight()/chart.getBarHeightScale() : getHeight();

        if (posX + b.x < 0) {
            b.x = -posX;
        } else if (chart != null && posX + width + b.x > chart.getWidth()) {
            b.x = chart.getWidth() - posX - width;
        }

        if (posY + b.y < 0) {
            b.y = -posY;
        } else if (chart != null && posY + height + b.y > chart.getHeight()) {
            b.y = chart.getHeight() - posY - height;
        }

        return b;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        com.github.mikephil.charting.utils.MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        // restoreToCount undoes the translate, so drawing after the marker is not shifted.
        int saveId = canvas.save();

        // translate to the correct position and draw
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    // 刷新Marker显示的内容
    @Override
    public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {

        // Only getY() is shown, as a whole number: 99.5 gives "100" and 98.5 gives "98" (half-even).
        contentView.setText(format.format(e.getY()));// 设置TextView显示的内容
        super.refreshContent(e, highlight);
    }

    @Override
    public com.github.mikephil.charting.utils.MPPointF getOffset() {
        // 这个方法返回的实际上是一个偏移量，在后面显示Marker时，会将Chart的坐标加上偏移量即为Marker的坐标
        // X轴上的偏移量是 -(宽度/ 2)，Y轴上的偏移量是 -(高度)，使Marker显示在选中点的上方
        return new com.github.mikephil.charting.utils.MPPointF(-(getWidth() / 2.0f),-getHeight());
    }
}
