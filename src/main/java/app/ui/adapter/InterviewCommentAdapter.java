/*
 * Binds each InterviewComment into a row with an avatar, a name, a time, a like count and the
 * content, plus a nested list of its child comments. Every bind builds a new
 * InterviewSubCommentAdapter for the row's SuperRecyclerView, fills it from getChildren and hides
 * the nested list when there are no children. Like taps are reported rather than handled: an
 * INTERVIEW_COMMENT_LIKE event carrying the position goes to the default EventBus.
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
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.InterviewComment;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.DateUtils;
import app.util.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InterviewCommentAdapter extends BaseRecyclerAdapter<InterviewComment> {

    public InterviewCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_interview_comment;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        ShapeImageView sivHead = holder.findView(R.id.siv_head);
        TextView tvName = (BaseTextView)holder.findView(R.id.tv_name);
        TextView tvTime = (BaseTextView)holder.findView(R.id.tv_time);
        ImageView ivGood = holder.findView(R.id.iv_good);
        TextView tvGood = (BaseTextView)holder.findView(R.id.tv_good);
        LinearLayout llGood = holder.findView(R.id.ll_good);
        TextView tvComment = (BaseTextView)holder.findView(R.id.tv_comment);
        SuperRecyclerView recyclerView = holder.findView(R.id.recycler_view);
        View line = holder.findView(R.id.line);

        InterviewComment vo = getItem(position);
        ImageLoader.loadImage(getContext(),vo.getProfilePhotoUrl(), sivHead);
        tvName.setText(vo.getUserName());
        tvTime.setText(DateUtils.formatTimestamp(vo.getCreateTime()));
        tvGood.setText(vo.getLikeCount()+"");
        tvComment.setText(vo.getContent());

        // A fresh sub-adapter on each bind means a recycled row never shows the previous comment's
        // replies.
        InterviewSubCommentAdapter adapter = new InterviewSubCommentAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // items is a separate list from getChildren. A null children list leaves it empty, so
        // setData always receives a non-null list.
        List<InterviewComment> items = new ArrayList<>();
        if (vo.getChildren()!=null) {
            items.clear();
            items.addAll(vo.getChildren());
        }
        // With one or more replies the nested list is shown; with none it is GONE and takes no
        // space.
        if (items.size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        adapter.setData(items);
        adapter.notifyDataSetChanged();


        // Flag 1 shows the liked icon and colour, while 0 and -1 both show the not-liked icon and
        // colour.
        if (vo.getIlikeFlag()==0) {
            ivGood.setImageResource(R.drawable.icon_interview_good);
            tvGood.setTextColor(Color.parseColor("#878484"));
        } else if (vo.getIlikeFlag()==1) {
            ivGood.setImageResource(R.drawable.icon_interview_gooded);
            tvGood.setTextColor(Color.parseColor("#FF3334"));
        } else if (vo.getIlikeFlag()==-1) {
            ivGood.setImageResource(R.drawable.icon_interview_good);
            tvGood.setTextColor(Color.parseColor("#878484"));
        }


        // position is final and captured by the lambda, so the event carries the index from this
        // bind.
        llGood.setOnClickListener(new DebounceClickListener(v -> {
                EventBus.getDefault().post(new MessageEvent("INTERVIEW_COMMENT_LIKE",position));
        }));
    }
}
