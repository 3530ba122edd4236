/*
 * Shows each policy entry as a title plus its publish date, both passed through as returned by the
 * item.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.PolicyList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class PolicyListAdapter extends BaseRecyclerAdapter<PolicyList> {

    public PolicyListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {
        TextView tvTitle = (BaseTextView) viewHolder.findView(R.id.tv_title);
        TextView tvTime = (BaseTextView) viewHolder.findView(R.id.tv_time);

        PolicyList item = getItem(position);

        // The publish date is shown as the item's own string, with no formatting. A null item
        // would throw here, since it is not checked.
        tvTitle.setText(item.getTitle());
        tvTime.setText(item.getPublishDate());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_news_policy;
    }
}
