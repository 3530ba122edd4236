/*
 * Binds the conversation list; each row shows a head image, title, last line, time and an unread
 * marker. Rows of type 3 are a summary with a fixed icon and a text built from a count. Other rows
 * show either a fixed system icon or the other party's photo, chosen by the system flag. In both
 * cases the unread marker is visible only when the relevant count is above zero.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;
import com.rendanex.ztl.vo.MsgAll;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.DateUtils;
import app.util.ImageLoader;

public class MsgItem extends BaseRecyclerAdapter<MsgAll> {


    public MsgItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        // These casts require the ids in item_msg to be a ShapeImageView and a MsgView; any other
        // view class there throws ClassCastException.
        ImageView mSysFlagIv = (ShapeImageView) holder.findView(R.id.riv_head);
        ImageView mHeadIv = (ShapeImageView) holder.findView(R.id.civ_head);
        TextView mUnreadView = (MsgView) holder.findView(R.id.mv_unread);
        TextView mTitleTv = holder.findView(R.id.tv_name);
        TextView mMsgTv = holder.findView(R.id.tv_msg);
        TextView mTimeTv = holder.findView(R.id.tv_time);
        MsgAll all = getItem(position);

        // Type 3 ignores the system flag and the unread count, and both its text and its marker
        // follow the update count. A count of 0 hides the marker but still shows the text with 0
        // in it.
        if (all.getMyType() == 3) {
            mSysFlagIv.setVisibility(View.VISIBLE);
            mHeadIv.setVisibility(View.GONE);

            mSysFlagIv.setImageResource(R.drawable.icon_default_drug);

            mTitleTv.setText(all.getOppositeName());
            mMsgTv.setText("还有" + all.getDrugUpdateCount() + "条内容更新未查看");
            mTimeTv.setText(DateUtils.formatTimestamp(all.getUpdateTime()));
            if (all.getDrugUpdateCount()>0){
                mUnreadView.setVisibility(View.VISIBLE);
            } else {
                mUnreadView.setVisibility(View.GONE);
            }
        } else {
            // Only a system flag of 1 shows the fixed system icon; any other value loads the other
            // party's photo into the round head view instead.
            if (all.getSystemFlag() == 1) {
                mSysFlagIv.setVisibility(View.VISIBLE);
                mHeadIv.setVisibility(View.GONE);

                mSysFlagIv.setImageResource(R.drawable.icon_default_system);
            } else {
                mSysFlagIv.setVisibility(View.GONE);
                mHeadIv.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getContext(), all.getOppositeProfilePhotoUrl(), mHeadIv);
            }

            mTitleTv.setText(all.getOppositeName());
            mMsgTv.setText(all.getLastMsgContent());
            mTimeTv.setText(DateUtils.formatTimestamp(all.getUpdateTime()));

            if (all.getUnreadCount() > 0) {
                mUnreadView.setVisibility(View.VISIBLE);
            } else {
                mUnreadView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getLayoutRes(int position) {
        return R.layout.item_msg;
    }
}
