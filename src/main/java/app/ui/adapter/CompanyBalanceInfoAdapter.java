/*
 * Renders a company's balance-sheet rows, where each list item wraps up to two reporting periods,
 * `data0` and `data1`, shown in two column blocks. bindItem first looks up all eighteen views. It
 * then picks one of three layouts from whether `data1` is null and whether the row is at position
 * 0. Finally it writes the period label and eight formatted figures into each visible block.
 * `data0` is read in every branch, so every item must carry a non-null first period.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CompanyBalanceInfo;
import com.rendanex.ztl.vo.WrapperCompanyBalanceInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

public class CompanyBalanceInfoAdapter extends BaseRecyclerAdapter<WrapperCompanyBalanceInfo> {

    public CompanyBalanceInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {
        // Views of the first block: `tv1` takes the period label from getSpecificYm, and `tv2` to
        // `tv9` take the eight amounts, each passed through NumberUtils.formatDouble.
        LinearLayout llData0 = (LinearLayout) viewHolder.findView(R.id.ll_data0);
        TextView tv1 = (TextView) viewHolder.findView(R.id.tv_time);
        TextView tv2 = (TextView) viewHolder.findView(R.id.tv_val1);
        TextView tv3 = (TextView) viewHolder.findView(R.id.tv_val2);
        TextView tv4 = (TextView) viewHolder.findView(R.id.tv_val3);
        TextView tv5 = (TextView) viewHolder.findView(R.id.tv_val4);
        TextView tv6 = (TextView) viewHolder.findView(R.id.tv_val5);
        TextView tv7 = (TextView) viewHolder.findView(R.id.tv_val6);
        TextView tv8 = (TextView) viewHolder.findView(R.id.tv_val7);
        TextView tv9 = (TextView) viewHolder.findView(R.id.tv_val8);

        // The second block mirrors the first one view for view; the `_1` suffix marks its copy of
        // each field.
        LinearLayout llData1 = (LinearLayout) viewHolder.findView(R.id.ll_data1);
        TextView tv1_1 = (TextView) viewHolder.findView(R.id.tv_time_1);
        TextView tv2_1 = (TextView) viewHolder.findView(R.id.tv_val1_1);
        TextView tv3_1 = (TextView) viewHolder.findView(R.id.tv_val2_1);
        TextView tv4_1 = (TextView) viewHolder.findView(R.id.tv_val3_1);
        TextView tv5_1 = (TextView) viewHolder.findView(R.id.tv_val4_1);
        TextView tv6_1 = (TextView) viewHolder.findView(R.id.tv_val5_1);
        TextView tv7_1 = (TextView) viewHolder.findView(R.id.tv_val6_1);
        TextView tv8_1 = (TextView) viewHolder.findView(R.id.tv_val7_1);
        TextView tv9_1 = (TextView) viewHolder.findView(R.id.tv_val8_1);


        WrapperCompanyBalanceInfo item = getItem(position);

        CompanyBalanceInfo one = item.getData0();
        CompanyBalanceInfo two = item.getData1();

        // This params object is read from the second block but changed and applied to the first
        // block in every branch. So every bind must set its margins again, or a recycled row would
        // keep a margin from an earlier position.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llData1.getLayoutParams();

        // A dimension resource read in pixels and cast to int, which drops any fraction; it is
        // used as the left margin only in the single-period first-row case.
        int marginStart = (int) getContext().getResources().getDimension(R.dimen.qb_px_120);
        // With no second period at position 0, only the first block shows, shifted right by that
        // margin. With no second period at any later position, the first block shows with zero
        // margins (the inner else). Only when a second period exists do both blocks show and fill
        // below.
        if (two == null && position == 0) {
            llData0.setVisibility(View.VISIBLE);
            llData1.setVisibility(View.GONE);
            layoutParams.setMargins(marginStart, 0, 0, 0);
            llData0.setLayoutParams(layoutParams);
            tv1.setText(one.getSpecificYm());
            tv2.setText(NumberUtils.formatDouble(one.getTotcurrasset()));
            tv3.setText(NumberUtils.formatDouble(one.getTotalnoncassets()));
            tv4.setText(NumberUtils.formatDouble(one.getTotasset()));
            tv5.setText(NumberUtils.formatDouble(one.getTotalcurrliab()));
            tv6.setText(NumberUtils.formatDouble(one.getTotalnoncliab()));
            tv7.setText(NumberUtils.formatDouble(one.getTotliab()));
            tv8.setText(NumberUtils.formatDouble(one.getRighaggr()));
            tv9.setText(NumberUtils.formatDouble(one.getTotliabsharequi()));
            return;

        } else {
            llData0.setVisibility(View.VISIBLE);
            if (two != null) {
                llData1.setVisibility(View.VISIBLE);
                // Zeroing here clears a margin the params may still hold from a position-0 bind,
                // since the same row view can be recycled.
                layoutParams.setMargins(0, 0, 0, 0);
                llData0.setLayoutParams(layoutParams);
            } else {
                // The first block is filled here and the method returns early, so the shared fill
                // code below runs only when `two` is non-null.
                llData1.setVisibility(View.GONE);
                layoutParams.setMargins(0, 0, 0, 0);
                llData0.setLayoutParams(layoutParams);
                tv1.setText(one.getSpecificYm());
                tv2.setText(NumberUtils.formatDouble(one.getTotcurrasset()));
                tv3.setText(NumberUtils.formatDouble(one.getTotalnoncassets()));
                tv4.setText(NumberUtils.formatDouble(one.getTotasset()));
                tv5.setText(NumberUtils.formatDouble(one.getTotalcurrliab()));
                tv6.setText(NumberUtils.formatDouble(one.getTotalnoncliab()));
                tv7.setText(NumberUtils.formatDouble(one.getTotliab()));
                tv8.setText(NumberUtils.formatDouble(one.getRighaggr()));
                tv9.setText(NumberUtils.formatDouble(one.getTotliabsharequi()));
                return;
            }
        }

        // Reached only from the `two != null` branch, so both periods are safe to dereference
        // here.
        tv1.setText(one.getSpecificYm());
        tv2.setText(NumberUtils.formatDouble(one.getTotcurrasset()));
        tv3.setText(NumberUtils.formatDouble(one.getTotalnoncassets()));
        tv4.setText(NumberUtils.formatDouble(one.getTotasset()));
        tv5.setText(NumberUtils.formatDouble(one.getTotalcurrliab()));
        tv6.setText(NumberUtils.formatDouble(one.getTotalnoncliab()));
        tv7.setText(NumberUtils.formatDouble(one.getTotliab()));
        tv8.setText(NumberUtils.formatDouble(one.getRighaggr()));
        tv9.setText(NumberUtils.formatDouble(one.getTotliabsharequi()));

        tv1_1.setText(two.getSpecificYm());
        tv2_1.setText(NumberUtils.formatDouble(two.getTotcurrasset()));
        tv3_1.setText(NumberUtils.formatDouble(two.getTotalnoncassets()));
        tv4_1.setText(NumberUtils.formatDouble(two.getTotasset()));
        tv5_1.setText(NumberUtils.formatDouble(two.getTotalcurrliab()));
        tv6_1.setText(NumberUtils.formatDouble(two.getTotalnoncliab()));
        tv7_1.setText(NumberUtils.formatDouble(two.getTotliab()));
        tv8_1.setText(NumberUtils.formatDouble(two.getRighaggr()));
        tv9_1.setText(NumberUtils.formatDouble(two.getTotliabsharequi()));

    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_table_equity_info_11;
    }
}
