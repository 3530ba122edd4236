/*
 * Binds the rows of an investment event's detail list into item_invest_event_detail, showing the
 * invest date, the invest turn, and the amount. The amount is formatted with
 * TextFormatUtils.formatCurrency when present, and a fixed placeholder text is shown otherwise.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.InvestEvent;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.TextFormatUtils;

public class InvestEventDetailAdapter extends BaseRecyclerAdapter<InvestEvent.DetailList> {
    public InvestEventDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_invest_event_detail;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView tvTime = holder.findView(R.id.tv_time);
        TextView tvInvestTurn = holder.findView(R.id.tv_invest_turn);
        TextView tvMoney = holder.findView(R.id.tv_money);

        InvestEvent.DetailList item = getItem(position);

        tvTime.setText(item.getInvestDate());
        tvInvestTurn.setText(item.getInvestTurn());
        String investAmount = item.getInvestAmount();
        // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder.
        // formatCurrency is called only with a non-empty amount.
        tvMoney.setText(!TextUtils.isEmpty(investAmount) ?
                TextFormatUtils.formatCurrency(investAmount) : "未透露");
    }
}
