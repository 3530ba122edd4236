/*
 * Binds each investor row: an avatar loaded by URL into the round image view through ImageLoader,
 * the name, an optional position, a flag icon and the résumé text.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.InvestorList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

public class InvestorAdapter extends BaseRecyclerAdapter<InvestorList> {

    public InvestorAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_investor_list;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView shapeImageView = holder.findView(R.id.riv_head);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvPosition = holder.findView(R.id.tv_position);
        ImageView ivFlag = holder.findView(R.id.iv_flag);
        TextView tvInfo = holder.findView(R.id.tv_info);

        InvestorList row = getItem(position);

        ImageLoader.loadImage(getContext(), row.getProfilePhotoUrl(), shapeImageView);

        tvName.setText(row.getRealname());
        // The separator is prefixed only when a position exists, so "Partner" shows as " |
        // Partner". A null or empty position sets an empty string, which clears any text left from
        // a recycled row.
        tvPosition.setText(TextUtils.isEmpty(row.getInvestmentPosition()) ? "" : " | " + row.getInvestmentPosition());
        // Only a join flag of exactly 1 shows the icon; any other value hides it.
        ivFlag.setVisibility(row.getJoinFlag() == 1 ? View.VISIBLE : View.GONE);

        tvInfo.setText(row.getResumes());

    }
}
