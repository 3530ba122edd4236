/*
 * Supplies the item_shipping_address layout for every String item and binds nothing to it, so each
 * row shows the layout exactly as inflated.
 */
package app.ui.adapter;

import android.content.Context;

import com.rendanex.ztl.R;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class ShippingAddressAdapter extends BaseRecyclerAdapter<String> {
    public ShippingAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.item_shipping_address;
    }

    @Override
    public void bindItem(ViewHolder holder, int pos) {

    }
}
