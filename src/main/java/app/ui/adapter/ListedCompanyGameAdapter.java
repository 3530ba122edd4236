/*
 * Binds one game in a listed-company game ranking: its logo, name and chart rank, an arrow and
 * magnitude for the rank change, the developer, an earnings share shown as a percent and an
 * average income. The rank-change block is hidden when the change is 0. Otherwise the sign of the
 * change picks the arrow icon and the text color, while the text always shows the absolute value.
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
import com.rendanex.ztl.vo.GameListedCompanyGame;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;
import app.util.NumberUtils;

public class ListedCompanyGameAdapter extends BaseRecyclerAdapter<GameListedCompanyGame> {

    public ListedCompanyGameAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {
        ShapeImageView sivHead = (ShapeImageView) viewHolder.findView(R.id.siv_head);
        TextView tvName = (BaseTextView) viewHolder.findView(R.id.tv_name);
        TextView tvRank = (BaseTextView) viewHolder.findView(R.id.tv_rank);
        ImageView ivChange = (ImageView) viewHolder.findView(R.id.iv_change);
        TextView tvChange = (BaseTextView) viewHolder.findView(R.id.tv_change);
        LinearLayout llChange = (LinearLayout) viewHolder.findView(R.id.ll_change);

        TextView tvCompany = (BaseTextView) viewHolder.findView(R.id.tv_company);
        TextView tvIncome = (BaseTextView) viewHolder.findView(R.id.tv_income);
        TextView tvIncomeAverage = (BaseTextView) viewHolder.findView(R.id.tv_income_average);
        LinearLayout llIncome = (LinearLayout) viewHolder.findView(R.id.ll_income);


        GameListedCompanyGame item = getItem(position);

        // 处理头像
        ImageLoader.loadDefaultImage(getContext(), item.getLogoUrl(), sivHead);
        // 处理产品名称
        tvName.setText(item.getName());
        // 处理销量排名
        tvRank.setText("畅销榜：" + item.getRank());
        // 处理销量排名变化
        if (item.getRankChange() == 0) {
            // Only the container is hidden. The arrow and number inside keep their last values
            // until a non-zero change sets them again.
            llChange.setVisibility(View.GONE);
        } else {
            int change = item.getRankChange();
            // 显示排名升降
            llChange.setVisibility(View.VISIBLE);
            // A negative change takes the down icon and the first color. For example, -3 shows the
            // down arrow with "3", and +5 shows the up arrow with "5" in the second color.
            if (change < 0) {
                ivChange.setImageResource(R.drawable.icon_rank_down_1);
                tvChange.setTextColor(Color.parseColor("#417505"));
                tvChange.setText(Math.abs(item.getRankChange()) + "");
            } else {
                // Both branches set the icon, text and color, so a recycled row never shows a
                // mixed state.
                ivChange.setImageResource(R.drawable.icon_rank_up_1);
                tvChange.setText(Math.abs(item.getRankChange()) + "");
                tvChange.setTextColor(Color.parseColor("#D0021B"));
            }
        }

        // 处理公司
        tvCompany.setText(item.getDeveloper());
        // 处理收益占比
        tvIncome.setText(NumberUtils.formatDouble(item.getEarningRatio()) + "%");
        // 处理平均收益
        tvIncomeAverage.setText(NumberUtils.formatDouble(item.getAverageIncome()));

    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_game_listed_company_rank;
    }
}
