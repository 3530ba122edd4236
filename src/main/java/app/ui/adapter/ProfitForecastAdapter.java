/*
 * Binds profit forecast rows in which each item wraps up to two forecast records, data0 and data1.
 * They are shown in the ll_data0 and ll_data1 panels of item_table_equity_info_14. Each panel
 * shows the period, taxable income, income tax, net profit, gross profit ratio with "%", total
 * expense and operating revenue, with numbers formatted by NumberUtils.formatDouble. Three cases
 * differ only in which panels are visible and which left margin is applied.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CompanyProfitForecastInfo;
import com.rendanex.ztl.vo.WrapperCompanyProfitForecastInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

public class ProfitForecastAdapter extends BaseRecyclerAdapter<WrapperCompanyProfitForecastInfo> {

    public ProfitForecastAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_table_equity_info_14;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {

        LinearLayout ll_data0 = holder.findView(R.id.ll_data0);
        TextView tvVal1 = holder.findView(R.id.tv_val1);
        TextView tvVal2 = holder.findView(R.id.tv_val2);
        TextView tvVal3 = holder.findView(R.id.tv_val3);
        TextView tvVal4 = holder.findView(R.id.tv_val4);

        TextView tvVal5 = holder.findView(R.id.tv_val5);
        TextView tvVal6 = holder.findView(R.id.tv_val6);
        TextView tvVal7 = holder.findView(R.id.tv_val7);

        LinearLayout ll_data1 = holder.findView(R.id.ll_data1);
        TextView tvVal11 = holder.findView(R.id.tv_val1_1);
        TextView tvVal21 = holder.findView(R.id.tv_val2_1);
        TextView tvVal31 = holder.findView(R.id.tv_val3_1);
        TextView tvVal41 = holder.findView(R.id.tv_val4_1);

        TextView tvVal51 = holder.findView(R.id.tv_val5_1);
        TextView tvVal61 = holder.findView(R.id.tv_val6_1);
        TextView tvVal71 = holder.findView(R.id.tv_val7_1);

        WrapperCompanyProfitForecastInfo data = getItem(position);
        CompanyProfitForecastInfo data0 = data.getData0();
        CompanyProfitForecastInfo data1 = data.getData1();

        // The cast to LinearLayout.LayoutParams requires the panel's parent to be a LinearLayout;
        // otherwise it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_data1.getLayoutParams();

        // The dimension is truncated to whole pixels and is used only as the left margin in the
        // lone-record first-row case.
        int margin = ((int)(getContext().getResources().getDimension(R.dimen.qb_px_120)));

        // Case 1 is item 0 holding only one record. Its margin is set to qb_px_120 and the second
        // panel is hidden.
        if (data1 == null && position == 0) {
            ll_data0.setVisibility(View.VISIBLE);
            ll_data1.setVisibility(View.GONE);
            layoutParams.setMargins(margin, 0, 0, 0);
            ll_data0.setLayoutParams(layoutParams);
            // data0 is read without a null check in every branch, so each wrapper must carry a
            // first record.
            tvVal1.setText(data0.getSpecificYm());
            tvVal2.setText(NumberUtils.formatDouble(data0.getTaxableIncome()));
            tvVal3.setText(NumberUtils.formatDouble(data0.getIncomeTax()));
            tvVal4.setText(NumberUtils.formatDouble(data0.getNetProfit()));
            tvVal5.setText(NumberUtils.formatDouble(data0.getGrossProfitRatio()) +"%");
            tvVal6.setText(NumberUtils.formatDouble(data0.getTotalExpense()));
            tvVal7.setText(NumberUtils.formatDouble(data0.getOperatingRevenue()));

        } else {

            // This branch covers every other row; ll_data0 is made visible again because holders
            // are recycled.
            ll_data0.setVisibility(View.VISIBLE);
            // Case 2 has both records, so both panels show. The margin is reset to 0 so a holder
            // recycled from case 1 loses its offset.
            if (data1 != null){
                ll_data1.setVisibility(View.VISIBLE);
                layoutParams.setMargins(0, 0, 0, 0);
                ll_data0.setLayoutParams(layoutParams);
                tvVal1.setText(data0.getSpecificYm());
                tvVal2.setText(NumberUtils.formatDouble(data0.getTaxableIncome()));
                tvVal3.setText(NumberUtils.formatDouble(data0.getIncomeTax()));
                tvVal4.setText(NumberUtils.formatDouble(data0.getNetProfit()));
                tvVal5.setText(NumberUtils.formatDouble(data0.getGrossProfitRatio()) +"%");
                tvVal6.setText(NumberUtils.formatDouble(data0.getTotalExpense()));
                tvVal7.setText(NumberUtils.formatDouble(data0.getOperatingRevenue()));

                // These views show data1's seven fields in the same order as the first panel.
                tvVal11.setText(data1.getSpecificYm());
                tvVal21.setText(NumberUtils.formatDouble(data1.getTaxableIncome()));
                tvVal31.setText(NumberUtils.formatDouble(data1.getIncomeTax()));
                tvVal41.setText(NumberUtils.formatDouble(data1.getNetProfit()));
                tvVal51.setText(NumberUtils.formatDouble(data1.getGrossProfitRatio()) +"%");
                tvVal61.setText(NumberUtils.formatDouble(data1.getTotalExpense()));
                tvVal71.setText(NumberUtils.formatDouble(data1.getOperatingRevenue()));

            }else {
                // Case 3 is a later row with one record, for example position 4 with data1 null.
                // It hides the second panel but, unlike case 1, keeps a zero margin.
                ll_data1.setVisibility(View.GONE);
                layoutParams.setMargins(0, 0, 0, 0);
                ll_data0.setLayoutParams(layoutParams);
                tvVal1.setText(data0.getSpecificYm());
                tvVal2.setText(NumberUtils.formatDouble(data0.getTaxableIncome()));
                tvVal3.setText(NumberUtils.formatDouble(data0.getIncomeTax()));
                tvVal4.setText(NumberUtils.formatDouble(data0.getNetProfit()));
                tvVal5.setText(NumberUtils.formatDouble(data0.getGrossProfitRatio()) +"%");
                tvVal6.setText(NumberUtils.formatDouble(data0.getTotalExpense()));
                tvVal7.setText(NumberUtils.formatDouble(data0.getOperatingRevenue()));
            }

        }
    }
}
