/*
 * Lists a company's financing rounds, one row per round, showing the date, the round, the investor
 * and the amount. The investor and amount carry fixed Chinese label prefixes.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CompanyFinancingHistoryInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FinancingHistoryAdapter extends BaseRecyclerAdapter<CompanyFinancingHistoryInfo> {

    public FinancingHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        CompanyFinancingHistoryInfo item = getItem(position);
        TextView tvTime = holder.findView(R.id.tv_time);
        TextView tvTurn = holder.findView(R.id.tv_turn);
        TextView tvInvestor = holder.findView(R.id.tv_investor);
        TextView tvPrice = holder.findView(R.id.tv_price);

        // A new formatter is built on every bind rather than kept in a field. The pattern gives
        // year, month and day separated by dots, with zero-padded month and day. format(Object)
        // accepts a Date or a Number of epoch milliseconds and throws IllegalArgumentException for
        // other types.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        String time = dateFormat.format(item.getOccurredTime());
        tvTime.setText(time);
        tvTurn.setText(item.getInvestTurn());
        // The investor and amount are prefixed with 投资方 and 金额. Because of string concatenation, a
        // null value appears as the literal text null.
        tvInvestor.setText("投资方：" + item.getInvestor());
        tvPrice.setText("金额：" + item.getInvestAmount());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_table_equity_info_6;
    }
}
