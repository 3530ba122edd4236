/*
 * Binds collected news items into rows with a title, an optional category tag, a source-and-date
 * line and an optional image. Each optional part is shown or hidden per item.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CollectNewsNormal;

import app.data.CategoryNames;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NewsNormalAdapter extends BaseRecyclerAdapter<CollectNewsNormal> {

    public NewsNormalAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_news_normal;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        ShapeImageView image = holder.findView(R.id.iv_head);
        TextView title = holder.findView(R.id.tv_title);
        TextView tag = holder.findView(R.id.tv_tag);
        TextView from = holder.findView(R.id.tv_from);

        CollectNewsNormal mapModel = getItem(position);
        // With no category the tag is hidden; otherwise the stored category goes through
        // CategoryNames.categoryName before display. Visibility is set in both branches so
        // recycled rows stay correct.
        if (TextUtils.isEmpty(mapModel.getNewsCategory())) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            tag.setText(CategoryNames.categoryName(mapModel.getNewsCategory()));
        }
        title.setText(mapModel.getNewsTitle());
        // The source name and "·" lead the line only when a source exists; otherwise only the date
        // shows, in yyyy.MM.dd format.
        String source = "";
        if (!TextUtils.isEmpty(mapModel.getSourceName()))
            source += mapModel.getSourceName() + "·";

        source += new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(
                mapModel.getCreateTime());
        from.setText(source);

        // With no image URL the image view is hidden and no load starts; both branches set
        // visibility, so a recycled row cannot keep a stale state.
        if (TextUtils.isEmpty(mapModel.getNewsImageUrl())) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            ImageLoader.loadDefaultImage(getContext(), mapModel.getNewsImageUrl(), image);
        }
    }
}
