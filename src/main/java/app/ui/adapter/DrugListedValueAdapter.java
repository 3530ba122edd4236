/*
 * Fills one table row per listed drug company with nine values: price with change, total market
 * value, market value over research input, operating cost, research input and its percentage,
 * researcher count, new drugs under research, and new-drug percentage. The price cell is colored
 * by the company's up/down flag. The layout's original price color is captured on the first bind
 * so that later rows can be reset to it.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.DrugListedCompany;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

public class DrugListedValueAdapter extends BaseRecyclerAdapter<DrugListedCompany> {

    /**
     * Holds the price text colors read from the first bound row before any color is applied. Later
     * binds reuse them for flags other than -1 and 1, so a recycled row that was green or red is
     * reset instead of keeping the old color.
     */
    private ColorStateList defaultPriceColors;

    public DrugListedValueAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView value1 = holder.findView(R.id.tv_value_1);
        BaseTextView value2 = holder.findView(R.id.tv_value_2);
        BaseTextView value3 = holder.findView(R.id.tv_value_3);
        BaseTextView value4 = holder.findView(R.id.tv_value_4);
        BaseTextView value5 = holder.findView(R.id.tv_value_5);
        BaseTextView value6 = holder.findView(R.id.tv_value_6);
        BaseTextView value7 = holder.findView(R.id.tv_value_7);
        BaseTextView value8 = holder.findView(R.id.tv_value_8);
        BaseTextView value9 = holder.findView(R.id.tv_value_9);

        DrugListedCompany company = getItem(position);
        // Flag -1 colors the price green and flag 1 colors it red. Any other flag restores
        // the layout's default color.
        if (defaultPriceColors == null) {
            defaultPriceColors = value1.getTextColors();
        }
        if (company.getUpDownFlag() == -1) {//跌
            value1.setTextColor(Color.parseColor("#417505"));
        } else if (company.getUpDownFlag() == 1) {//涨
            value1.setTextColor(Color.parseColor("#D0021B"));
        } else {
            value1.setTextColor(defaultPriceColors);
        }
        // Price and change are joined with a slash, so a price of 12.5 and a change of 3.2%
        // display as 12.5/3.2%.
        value1.setText(company.getCurrentPrice() + "/" + company.getUpDownPercent());
        value2.setText(company.getTotalMarketValue());
        // Appending an empty string converts the value to its string form. For an int, passing the
        // value to setText directly would select the resource-id overload instead.
        value3.setText(company.getMarketValueDivResearchInput() + "");
        value4.setText(company.getOperatingCostValue());
        value5.setText(company.getResearchInputValue());
        value6.setText(company.getResearchInputPercent());
        value7.setText(company.getResearcherCount() + "");
        value8.setText(company.getResearchingNewDrugCount() + "");
        // The new-drug percentage is rounded by NumberUtils.roundDoubleString before the percent
        // sign is appended.
        value9.setText(NumberUtils.roundDoubleString(company.getNewDrugPercent()) + "%");
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_listed_value;
    }
}
