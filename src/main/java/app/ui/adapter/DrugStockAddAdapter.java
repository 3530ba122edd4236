/*
 * Lists stocks with name, code, price, change and an add-to-watchlist button. The button's label
 * and colour follow collectFlag, and taps are reported through OnAddClickListener with the row
 * position. The adapter never changes collectFlag itself, so the label changes only when the item
 * is bound again with new data. The listener field is read when a tap happens, so it can be set
 * before or after rows are bound.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.DrugCompanyStock;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;

public class DrugStockAddAdapter extends BaseRecyclerAdapter<DrugCompanyStock> {

    /**
     * Loaded once per adapter and shared by every row; setBounds is needed because
     * setCompoundDrawables uses the drawable's bounds as they are.
     */
    public Drawable hkIcon;

    public DrugStockAddAdapter(Context context) {
        super(context);
        hkIcon=context.getResources().getDrawable(R.drawable.icon_stock_hk);
        hkIcon.setBounds(0,0,hkIcon.getMinimumWidth(),hkIcon.getMinimumHeight());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_add_stock;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        BaseTextView name = holder.findView(R.id.tv_name);
        BaseTextView code = holder.findView(R.id.tv_code);
        BaseTextView price = holder.findView(R.id.tv_price);
        BaseTextView percent = holder.findView(R.id.tv_percent);
        BaseTextView add = holder.findView(R.id.tv_add);

        DrugCompanyStock mapModel = getItem(position);
        // Falls back to the project name when the stock name is null or empty.
        name.setText(TextUtils.isEmpty(mapModel.getStockName())?mapModel.getProjectName():mapModel.getStockName());
        code.setText(mapModel.getStockCode());
        // Cleared first, so a recycled row that showed the icon does not keep it for a market
        // other than 2.
        code.setCompoundDrawables(null,null,null,null);
        if(mapModel.getStockMarket()==2){
            code.setCompoundDrawables(hkIcon,null,null,null);
        }
        // An upDownFlag of -1 colours price and percent green, 1 colours them red, and any other
        // value, including 0, makes them grey.
        if (mapModel.getUpDownFlag() == -1) {
            price.setTextColor(Color.parseColor("#417505"));
            percent.setTextColor(Color.parseColor("#417505"));
        } else if (mapModel.getUpDownFlag() == 1) {
            price.setTextColor(Color.parseColor("#D0021B"));
            percent.setTextColor(Color.parseColor("#D0021B"));
        } else {
            price.setTextColor(Color.parseColor("#333333"));
            percent.setTextColor(Color.parseColor("#333333"));
        }
        price.setText(mapModel.getCurrentPrice());
        percent.setText(mapModel.getUpDownPercent());

        // A collectFlag of 1 shows the added label in grey; any other value shows the add label in
        // blue.
        if (mapModel.getCollectFlag() == 1) {
            add.setText("已添加");
            add.setTextColor(Color.parseColor("#999999"));
            add.setClickable(false);
        } else {
            add.setText("加自选");
            add.setTextColor(Color.parseColor("#4A90E2"));
            add.setClickable(true);
        }

        // Each bind replaces the previous listener, and the lambda captures this bind's position;
        // if no listener is set when the tap happens, the tap is ignored.
        add.setOnClickListener(new DebounceClickListener(v -> {
            OnAddClickListener listener = this.onAddClickListener;
            if (listener != null)
                listener.onAddClick(position);
        }));
    }

    /**
     * Null until set, either directly or through setOnItemClickListener.
     */
    public OnAddClickListener onAddClickListener;

    /**
     * Sets the listener for the add button; passing null stops tap reports.
     */
    public void setOnItemClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public interface OnAddClickListener {
        void onAddClick(int position);
    }
}
