/*
 * Lists drug entries as title and content pairs, with empty content shown as a long dash. The list
 * is collapsed to at most three rows until setExpanded(true) lifts the limit and refreshes the
 * list.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.DrugsInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class DrugsProductionAdapter extends BaseRecyclerAdapter<DrugsInfo> {

    /**
     * Writing this field directly changes getItemCount but does not notify the RecyclerView, so
     * the list only refreshes through setExpanded or some later notification.
     */
    public boolean expanded;

    public DrugsProductionAdapter(final Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemCount() {
        // When collapsed, 5 items show 3 rows and 2 items show 2. When expanded, the full count
        // from the base adapter is returned.
        int count = super.getItemCount();
        if (expanded) {
            return super.getItemCount();
        } else {
            return Math.min(count, 3);
        }
    }

    @Override
    public void bindItem(final ViewHolder holder, final int position) {
        final BaseTextView title = holder.findView(R.id.tv_title);
        final BaseTextView content = holder.findView(R.id.tv_content);
        final DrugsInfo item = getItem(position);
        title.setText(item.getTitle());
        content.setText(TextUtils.isEmpty(item.getContent()) ? "——" : item.getContent());
    }

    public void setExpanded(boolean isExpand) {
        this.expanded = isExpand;
        // A full data-set refresh is needed because the visible count changes without any item
        // being added or removed.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutRes(final int position) {
        return R.layout.item_drugs_production;
    }
}
