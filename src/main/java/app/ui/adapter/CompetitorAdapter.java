/*
 * Binds each competitor record into a reused table-row layout, writing its name and description
 * into two text views; the base adapter supplies the item list, the view holder lookup and row
 * inflation from getLayoutRes.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CompanyCompetitorInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class CompetitorAdapter extends BaseRecyclerAdapter<CompanyCompetitorInfo> {

    public CompetitorAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView mTvName = holder.findView(R.id.tv_name);
        TextView mTvDesc = holder.findView(R.id.tv_desc);

        CompanyCompetitorInfo item = getItem(position);
        mTvName.setText(item.getCompetitorName());
        mTvDesc.setText(item.getCompetitorDescription());
    }

    @Override
    public int getLayoutRes(int viewType) {
        // Every row uses this same layout, whatever the view type.
        return R.layout.item_table_equity_info_5;
    }

}
