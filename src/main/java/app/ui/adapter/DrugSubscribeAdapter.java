package app.ui.adapter;

import android.content.Context;
import android.view.View;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;
import com.rendanex.ztl.vo.DrugSubscribe;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.DateUtils;

public class DrugSubscribeAdapter extends BaseRecyclerAdapter<DrugSubscribe.Children> {

    public DrugSubscribeAdapter(final Context mContext) {
        super(mContext);
    }

    @Override
    public void bindItem(final ViewHolder holder, final int position) {
        final MsgView mv_unread = holder.findView(R.id.mv_unread);
        final BaseTextView name = holder.findView(R.id.tv_name);
        final BaseTextView change = holder.findView(R.id.tv_change);
        final DrugSubscribe.Children item = getItem(position);
        name.setText(item.getSubscriptionName());

        // Type 2 shows a count of new progress entries. Type 1 shows the current progress with its
        // date. Any other type leaves the dot and change text exactly as the recycled row had
        // them.
        final int subscriptionType = item.getSubscriptionType();
        if (subscriptionType == 2) {
            final int newProgressCount = item.getNewProgressCount();
            // The dot shows only for a positive count, but the count text is shown even at zero,
            // as "0个最新进展".
            if (newProgressCount > 0) {
                mv_unread.setVisibility(View.VISIBLE);
            } else {
                mv_unread.setVisibility(View.GONE);
            }
            change.setText(item.getNewProgressCount() + "个最新进展");
        } else if (subscriptionType == 1) {
            final int highlightFlag = item.getHighlightFlag();
            // For type 1 the dot follows only the highlight flag.
            if (highlightFlag == 1) {
                mv_unread.setVisibility(View.VISIBLE);
            } else {
                mv_unread.setVisibility(View.GONE);
            }
            change.setText(item.getCurrentProgress() + " " + DateUtils.formatDateString(item.getProgressDate()));
        }
    }

    @Override
    public int getLayoutRes(final int position) {
        return R.layout.item_msg_drugs;
    }
}
