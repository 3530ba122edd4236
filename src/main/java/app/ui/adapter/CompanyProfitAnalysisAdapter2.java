/*
 * Binds rows of a ratio table in which each row shows up to two periods, taken from a
 * WrapperCompanyProfitAnalysisInfo's data0 and data1, using item_table_equity_info_13. Each group
 * shows a period label plus four ratios: gross profit, asset liability, return on equity and
 * inventory turnover. Each ratio is formatted by NumberUtils.formatDouble and suffixed with a
 * percent sign. bindItem chooses among a first-row single, a later-row single and a full pair. The
 * choice sets which groups are visible and the left margin applied through one shared layout
 * params object.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CompanyProfitAnalysisInfo;
import com.rendanex.ztl.vo.WrapperCompanyProfitAnalysisInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

public class CompanyProfitAnalysisAdapter2 extends BaseRecyclerAdapter<WrapperCompanyProfitAnalysisInfo> {

    public CompanyProfitAnalysisAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_table_equity_info_13;
    }

    @Override
    public void bindItem(ViewHolder holder , int position) {

        LinearLayout ll_data0 = holder.findView(R.id.ll_data0);
        TextView tv_time = holder.findView(R.id.tv_time);
        TextView tv_val1 = holder.findView(R.id.tv_val1);
        TextView tv_val2 = holder.findView(R.id.tv_val2);
        TextView tv_val3 = holder.findView(R.id.tv_val3);
        TextView tv_val4 = holder.findView(R.id.tv_val4);

        LinearLayout ll_data1 = holder.findView(R.id.ll_data1);
        TextView tv_time_1 = holder.findView(R.id.tv_time_1);
        TextView tv_val1_1 = holder.findView(R.id.tv_val1_1);
        TextView tv_val2_1 = holder.findView(R.id.tv_val2_1);
        TextView tv_val3_1 = holder.findView(R.id.tv_val3_1);
        TextView tv_val4_1 = holder.findView(R.id.tv_val4_1);



        WrapperCompanyProfitAnalysisInfo item = getItem(position);
        CompanyProfitAnalysisInfo item0 = item.getData0();
        CompanyProfitAnalysisInfo item1 = item.getData1();

        // The params come from ll_data1 but are applied to ll_data0 in every branch, so the margin
        // set on this one object is what shifts the data0 group.
        LinearLayout.LayoutParams layoutParams1 =  (LinearLayout.LayoutParams) ll_data1.getLayoutParams();

        // The value is converted from the dimension resource to pixels, and the fractional part is
        // dropped by the int cast.
        int qb_px_120 = (int) getContext().getResources().getDimension(R.dimen.qb_px_120);
        // A single period in the first row is indented by qb_px_120. For example, if that
        // dimension resolves to 120.0 px, ll_data0 gets a 120 px left margin while ll_data1 is
        // GONE.
        if(item1 == null && position == 0) { // 直接放到第一条数据上
            ll_data0.setVisibility(View.VISIBLE);
            ll_data1.setVisibility(View.GONE);

            layoutParams1.setMargins(qb_px_120, 0, 0, 0);

            ll_data0.setLayoutParams(layoutParams1);

            tv_time.setText(item0.getSpecificYm());

            // The percent sign is appended after formatting, so if formatDouble returns "12.34",
            // the view shows "12.34%". item0 is read without a null check, so data0 must always be
            // present.
            tv_val1.setText(NumberUtils.formatDouble(item0.getGrossProfitRatio()) + "%");
            tv_val2.setText(NumberUtils.formatDouble(item0.getAssetLiabilityRatio()) + "%");
            tv_val3.setText(NumberUtils.formatDouble(item0.getReturnEquityRatio()) + "%");
            tv_val4.setText(NumberUtils.formatDouble(item0.getInventoryTurnoverRatio()) + "%");
        } else {
            ll_data0.setVisibility(View.VISIBLE);
            // A single period in any row other than the first goes here. The margin is reset to
            // zero so that a holder recycled from position 0 loses its indent.
            if (item1 == null) {
                ll_data1.setVisibility(View.GONE);
                layoutParams1.setMargins(0, 0, 0, 0);
                ll_data0.setLayoutParams(layoutParams1);

                tv_time.setText(item0.getSpecificYm());

                tv_val1.setText(NumberUtils.formatDouble(item0.getGrossProfitRatio()) + "%");
                tv_val2.setText(NumberUtils.formatDouble(item0.getAssetLiabilityRatio()) + "%");
                tv_val3.setText(NumberUtils.formatDouble(item0.getReturnEquityRatio()) + "%");
                tv_val4.setText(NumberUtils.formatDouble(item0.getInventoryTurnoverRatio()) + "%");
            } else {
                // With both periods present, both groups are shown with no margin. The four ratios
                // are written to each group in the same order as for data0.
                ll_data1.setVisibility(View.VISIBLE);
                layoutParams1.setMargins(0, 0, 0, 0);
                ll_data0.setLayoutParams(layoutParams1);

                tv_time.setText(item0.getSpecificYm());

                tv_val1.setText(NumberUtils.formatDouble(item0.getGrossProfitRatio()) + "%");
                tv_val2.setText(NumberUtils.formatDouble(item0.getAssetLiabilityRatio()) + "%");
                tv_val3.setText(NumberUtils.formatDouble(item0.getReturnEquityRatio()) + "%");
                tv_val4.setText(NumberUtils.formatDouble(item0.getInventoryTurnoverRatio()) + "%");

                // The second group is filled only in this branch. When data1 is null, ll_data1 is
                // GONE and its text views are left as they were.
                tv_time_1.setText(item1.getSpecificYm());

                tv_val1_1.setText(NumberUtils.formatDouble(item1.getGrossProfitRatio()) + "%");
                tv_val2_1.setText(NumberUtils.formatDouble(item1.getAssetLiabilityRatio()) + "%");
                tv_val3_1.setText(NumberUtils.formatDouble(item1.getReturnEquityRatio()) + "%");
                tv_val4_1.setText(NumberUtils.formatDouble(item1.getInventoryTurnoverRatio()) + "%");
                return;
            }

        }
    }
}
