/*
 * Shows listing events, one row per listed project with its listing date, project image, name,
 * industry, financing amount and valuation.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.ListingEvent;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;
import app.util.TextFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ListingEventAdapter extends BaseRecyclerAdapter<ListingEvent> {

    public ListingEventAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView mTvTime = holder.findView(R.id.tv_time);
        ShapeImageView mSivHead = holder.findView(R.id.siv_head);
        BaseTextView mTvTitle = holder.findView(R.id.tv_title);
        BaseTextView mTvIndustry = holder.findView(R.id.tv_industry);
        BaseTextView mTvInvestAmount = holder.findView(R.id.tv_invest_amount);
        BaseTextView mTvMarketAmount = holder.findView(R.id.tv_market_amount);

        ListingEvent listingEvent = getItem(position);
        // A new SimpleDateFormat with pattern yyyy.MM.dd and the default locale is built on each
        // bind; its format accepts a Date or a Number of epoch milliseconds and throws
        // IllegalArgumentException for anything else.
        mTvTime.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(listingEvent.getListingDate()));
        ImageLoader.loadProjectImage(getContext(), listingEvent.getProjectImageUrl(), mSivHead);
        mTvTitle.setText(listingEvent.getProjectName());
        mTvIndustry.setText(listingEvent.getIndustry());
        // Both amounts go through TextFormatUtils.formatCurrency, each after its fixed label for
        // financing amount or market value.
        mTvInvestAmount.setText("融资金额：" + TextFormatUtils.formatCurrency(listingEvent.getFinancingAmount()));
        mTvMarketAmount.setText("市值：" + TextFormatUtils.formatCurrency(listingEvent.getValuation()));
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_listing_event;
    }

}
