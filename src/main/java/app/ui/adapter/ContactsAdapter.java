/*
 * Binds contact entries into item_contacts rows, setting the row width from the list size and
 * filling five text fields from a ContactsList item.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.ContactsList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.TextFormatUtils;

public class ContactsAdapter extends BaseRecyclerAdapter<ContactsList> {
    public ContactsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.item_contacts;
    }

    @Override
    public void bindItem(ViewHolder holder, int pos) {

        LinearLayout llRoot = holder.findView(R.id.ll_root);
        BaseTextView tvName = holder.findView(R.id.tv_name);
        BaseTextView tvMailCode = holder.findView(R.id.tv_mail_code);
        BaseTextView tvEmail = holder.findView(R.id.tv_email);
        BaseTextView tvPhone = holder.findView(R.id.tv_phone);
        BaseTextView tvRefund = holder.findView(R.id.tv_refund);
        View line = holder.findView(R.id.line);

        // Row geometry depends on the total count, not only on this position. With two or more
        // items, each row gets the fixed qb_px_500 width and a divider, except the last row. A
        // single item fills the parent width with no divider. For example, with three items
        // positions 0 and 1 show the line and position 2 hides it.
        int size = getItemCount();
        ViewGroup.LayoutParams layoutparams = llRoot.getLayoutParams();
        if (size > 1) {
            layoutparams.width = (int) getContext().getResources().getDimension(R.dimen.qb_px_500);
            line.setVisibility(View.VISIBLE);
            if (pos == (getItemCount() - 1)) {
                line.setVisibility(View.GONE);
            }
        } else {
            layoutparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            line.setVisibility(View.GONE);
        }

        ContactsList item = getItem(pos);

        // Each field passes through TextFormatUtils.emptyToDash before display, so the helper
        // decides what the text shows for empty values.
        tvName.setText(TextFormatUtils.emptyToDash(item.getName()));
        tvMailCode.setText(TextFormatUtils.emptyToDash(item.getPostCode()));
        tvEmail.setText(TextFormatUtils.emptyToDash(item.getEmail()));
        tvPhone.setText(TextFormatUtils.emptyToDash(item.getTelephone()));
        tvRefund.setText(TextFormatUtils.emptyToDash(item.getFinancialResource()));
    }
}
