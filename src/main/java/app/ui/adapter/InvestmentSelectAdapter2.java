/*
 * Shows investment entries as item_investment_select rows, each with the company logo loaded
 * through ImageLoader and the company name.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.Investment;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

public class InvestmentSelectAdapter2 extends BaseRecyclerAdapter<Investment> {

    public InvestmentSelectAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_investment_select;

    }

    @Override
    public void bindItem(ViewHolder holder, int position) {

        ShapeImageView riv_head = holder.findView(R.id.riv_head);
        TextView tv_name = holder.findView(R.id.tv_name);

        // getItem(position) is called once per field rather than kept in a local; both calls read
        // the same entry.
        ImageLoader.loadDefaultImage(getContext(), getItem(position).getCompanyLogoUrl(), riv_head);
        tv_name.setText(getItem(position).getCompanyName());
    }
}
