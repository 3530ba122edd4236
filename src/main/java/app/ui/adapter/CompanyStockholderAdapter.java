/*
 * Binds each shareholder row into a table-style list item showing name, invested capital and share
 * ratio. Both numbers go through NumberUtils.formatDouble, and a percent sign is appended to the
 * ratio.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CompanyStockholderInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

public class CompanyStockholderAdapter extends BaseRecyclerAdapter<CompanyStockholderInfo> {

    public CompanyStockholderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_table_equity_info_3;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        CompanyStockholderInfo row = getItem(position);
        LinearLayout llTop = holder.findView(R.id.ll_top);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvPrice = holder.findView(R.id.tv_price);
        TextView tvRadio = holder.findView(R.id.tv_radio);

        // 表头只在第一行显示
        llTop.setVisibility(position > 0 ? View.GONE : View.VISIBLE);

        tvName.setText(row.getStockholderName());
        tvPrice.setText(NumberUtils.formatDouble(row.getInvestCaption()));
        tvRadio.setText(NumberUtils.formatDouble(row.getStockRatio()) + "%");
    }
}
