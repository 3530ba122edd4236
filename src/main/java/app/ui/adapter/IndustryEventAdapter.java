/*
 * Binds each industry financing event into the banner row layout: project logo, name,
 * introduction, invest amount as currency, and financing round. A last line joins the date,
 * industry and investors. Fields map straight to views.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.IndustryEvent;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;
import app.util.TextFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * @title 行业事件中的通栏item
 */
public class IndustryEventAdapter extends BaseRecyclerAdapter<IndustryEvent> {

    public IndustryEventAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        // This is the same layout AcquisitionEventAdapter2 binds, so both adapters depend on the
        // same view ids.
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

        IndustryEvent mapModel = getItem(position);
        ImageLoader.loadProjectImage(getContext(), mapModel.getProjectImageUrl(), head);
        title.setText(mapModel.getProjectName());
        // The amount goes through TextFormatUtils.formatCurrency, while the round on tag2 is shown
        // as returned.
        tag1.setText(TextFormatUtils.formatCurrency(mapModel.getInvestAmount()));
        desc.setText(mapModel.getProjectIntroduction());
        tag2.setText("融资轮次：" + mapModel.getInvestTurn());

        // The date pattern keeps only the month and day, and the three parts are joined with " |
        // ".
        tags.setText((new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(mapModel.getInvestDate())
                + " | " + mapModel.getIndustry() + " | "
                + mapModel.getInvestors()));
    }
}
