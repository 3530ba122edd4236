/*
 * Shows a point's mark date and its Y value under a caption picked at construction. refreshContent
 * fills the views from the entry. draw then translates the canvas by the offset from
 * getOffsetForDrawingAtPoint, which starts centred above the point and is clamped to the chart.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.GameDownloadIncomeHistory;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * 下载量以及收入的总额
 */
public class DownloadIncomeMarkerView extends com.github.mikephil.charting.components.MarkerView {
    public BaseTextView nameView,totalView,tipsView;
    public final DecimalFormat format = new DecimalFormat("##0");
    public DownloadIncomeMarkerView(Context context, int type) {
        super(context, R.layout.game_count_marker_view);


        nameView = findViewById(R.id.tv_name);
        tipsView = findViewById(R.id.tv_tips);
        // Only types 1 and 2 set the caption; any other value keeps the layout's text.
        if (type == 1) {
            tipsView.setText("下载量");
        } else if (type == 2) {
            tipsView.setText("收入");
        }
        totalView = findViewById(R.id.tv_total_count);
    }

    @Override
    public com.github.mikephil.charting.utils.MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        com.github.mikephil.charting.utils.MPPointF offset = getOffset();
        com.github.mikephil.charting.charts.Chart chart = getChartView();


        // Reuses the parent's mOffset2, so each call overwrites the last result. Example: posX 10
        // and width 100 give b.x = -50 and a left edge of -40 < 0, so b.x = -10 and the marker
        // starts at x 0.
        com.github.mikephil.charting.utils.MPPointF b = this.mOffset2;// 父类中的偏移量对象

        b.x = offset.x;
        b.y = offset.y;

        float width = getWidth();
        // Without a chart, only the left and top edges are clamped; with one, the bottom check
        // uses the height divided by getBarHeightScale().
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

        // restoreToCount undoes the translate, so later chart drawing keeps its coordinates.
        int saveId = canvas.save();

        // translate to the correct position and draw
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {

        // Each entry must carry a GameDownloadIncomeHistory as data; other data fails the cast,
        // and null fails at getMarkDate.
        GameDownloadIncomeHistory data = (GameDownloadIncomeHistory) e.getData();
        nameView.setText(data.getMarkDate()+": ");

        totalView.setText(format.format(e.getY()));


        super.refreshContent(e, highlight);
    }

    @Override
    public com.github.mikephil.charting.utils.MPPointF getOffset() {
        // 这个方法返回的实际上是一个偏移量，在后面显示Marker时，会将Chart的坐标加上偏移量即为Marker的坐标
        // X轴上的偏移量是 -(宽度/ 2)，Y轴上的偏移量是 -(高度)，使Marker显示在选中点的上方
        return new com.github.mikephil.charting.utils.MPPointF(-(getWidth() / 2.0f),-getHeight());
    }
}
