/*
 * Binds a one-to-one chat list in which each message sits on the left or the right. The sender
 * flag picks which of the two bubble containers in the shared item layout is shown, and the text
 * and sender photo go only into that side. The time line above the bubble is filled for every
 * message from its creation timestamp.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.MsgOne;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.DateUtils;
import app.util.ImageLoader;

public class CustomerMsgItem extends BaseRecyclerAdapter<MsgOne> {

    public CustomerMsgItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView mTimeTv = holder.findView(R.id.tv_time);
        TextView mMsgLeftTv = holder.findView(R.id.tv_msg1);
        TextView mMsgRightTv = holder.findView(R.id.tv_msg2);
        ShapeImageView mHeadLeftIv = holder.findView(R.id.riv_head1);
        ShapeImageView mHeadRightIcon = holder.findView(R.id.riv_head2);

        MsgOne one = getItem(position);
        //时间
        mTimeTv.setText(DateUtils.formatTimestamp(one.getCreateTime()));
        // Only a flag of 1 uses the right-hand bubble; any other value, including 0, falls to the
        // left-hand one. The hidden side's text and photo are not reset, since its whole container
        // is set GONE.
        if (one.getSenderFlag() == 1) {
            holder.findView(R.id.rl_msg1).setVisibility(View.GONE);
            holder.findView(R.id.rl_msg2).setVisibility(View.VISIBLE);

            // Text is written when the content is non-empty; otherwise it is cleared.
            if (!TextUtils.isEmpty(one.getMessageContent())) {
                mMsgRightTv.setText(one.getMessageContent());
            } else {
                mMsgRightTv.setText("");
            }

            // The sender photo goes into the right-hand head view, to match the bubble that was
            // just made visible.
            ImageLoader.loadImage(getContext(), one.getSenderPhotoUrl(), mHeadRightIcon);
        } else {
            holder.findView(R.id.rl_msg1).setVisibility(View.VISIBLE);
            holder.findView(R.id.rl_msg2).setVisibility(View.GONE);

            if (!TextUtils.isEmpty(one.getMessageContent())) {
                mMsgLeftTv.setText(one.getMessageContent());
            } else {
                mMsgLeftTv.setText("");
            }
            // Same sender photo field as above, but loaded into the left-hand head view for the
            // other side.
            ImageLoader.loadImage(getContext(), one.getSenderPhotoUrl(), mHeadLeftIv);
        }

    }

    @Override
    public int getLayoutRes(int position) {
        return R.layout.item_msg_customer;
    }
}
