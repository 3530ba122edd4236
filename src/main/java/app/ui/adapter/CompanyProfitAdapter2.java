/*
 * Binds rows of a two-column company table in which each row shows up to two periods, taken from a
 * WrapperCompanyProfitInfo's data0 and data1. bindItem looks up both column groups in
 * item_table_equity_info_12. It picks a visibility and left-margin case from whether data1 is null
 * and whether the row is at position 0. It then fills each shown group with the period label and
 * the getBizinco and getNetprofit values, each passed through NumberUtils.formatDouble.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CompanyProfitInfo;
import com.rendanex.ztl.vo.WrapperCompanyProfitInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

public class CompanyProfitAdapter2 extends BaseRecyclerAdapter<WrapperCompanyProfitInfo> {

    public CompanyProfitAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_table_equity_info_12;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {

        LinearLayout ll_data0 = holder.findView(R.id.ll_data0);
        TextView tv_time = holder.findView(R.id.tv_time);
        TextView tv_val1 = holder.findView(R.id.tv_val1);
        TextView tv_val2 = holder.findView(R.id.tv_val2);

        LinearLayout ll_data1 = holder.findView(R.id.ll_data1);
        TextView tv_time_1 = holder.findView(R.id.tv_time_1);
        TextView tv_val1_1 = holder.findView(R.id.tv_val1_1);
        TextView tv_val2_1 = holder.findView(R.id.tv_val2_1);


        WrapperCompanyProfitInfo item = getItem(position);
        CompanyProfitInfo item0 = item.getData0();
        CompanyProfitInfo item1 = item.getData1();

        // This params object is read from ll_data1, and its margins are what the branches below
        // change. It is then assigned to ll_data0 as well, so both groups end up holding the same
        // instance.
        LinearLayout.LayoutParams layoutParams1 =  (LinearLayout.LayoutParams) ll_data1.getLayoutParams();

        // getDimension returns a pixel value as a float, and the cast truncates it to an int for
        // setMargins.
        int qb_px_120 = (int) getContext().getResources().getDimension(R.dimen.qb_px_120);
        // The three cases are: a lone period in the first row gets a left margin of qb_px_120; a
        // lone period in any later row gets none; and a full pair shows both groups with no
        // margin. The zero-margin resets matter because a recycled holder keeps the params from
        // its previous bind.
        if(item1 == null && position == 0) { // 放到第一条数据上
            ll_data0.setVisibility(View.VISIBLE);
            ll_data1.setVisibility(View.GONE);

            layoutParams1.setMargins(qb_px_120, 0, 0, 0);
        } else if (item1 == null) {
            ll_data0.setVisibility(View.VISIBLE);
            ll_data1.setVisibility(View.GONE);

            layoutParams1.setMargins(0, 0, 0, 0);
        } else {
            ll_data0.setVisibility(View.VISIBLE);
            ll_data1.setVisibility(View.VISIBLE);

            layoutParams1.setMargins(0, 0, 0, 0);
            ll_data0.setLayoutParams(layoutParams1);

            tv_time.setText(item0.getSpecificYm());
            tv_val1.setText(NumberUtils.formatDouble(item0.getBizinco()));
            tv_val2.setText(NumberUtils.formatDouble(item0.getNetprofit()));

            tv_time_1.setText(item1.getSpecificYm());
            tv_val1_1.setText(NumberUtils.formatDouble(item1.getBizinco()));
            tv_val2_1.setText(NumberUtils.formatDouble(item1.getNetprofit()));
            // Returning here skips the single-group code below, which fills only data0's views.
            return;
        }
        // Reached only when data1 is null. item0 is used without a null check, so every wrapper
        // must carry a data0.
        ll_data0.setLayoutParams(layoutParams1);

        tv_time.setText(item0.getSpecificYm());
        tv_val1.setText(NumberUtils.formatDouble(item0.getBizinco()));
        tv_val2.setText(NumberUtils.formatDouble(item0.getNetprofit()));
    }
}
