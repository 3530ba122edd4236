/*
 * Shows a status timeline in which each row holds a formatted change date and a status text.
 * Statuses containing the completion marker are highlighted in orange, and all others are shown in
 * grey. The days field is cleared on every bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.PharmacyDomainList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.DateUtils;

public class PharmacyDomainAdapter extends BaseRecyclerAdapter<PharmacyDomainList> {

    public PharmacyDomainAdapter(final Context mContext) {
        super(mContext);
    }

    @Override
    public void bindItem(final ViewHolder holder, final int position) {
        final BaseTextView time = holder.findView(R.id.tv_time);
        final BaseTextView content = holder.findView(R.id.tv_content);
        final BaseTextView days = holder.findView(R.id.tv_days);
        final PharmacyDomainList item = getItem(position);
        time.setText(DateUtils.formatDateString(item.getChangeDate()));
        content.setText(item.getStatus());
        // Clearing the field ensures a recycled row never shows text left from an earlier bind.
        days.setText("");
        // isEmpty guards against a null status before contains is called. Colour is set on both
        // branches so a recycled row does not keep the highlight.
        if (!TextUtils.isEmpty(item.getStatus()) && item.getStatus().contains("已完成")) {
            content.setTextColor(Color.parseColor("#F5A623"));
        } else {
            content.setTextColor(Color.parseColor("#878484"));
        }
    }

    @Override
    public int getLayoutRes(final int position) {
        return R.layout.item_drugs_phatox;
    }
}
