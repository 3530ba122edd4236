/*
 * Shows each investment news item as an item_investment_news row, with its title and date text set
 * unchanged from the entry.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.InvestmentNewsList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class InvestmentNewsAdapter extends BaseRecyclerAdapter<InvestmentNewsList> {

    public InvestmentNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_investment_news;

    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView name = holder.findView(R.id.tv_name);
        TextView time = holder.findView(R.id.tv_time);

        InvestmentNewsList investmentNewsList = getItem(position);

        name.setText(investmentNewsList.getTitle());
        // getDate() is displayed as returned, with no date formatting in this adapter.
        time.setText(investmentNewsList.getDate());

    }
}
