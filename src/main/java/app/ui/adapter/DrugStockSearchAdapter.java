package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.DrugCompanyStock;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.TextFormatUtils;

public class DrugStockSearchAdapter extends BaseRecyclerAdapter<DrugCompanyStock> {

    public String keyword;

    public DrugStockSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int i) {
        return R.layout.item_drugs_select_search;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView name = holder.findView(R.id.tv_name);
        BaseTextView code = holder.findView(R.id.tv_code);

        DrugCompanyStock companyStock = getItem(position);

        String drugsName = companyStock.getStockName();
        // The plain name is kept when the keyword or the name is empty. Otherwise every
        // case-sensitive match is wrapped in a red font tag and the markup goes through HtmlCompat.fromHtml.
        CharSequence text = companyStock.getStockName();
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(drugsName)) {
            drugsName = TextFormatUtils.highlight(drugsName, keyword, "#D0021B");
            text = androidx.core.text.HtmlCompat.fromHtml(drugsName, 0);
        }
        name.setText(text);
        code.setText(companyStock.getStockCode());
    }

    /**
     * Only rows bound after this call use the new keyword, because nothing here refreshes the
     * list.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
