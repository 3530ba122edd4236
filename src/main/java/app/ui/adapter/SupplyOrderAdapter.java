/*
 * Binds a supply-order row: the order date formatted as year.month.day, the order ratio as a
 * percent with a "权重：" label, and the order name and supplier name with their own labels.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.SupplyOrder;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SupplyOrderAdapter extends BaseRecyclerAdapter<SupplyOrder> {

    public SupplyOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {
        TextView tvTime = (TextView) viewHolder.findView(R.id.tv_time);
        TextView tvPrice = (TextView) viewHolder.findView(R.id.tv_price);
        TextView tvOrderName = (TextView) viewHolder.findView(R.id.tv_order_name);
        TextView tvProduct = (TextView) viewHolder.findView(R.id.tv_product);

        SupplyOrder item = getItem(position);

        // The format pattern is four-digit year, then two-digit month and day, separated by dots,
        // using the default locale. A new formatter is built for each bind.
        tvTime.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(item.getSupplyOrderDate()));
        // The ratio goes through NumberUtils.formatDouble and then gets "%" appended.
        tvPrice.setText("权重：" + NumberUtils.formatDouble(item.getSupplyOrderRatio()) + "%");
        tvOrderName.setText("订单名称：" + item.getSupplyOrderName());
        tvProduct.setText("供应商名称：" + item.getSupplyOrderCompany());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_table_equity_info_10;
    }
}
