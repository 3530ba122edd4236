/*
 * Shows project search results as a logo and a title, with the search keyword given at
 * construction highlighted inside each project name.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.DisplayProject;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;
import app.util.TextFormatUtils;

public class SearchProjectAdapter extends BaseRecyclerAdapter<DisplayProject> {

    /**
     * An empty or null keyword turns highlighting off; the constructor always overwrites this
     * default.
     */
    public String keyword = "";

    public SearchProjectAdapter(Context context,String keyword) {
        super(context);
        this.keyword = keyword;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_search_global_project;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        final ShapeImageView headImage = holder.findView(R.id.riv_head);
        final TextView title = holder.findView(R.id.tv_title);

        ImageLoader.loadProjectImage(getContext(),getItem(position).getProjectImageUrl(),headImage);

        String project_name = getItem(position).getProjectName();

        // highlight the search keyword in the project name
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(project_name)) {
            // The keyword and the color string go to TextFormatUtils.highlight, whose result
            // replaces the name before it is parsed as HTML.
            project_name = TextFormatUtils.highlight(project_name, keyword, "#FF3334");
        }
        // The name is always parsed by HtmlCompat in legacy mode (flag 0), whether highlighted or
        // not; a null name yields empty text.
        title.setText(androidx.core.text.HtmlCompat.fromHtml(project_name == null ? "" : project_name.toString(), 0));
    }
}
