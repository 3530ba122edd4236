/*
 * Shows only each listed drug company's project name, one per row, in a title layout. It binds the
 * same DrugListedCompany type as the nine-column value adapter, so it supplies just the name
 * column.
 */
package app.ui.adapter;

import android.content.Context;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.DrugListedCompany;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class DrugTitleAdapter extends BaseRecyclerAdapter<DrugListedCompany> {

    public DrugTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView name = holder.findView(R.id.tv_name);
        name.setText(getItem(position).getProjectName());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_listed_title;
    }
}
