/*
 * Draws a vertical status history in which each row shows a date, formatted by
 * DateUtils.formatDateString from getMarkDate, and the status text. The row at the last position
 * gets its own text color and circle drawable, and its connector line is hidden. Every other row
 * gets the standard look.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.HistoryStatusList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.DateUtils;

// 历史状态表adapter
public class DrugsHistoryStatusAdapter extends BaseRecyclerAdapter<HistoryStatusList> {

    public DrugsHistoryStatusAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_history_status;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView tvTime = holder.findView(R.id.tv_time);
        BaseTextView tvContent = holder.findView(R.id.tv_content);
        View view = holder.findView(R.id.view);
        View line = holder.findView(R.id.line);

        // Both branches set all three properties because a recycled holder keeps the styling of
        // its previous row. INVISIBLE, unlike GONE, keeps the line's space in the layout. With 5
        // items, only position 4 takes the first branch.
        if (position == getItemCount() - 1) {
            tvContent.setTextColor(Color.parseColor("#D0021B"));
            view.setBackgroundResource(R.drawable.bg_circle_ff5c5d_ffffff);
            line.setVisibility(View.INVISIBLE);
        } else {
            tvContent.setTextColor(Color.parseColor("#4A4A4A"));
            view.setBackgroundResource(R.drawable.bg_circle_c1c1c1_ffffff);
            line.setVisibility(View.VISIBLE);
        }

        HistoryStatusList item = getItem(position);

        tvTime.setText(DateUtils.formatDateString(item.getMarkDate()));
        tvContent.setText(item.getStatus());
    }
}
