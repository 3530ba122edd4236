/*
 * Binds leaderboard rows for GameRank items into item_game_rank: the rank number, logo, name,
 * developer, and a movement indicator. The indicator's visibility, icon and color come from the
 * sign of getRankChange. The rank text goes through TextFormatUtils.padZero. Its color is chosen
 * per rank, with separate colors for the top three and a shared one for the rest.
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
import app.util.TextFormatUtils;

public class GameRankAdapter extends BaseRecyclerAdapter<GameRank> {
    public GameRankAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_game_rank;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView tvRank = holder.findView(R.id.tv_rank);
        ShapeImageView ivHead = holder.findView(R.id.siv_head);
        BaseTextView tvName = holder.findView(R.id.tv_name);
        BaseTextView tvCompany = holder.findView(R.id.tv_company);
        ImageView ivUp = holder.findView(R.id.iv_up);
        BaseTextView tvUp = holder.findView(R.id.tv_up);


        GameRank item = getItem(position);
        tvName.setText(item.getName());
        ImageLoader.loadDefaultImage( getContext(), item.getLogoUrl(), ivHead );
        tvCompany.setText(item.getDeveloper());
        int rankChange = item.getRankChange();
        // Visibility is restored before the branch because a holder reused from a zero-change row
        // would otherwise keep both views GONE.
        ivUp.setVisibility(View.VISIBLE);
        tvUp.setVisibility(View.VISIBLE);
        // Zero hides the indicator. A negative change shows the down icon and a positive one the
        // up icon, each with its own color. Math.abs prints 4 for both -4 and 4.
        if(rankChange == 0) {
            ivUp.setVisibility(View.GONE);
            tvUp.setVisibility(View.GONE);
        } else if(rankChange < 0) {
            ivUp.setImageResource(R.drawable.icon_rank_down_1);
            tvUp.setTextColor(Color.parseColor("#417505"));
            tvUp.setText(Math.abs(rankChange) + "");
        } else {
            ivUp.setImageResource(R.drawable.icon_rank_up_1);
            tvUp.setTextColor(Color.parseColor("#D0021B"));
            tvUp.setText(Math.abs(rankChange) + "");
        }

        int rank = item.getRank();
        tvRank.setText(TextFormatUtils.padZero(rank));
        // Ranks 1, 2 and 3 each map to their own color, and any other rank falls through to the
        // last one. For example, rank 2 takes the second color and rank 7 the fallback. Every row
        // sets a color, so recycled holders never keep a stale one.
        tvRank.setTextColor(rank == 1 ? Color.parseColor("#D0021B") :
                Color.parseColor(rank == 2 ? "#4A90E2" :
                        rank == 3 ? "#FF9116" : "#CCCCCC"));

    }
}
