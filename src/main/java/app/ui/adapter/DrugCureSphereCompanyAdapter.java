/*
 * Fills one row of three values for a drug's cure-sphere company table: the drug count, the
 * fastest progress stage with its date, and the most recent stage with its date.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.DrugCureSphereCompany;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class DrugCureSphereCompanyAdapter extends BaseRecyclerAdapter<DrugCureSphereCompany> {

    public DrugCureSphereCompanyAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {
        TextView valueTv1 = (BaseTextView) viewHolder.findView(R.id.tv_value_1);
        TextView valueTv2 = (BaseTextView) viewHolder.findView(R.id.tv_value_2);
        TextView valueTv3= (BaseTextView) viewHolder.findView(R.id.tv_value_3);

        DrugCureSphereCompany item = getItem(position);

        // Appending an empty string turns the count into text. This matters because passing an int
        // to setText would be treated as a resource id.
        valueTv1.setText(item.getDrugCount() + "");
        // Name and date are joined with " | ". A null part is rendered as the text "null" by
        // string concatenation.
        valueTv2.setText(item.getFastestProgressName() + " | " + item.getFastestProgressDate());
        valueTv3.setText(item.getRecentProgressName() + " | " + item.getRecentProgressDate());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_cure_sphere_company_value;
    }
}
