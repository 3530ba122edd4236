/*
 * Shows a list of project images, one per ProjectSubImages entry, by handing each image URL and
 * the row's ImageView to ImageLoader.loadProjectImage with the adapter's context.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.ProjectSubImages;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

public class EquityProjectImageAdapter extends BaseRecyclerAdapter<ProjectSubImages> {
    public EquityProjectImageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_equity_info_project_image;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ImageView ivHead = (ImageView)holder.findView(R.id.iv_head);
        ProjectSubImages vo = getItem(position);
        // Loading is left entirely to ImageLoader; this adapter adds no click handling of its own.
        ImageLoader.loadProjectImage(getContext(), vo.getImageUrl(), ivHead);
    }
}
