/*
 * Fills one row of a game-stock table: stock code, formatted market value, and the current price
 * joined to a signed percent change. The sign and the color of the third cell depend on whether
 * the change is above zero.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.GameStockCompany;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

public class StockCompanyValueAdapter extends BaseRecyclerAdapter<GameStockCompany> {

    public StockCompanyValueAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {
        TextView valueTv1 = (BaseTextView) viewHolder.findView(R.id.tv_value_1);
        TextView valueTv2 = (BaseTextView) viewHolder.findView(R.id.tv_value_2);
        TextView valueTv3 = (BaseTextView) viewHolder.findView(R.id.tv_value_3);

        GameStockCompany item = getItem(position);

        valueTv1.setText(item.getStockCode());
        valueTv2.setText(NumberUtils.formatDouble(item.getMarketValue()));

        String percent;
        // The third cell reads price, "/", sign, absolute percent, "%". For example, -3.2 gives
        // the formatted price, "/-", formatted 3.2 and "%".
        String tempStr = NumberUtils.formatDouble(item.getCurrentPrice()) + "/";
        // Zero counts as a fall, so a flat stock shows "-" with the first color. Only a strictly
        // positive change gets "+" and the second color.
        if (item.getUpDownPercent() <= 0) {
            percent = tempStr + "-" + NumberUtils.formatDouble(Math.abs(item.getUpDownPercent())) + "%";
            valueTv3.setTextColor(Color.parseColor("#009933"));

        } else {
            percent = tempStr + "+" + NumberUtils.formatDouble(Math.abs(item.getUpDownPercent())) + "%";
            valueTv3.setTextColor(Color.parseColor("#D0021B"));
        }
        valueTv3.setText(percent);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_game_company_value;
    }
}
