/*
 * Fills a list of title rows, one per DrugCureSphereCompany, with each item's project name; the
 * same layout is used for every view type.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.DrugCureSphereCompany;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class DrugCureSphereTitleAdapter extends BaseRecyclerAdapter<DrugCureSphereCompany> {
    
    public DrugCureSphereTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_cure_sphere_company_title;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView tvName = (BaseTextView)holder.findView(R.id.tv_name);
        DrugCureSphereCompany vo = getItem(position);
        // The row title comes from getProjectName and is rebound on every call, so a recycled row
        // shows the current item.
        tvName.setText(vo.getProjectName());
    }
}
