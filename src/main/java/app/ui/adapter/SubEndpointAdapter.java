/*
 * Renders a three-column endpoint table. Position 0 is a header with fixed titles for indicator,
 * evaluation time and endpoint choice. Later positions show SubEndpointList fields passed through
 * TextFormatUtils.emptyToDash.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.SubEndpointList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.TextFormatUtils;

public class SubEndpointAdapter extends BaseRecyclerAdapter<SubEndpointList> {
    public SubEndpointAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.item_sub_endpoint;
    }

    @Override
    public void bindItem(ViewHolder holder, int pos) {
        BaseTextView tvName = holder.findView(R.id.tv_name);
        BaseTextView tvUsage = holder.findView(R.id.tv_usage);
        BaseTextView tvSelection = holder.findView(R.id.tv_selection);
        LinearLayout llContent = holder.findView(R.id.ll_content);
        View line = holder.findView(R.id.line);

        SubEndpointList item = getItem(pos);
        // Slot 0 and any null item become the header, so the item stored at index 0 is never
        // shown, and a null further down renders a second header row.
        if (pos == 0 || item == null) {
            tvName.setText("指标");
            tvUsage.setText("评价时间");
            tvSelection.setText("终点指标选择");

            tvName.setTextColor(Color.BLACK);
            tvUsage.setTextColor(Color.BLACK);
            tvSelection.setTextColor(Color.BLACK);

            llContent.setBackgroundResource(R.drawable.bg_clinic_title);
        } else {
            tvName.setText(TextFormatUtils.emptyToDash(item.getName()));
            tvUsage.setText(TextFormatUtils.emptyToDash(item.getUsage()));
            tvSelection.setText(TextFormatUtils.emptyToDash(item.getIndexChoice()));

            tvName.setTextColor(Color.parseColor("#4A4A4A"));
            tvUsage.setTextColor(Color.parseColor("#4A4A4A"));
            tvSelection.setTextColor(Color.parseColor("#4A4A4A"));

            // Middle data rows get the flat fill and the last data row gets bg_clinic_bottom. When
            // the header is the only row, it keeps bg_clinic_title.
            if (pos != (getItemCount() - 1)) {
                llContent.setBackgroundColor(Color.parseColor("#FCFCFC"));
            } else {
                llContent.setBackgroundResource(R.drawable.bg_clinic_bottom);
            }
        }

        // Both the fill and this divider depend on getItemCount() - 1. When items are appended,
        // the previous last row keeps its bottom background and hidden divider until it is bound
        // again.
        line.setVisibility(pos == (getItemCount() - 1) ? View.GONE : View.VISIBLE);
    }
}
