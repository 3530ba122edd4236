/*
 * Binds per-market rating entries into item_game_android_score rows. Row width is set from the
 * list length, and each row shows the market name, average score, yesterday's increase and comment
 * count.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.GameAndroidScore;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class GameAndroidScoreAdapter extends BaseRecyclerAdapter<GameAndroidScore> {
    public GameAndroidScoreAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.item_game_android_score;
    }

    @Override
    public void bindItem(ViewHolder holder, int pos) {

        BaseTextView tvName = holder.findView(R.id.tv_name);
        BaseTextView tvScore = holder.findView(R.id.tv_score);
        BaseTextView tvAdd = holder.findView(R.id.tv_add);
        BaseTextView tvAll = holder.findView(R.id.tv_all);
        LinearLayout llRoot = holder.findView(R.id.ll_root);
        View line = holder.findView(R.id.line);

        // With more than one item, each row gets the fixed qb_px_200 width and a divider, except
        // after the last row. A single item fills the parent and shows no divider. The width is
        // written into llRoot's existing LayoutParams object.
        int size = getItemCount();
        ViewGroup.LayoutParams layoutparams = llRoot.getLayoutParams();
        if (size > 1) {
            layoutparams.width = (int) getContext().getResources().getDimension(R.dimen.qb_px_200);
            line.setVisibility(View.VISIBLE);
            if (pos == (getItemCount() - 1)) {
                line.setVisibility(View.GONE);
            }
        } else {
            layoutparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            line.setVisibility(View.GONE);
        }

        GameAndroidScore item = getItem(pos);

        tvName.setText(item.getApplicationMarket());
        tvScore.setText(item.getAverageScore());
        tvAdd.setText(item.getYesterdayIncreasement());
        // The empty-string concatenation makes the argument a String, so setText receives text
        // rather than an int.
        tvAll.setText(item.getCommentAmount() + "");
    }

}
