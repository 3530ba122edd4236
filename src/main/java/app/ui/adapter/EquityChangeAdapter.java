/*
 * Lists a company's change history as a timeline, one row per change showing its date as
 * yyyy.MM.dd in the device locale and its content text.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CompanyHistoryChangeInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class EquityChangeAdapter extends BaseRecyclerAdapter<CompanyHistoryChangeInfo> {

    public EquityChangeAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView mTvTime = holder.findView(R.id.tv_time);
        TextView mTvDesc = holder.findView(R.id.tv_desc);
        View mLine1 = holder.findView(R.id.line1);
        View mLine2 = holder.findView(R.id.line2);

        CompanyHistoryChangeInfo item = getItem(position);
        // The connector above the dot is hidden only on the first row (INVISIBLE keeps its space);
        // both cases are set explicitly because views are recycled.
        mLine1.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        String timeStr = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(item.getChangeDate());
        mTvTime.setText(timeStr);
        mTvDesc.setText(item.getChangeContent());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_table_equity_info_4;
    }
}
