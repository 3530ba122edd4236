/*
 * Binds one row of a profit-forecast table for each item. The period label is followed by six
 * financial figures, each formatted by NumberUtils.formatDouble. A delete control removes the
 * row's item. The structure matches the profit-analysis adapter, but it uses a seven-column
 * layout, and only one column is a percentage.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CompanyProfitForecastInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

public class CompanyProfitForecastAdapter extends BaseRecyclerAdapter<CompanyProfitForecastInfo> {

    public CompanyProfitForecastAdapter(final Context mContext) {
        super(mContext);
    }

    @Override
    public void bindItem(final ViewHolder holder, final int position) {
        final TextView tv_val1 = holder.findView(R.id.tv_val1);
        final TextView tv_val2 = holder.findView(R.id.tv_val2);
        final TextView tv_val3 = holder.findView(R.id.tv_val3);
        final TextView tv_val4 = holder.findView(R.id.tv_val4);
        final TextView tv_val5 = holder.findView(R.id.tv_val5);
        final TextView tv_val6 = holder.findView(R.id.tv_val6);
        final TextView tv_val7 = holder.findView(R.id.tv_val7);
        final TextView tv_delete = holder.findView(R.id.tv_delete);
        final CompanyProfitForecastInfo item = getItem(position);
        tv_val1.setText(item.getSpecificYm());
        tv_val2.setText(NumberUtils.formatDouble(item.getTaxableIncome()));
        tv_val3.setText(NumberUtils.formatDouble(item.getIncomeTax()));
        tv_val4.setText(NumberUtils.formatDouble(item.getNetProfit()));
        // Only the gross-profit ratio gets a percent sign. Taxable income, tax, net profit,
        // expense and revenue are shown as plain formatted numbers.
        tv_val5.setText(NumberUtils.formatDouble(item.getGrossProfitRatio()) + "%");
        tv_val6.setText(NumberUtils.formatDouble(item.getTotalExpense()));
        tv_val7.setText(NumberUtils.formatDouble(item.getOperatingRevenue()));

        // Deletion is debounced and removes the item at the position captured at bind time, the
        // same as in the analysis table.
        tv_delete.setOnClickListener(new DebounceClickListener(v -> {
            removeItem(position);
        }));
    }

    @Override
    public int getLayoutRes(final int position) {
        return R.layout.layout_show_project_add_table_4;
    }
}
