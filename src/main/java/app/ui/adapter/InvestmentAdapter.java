/*
 * Binds investment-institution rows into the shared investor item layout. It uses the second image
 * slot for the company logo and hides the first image and the position line. A null item means the
 * data is not loaded yet. In that case the placeholder helper from getViewConfig is shown over the
 * row's views instead of real content.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.Investment;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;
import me.samlss.broccoli.Broccoli;

public class InvestmentAdapter extends BaseRecyclerAdapter<Investment> {

    public InvestmentAdapter(final Context mContext) {
        super(mContext);
    }

    @Override
    public void bindItem(final ViewHolder holder, final int position) {
        final ShapeImageView riv_head = holder.findView(R.id.riv_head);
        // The first image is hidden for every item, including placeholder rows, because riv_head2
        // carries the logo.
        riv_head.setVisibility(View.GONE);
        final ShapeImageView riv_head2 = holder.findView(R.id.riv_head2);
        final TextView name = holder.findView(R.id.tv_name);
        final TextView position_ = holder.findView(R.id.tv_position);
        final TextView desc = holder.findView(R.id.tv_desc);
        final Investment item = getItem(position);

        Broccoli vc = getViewConfig(holder.getItemView());
        // This runs before either branch, so placeholders set up during an earlier bind of this
        // recycled view are cleared before new content or new placeholders are applied.
        vc.removeAllPlaceholders();
        if (item == null) {
            // no data yet: show the loading state over the item's views
            addClickableViews(vc, riv_head, riv_head2, name, position_, desc);
            vc.show();
        } else {
            ImageLoader.loadProjectImage(getContext(), item.getCompanyLogoUrl(), riv_head2);
            name.setText(item.getCompanyName());
            // The position line is hidden only when real data is present. Placeholder rows leave
            // its visibility as it was.
            position_.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getInvestCategory())) {
                // Commas in the category list become enumeration commas: "A,B" becomes "A、B". An
                // empty list keeps the same label with a fixed fallback text.
                desc.setText("投资领域：" + item.getInvestCategory().replace(",", "、"));
            } else {
                desc.setText("投资领域：暂无");
            }
        }
    }

    @Override
    public int getLayoutRes(final int position) {
        return R.layout.item_index_investor;
    }
}
