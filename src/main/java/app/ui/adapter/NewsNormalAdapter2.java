/*
 * Binds a news row with a title, an optional category tag, the source joined to a formatted date,
 * and an optional image. The Broccoli controller taken from the row view is cleared on every bind.
 * A null item, meaning no data yet, registers the four views with the controller and shows it
 * instead of filling them. `showTag` is set once through the constructor and gates the category
 * tag for all rows.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.NewsNormal;

import app.data.CategoryNames;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

import me.samlss.broccoli.Broccoli;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NewsNormalAdapter2 extends BaseRecyclerAdapter<NewsNormal> {
    /**
     * Defaults to false, so the single-argument constructor never shows the category tag.
     */
    public boolean showTag = false;

    public NewsNormalAdapter2(Context context) {
        super(context);
    }

    public NewsNormalAdapter2(Context context, boolean showTag) {
        super(context);
        this.showTag = showTag;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {
        ShapeImageView ivHead = (ShapeImageView) viewHolder.findView(R.id.iv_head);
        TextView tvTitle = (TextView) viewHolder.findView(R.id.tv_title);
        TextView tvTag = (TextView) viewHolder.findView(R.id.tv_tag);
        TextView tvFrom = (TextView) viewHolder.findView(R.id.tv_from);

        NewsNormal item = getItem(position);

        // The controller comes from the row view and removeAllPlaceholders() runs for every row, null item or not.
        Broccoli controller = getViewConfig(viewHolder.getItemView());
        controller.removeAllPlaceholders();

        // A null item only sets up the controller. The text and visibility from any earlier bind
        // of this view stay underneath.
        if (item == null) {
            addClickableViews(controller, ivHead, tvTitle, tvTag, tvFrom);
            controller.show();

        } else {
            // The tag shows only when the adapter allows tags and the item has a non-empty
            // category. The category code is mapped to display text through CategoryNames.
            if (!TextUtils.isEmpty(item.getNewsCategory()) && showTag) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(CategoryNames.categoryName(item.getNewsCategory()));
            } else {
                tvTag.setVisibility(View.GONE);
            }
            tvTitle.setText(item.getNewsTitle());

            // The source name and a "·" separator are prefixed only when the name is non-empty.
            // Otherwise the line holds the date alone.
            String sb = !TextUtils.isEmpty(item.getSourceName()) ? (item.getSourceName() + "·") : "";
            // The date pattern is a four-digit year, then two-digit month and day, separated by
            // dots. A new formatter is built for each bind.
            tvFrom.setText(sb + new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(item.getOccurredTime()));
            // An empty image URL hides the image view, and any non-empty URL shows it and loads
            // the image. Both paths set visibility so recycled rows stay correct.
            if (TextUtils.isEmpty(item.getNewsImageUrl())) {
                ivHead.setVisibility(View.GONE);
            } else {
                ivHead.setVisibility(View.VISIBLE);
                ImageLoader.loadDefaultImage(getContext(), item.getNewsImageUrl(), ivHead);
            }
        }
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_news_normal;
    }
}
