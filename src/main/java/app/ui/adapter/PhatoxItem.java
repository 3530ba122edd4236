/*
 * Shows a timeline of status changes. Each row has the change date, the status text and an emptied
 * day field. The status is coloured by whether it contains a fixed completion label.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.PhaToxDomainList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.DateUtils;

public class PhatoxItem extends BaseRecyclerAdapter<PhaToxDomainList> {

    public PhatoxItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView timeTv = (BaseTextView) holder.findView(R.id.tv_time);
        TextView contentTv = (BaseTextView) holder.findView(R.id.tv_content);
        TextView dayTv = (BaseTextView) holder.findView(R.id.tv_days);

        PhaToxDomainList phaToxDomainList = getItem(position);
        timeTv.setText(DateUtils.formatTimestamp(phaToxDomainList.getChangeDate()));
        contentTv.setText(phaToxDomainList.getStatus());
        // The day field is cleared on every bind, so a recycled view never keeps an earlier value.
        dayTv.setText("");

        // The empty check runs first, so a null or empty status takes the second colour instead of
        // reaching contains.
        if (!TextUtils.isEmpty(phaToxDomainList.getStatus()) && phaToxDomainList.getStatus().contains("已完成")) {
            contentTv.setTextColor(Color.parseColor("#F5A623"));
        } else {
            contentTv.setTextColor(Color.parseColor("#878484"));
        }
    }

    @Override
    public int getLayoutRes(int position) {
        return R.layout.item_drugs_phatox;
    }

}
