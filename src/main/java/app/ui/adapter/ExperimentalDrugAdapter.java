/*
 * Renders a two-column name and usage table of experimental drugs, with the same row scheme as the
 * compared-drug table. Position 0 is always a header drawn from fixed text, so the first item's
 * data never appears. Later rows show the drug name and usage, with dashes for empty values. The
 * last row gets a bottom drawable and no divider.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.ExperimentalDrugGroup;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.TextFormatUtils;

public class ExperimentalDrugAdapter extends BaseRecyclerAdapter<ExperimentalDrugGroup> {

    public ExperimentalDrugAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_experimental;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        BaseTextView name = holder.findView(R.id.tv_name);
        BaseTextView usage = holder.findView(R.id.tv_usage);
        LinearLayout content = holder.findView(R.id.ll_content);
        View line = holder.findView(R.id.line);

        ExperimentalDrugGroup temp = getItem(position);
        // A null item at any position is also drawn as a header row, not just position 0.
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
            // With 3 items, for example, position 1 gets the flat colour and position 2 gets the
            // bottom drawable.
            if (position != getItemCount() - 1) {
                content.setBackgroundColor(Color.parseColor("#FCFCFC"));
            } else {
                content.setBackgroundResource(R.drawable.bg_clinic_bottom);
            }
        }

        // The divider is hidden only under the last row.
        line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

}
