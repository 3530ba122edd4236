/*
 * Binds a plain list of year strings into item_drugs_select_year rows. Each string goes unchanged
 * into tv_select, with no formatting or click handling in this adapter.
 */
package app.ui.adapter;

import android.content.Context;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class DrugsYearAdapter extends BaseRecyclerAdapter<String> {
    public DrugsYearAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.item_drugs_select_year;
    }

    @Override
    public void bindItem(ViewHolder holder, int pos) {
        BaseTextView tvSelect = holder.findView(R.id.tv_select);
        tvSelect.setText(getItem(pos));
    }
}
