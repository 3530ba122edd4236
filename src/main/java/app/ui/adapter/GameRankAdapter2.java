/*
 * Binds game chart entries: rank, logo, name, developer, rank movement and a flow of related stock
 * tags. When searchMode is true, the coloured rank and movement block is swapped for a text rank
 * line. In that mode a keyword set through setKeyword is highlighted in the name. Tapping a stock
 * tag opens GameListedCompanyActivity for that company's id. Both fields are read on every bind,
 * so a change shows only after rows are rebound.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.gamerank.GameListedCompanyActivity;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.vo.GameRank;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;
import app.util.TextFormatUtils;
import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;

public class GameRankAdapter2 extends BaseRecyclerAdapter<GameRank> {
    /**
     * Highlighting applies only when searchMode is true and both keyword and name are non-empty.
     */
    public String keyword;

    /**
     * The one-argument constructor leaves this false.
     */
    public boolean searchMode = false;

    public GameRankAdapter2(Context context) {
        super(context);
    }

    public GameRankAdapter2(Context context, boolean searchMode) {
        super(context);
        this.searchMode = searchMode;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_game_rank_single;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView tvRank = holder.findView(R.id.tv_rank);
        ShapeImageView sivHead = holder.findView(R.id.siv_head);
        BaseTextView tvName = holder.findView(R.id.tv_name);
        BaseTextView tvCompany= holder.findView(R.id.tv_company);
        TagFlowLayout tflTags = holder.findView(R.id.tfl_tags);
        BaseTextView tvSearchRank = holder.findView(R.id.tv_search_rank);
        LinearLayout llUp = holder.findView(R.id.ll_up);
        ImageView ivUp = holder.findView(R.id.iv_up);
        BaseTextView tvUp = holder.findView(R.id.tv_up);
        BaseTextView tvNoUp = holder.findView(R.id.tv_no_up);


        GameRank data = getItem(position);
        int bean = data.getRank();
        // Ranks 1, 2 and 3 each get their own colour, and every other rank shares a fourth colour.
        tvRank.setText(TextFormatUtils.padZero(bean));
        tvRank.setTextColor(bean == 1 ? Color.parseColor("#D0021B") : (bean == 2 ? Color.parseColor("#4A90E2") : (bean == 3 ? Color.parseColor("#FF9116") : Color.parseColor("#CCCCCC"))));
        // Every toggled view is set in both branches so a recycled holder does not keep the other
        // mode's layout.
        if (searchMode) {
            tvRank.setVisibility(View.GONE);
            tvSearchRank.setVisibility(View.VISIBLE);
            llUp.setVisibility(View.GONE);
            // In search mode, rank 7 shows as "畅销榜：7" (bestseller chart: 7), without padZero.
            tvSearchRank.setText("畅销榜：" + data.getRank());
        } else {
            tvRank.setVisibility(View.VISIBLE);
            tvSearchRank.setVisibility(View.GONE);
            llUp.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadDefaultImage(getContext(), data.getLogoUrl(), sivHead);

        String name = data.getName();
        if(!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(name) && searchMode){
            // 搜索时高亮关键字
            name = TextFormatUtils.highlight(name, keyword, "#D0021B");
            // The highlighted string is parsed as HTML in legacy mode before display.
            CharSequence highlightedName = androidx.core.text.HtmlCompat.fromHtml(name, 0);
            tvName.setText(highlightedName);
        }else {
            tvName.setText(data.getName());
        }
        tvCompany.setText(data.getDeveloper());

        // A change of 0 shows only tvNoUp. Otherwise the sign picks the down or up icon and
        // colour, and the text shows the magnitude, so -4 displays "4" with the down icon.
        if (data.getRankChange() == 0) {
            tvNoUp.setVisibility(View.VISIBLE);
            ivUp.setVisibility(View.GONE);
            tvUp.setVisibility(View.GONE);
        } else {
            int i = data.getRankChange();
            tvNoUp.setVisibility(View.GONE);
            ivUp.setVisibility(View.VISIBLE);
            tvUp.setVisibility(View.VISIBLE);
            if (i < 0) {
                ivUp.setImageResource(R.drawable.icon_rank_down_1);
                tvUp.setText(Math.abs(data.getRankChange()) + "");
                tvUp.setTextColor(Color.parseColor("#417505"));
            } else {
                ivUp.setImageResource(R.drawable.icon_rank_up_1);
                tvUp.setText(Math.abs(data.getRankChange()) + "");
                tvUp.setTextColor(Color.parseColor("#D0021B"));
            }

        }

        // A new TagAdapter is set on each bind over this item's stock list. Tags with an empty
        // stock name are still inflated, only hidden, so tag positions keep matching the list
        // indexes that the click listener uses.
        tflTags.setAdapter(new TagAdapter<GameRank.RelatedStockCompanyList>(data.getRelatedStockCompanyList()) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, GameRank.RelatedStockCompanyList o) {


                BaseTextView tagShow = (BaseTextView) inflater.inflate(R.layout.tv_game_rank_stock_tag, tflTags, false);

                tagShow.setText(o.getStockName());

                if (TextUtils.isEmpty(o.getStockName())){
                    tagShow.setVisibility(View.GONE);
                }else {
                    tagShow.setVisibility(View.VISIBLE);
                }


                return tagShow;
            }
        });

        // position1 indexes getRelatedStockCompanyList() directly, and a null entry is skipped
        // without navigating.
        tflTags.setOnTagClickListener((view, position1, parent) -> {
            GameRank.RelatedStockCompanyList relatedStockCompanyList =
                    data.getRelatedStockCompanyList().get(position1);
            if (relatedStockCompanyList == null) return false;
            Intent intent = new Intent(getContext(), GameListedCompanyActivity.class);
            intent.putExtra("listedId", relatedStockCompanyList.getId());
            getContext().startActivity(intent);
            return false;
        });

    }

    /**
     * Takes effect when rows are next bound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
