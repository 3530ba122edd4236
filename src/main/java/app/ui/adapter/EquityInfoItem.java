/*
 * Shows equity rows from wrappers that carry either a capital-increase record (type 0) or a
 * stock-transfer record (type 1). Each row has a description, a status label and an amount whose
 * unit suffix is set in a separate font colour and rendered by HtmlCompat. The view type depends
 * on how many items the list holds, and the layout id is picked from 0 or 1.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CapitalIncreasePrjInfo;
import com.rendanex.ztl.vo.IncreaseTransferWrapper;
import com.rendanex.ztl.vo.StockTransferInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

public class EquityInfoItem extends BaseRecyclerAdapter<IncreaseTransferWrapper> {

    public EquityInfoItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView descTxt = holder.findView(R.id.tv_desc);
        TextView moneyTxt = holder.findView(R.id.tv_money);
        TextView moneyTypeTxt = holder.findView(R.id.tv_money_tag);

        IncreaseTransferWrapper wrapper = getItem(position);
        // Wrapper types other than 0 and 1 set nothing, so a recycled view keeps the text it had
        // before.
        if (wrapper.getType() == 0) {
            CapitalIncreasePrjInfo info = wrapper.getCapitalIncreasePrjInfo();
            descTxt.setText(info.getInvestTurnName());
            moneyTypeTxt.setText("增资情况");
            moneyTxt.setText(HtmlCompat.fromHtml(NumberUtils.parseDoubleRounded(info.getProposedFinancedAmount()) + "<font color=\"#666666\">万人民币</font>", 0));
        } else if (wrapper.getType() == 1) {
            StockTransferInfo info = wrapper.getStockTransferInfo();
            descTxt.setText(HtmlCompat.fromHtml(NumberUtils.formatDouble(info.getProposedTransferRatio()) + "<font color=\"#666666\">%</font>", 0));
            moneyTypeTxt.setText("转让中");
            moneyTxt.setText(HtmlCompat.fromHtml(NumberUtils.formatDouble(info.getProposedPrice()) + "<font color=\"#666666\">万人民币</font>", 0));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type: 0 while the list holds at most one item, and 1 once
        // it holds two or more.
        return getItemCount() <= 1 ? 0 : 1;
    }

    @Override
    public int getLayoutRes(int position) {
        // An argument of 0, or any value not listed, gives item_equity_info_top; only 1 gives
        // item_equity_info_top_multy.
        if (position == 0) {
            return R.layout.item_equity_info_top;
        } else if (position == 1) {
            return R.layout.item_equity_info_top_multy;
        }

        return R.layout.item_equity_info_top;
    }
}
