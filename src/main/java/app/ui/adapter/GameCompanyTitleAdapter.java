/*
 * Binds GameStockCompany items into title rows, putting each company name into the tv_title view
 * of item_game_company_title.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.GameStockCompany;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class GameCompanyTitleAdapter extends BaseRecyclerAdapter<GameStockCompany> {

    public GameCompanyTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_game_company_title;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView tvTitle = (BaseTextView)holder.findView(R.id.tv_title);
        GameStockCompany company = getItem(position);
        // The title is rebound on every call, so a recycled row always shows the current item's
        // name.
        tvTitle.setText(company.getName());
    }
}
