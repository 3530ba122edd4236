/*
 * Binds NewsComment items into rows with the commenter's avatar loaded through ImageLoader, the
 * member name, the formatted creation time and the comment text.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.NewsComment;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.DateUtils;
import app.util.ImageLoader;

public class NewsCommentAdapter extends BaseRecyclerAdapter<NewsComment> {

    public NewsCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_news_comment;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView civHead = holder.findView(R.id.civ_head);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvTime = holder.findView(R.id.tv_time);
        TextView tvComment = holder.findView(R.id.tv_comment);
        NewsComment vo = getItem(position);
        // The avatar goes through loadImage, not the loadDefaultImage used by the game and
        // interview list rows.
        ImageLoader.loadImage(getContext(), vo.getProfilePhotoUrl(), civHead);
        tvName.setText(vo.getMemberName());
        // The time is formatted with DateUtils.formatDateTime, unlike the interview comments,
        // which use formatTimestamp.
        tvTime.setText(DateUtils.formatDateTime(vo.getCreateTime()));
        tvComment.setText(vo.getCommentContent());
    }
}
