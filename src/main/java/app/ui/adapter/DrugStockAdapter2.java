/*
 * Shows a selectable list of stocks, each with a select circle, name, code, price and change
 * percentage. The select icon only mirrors the item's isSelect flag. Taps on the icon or on the
 * name area are forwarded by position to the listener set through setOnItemClickListener, and the
 * adapter itself never changes the flag. Price and percent share one color, chosen by the up-down
 * flag. Stocks whose market value is 2 get a prefix icon on the code; it is built once in the
 * constructor and reused for every row.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.DrugCompanyStock;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;

public class DrugStockAdapter2 extends BaseRecyclerAdapter<DrugCompanyStock> {

    /**
     * When false, every row's divider view is hidden.
     */
    public boolean showLine;
    public Drawable hkIcon;
    public OnItemClickListener itemClickListener;

    public DrugStockAdapter2(Context context, boolean showLine) {
        super(context);
        this.showLine = showLine;
        // setCompoundDrawables draws a drawable at its own bounds, which are empty on a freshly
        // loaded drawable, so the bounds must be set from its minimum size.
        hkIcon = context.getResources().getDrawable(R.drawable.icon_stock_hk);
        // 这一步必须要做,否则不会显示.
        hkIcon.setBounds(0, 0, hkIcon.getMinimumWidth(), hkIcon.getMinimumHeight());

    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_select_stock;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        final ImageView ivSelect = holder.findView(R.id.iv_select);
        final BaseTextView stockName = holder.findView(R.id.tv_name);
        final BaseTextView stockCode = holder.findView(R.id.tv_code);
        final LinearLayout linearLayout = holder.findView(R.id.ll_name);
        final BaseTextView tvPrice = holder.findView(R.id.tv_price);
        final BaseTextView tvPercent = holder.findView(R.id.tv_percent);
        final View view = holder.findView(R.id.line);
        view.setVisibility(this.showLine?View.VISIBLE:View.GONE);

        final DrugCompanyStock model = getItem(position);


        ivSelect.setImageResource(model.isSelect()
                ? R.drawable.icon_select_circle
                : R.drawable.icon_unselect_circle);


        // Flags -1 and 1 each get their own color for both texts; any other value, including 0,
        // falls back to the neutral color.
        if (model.getUpDownFlag() == -1){//跌
            tvPrice.setTextColor(Color.parseColor("#417505"));
            tvPercent.setTextColor(Color.parseColor("#417505"));
        }else if (model.getUpDownFlag() == 1){
            tvPrice.setTextColor(Color.parseColor("#D0021B"));
            tvPercent.setTextColor(Color.parseColor("#D0021B"));
        } else {
            tvPrice.setTextColor(Color.parseColor("#333333"));
            tvPercent.setTextColor(Color.parseColor("#333333"));
        }

        // An empty or null stock name falls back to the project name.
        stockName.setText(TextUtils.isEmpty(model.getStockName())?model.getProjectName():model.getStockName());
        stockCode.setText(model.getStockCode());
        // Cleared first because row views are reused: without it, a row whose market is not 2
        // could keep the icon from an earlier item.
        stockCode.setCompoundDrawables(null,null,null,null);
        if (model.getStockMarket() ==2){ // 港股
            stockCode.setCompoundDrawables(hkIcon,null,null,null);
        }
        tvPrice.setText(model.getCurrentPrice());
        tvPercent.setText(model.getUpDownPercent());


        ivSelect.setOnClickListener(new DebounceClickListener(v -> dispatchItemClick(position)));
        linearLayout.setOnClickListener(new DebounceClickListener(v -> dispatchItemClick(position)));

    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Does nothing when no listener has been set.
     */
    public void dispatchItemClick(int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
