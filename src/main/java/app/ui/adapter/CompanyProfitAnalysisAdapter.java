/*
 * Binds one row of a profit-analysis table for each item. The period label goes in the first
 * column. Four ratios fill the next four columns, each formatted by NumberUtils.formatDouble with
 * a percent sign appended. A delete control in the row removes that item from the adapter, and
 * every position uses the same layout.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CompanyProfitAnalysisInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

public class CompanyProfitAnalysisAdapter extends BaseRecyclerAdapter<CompanyProfitAnalysisInfo> {

    public CompanyProfitAnalysisAdapter(final Context mContext) {
        super(mContext);
    }

    @Override
    public void bindItem(final ViewHolder holder, final int position) {
        final TextView tv_val1 = holder.findView(R.id.tv_val1);
        final TextView tv_val2 = holder.findView(R.id.tv_val2);
        final TextView tv_val3 = holder.findView(R.id.tv_val3);
        final TextView tv_val4 = holder.findView(R.id.tv_val4);
        final TextView tv_val5 = holder.findView(R.id.tv_val5);
        final TextView tv_delete = holder.findView(R.id.tv_delete);
        final CompanyProfitAnalysisInfo item = getItem(position);
        tv_val1.setText(item.getSpecificYm());
        // The percent sign is appended to whatever formatDouble returns, and the value is not
        // scaled here, so stored ratios must already be in percent units.
        tv_val2.setText(NumberUtils.formatDouble(item.getGrossProfitRatio()) + "%");
        tv_val3.setText(NumberUtils.formatDouble(item.getAssetLiabilityRatio()) + "%");
        tv_val4.setText(NumberUtils.formatDouble(item.getReturnEquityRatio()) + "%");
        tv_val5.setText(NumberUtils.formatDouble(item.getInventoryTurnoverRatio()) + "%");

        // The click is wrapped in DebounceClickListener and removes the item at the position that
        // was captured when this row was bound.
        tv_delete.setOnClickListener(new DebounceClickListener(v -> {
            removeItem(position);
        }));
    }

    @Override
    public int getLayoutRes(final int position) {
        return R.layout.layout_show_project_add_table_3;
    }
}
