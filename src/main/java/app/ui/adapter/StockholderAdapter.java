/*
 * Lists stockholders with name, invested amount and ratio, and each row has a delete control that
 * removes that stockholder from the adapter's list. The layout variant is fixed at construction:
 * type 0 picks item_increase_gudong and any other value picks item_increase_gudong_2.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CompanyStockholderInfo;
import com.rendanex.ztl.vo.Stockholder;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

public class StockholderAdapter extends BaseRecyclerAdapter<CompanyStockholderInfo> {

    public int mLayoutType;

    public StockholderAdapter(Context context, int layoutType) {
        super(context);
        mLayoutType = layoutType;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView mTvName = holder.findView(R.id.tv_name);
        TextView mTvMoney = holder.findView(R.id.tv_money);
        TextView mTvPercent = holder.findView(R.id.tv_percent);
        TextView mTvDelete = holder.findView(R.id.tv_delete);

        CompanyStockholderInfo stockholder = getItem(position);
        mTvName.setText(stockholder.getStockholderName());

        mTvMoney.setText((NumberUtils.formatDouble(stockholder.getInvestCaption())));
        // Both numbers go through NumberUtils.formatDouble; only the ratio gets a "%" suffix.
        mTvPercent.setText(NumberUtils.formatDouble(stockholder.getStockRatio()) + "%");
        // The position is captured when the row is bound and passed to removeItem on a debounced
        // tap.
        mTvDelete.setOnClickListener(new DebounceClickListener(v -> removeItem(position)));
    }

    @Override
    public int getLayoutRes(int viewType) {
        if (mLayoutType == 0) {
            return R.layout.item_increase_gudong;
        } else {
            return R.layout.item_increase_gudong_2;
        }
    }

}
