/*
 * Shows ethics review records (name, conclusion and date), with empty fields turned into a dash by
 * emptyToDash. The row width depends on how many items there are. With more than one item, each
 * row gets a fixed width from the qb_px_500 dimension and a divider line, except the last row. A
 * single item fills the parent's width and has no divider.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.EthicsList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.TextFormatUtils;

public class EthicsAdapter extends BaseRecyclerAdapter<EthicsList> {

    public EthicsAdapter(final Context mContext) {
        super(mContext);
    }

    @Override
    public void bindItem(final ViewHolder holder, final int position) {
        final BaseTextView name = holder.findView(R.id.tv_name);
        final BaseTextView content = holder.findView(R.id.tv_content);
        final BaseTextView time = holder.findView(R.id.tv_time);
        final LinearLayout rootLayout = holder.findView(R.id.ll_root);
        final View line = holder.findView(R.id.line);

        // The count is read at bind time, so the width rule is applied each time a row is bound.
        // Rows bound earlier keep their width until they are bound again.
        int size = getItemCount();
        // The root's existing LayoutParams object is modified in place rather than replaced.
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        if (size > 1) {
            final float width = getContext().getResources().getDimension(R.dimen.qb_px_500);
            layoutParams.width = (int) width;
            // The line is made visible first and then hidden only for the last position. This way
            // a recycled row that was previously last gets its divider back.
            line.setVisibility(View.VISIBLE);
            if (position == getItemCount() - 1) {
                line.setVisibility(View.GONE);
            }
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            line.setVisibility(View.GONE);
        }
        final EthicsList ethicsList = getItem(position);
        name.setText(TextFormatUtils.emptyToDash(ethicsList.getName()));
        content.setText(TextFormatUtils.emptyToDash(ethicsList.getReviewConclusion()));
        time.setText(TextFormatUtils.emptyToDash(ethicsList.getReviewDate()));
    }

    @Override
    public int getLayoutRes(final int position) {
        return R.layout.item_ethics;
    }
}
