/*
 * Shows a platform name, its total and new advertise counts and the new percentage, all read from
 * the GamePlatformData attached to the entry. refreshContent fills the views. draw then translates
 * the canvas by getOffsetForDrawingAtPoint, which clamps getOffset's centred-above position to the
 * chart.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.GamePlatformData;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * 平台详情使用类
 */
public class GamePlatformMarkerView extends com.github.mikephil.charting.components.MarkerView {
    public BaseTextView nameView,totalView,newView,percentView;
    /**
     * Counts are rounded half-even to whole numbers with no grouping, so 1500.5 shows as 1500.
     */
    public final DecimalFormat format = new DecimalFormat("##0");
    public GamePlatformMarkerView(Context context) {
        super(context, R.layout.game_platform_marker_view);

        nameView = findViewById(R.id.tv_name);
        totalView = findViewById(R.id.tv_total_count);
        newView = findViewById(R.id.tv_new_count);
        percentView = findViewById(R.id.tv_percent);
    }

    @Override
    public com.github.mikephil.charting.utils.MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        com.github.mikephil.charting.utils.MPPointF offset = getOffset();
        com.github.mikephil.charting.charts.Chart chart = getChartView();


        // b is the parent's reused mOffset2 and is overwritten on each call. Example: posX 0 and
        // width 80 give b.x = -40 and a left edge of -40 < 0, so b.x = 0 and the marker starts at
        // the point instead of centred on it.
        com.github.mikephil.charting.utils.MPPointF b = this.mOffset2;// 父类中的偏移量对象

        b.x = offset.x;
        b.y = offset.y;

        float width = getWidth();
        // With no chart, only the left and top edges are clamped; with one, the bottom check
        // divides the height by getBarHeightScale().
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

        // restoreToCount undoes the translate, so later chart drawing is not shifted.
        int saveId = canvas.save();

        // translate to the correct position and draw
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {

        // Each entry must carry GamePlatformData; other data fails the cast, and null fails on the
        // first getter.
        GamePlatformData data = (GamePlatformData) e.getData();
        nameView.setText(data.getPlatformName());

        totalView.setText(format.format(data.getTotalAdvertiseCount()));
        newView.setText(format.format(data.getNewAdvertiseCount()));
        // The percentage is shown as getNewAdvertisePercent returns it, without the number format.
        percentView.setText(data.getNewAdvertisePercent());

        super.refreshContent(e, highlight);
    }

    @Override
    public com.github.mikephil.charting.utils.MPPointF getOffset() {
        // 这个方法返回的实际上是一个偏移量，在后面显示Marker时，会将Chart的坐标加上偏移量即为Marker的坐标
        // X轴上的偏移量是 -(宽度/ 2)，Y轴上的偏移量是 -(高度)，使Marker显示在选中点的上方
        return new com.github.mikephil.charting.utils.MPPointF(-(getWidth() / 2.0f),-getHeight());
    }
}
