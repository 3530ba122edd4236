/*
 * Binds each acquisition event into a banner row showing the merged project's logo, name, share
 * ratio and slogan, the deal money, and a line with the date, industry and acquirer. The base
 * adapter supplies items by position and calls getLayoutRes and then bindItem for each row, and
 * this class only maps fields to views.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.AcquisitionEvent;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;
import app.util.TextFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * @title 并购事件中的通栏item
 */
public class AcquisitionEventAdapter2 extends BaseRecyclerAdapter<AcquisitionEvent> {

    public AcquisitionEventAdapter2(Context context) {
        super(context);
    }

    /**
     * There is one view type, so every row gets this layout whatever viewType is passed;
     * IndustryEventAdapter binds the same layout, so changing its view ids affects both adapters.
     */
    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_index_bid_express;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        ShapeImageView head = holder.findView(R.id.riv_head);
        TextView title = holder.findView(R.id.tv_title);
        TextView tag1 = holder.findView(R.id.tv_tag1);
        TextView tag2 = holder.findView(R.id.tv_tag2);
        TextView tags = holder.findView(R.id.tv_tags);
        TextView desc = holder.findView(R.id.tv_desc);

        AcquisitionEvent mapModel = getItem(position);
        ImageLoader.loadProjectImage(getContext(), mapModel.getMergedProjectLogoUrl(), head);
        title.setText(mapModel.getMergedProjectName());
        tag1.setText(mapModel.getMergedShareRatio());
        // An empty or null slogan shows the fixed placeholder text rather than leaving the line
        // blank.
        desc.setText(TextUtils.isEmpty(mapModel.getMergedProjectSlogan()) ? "未透露" :
                mapModel.getMergedProjectSlogan());
        tag2.setText("并购金额：" + TextFormatUtils.formatCurrency(mapModel.getMoney()));

        // A new SimpleDateFormat is built on every bind, and its pattern keeps only the month and
        // day of the merge date; the three parts are joined with " | ".
        tags.setText((new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(mapModel.getMergeDate())
                + " | " + mapModel.getMergedIndustry() + " | "
                + mapModel.getAcquirerProjectName()));
    }
}
