/*
 * Binds individual investor rows into the same item layout as InvestmentAdapter, with the image
 * slots swapped: the first image holds the profile photo and the second is hidden. The subtitle
 * combines the organization and the position, and the last line lists investment categories.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.Investor;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

public class InvestorAdapter3 extends BaseRecyclerAdapter<Investor> {

    public InvestorAdapter3(final Context mContext) {
        super(mContext);
    }

    @Override
    public void bindItem(final ViewHolder holder, final int position) {
        final ShapeImageView riv_head = holder.findView(R.id.riv_head);
        final ShapeImageView riv_head2 = holder.findView(R.id.riv_head2);
        riv_head2.setVisibility(View.GONE);
        final TextView name = holder.findView(R.id.tv_name);
        final TextView position_ = holder.findView(R.id.tv_position);
        final TextView desc = holder.findView(R.id.tv_desc);
        final Investor item = getItem(position);
        // There is no placeholder path here, so getItem must return a non-null Investor for every
        // bound position.
        ImageLoader.loadImage(getContext(), item.getProfilePhotoUrl(), riv_head);
        name.setText(item.getRealname());
        // The subtitle is built like this: company "X" with position "Partner" gives "X |
        // Partner". An empty company is replaced by a fixed no-organization text, with the
        // position still appended. An empty position leaves the company alone.
        String companyName = "";
        if (!TextUtils.isEmpty(item.getCompanyName())) {
            companyName += item.getCompanyName();
        } else {
            companyName += "暂无机构";
        }
        if (!TextUtils.isEmpty(item.getInvestmentPosition())) {
            companyName += " | " + item.getInvestmentPosition();
        }
        position_.setText(companyName);

        // The category text uses the same comma replacement and fallback as InvestmentAdapter.
        if (!TextUtils.isEmpty(item.getInvestCategory())) {
            desc.setText("投资领域：" + item.getInvestCategory().replace(",", "、"));
        } else {
            desc.setText("投资领域：暂无");
        }
    }

    @Override
    public int getLayoutRes(final int position) {
        return R.layout.item_index_investor;
    }
}
