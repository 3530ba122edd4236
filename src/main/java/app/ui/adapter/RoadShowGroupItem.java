/*
 * Renders live-room group messages as one line of name, " :" and content, with the member's role
 * shown in a separate tag view. The name is prefixed with spaces that scale with the role length,
 * and the name and colon get their own colour span.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.RoadShowLeaveMsg;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class RoadShowGroupItem extends BaseRecyclerAdapter<RoadShowLeaveMsg> {

    public RoadShowGroupItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView mTagTv = holder.findView(R.id.tv_tag);
        TextView mContentTv = (BaseTextView) holder.findView(R.id.tv_content);

        RoadShowLeaveMsg msg = getItem(position);

        String name = msg.getMemberName();

        String str = msg.getRole();
        if (str == null) {
            str = "";
        }

        mTagTv.setText(str);
        // The host label and any unknown role each set a tag background. The audience label clears
        // str, so its tag is hidden and the line gets no padding.
        if ("主持人".equals(str)) {
            mTagTv.setBackgroundResource(R.drawable.bg_live_host_tag);
        } else if ("观众".equals(str)) {
            str = "";
        } else {
            mTagTv.setBackgroundResource(R.drawable.bg_live_guest_tag);
        }

        // spaces that leave room for the role tag drawn over the start of the text
        String tagLen = "";
        // The padding is three spaces per role character plus five; a three-character role gives
        // 14 spaces.
        for (int i = 0; i < str.length() * 3 + 5; i++) {
            tagLen += " ";
        }

        if (TextUtils.isEmpty(str)) {
            mTagTv.setVisibility(View.GONE);
            tagLen = "";
        } else {
            mTagTv.setVisibility(View.VISIBLE);
            name = tagLen + name;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(name + " :" + msg.getContent());
        ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
        // The span starts after the padding and ends after " :", so it covers the name and colon.
        // Example: 14 spaces and the name "Li" make name 16 characters long, so the span runs from
        // 14 to 18.
        builder.setSpan(redForegroundColorSpan, tagLen.length(), (name + " :").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContentTv.setText(builder);
    }

    @Override
    public int getLayoutRes(int position) {
        return R.layout.item_road_show_group;
    }
}
