/*
 * Binds supply projects into table rows showing date, amount, order name, product and customer
 * location.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.SupplyProject;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SupplyProjectAdapter extends BaseRecyclerAdapter<SupplyProject> {
    public SupplyProjectAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_table_equity_info_8;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView time = holder.findView(R.id.tv_time);
        TextView price = holder.findView(R.id.tv_price);
        TextView orderName = holder.findView(R.id.tv_order_name);
        TextView product = holder.findView(R.id.tv_product);
        TextView address = holder.findView(R.id.tv_address);

        SupplyProject supplyProject = getItem(position);
        // A new formatter is built per bind, giving year.month.day in the default locale.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        // The stored date is passed to the formatter as a Long, which the formatter treats as
        // milliseconds since the epoch.
        time.setText(fmt.format(Long.valueOf(supplyProject.getSupplyProjectDate())));
        price.setText(supplyProject.getSupplyProjectAmount());
        // The name, product and location fields each get a fixed label prefix, while the amount is
        // shown without one.
        orderName.setText("订单名称：" + supplyProject.getSupplyProjectName());
        product.setText("供应产品：" + supplyProject.getProductName());
        address.setText("客户地点：" + supplyProject.getSupplyProjectLocation());
    }
}
