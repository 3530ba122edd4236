/*
 * Renders a clinical endpoint table whose row 0 is a header with fixed column titles in black.
 * Later rows show each endpoint's name, evaluation time and indicator choice in gray. The header
 * and the last row get their own drawables, middle rows get a flat light fill, and the divider
 * line is hidden under the last row.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.MainEndpointList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.TextFormatUtils;

public class MainEndpointAdapter extends BaseRecyclerAdapter<MainEndpointList> {
    public MainEndpointAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView indexName = holder.findView(R.id.tv_name);
        BaseTextView indexUsage = holder.findView(R.id.tv_usage);
        BaseTextView indexSelection = holder.findView(R.id.tv_selection);
        LinearLayout llContent = holder.findView(R.id.ll_content);
        View line = holder.findView(R.id.line);

        MainEndpointList mainEndpointList = getItem(position);
        // A null item at any position is also drawn as the header, which keeps the data branch
        // from dereferencing null.
        if (position == 0 || mainEndpointList == null) {
            indexName.setText("指标");
            indexUsage.setText("评价时间");
            indexSelection.setText("终点指标选择");
            indexName.setTextColor(Color.BLACK);
            indexUsage.setTextColor(Color.BLACK);
            indexSelection.setTextColor(Color.BLACK);
            llContent.setBackgroundResource(R.drawable.bg_clinic_title);
        } else {
            indexName.setText(TextFormatUtils.emptyToDash(mainEndpointList.getName()));
            indexUsage.setText(TextFormatUtils.emptyToDash(mainEndpointList.getUsage()));
            indexSelection.setText(TextFormatUtils.emptyToDash(mainEndpointList.getIndexChoice()));
            indexName.setTextColor(Color.parseColor("#4A4A4A"));
            indexUsage.setTextColor(Color.parseColor("#4A4A4A"));
            indexSelection.setTextColor(Color.parseColor("#4A4A4A"));
            // Only the last row gets the bottom drawable. With 4 items, positions 1 and 2 get the
            // flat color and position 3 gets the bottom background. Every branch sets a
            // background, so a recycled view never keeps the header's.
            if (position != getItemCount() - 1) {
                llContent.setBackgroundColor(Color.parseColor("#FCFCFC"));
            } else {
                llContent.setBackgroundResource(R.drawable.bg_clinic_bottom);
            }
        }
        // This runs for every row, including the header, so a one-item list hides the line under
        // its header too.
        line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_main_endpoint;
    }
}
