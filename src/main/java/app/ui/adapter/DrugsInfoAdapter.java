/*
 * Shows title/content pairs in item_drugs_info rows, with a divider between rows. When the item
 * reports isBlue, the content is styled in an accent colour with a right arrow.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.DrugsInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class DrugsInfoAdapter extends BaseRecyclerAdapter<DrugsInfo> {

    /**
     * Loaded once per adapter and shared by all rows. setCompoundDrawables draws only within
     * bounds the drawable already has, so the bounds are set once here from its minimum size.
     */
    public Drawable arrowIcon;

    public DrugsInfoAdapter(Context context) {
        super(context);
        arrowIcon = context.getResources().getDrawable(R.drawable.icon_arrow_right_blue);
        arrowIcon.setBounds(0, 0, arrowIcon.getMinimumWidth(), arrowIcon.getMinimumHeight());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_info;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        TextView tvTitle = holder.findView(R.id.tv_title);
        BaseTextView tvContent = holder.findView(R.id.tv_content);
        View line = holder.findView(R.id.line);

        DrugsInfo data = getItem(position);
        tvTitle.setText(data.getTitle());
        tvContent.setText(data.getContent());
        // The divider is hidden only under the last item. For example, with 4 items, position 3
        // gets GONE and positions 0 to 2 stay VISIBLE.
        line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        if (data.isBlue()) {
            tvContent.setTextColor(Color.parseColor("#4A90E2"));
            tvContent.setCompoundDrawables(null, null, arrowIcon, null);
        } else {
            tvContent.setTextColor(Color.parseColor("#4A4A4A"));
            tvContent.setCompoundDrawables(null, null, null, null);
        }

    }
}
