/*
 * Binds co-investment entries into item_cooperate_investment rows: a company logo through
 * ImageLoader.loadProjectImage, the company name, the frequency text, and a tag shown only on the
 * first row.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CooperateInvestmentList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

public class CooperateInvestmentAdapter extends BaseRecyclerAdapter<CooperateInvestmentList> {
    public CooperateInvestmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.item_cooperate_investment;
    }

    @Override
    public void bindItem(ViewHolder holder, int pos) {
        TextView tvTag = holder.findView(R.id.tv_tag);
        ShapeImageView rivHead = holder.findView(R.id.riv_head);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvTime = holder.findView(R.id.tv_time);

        CooperateInvestmentList item = getItem(pos);

        ImageLoader.loadProjectImage(getContext(), item.getCompanyLogoUrl(), rivHead);
        tvName.setText(item.getCompanyName());
        // INVISIBLE rather than GONE keeps the tag's space on every other row, so those rows keep
        // the same layout as the first.
        tvTag.setVisibility(pos == 0 ? View.VISIBLE : View.INVISIBLE);
        tvTime.setText(item.getFrequency());
    }
}
