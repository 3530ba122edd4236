/*
 * Renders a two-column name and usage table in which position 0 is always a header row and later
 * items are data rows. The header is drawn from fixed text, so the first item's data is never
 * shown. Data rows get a flat background, except the last row, which gets a separate bottom
 * drawable, and a divider is shown under every row but the last.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.ComparedDrugGroup;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.TextFormatUtils;

public class ComparedDrugAdapter extends BaseRecyclerAdapter<ComparedDrugGroup> {

    public ComparedDrugAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_compared;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        BaseTextView name = holder.findView(R.id.tv_name);
        BaseTextView usage = holder.findView(R.id.tv_usage);
        LinearLayout content = holder.findView(R.id.ll_content);
        View line = holder.findView(R.id.line);


        ComparedDrugGroup temp = getItem(position);
        // Position 0 or a null item gets the header text, black text and the title background,
        // whatever the item holds.
        if (position == 0 || null == temp) {
            name.setText("名称");
            usage.setText("用法");
            name.setTextColor(Color.BLACK);
            usage.setTextColor(Color.BLACK);
            content.setBackgroundResource(R.drawable.bg_clinic_title);
        } else {
            name.setText(TextFormatUtils.emptyToDash(temp.getDrugName()));
            usage.setText(TextFormatUtils.emptyToDash(temp.getUsage()));
            name.setTextColor(Color.parseColor("#4A4A4A"));
            usage.setTextColor(Color.parseColor("#4A4A4A"));
            // With 4 items, for example, positions 1 and 2 get the flat colour and position 3 gets
            // the bottom drawable.
            if (position != getItemCount() - 1) {
                content.setBackgroundColor(Color.parseColor("#FCFCFC"));
            } else {
                content.setBackgroundResource(R.drawable.bg_clinic_bottom);
            }
        }

        // Only the last row hides its divider; with a single item, that row is the header itself.
        line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
