/*
 * Renders one row per GameCompanyGame: logo, name, type, listing date and two rank blocks, one for
 * the best-seller chart and one for the free/paid chart. Both blocks follow the same rules. A rank
 * of zero hides the whole block, and a change of zero hides the arrow and the number. Otherwise
 * the sign of the change picks the arrow drawable and the text colour, and the number shown is its
 * absolute value.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.GameCompanyGame;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

public class GameCompanyRankAdapter extends BaseRecyclerAdapter<GameCompanyGame> {

    public GameCompanyRankAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_game_company_rank;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView sivHead = holder.findView(R.id.siv_head);
        TextView tvName = (BaseTextView)holder.findView(R.id.tv_name);
        TextView tvPrice = (BaseTextView)holder.findView(R.id.tv_price);
        TextView tvTime = (BaseTextView)holder.findView(R.id.tv_time);
        TextView tvSellRank = (BaseTextView)holder.findView(R.id.tv_sell_rank);
        ImageView ivSellRankChange = holder.findView(R.id.iv_sell_rank_change);
        TextView tvSellRankChange = (BaseTextView)holder.findView(R.id.tv_sell_rank_change);
        LinearLayout llSellRank = holder.findView(R.id.ll_sell_rank);

        TextView tvFreeRank = (BaseTextView)holder.findView(R.id.tv_free_rank);
        ImageView ivFreeRankChange = holder.findView(R.id.iv_free_rank_change);
        TextView tvFreeRankChange = (BaseTextView)holder.findView(R.id.tv_free_rank_change);
        LinearLayout llFreeRank = holder.findView(R.id.ll_free_rank);

        GameCompanyGame vo = getItem(position);
        ImageLoader.loadDefaultImage(getContext(), vo.getLogoUrl(), sivHead);
        tvName.setText(vo.getName());
        // The price view is given the game type, not a price.
        tvPrice.setText(vo.getGameType());
        tvTime.setText("上架时间："+vo.getOnBoardDate());
        tvSellRank.setText("畅销榜："+vo.getBestSellRank());
        // Math.abs drops the sign because the arrow carries the direction. A change of -3 shows
        // "3" beside icon_rank_down_2 in #417505, and +3 shows "3" beside icon_rank_up_2 in
        // #D0021B.
        tvSellRankChange.setText(""+Math.abs(vo.getBestSellRankChange()));
        // Visibility is set in both branches, so a recycled row that hid the block for a zero rank
        // shows it again.
        if (vo.getBestSellRank()==0) {
            llSellRank.setVisibility(View.GONE);
        } else {
            llSellRank.setVisibility(View.VISIBLE);
        }
        // The change is checked apart from the rank, so a ranked game with no change shows its
        // rank text without an arrow or a number.
        if (vo.getBestSellRankChange()==0) {
            ivSellRankChange.setVisibility(View.GONE);
            tvSellRankChange.setVisibility(View.GONE);
        } else {
            int value = vo.getBestSellRankChange();
            ivSellRankChange.setVisibility(View.VISIBLE);
            tvSellRankChange.setVisibility(View.VISIBLE);
            // A negative change takes the down icon, and any positive value takes the up icon;
            // zero never reaches this branch.
            if (value<0) {
                ivSellRankChange.setImageResource(R.drawable.icon_rank_down_2);
                tvSellRankChange.setTextColor(Color.parseColor("#417505"));
            } else {
                ivSellRankChange.setImageResource(R.drawable.icon_rank_up_2);
                tvSellRankChange.setTextColor(Color.parseColor("#D0021B"));
            }
        }

        // The same four steps as the best-seller block, applied to the free/paid chart fields.
        tvFreeRank.setText("免费榜/付费榜："+vo.getFreeChargeRank());
        tvFreeRankChange.setText(""+Math.abs(vo.getFreeChargeRankChange()));
        if (vo.getFreeChargeRank()==0) {
            llFreeRank.setVisibility(View.GONE);
        } else {
            llFreeRank.setVisibility(View.VISIBLE);
        }
        if (vo.getFreeChargeRankChange()==0) {
            ivFreeRankChange.setVisibility(View.GONE);
            tvFreeRankChange.setVisibility(View.GONE);
        } else {
            int value = vo.getFreeChargeRankChange();
            ivFreeRankChange.setVisibility(View.VISIBLE);
            tvFreeRankChange.setVisibility(View.VISIBLE);
            if (value<0) {
                ivFreeRankChange.setImageResource(R.drawable.icon_rank_down_2);
                tvFreeRankChange.setTextColor(Color.parseColor("#417505"));
            } else {
                ivFreeRankChange.setImageResource(R.drawable.icon_rank_up_2);
                tvFreeRankChange.setTextColor(Color.parseColor("#D0021B"));
            }
        }
    }
}
