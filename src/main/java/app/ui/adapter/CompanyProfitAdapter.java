/*
 * Shows company profit rows, one per CompanyProfitInfo: the period text as given, the getBizinco
 * and getNetprofit values each passed through NumberUtils.formatDouble, and a delete control that
 * drops the row from the adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CompanyProfitInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

public class CompanyProfitAdapter extends BaseRecyclerAdapter<CompanyProfitInfo> {

    public CompanyProfitAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.layout_show_project_add_table_2;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView tvVal1 = holder.findView(R.id.tv_val1);
        TextView tvVal2 = holder.findView(R.id.tv_val2);
        TextView tvVal3 = holder.findView(R.id.tv_val3);
        TextView tvDelete = holder.findView(R.id.tv_delete);
        CompanyProfitInfo model = getItem(position);
        tvVal1.setText(model.getSpecificYm());
        tvVal2.setText(NumberUtils.formatDouble(model.getBizinco()));
        tvVal3.setText(NumberUtils.formatDouble(model.getNetprofit()));
        // Removal goes through the base class removeItem, using the position captured when this
        // row was bound.
        tvDelete.setOnClickListener(new DebounceClickListener(v -> removeItem(position)));
    }
}
