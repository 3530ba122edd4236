/*
 * Lists a company's main customers, one row each with the customer's name and description, using a
 * table-style item layout.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.MainCustomer;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class MainCustomerAdapter extends BaseRecyclerAdapter<MainCustomer> {

    public MainCustomerAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView name = holder.findView(R.id.tv_name);
        TextView desc_tv = holder.findView(R.id.tv_desc);

        // Both fields are written on every bind, so a recycled row never shows the previous
        // customer's text.
        MainCustomer mc = getItem(position);
        name.setText(mc.getMainCustomerName());
        desc_tv.setText(mc.getMainCustomerDescription());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_table_equity_info_7;
    }
}
