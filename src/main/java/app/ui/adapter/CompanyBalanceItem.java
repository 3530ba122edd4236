/*
 * Shows a company's balance-sheet rows as table lines. bindItem fills nine text cells from one
 * CompanyBalanceInfo: the first cell gets the period string, and the other eight get totals passed
 * through NumberUtils.formatDouble. It also wires a delete cell that drops the row from the
 * adapter. Every row uses the same layout.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CompanyBalanceInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

public class CompanyBalanceItem extends BaseRecyclerAdapter<CompanyBalanceInfo> {

    public CompanyBalanceItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView val1Txt = holder.findView(R.id.tv_val1);
        TextView val2Txt = holder.findView(R.id.tv_val2);
        TextView val3Txt = holder.findView(R.id.tv_val3);
        TextView val4Txt = holder.findView(R.id.tv_val4);
        TextView val5Txt = holder.findView(R.id.tv_val5);
        TextView val6Txt = holder.findView(R.id.tv_val6);
        TextView val7Txt = holder.findView(R.id.tv_val7);
        TextView val8Txt = holder.findView(R.id.tv_val8);
        TextView val9Txt = holder.findView(R.id.tv_val9);
        TextView delTxt = holder.findView(R.id.tv_delete);

        CompanyBalanceInfo info = getItem(position);
        val1Txt.setText(info.getSpecificYm());
        // Cells 2 to 9 all go through formatDouble, so every total is shown in one number format;
        // cell 1 shows the period exactly as stored.
        val2Txt.setText(NumberUtils.formatDouble(info.getTotcurrasset()));
        val3Txt.setText(NumberUtils.formatDouble(info.getTotalnoncassets()));
        val4Txt.setText(NumberUtils.formatDouble(info.getTotasset()));
        val5Txt.setText(NumberUtils.formatDouble(info.getTotalcurrliab()));
        val6Txt.setText(NumberUtils.formatDouble(info.getTotalnoncliab()));
        val7Txt.setText(NumberUtils.formatDouble(info.getTotliab()));
        val8Txt.setText(NumberUtils.formatDouble(info.getRighaggr()));
        val9Txt.setText(NumberUtils.formatDouble(info.getTotliabsharequi()));

        // The lambda keeps the position from this bind, so a click passes that index to the base
        // removeItem.
        delTxt.setOnClickListener(new DebounceClickListener(v -> {
            removeItem(position);
        }));
    }

    @Override
    public int getLayoutRes(int position) {
        return R.layout.layout_show_project_add_table_1;
    }
}
