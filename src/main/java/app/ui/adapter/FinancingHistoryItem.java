/*
 * Binds one financing-history record per row. It shows the occurred time as a year-month-day date,
 * and the round, investor, amount and report link as plain text. A delete control removes the row
 * from the adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CompanyFinancingHistoryInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FinancingHistoryItem extends BaseRecyclerAdapter<CompanyFinancingHistoryInfo> {

    public FinancingHistoryItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView time1Txt = holder.findView(R.id.tv_time1);
        TextView deleteTxt = holder.findView(R.id.tv_delete);

        TextView timeTxt = holder.findView(R.id.tv_time);
        TextView investTurnTxt = holder.findView(R.id.tv_invest_turn);
        TextView investMoneyTxt = holder.findView(R.id.tv_money);
        TextView investorTxt = holder.findView(R.id.tv_investor);
        TextView websiteTxt = holder.findView(R.id.tv_website);

        CompanyFinancingHistoryInfo info = getItem(position);

        // The same date is written into two text views; a new SimpleDateFormat with the device's
        // default locale is built for each.
        time1Txt.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(info.getOccurredTime()));
        timeTxt.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(info.getOccurredTime()));
        investTurnTxt.setText(info.getInvestTurn());
        investorTxt.setText(info.getInvestor());
        // The amount is shown exactly as the record holds it, with no NumberUtils formatting,
        // unlike the balance table.
        investMoneyTxt.setText(info.getInvestAmount());
        websiteTxt.setText(info.getReportLink());

        // The click passes the position captured at bind time to the base removeItem.
        deleteTxt.setOnClickListener(new DebounceClickListener(v -> {
            removeItem(position);
        }));
    }

    @Override
    public int getLayoutRes(int position) {
        return R.layout.item_company_financing_history;
    }
}
