/*
 * Binds system messages into the item_msg_system layout. It shows the message content and a
 * creation time formatted by DateUtils.formatDate. The name view is looked up but not assigned
 * here.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.MessageSys;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.DateUtils;

public class SystemMessageAdapter extends BaseRecyclerAdapter<MessageSys> {

    public SystemMessageAdapter(final Context mContext) {
        super(mContext);
    }

    @Override
    public void bindItem(final ViewHolder holder, final int position) {
        final TextView tv_name = holder.findView(R.id.tv_name);
        final TextView tv_msg = holder.findView(R.id.tv_msg);
        final TextView tv_time = holder.findView(R.id.tv_time);
        // The item must be non-null because there is no placeholder branch.
        final MessageSys item = getItem(position);
        tv_msg.setText(item.getMessageContent());
        tv_time.setText(DateUtils.formatDate(item.getCreateTime()));
    }

    @Override
    public int getLayoutRes(final int position) {
        return R.layout.item_msg_system;
    }
}
