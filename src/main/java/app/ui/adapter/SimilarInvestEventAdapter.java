/*
 * Shows similar-project investment events. Each row has the project image, the project name, the
 * formatted invest amount, an industry-and-month tag and the invest turn text.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.InvestEventInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;
import app.util.TextFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SimilarInvestEventAdapter extends BaseRecyclerAdapter<InvestEventInfo.SimilarPrjEvent> {

    public SimilarInvestEventAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_invest_event_similar;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView sivHead = holder.findView(R.id.siv_head);
        BaseTextView tvTitle = holder.findView(R.id.tv_title);
        BaseTextView tvAmount = holder.findView(R.id.tv_amount);
        BaseTextView tvTag = holder.findView(R.id.tv_tag);
        BaseTextView tvInvestTurn = holder.findView(R.id.tv_invest_turn);

        InvestEventInfo.SimilarPrjEvent data = getItem(position);
        ImageLoader.loadDefaultImage(getContext(), data.getProjectImageUrl(), sivHead);

        tvTitle.setText(data.getProjectName());
        tvAmount.setText(TextFormatUtils.formatCurrency(data.getInvestAmount()));
        // The yyyy-MM pattern keeps only year and month, so the tag reads "<industry> |
        // <year>-<month>". DateFormat.format(Object) accepts only a Date or a Number, so
        // getInvestDate() must return one of these or it throws IllegalArgumentException.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        tvTag.setText(data.getIndustry()+ " | " + dateFormat.format(data.getInvestDate()));
        tvInvestTurn.setText(data.getInvestTurn());
    }
}
