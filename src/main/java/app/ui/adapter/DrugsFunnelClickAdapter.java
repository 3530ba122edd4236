/*
 * Provides the item_drugs_funnel_click row layout for a list of DrugCureSphereCount entries;
 * getLayoutRes returns that layout whatever viewType is passed.
 */
package app.ui.adapter;

import android.content.Context;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.DrugCureSphereCount;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class DrugsFunnelClickAdapter extends BaseRecyclerAdapter<DrugCureSphereCount> {

    public DrugsFunnelClickAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_funnel_click;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {

    }
}
