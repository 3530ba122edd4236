/*
 * Lists road show events with image, title, location, time range, an online or offline tag, and a
 * status button. The button's text and background follow the event's status and its video flag.
 * The button is made non-clickable, so the play icon is the only tap target. It opens the live
 * screen for an ongoing event with video or the replay screen for a finished one, and both screens
 * receive the show's name and code.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowLiveActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowVideoActivity;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.RoadShow;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.DateUtils;
import app.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RoadShowAdapter extends BaseRecyclerAdapter<RoadShow> {


    public RoadShowAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView img = holder.findView(R.id.siv_head);
        TextView title = holder.findView(R.id.tv_title);
        TextView location = holder.findView(R.id.tv_location);
        TextView time = holder.findView(R.id.tv_time);
        BaseTextView online = holder.findView(R.id.tv_online);
        Button signBtn = holder.findView(R.id.btn_sign);
        ImageView playIv = holder.findView(R.id.iv_play);

        RoadShow d = getItem(position);

        ImageLoader.loadDefaultImage(getContext(), d.getImageUrl(), img);
        title.setText(d.getName());
        location.setText(d.getLocation());
        String start, end;

        SimpleDateFormat startFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        start = startFormat.format(d.getStartTime());
        // The end time drops its date when start and end fall on the same day. A show from 09:00
        // to 11:30 on one day reads as the full start, a dash, then 11:30. An end on a later day
        // repeats the full date.
        if (DateUtils.isSameDate(new Date(d.getStartTime()), new Date(d.getEndTime()))) {
            end = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(d.getEndTime());
        } else {
            end = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(d.getEndTime());
        }

        time.setText(start + "-" + end);

        /**
         * 路演状态
         */
        signBtn.setClickable(false);
        // Status 0 reads 预告中 (upcoming), 1 reads 进行中 (in progress), and 2 and 3 are ended states.
        // Status 2 with the video flag set reads 暂无回放 (no replay yet), and status 3 with video
        // offers 观看回放 (watch replay). A status outside 0 to 3 changes neither the button nor the
        // icon, so they keep whatever state the view already had.
        if (d.getStatus() == 0) {
            signBtn.setBackgroundResource(R.drawable.bg_sign_btn_0);
            signBtn.setText("预告中");
            playIv.setVisibility(View.GONE);
        } else if (d.getStatus() == 1) {
            signBtn.setBackgroundResource(R.drawable.bg_sign_btn_1);
            signBtn.setText("进行中");
            // An online flag of 1 means the show has video. The play icon is visible only for
            // status 1 or 3 with that flag, which are exactly the two cases the click handler acts
            // on.
            if (d.getOnlineFlag() == 1) {//有视频
                playIv.setVisibility(View.VISIBLE);
            } else {
                playIv.setVisibility(View.GONE);
            }
        } else if (d.getStatus() == 2) {
            int onlineFlag = d.getOnlineFlag();//有无视频
            signBtn.setBackgroundResource(R.drawable.bg_sign_btn_2);
            if (onlineFlag == 1) {
                signBtn.setText("暂无回放");
            } else {
                signBtn.setText("已结束");
            }
            playIv.setVisibility(View.GONE);
        } else if (d.getStatus() == 3) {
            if (d.getOnlineFlag() == 1) {
                signBtn.setBackgroundResource(R.drawable.bg_sign_btn_1);
                signBtn.setText("观看回放");
                playIv.setVisibility(View.VISIBLE);
            } else {
                signBtn.setBackgroundResource(R.drawable.bg_sign_btn_2);
                signBtn.setText("已结束");
                playIv.setVisibility(View.GONE);
            }
        }
        /**
         * 是否是线上
         */
        if (d.getOnlineFlag() == 1) {
            online.setText("线上");
        } else {
            online.setText("线下");
        }

        // The handler rechecks status and flag on the item captured in this bind at tap time. Any
        // other combination returns before an intent is built.
        playIv.setOnClickListener(new DebounceClickListener(v -> {
            Intent playIntent = null;
            if (d.getStatus() == 1 && d.getOnlineFlag() == 1) { //进行中 且有视频
                playIntent = new Intent(getContext(), RoadShowLiveActivity.class);
                // Only the live screen receives startTime. Both screens receive the name and code
                // added below.
                playIntent.putExtra("startTime", d.getStartTime());
            } else if (d.getStatus() == 3 && d.getOnlineFlag() == 1) {//查看视频回放
                playIntent = new Intent(getContext(), RoadShowVideoActivity.class);
            } else {
                return;
            }
            playIntent.putExtra("roadShowName", d.getName());
            playIntent.putExtra("roadShowCode",d.getCode());
            getContext().startActivity(playIntent);
        }));
    }


    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_road_show;
    }
}
