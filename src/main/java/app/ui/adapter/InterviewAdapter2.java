/*
 * Binds Interview items into rows showing a cover, a date, a title and like and comment counts,
 * with a like icon that reflects the viewer's like flag. Tapping the like area does not change the
 * row itself. It posts an INTERVIEW_OTHER_LIKE MessageEvent with the row position on the default
 * EventBus, so the subscriber must update the data and refresh the adapter.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.Interview;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.DateUtils;
import app.util.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class InterviewAdapter2 extends BaseRecyclerAdapter<Interview> {

    public InterviewAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_interview_other;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView sivHead = holder.findView(R.id.siv_head);
        TextView tvTime = (BaseTextView)holder.findView(R.id.tv_time);
        TextView tvTitle = (BaseTextView)holder.findView(R.id.tv_title);
        ImageView ivGood = holder.findView(R.id.iv_good);
        TextView tvGood = (BaseTextView)holder.findView(R.id.tv_good);
        LinearLayout llGood = holder.findView(R.id.ll_good);
        TextView tvMsg = (BaseTextView)holder.findView(R.id.tv_msg);

        Interview vo = getItem(position);
        ImageLoader.loadDefaultImage(getContext(), vo.getCoverUrl(), sivHead);
        tvTime.setText(DateUtils.formatDate(vo.getDate()));
        tvTitle.setText(vo.getTitle());
        // The counts are turned into strings by concatenation, because passing an int straight to
        // setText is treated as a string resource id.
        tvGood.setText(vo.getLikeCount()+"");
        tvMsg.setText(vo.getCommentCount()+"");

        // Flag 1 shows the liked icon and colour. Any other value shows the not-liked icon and
        // colour.
        if (vo.getIlikeFlag()!=1) {
            ivGood.setImageResource(R.drawable.icon_interview_good);
            tvGood.setTextColor(Color.parseColor("#878484"));
        } else {
            ivGood.setImageResource(R.drawable.icon_interview_gooded);
            tvGood.setTextColor(Color.parseColor("#FF3334"));
        }

        // The handler is wrapped in DebounceClickListener. The lambda captures the position given
        // to this bind, and that is the index the subscriber receives.
        llGood.setOnClickListener(new DebounceClickListener(v -> {
            EventBus.getDefault().post(new MessageEvent("INTERVIEW_OTHER_LIKE",position));
        }));
    }
}
