package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.TIMTextMessage;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class RoadShowGroupMessageAdapter extends BaseRecyclerAdapter<TIMTextMessage> {

    public RoadShowGroupMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView tvTag = holder.findView(R.id.tv_tag);
        BaseTextView tvContent = holder.findView(R.id.tv_content);
        ImageView ivHandsUp = holder.findView(R.id.iv_hands_up);

        TIMTextMessage message = getItem(position);

        CharSequence spannableStringBuilder;
        String content = message.getContent();
        if (content.startsWith("handup://")) {// 举手消息
            tvTag.setVisibility(View.GONE);
            ivHandsUp.setVisibility(View.VISIBLE);
            tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_bar_selected));
            spannableStringBuilder = content.substring(9).replace("-", "，");
        } else { // 普通消息
            tvTag.setVisibility(View.VISIBLE);
            ivHandsUp.setVisibility(View.GONE);
            tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            String userTag = "";
            String userName = "";
            if (!TextUtils.isEmpty(message.getName())) {
                // The tag is the text before the first hyphen and the name is everything after it,
                // so 主持人-A gives tag 主持人 and name A. A name with no hyphen gives only a tag. A
                // name starting with a hyphen gives an empty tag and the rest as the name.
                userTag = message.getName().split("-")[0];
                if (userTag.length() < message.getName().length()) {
                    userName = message.getName().substring(userTag.length() + 1);
                }
            }
            // With neither tag nor name, the badge reads 系统 in the host style and the content is
            // prefixed with 11 spaces, without a colored name part.
            if (TextUtils.isEmpty(userName) && TextUtils.isEmpty(userTag)) {
                tvTag.setText("系统");
                tvTag.setBackgroundResource(R.drawable.bg_live_host_tag);

                String space = "";
                for (int i = 0; i < 1 + 10; i++) {
                    space += " ";
                }
                String msg = space + message.getContent();
                spannableStringBuilder = new SpannableStringBuilder(msg);
            } else {
                tvTag.setText(userTag);
                // Only the exact tag 主持人 gets the host badge style, and every other tag gets the
                // guest style.
                if (userTag.equals("主持人")) {
                    tvTag.setBackgroundResource(R.drawable.bg_live_host_tag);
                } else {
                    tvTag.setBackgroundResource(R.drawable.bg_live_guest_tag);
                }

                String space = "";
                // The padding grows with the tag at three spaces per tag character plus five, so a
                // three-character tag gives 14 spaces.
                for (int i = 0; i < userTag.length() * 3 + 1 + 4; i++) {
                    space += " ";
                }
                String msg = space + userName + " :" + message.getContent();
                // The gray span covers the name and the " :" separator, from the end of the
                // padding to just before the message text. The exclusive flags keep text inserted
                // at either edge from taking the color.
                SpannableStringBuilder builder = new SpannableStringBuilder(msg);
                spannableStringBuilder = builder;
                //更改名字部分的字体颜色
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), space.length(), (space + userName + " :").length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Each branch assigns either a plain string or a builder to one CharSequence, so a single
        // setText serves every case.
        tvContent.setText(spannableStringBuilder);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_road_show_group;
    }

}
