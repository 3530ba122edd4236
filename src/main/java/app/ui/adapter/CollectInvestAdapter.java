/*
 * Shows a mixed favourites list in which each item's favoriteType picks both the row layout and
 * the binding branch. Type 0 is a person with avatar, name, position and resume; any other value
 * is an organisation with logo, name, description and investor count. getItemViewType,
 * getLayoutRes and bindItem must agree on this split, because each branch looks up the view ids of
 * its own layout.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CollectInvest;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

public class CollectInvestAdapter extends BaseRecyclerAdapter<CollectInvest> {

    public CollectInvestAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        // Only 0 maps to the person layout; any other view type, such as 1 or 2, gets the
        // organisation layout.
        if (viewType == 0) {
            return R.layout.item_investor_list;
        }
        return R.layout.item_tab_investor;
    }

    /**
     * Returning favoriteType as the view type keeps a separate holder pool per type, so a recycled
     * holder matches the branch bindItem takes for that item.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getFavoriteType();
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        CollectInvest mapModel = getItem(position);
        if (mapModel.getFavoriteType() == 0) {
            ShapeImageView avatar = holder.findView(R.id.riv_head);
            TextView name = holder.findView(R.id.tv_name);
            TextView worker = holder.findView(R.id.tv_position);
            ImageView security = holder.findView(R.id.iv_flag);
            TextView desc = holder.findView(R.id.tv_info);
            ImageLoader.loadImage(getContext(), mapModel.getProfilePhotoUrl(), avatar);
            name.setText(mapModel.getRealname());
            // The position line is reset to "" rather than skipped, so a recycled holder loses its
            // old text, and the " | " separator appears only when a position exists.
            if (TextUtils.isEmpty(mapModel.getInvestmentPosition())) {
                worker.setText("");
            } else {
                worker.setText(" | " + mapModel.getInvestmentPosition());
            }
            security.setVisibility(View.VISIBLE);
            desc.setText(mapModel.getResumes());
        } else {
            TextView name = holder.findView(R.id.tv_name);
            TextView job = holder.findView(R.id.tv_job);
            TextView info = holder.findView(R.id.tv_desc);
            TextView tag = holder.findView(R.id.tv_tag);
            ShapeImageView avatar1 = holder.findView(R.id.iv_head);
            // The first avatar slot is hidden and the logo goes into iv_head2; after the INVISIBLE
            // and then VISIBLE calls, iv_head2 ends up visible.
            avatar1.setVisibility(View.INVISIBLE);
            ShapeImageView avatar = holder.findView(R.id.iv_head2);
            avatar.setVisibility(View.INVISIBLE);
            avatar.setVisibility(View.VISIBLE);
            ImageLoader.loadDefaultImage(getContext(), mapModel.getCompanyLogoUrl(), avatar);
            name.setText(mapModel.getCompanyName());
            job.setVisibility(View.GONE);
            info.setText(mapModel.getCompanyDescription());
            // A member count of 5, for example, shows as "5位投资人".
            tag.setText(mapModel.getMemberCount() + "位投资人");
        }
    }
}
