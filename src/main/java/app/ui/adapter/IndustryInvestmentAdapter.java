/*
 * Binds investor entries into item_industry_investment rows: a logo through
 * ImageLoader.loadProjectImage, the company name, and the invest count after a fixed label.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.IndustryInvestment;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

public class IndustryInvestmentAdapter extends BaseRecyclerAdapter<IndustryInvestment> {
    public IndustryInvestmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.item_industry_investment;
    }

    @Override
    public void bindItem(ViewHolder holder, int pos) {
        ShapeImageView rivHead = holder.findView(R.id.riv_head);
        BaseTextView tvName = holder.findView(R.id.tv_name);
        BaseTextView tvTime = holder.findView(R.id.tv_time);

        IndustryInvestment item = getItem(pos);

        ImageLoader.loadProjectImage(getContext(), item.getCompanyLogoUrl(), rivHead);
        tvName.setText(item.getCompanyName());
        // The count is appended to the label; for example, an investCount of 5 shows "投资数量：5".
        tvTime.setText("投资数量：" + item.getInvestCount());
    }
}
