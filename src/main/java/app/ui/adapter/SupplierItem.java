/*
 * Shows each main supplier as a name and a description, copied as given from MainSupplier into a
 * fixed two-text layout.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.MainSupplier;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class SupplierItem extends BaseRecyclerAdapter<MainSupplier> {

    public SupplierItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView nameTxt = holder.findView(R.id.tv_name);
        TextView descTxt = holder.findView(R.id.tv_desc);

        MainSupplier supplier = getItem(position);
        // Both fields are set on every bind, so a recycled row always shows the current supplier.
        nameTxt.setText(supplier.getMainSupplierName());
        descTxt.setText(supplier.getMainSupplierDescription());
    }

    @Override
    public int getLayoutRes(int position) {
        return R.layout.item_table_equity_info_9;
    }
}
