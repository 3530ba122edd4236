/*
 * Binds interview rows: cover image, play icon, title, date, like count and comment count. Tapping
 * the like area changes nothing in the item here. It posts an INTERVIEW_LIKE event carrying the
 * row position on the default EventBus, and the liked styling shown changes only when the row is
 * bound again.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

/**
 * 描述: 调研
 */
public class InterviewAdapter extends BaseRecyclerAdapter<Interview> {

    public InterviewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_interview;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        ImageView ivTitle = holder.findView(R.id.iv_title);
        ImageView ivPlay = holder.findView(R.id.iv_play);
        BaseTextView tvTitle = holder.findView(R.id.tv_title);
        BaseTextView tvTime = holder.findView(R.id.tv_time);
        ImageView ivGood = holder.findView(R.id.iv_good);
        BaseTextView tvGood = holder.findView(R.id.tv_good);
        LinearLayout llGood = holder.findView(R.id.ll_good);
        BaseTextView tvMsg = holder.findView(R.id.tv_msg);

        Interview interview = getItem(position);
        // 加载封面图
        ImageLoader.loadDefaultImage(getContext(), interview.getCoverUrl(), ivTitle);
        // The play icon shows only for a non-empty video URL; TextUtils.isEmpty treats null as
        // empty too.
        ivPlay.setVisibility(TextUtils.isEmpty(interview.getVideoUrl()) ? View.GONE : View.VISIBLE);

        tvTitle.setText(interview.getTitle());
        tvTime.setText(DateUtils.formatDate(interview.getDate()));
        tvGood.setText(interview.getLikeCount() + "");

        // A flag of 1 selects the liked icon and text color, and any other value gets the default
        // pair. Both branches set both, so a recycled row is fully reset.
        if (interview.getIlikeFlag() == 1) {
            tvGood.setTextColor(Color.parseColor("#FF3334"));
            ivGood.setImageResource(R.drawable.icon_interview_gooded);
        } else {
            ivGood.setImageResource(R.drawable.icon_interview_good);
            tvGood.setTextColor(Color.parseColor("#878484"));
        }

        // The event carries the adapter position captured in this bind, not the Interview item
        // itself.
        llGood.setOnClickListener(new DebounceClickListener(v -> {
            // 点赞
            EventBus.getDefault().post(new MessageEvent("INTERVIEW_LIKE", position));
        }));

        tvMsg.setText(interview.getCommentCount() + "");
    }
}
