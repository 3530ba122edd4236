package app.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;

import e.e.b.a.e.h_2;
import e.e.b.a.e.k_2;
import e.e.b.a.m.i_2;

/**
 * 自定义MarkView
 * 添加详细数据
 */
@SuppressLint("ViewConstructor")
public class DetailMarkerView extends e.e.b.a.d.h_2 {

    public final TextView contentView;

    public DetailMarkerView(Context context, int layoutResource) {

        super(context, layoutResource);

        contentView = findViewById(R.id.tvContent);
    }

    // 刷新Marker显示的内容
    @Override
    public void a(k_2 e, e.e.b.a.g.c_2 highlight) {

        // Entries of type h_2 show their g() value; all other entries show e().
        if (e instanceof h_2){
            h_2 detailEntry = (h_2) e;
            contentView.setText(i_2.a(detailEntry.g(),0,true));
        }else {
            contentView.setText(i_2.a(e.e(), 0, true));// 设置TextView显示的内容
        }


        // The text is set before handing the entry to the superclass.
        super.a(e, highlight);
    }


    /**
     * Example: a marker 120 wide and 60 tall gives the shift (-60, -60), centring it horizontally
     * with its bottom edge on the point.
     */
    @Override
    public e.e.b.a.m.e_2 getOffset() {
        // 这个方法返回的实际上是一个偏移量，在后面显示Marker时，会将Chart的坐标加上偏移量即为Marker的坐标
        // X轴上的偏移量是 -(宽度/ 2)，Y轴上的偏移量是 -(高度)，使Marker显示在选中点的上方
        return new e.e.b.a.m.e_2(-(getWidth() / 2.0f), -getHeight());
    }

}
