/*
 * Binds each ClinicDomainList entry into a row showing its formatted change date and its status
 * text, and colours the status so entries marked as finished stand out from the rest.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.ClinicDomainList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.DateUtils;

public class ClinicDomainAdapter extends BaseRecyclerAdapter<ClinicDomainList> {
    public ClinicDomainAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_phatox;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView tvTime = (BaseTextView)holder.findView(R.id.tv_time);
        TextView tvContent = (BaseTextView)holder.findView(R.id.tv_content);
        TextView tvDays = (BaseTextView)holder.findView(R.id.tv_days);

        ClinicDomainList vo = getItem(position);
        tvTime.setText(DateUtils.formatTimestamp(vo.getChangeDate()));
        tvContent.setText(vo.getStatus());
        // The days field is blanked on every bind, so a recycled row never keeps text from an
        // earlier item.
        tvDays.setText("");
        // The isEmpty check guards the contains call against a null status. A status containing
        // 已完成 gets #F5A623, and anything else, including null or empty, gets #878484. Both
        // branches set a colour, so a recycled row is always reset.
        if (!TextUtils.isEmpty(vo.getStatus())&&vo.getStatus().contains("已完成")) {
            tvContent.setTextColor(Color.parseColor("#F5A623"));
        } else {
            tvContent.setTextColor(Color.parseColor("#878484"));
        }
    }
}
