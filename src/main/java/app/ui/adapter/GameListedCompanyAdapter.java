/*
 * Lists listed companies linked to the game chart. Each row shows the company name, the number of
 * its charted games as HTML with the count coloured, and a price line with a signed change
 * percentage.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.GameListedCompany;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

public class GameListedCompanyAdapter extends BaseRecyclerAdapter<GameListedCompany> {
    public GameListedCompanyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_game_rank_company;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView tvName = holder.findView(R.id.tv_name);
        BaseTextView tvGameCount = holder.findView(R.id.tv_game_count);
        BaseTextView tvPrice = holder.findView(R.id.tv_price);

        GameListedCompany data = getItem(position);
        tvName.setText(data.getName());
        // The count is the size of getHotRankGameList(), so that list must not be null. Flag 0 is
        // HtmlCompat's legacy mode.
        tvGameCount.setText(androidx.core.text.HtmlCompat.fromHtml("在榜游戏<font color=\"#D0021B\">" + data.getHotRankGameList().size() + "</font>" + "个", 0));
        // Visibility is first set back to VISIBLE because a recycled view may have been hidden by
        // an earlier item with zero price.
        tvPrice.setVisibility(View.VISIBLE);
        String price = NumberUtils.formatDouble(data.getCurrentPrice()) + "/";
        if (data.getCurrentPrice() == 0.0) {
            tvPrice.setVisibility(View.GONE);
        } else {
            // A change of exactly 0 also lands here and gets the minus sign and the falling
            // colour. For example, a change of -3.2 appends "-", then formatDouble(3.2), then "%".
            if (data.getUpDownPercent() <= 0.0) {
                price = price + "-" + NumberUtils.formatDouble(Math.abs(data.getUpDownPercent())) + "%";
                tvPrice.setTextColor(Color.parseColor("#009933"));
            } else if (data.getUpDownPercent() > 0.0) {
                price = price + "+" + NumberUtils.formatDouble(Math.abs(data.getUpDownPercent())) + "%";
                tvPrice.setTextColor(Color.parseColor("#D0021B"));
            }
        }
        tvPrice.setText(price);


    }
}
