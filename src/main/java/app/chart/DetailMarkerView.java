/*
 * Marker whose layout the caller picks; that layout must hold a TextView with id tvContent, or
 * refreshContent fails on null. The text is set from the entry, and getOffset centres the marker
 * above the point, with drawing left to the base MarkerView.
 */
package app.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;

/**
 * 自定义MarkView
 * 添加详细数据
 */
@SuppressLint("ViewConstructor")
public class DetailMarkerView extends com.github.mikephil.charting.components.MarkerView {

    public final TextView contentView;

    public DetailMarkerView(Context context, int layoutResource) {

        super(context, layoutResource);

        contentView = findViewById(R.id.tvContent);
    }

    // 刷新Marker显示的内容
    @Override
    public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {

        // Entries of type CandleEntry show their getHigh() value; all other entries show getY().
        if (e instanceof CandleEntry){
            CandleEntry detailEntry = (CandleEntry) e;
            // formatNumber with 0 digits and true rounds and adds thousands separators, so 12345.6
            // shows as 12,346.
            contentView.setText(Utils.formatNumber(detailEntry.getHigh(),0,true));
        }else {
            contentView.setText(Utils.formatNumber(e.getY(), 0, true));// 设置TextView显示的内容
        }


        // super runs after setText because the base refresh measures and lays out the view, so
        // getOffset sees the new size.
        super.refreshContent(e, highlight);
    }


    @Override
    public com.github.mikephil.charting.utils.MPPointF getOffset() {
        // 这个方法返回的实际上是一个偏移量，在后面显示Marker时，会将Chart的坐标加上偏移量即为Marker的坐标
        // X轴上的偏移量是 -(宽度/ 2)，Y轴上的偏移量是 -(高度)，使Marker显示在选中点的上方
        return new com.github.mikephil.charting.utils.MPPointF(-(getWidth() / 2.0f), -getHeight());
    }

}
