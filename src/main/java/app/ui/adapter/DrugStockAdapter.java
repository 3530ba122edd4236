/*
 * Lists the user's drug company stocks. Each row shows name, code, current price and change
 * percent. The code gets an extra icon for one market value, and price and percent are colored by
 * the direction of change. Each row's delete control reports its position to an
 * OnStockDeleteListener registered through setOnItemClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.DrugCompanyStock;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;

public class DrugStockAdapter extends BaseRecyclerAdapter<DrugCompanyStock> {

    /**
     * Set only through setOnItemClickListener. While it is null, delete taps are ignored.
     */
    public OnStockDeleteListener deleteListener;
    public Drawable hkIcon;

    public DrugStockAdapter(Context context) {
        super(context);
        // The icon is loaded once and reused for every row that needs it.
        hkIcon = context.getResources().getDrawable(R.drawable.icon_stock_hk);
        // setCompoundDrawables draws using the drawable's own bounds, so these are set to its
        // intrinsic minimum size here, once.
        hkIcon.setBounds(0, 0, hkIcon.getMinimumWidth(), hkIcon.getMinimumHeight());
    }

    public void setOnItemClickListener(OnStockDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_my_stock;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView tvName = holder.findView(R.id.tv_name);
        BaseTextView tvCode = holder.findView(R.id.tv_code);
        BaseTextView tvPrice = holder.findView(R.id.tv_price);
        BaseTextView tvPercent = holder.findView(R.id.tv_percent);
        BaseTextView tvDelete = holder.findView(R.id.tv_delete);

        DrugCompanyStock drugCompanyStock = getItem(position);

        // Falls back to the project name when the stock name is null or empty, since
        // TextUtils.isEmpty covers both.
        tvName.setText(TextUtils.isEmpty(drugCompanyStock.getStockName()) ? drugCompanyStock.getProjectName() : drugCompanyStock.getStockName());
        tvCode.setText(drugCompanyStock.getStockCode());
        // Cleared on every bind so a recycled row never keeps the icon from a previous stock.
        tvCode.setCompoundDrawables(null, null, null, null);
        // 2：港股
        if (drugCompanyStock.getStockMarket() == 2) {
            tvCode.setCompoundDrawables(hkIcon, null, null, null);
        }

        // -1:涨跌幅为负数 1：涨跌幅为正数
        if (drugCompanyStock.getUpDownFlag() == -1) {
            tvPrice.setTextColor(Color.parseColor("#417505"));
            tvPercent.setTextColor(Color.parseColor("#417505"));
        } else if (drugCompanyStock.getUpDownFlag() == 1) {
            tvPrice.setTextColor(Color.parseColor("#D0021B"));
            tvPercent.setTextColor(Color.parseColor("#D0021B"));
        } else {
            // Any flag other than -1 or 1, such as 0, gets this third color for both price and
            // percent.
            tvPrice.setTextColor(Color.parseColor("#333333"));
            tvPercent.setTextColor(Color.parseColor("#333333"));
        }

        tvPrice.setText(drugCompanyStock.getCurrentPrice());
        tvPercent.setText(drugCompanyStock.getUpDownPercent());

        tvDelete.setOnClickListener(new DebounceClickListener(v -> {
            if (deleteListener != null) {
                // Passes the position this row had when it was bound. The listener decides what
                // deleting at that position means.
                deleteListener.onDelete(position);
            }
        }));
    }

    /**
     * Callback for the delete control, receiving the adapter position of the row.
     */
    public interface OnStockDeleteListener {
        void onDelete(int position);
    }
}
