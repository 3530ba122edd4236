/*
 * Binds game ranking rows from GameRank items into item_game_change: a logo loaded via
 * ImageLoader.loadDefaultImage, the name, a comparison caption, and the current rank. The rank
 * change value decides whether the arrow icon and count are shown. Its sign picks the icon and the
 * count's color.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.GameRank;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;
import androidx.core.text.HtmlCompat;

public class GameChangeAdapter extends BaseRecyclerAdapter<GameRank> {

    public GameChangeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_game_change;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView ivHead = holder.findView(R.id.siv_head);
        BaseTextView tvName = holder.findView(R.id.tv_name);
        BaseTextView tvChange = holder.findView(R.id.tv_change);
        ImageView ivUp = holder.findView(R.id.iv_up);
        BaseTextView tvUp = holder.findView(R.id.tv_up);
        BaseTextView tvRandk = holder.findView(R.id.tv_rank);

        GameRank item = getItem(position);
        ImageLoader.loadDefaultImage( getContext(), item.getLogoUrl(), ivHead );
        tvName.setText(item.getName());
        // Both views are made visible first so that a holder recycled from a zero-change row,
        // where they were hidden, shows them again.
        ivUp.setVisibility(View.VISIBLE);
        tvUp.setVisibility(View.VISIBLE);

        int rankChange = item.getRankChange();
        // A change of zero hides the arrow and count and uses the caption variant for no change.
        // Any other value uses the shorter caption and shows the count.
        if(rankChange == 0) {
            ivUp.setVisibility(View.GONE);
            tvUp.setVisibility(View.GONE);
            tvChange.setText("相比昨日游戏总榜 无变化");
        } else {
            tvChange.setText("相比昨日游戏总榜");
            // A negative change gets the down icon and one color, and a positive change gets the
            // up icon and another. Math.abs drops the sign, so -3 and 3 both display as 3.
            if(rankChange < 0) {
                ivUp.setImageResource(R.drawable.icon_rank_down_1);
                tvUp.setTextColor(Color.parseColor("#417505"));
                tvUp.setText(Math.abs(item.getRankChange()) + "");
            } else {
                ivUp.setImageResource(R.drawable.icon_rank_up_1);
                tvUp.setTextColor(Color.parseColor("#D0021B"));
                tvUp.setText(Math.abs(item.getRankChange()) + "");
            }
        }

        // The rank is placed inside a font tag so that only the number takes its own color.
        // HtmlCompat.fromHtml turns the markup into styled text for the view.
        tvRandk.setText(HtmlCompat.fromHtml("当前畅销第<font color=\"#000000\"> "+item.getRank()+" </font>名", 63));
    }
}
