/*
 * Shows global project search results as a logo and a company name, with matches of the search key
 * highlighted. The name is always passed through HTML parsing.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.Investment;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;
import app.util.TextFormatUtils;

public class GlobalProjectSearchAdapter extends BaseRecyclerAdapter<Investment> {

    /**
     * Set through the constructor; a null or empty key turns highlighting off.
     */
    public String key = "";

    public GlobalProjectSearchAdapter(Context context, String key) {
        super(context);
        this.key = key;
    }

    @Override
    public int getLayoutRes(int i) {
        return R.layout.item_search_global_project;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView head = holder.findView(R.id.riv_head);
        TextView title = holder.findView(R.id.tv_title);

        ImageLoader.loadProjectImage(getContext(), getItem(position).getCompanyLogoUrl(), head);
        String text = getItem(position).getCompanyName();

        // Highlights only when both the key and the name are non-empty; otherwise the plain name
        // is kept.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(text)) {
            text = TextFormatUtils.highlight(text, key, "#FF3334");
        }
        // fromHtml runs even when nothing was highlighted, so a null name becomes an empty title
        // and markup characters in a plain name are still parsed.
        title.setText(androidx.core.text.HtmlCompat.fromHtml(text == null ? "" : text, 0));
    }

}
