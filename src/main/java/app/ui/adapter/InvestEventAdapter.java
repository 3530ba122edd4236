/*
 * Binds invest events into rows with image, name, amount, round, introduction and a line joining
 * date, industry and investors. A null item shows a Broccoli placeholder skeleton over the six
 * views instead of data. This lets a list hold loading slots before its data arrives.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.InvestEvent;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;
import app.util.TextFormatUtils;
import me.samlss.broccoli.Broccoli;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class InvestEventAdapter extends BaseRecyclerAdapter<InvestEvent> {
    public InvestEventAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_index_bid_express;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView head = holder.findView(R.id.riv_head);
        TextView title = holder.findView(R.id.tv_title);
        TextView tag1 = holder.findView(R.id.tv_tag1);
        TextView tag2 = holder.findView(R.id.tv_tag2);
        TextView tags = holder.findView(R.id.tv_tags);
        TextView desc = holder.findView(R.id.tv_desc);

        Broccoli controller = getViewConfig(holder.getItemView());
        InvestEvent investEvent = getItem(position);

        // Placeholders are removed first, so a recycled row that showed the skeleton does not keep
        // it once a real item is bound there.
        controller.removeAllPlaceholders();

        if (investEvent == null) {
            // For a null item, the six views are registered with the controller and it is shown;
            // no text or image is set.
            addClickableViews(controller, head, title, tag1, tag2, tags, desc);
            controller.show();
        } else {
            ImageLoader.loadProjectImage(getContext(), investEvent.getProjectImageUrl(), head);
            title.setText(investEvent.getProjectName());
            tag1.setText(TextFormatUtils.formatCurrency(investEvent.getInvestAmount()));
            desc.setText(investEvent.getProjectIntroduction());
            tag2.setText("融资轮次：" + investEvent.getInvestTurn());
            SimpleDateFormat fmt = new SimpleDateFormat("MM月dd日", Locale.getDefault());
            // The date is formatted as month and day in the default locale, then joined with
            // industry and investors using " | " separators.
            tags.setText(fmt.format(Long.valueOf(investEvent.getInvestDate())) + " | " + investEvent.getIndustry() + " | " + investEvent.getInvestors());
        }
    }
}
