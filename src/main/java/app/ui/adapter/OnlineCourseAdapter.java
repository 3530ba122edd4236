/*
 * Backs a list of plain String items using the item_online_course layout. getLayoutRes returns
 * that layout for every viewType.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.widget.ImageView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class OnlineCourseAdapter extends BaseRecyclerAdapter<String> {

    public OnlineCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_online_course;
    }

    /**
     * bindItem resolves the cover image, play icon, title, time and tag views from the holder by
     * id. It does not read the item at the given position.
     */
    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView ivTitle = holder.findView(R.id.iv_title);
        ImageView ivPlay = holder.findView(R.id.iv_play);
        BaseTextView tvTitle = holder.findView(R.id.tv_title);
        BaseTextView tvTime = holder.findView(R.id.tv_time);
        BaseTextView tvTag = holder.findView(R.id.tv_tag);
    }

}
