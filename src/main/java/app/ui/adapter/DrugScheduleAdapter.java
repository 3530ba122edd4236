/*
 * Binds one drug per row: its name, its therapy area and, from the first entry of its progress
 * list, the indication, date and a seven-segment colored timeline with a status badge.
 * getItemCount can shrink the visible list to its first drug, controlled by showAll, which
 * setShowAll changes and follows with a full refresh; DrugProgressAdapter toggles it from its
 * more/less control. Only the first progress entry is ever read, so later entries do not affect
 * the row.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.text.HtmlCompat;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;
import com.rendanex.ztl.vo.DrugList;
import com.rendanex.ztl.vo.ProgressList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

import java.util.List;

public class DrugScheduleAdapter extends BaseRecyclerAdapter<DrugList> {

    /**
     * True shows every drug, false only the first; it starts false, so a new adapter is collapsed
     * until setShowAll(true). Writing the public field directly skips the refresh that setShowAll
     * performs.
     */
    public boolean showAll;

    public DrugScheduleAdapter(Context context) {
        super(context);

    }

    /**
     * Caps the count the RecyclerView sees without touching the stored list, e.g. five drugs give
     * 5 when expanded and 1 when collapsed, and an empty list gives 0 either way since min(0, 1)
     * is 0.
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        int fullCount = super.getItemCount();
        // collapsed: only the first drug is shown
        return showAll ? fullCount : Math.min(count, 1);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        LinearLayout mLlProgress = holder.findView(R.id.ll_progress);
        BaseTextView mTvName = holder.findView(R.id.tv_name);
        //需要动态改背景的
        MsgView mMvStatus = holder.findView(R.id.mv_status);
        BaseTextView mTvStatus = holder.findView(R.id.tv_status);
        BaseTextView mTvTime = holder.findView(R.id.tv_time);
        // 时间轴（每个进度的状态背景色不一样）
        View mView1 = holder.findView(R.id.view_1);
        View mView2 = holder.findView(R.id.view_2);
        View mView3 = holder.findView(R.id.view_3);
        View mView4 = holder.findView(R.id.view_4);
        View mView5 = holder.findView(R.id.view_5);
        View mView6 = holder.findView(R.id.view_6);
        View mView7 = holder.findView(R.id.view_7);
        BaseTextView mTvCure = holder.findView(R.id.tv_cure);
        BaseTextView mTvIndicator = holder.findView(R.id.tv_indicator);

        DrugList drugList = getItem(position);
        mTvName.setText(drugList.getDrugName());
        // The bracketed label is drawn in black through a legacy-mode HTML font tag, and the
        // therapy area is appended as-is, so it is parsed as HTML too.
        mTvCure.setText(HtmlCompat.fromHtml("<font color=\"#000000\">【治疗领域】</font>" + drugList.getCureSphere(), Html.FROM_HTML_MODE_LEGACY));
        List<ProgressList> progressList = drugList.getProgressList();
        if (progressList.size() > 0) {
            mLlProgress.setVisibility(View.VISIBLE);
            // An empty or null indication is shown as "-".
            mTvIndicator.setText(HtmlCompat.fromHtml("<font color=\"#000000\">【适应症】</font>" + (TextUtils.isEmpty(progressList.get(0).getIndication()) ? "-" : progressList.get(0).getIndication()), Html.FROM_HTML_MODE_LEGACY));
            mTvTime.setText(progressList.get(0).getProgressDate());

            // color1 is the unfilled segment shade; color2 to color8 are the stage colors, one for
            // each progressValue 0 to 6 in order.
            int color1 = Color.parseColor("#E4E4E4");
            int color2 = Color.parseColor("#FEDD9A");
            int color3 = Color.parseColor("#FFC958");
            int color4 = Color.parseColor("#F8AE6F");
            int color5 = Color.parseColor("#F98E6D");
            int color6 = Color.parseColor("#F8797A");
            int color7 = Color.parseColor("#F65859");
            int color8 = Color.parseColor("#CF4044");
            int progressValue = progressList.get(0).getProgressValue();
            // Each stage value v from 0 to 6 sets the badge to color(v+2) and fills segments
            // view_1 to view_(v+1) with color2 up to color(v+2), leaving the rest color1. For
            // example, 3 gives the badge color5, views 1 to 4 colors 2 to 5, and views 5 to 7
            // color1. Every branch sets all seven views because the holder is recycled and would
            // otherwise keep the previous drug's colors.
            if (progressValue == 0) {
                mTvStatus.setText("临床申请中");
                mMvStatus.setBackgroundColor(color2);
                mView1.setBackgroundColor(color2);
                mView2.setBackgroundColor(color1);
                mView3.setBackgroundColor(color1);
                mView4.setBackgroundColor(color1);
                mView5.setBackgroundColor(color1);
                mView6.setBackgroundColor(color1);
                mView7.setBackgroundColor(color1);
            } else if (progressValue == 1) {
                mTvStatus.setText("已获批临床");
                mMvStatus.setBackgroundColor(color3);
                mView1.setBackgroundColor(color2);
                mView2.setBackgroundColor(color3);
                mView3.setBackgroundColor(color1);
                mView4.setBackgroundColor(color1);
                mView5.setBackgroundColor(color1);
                mView6.setBackgroundColor(color1);
                mView7.setBackgroundColor(color1);
            } else if (progressValue == 2) {
                mTvStatus.setText("临床1期");
                mMvStatus.setBackgroundColor(color4);
                mView1.setBackgroundColor(color2);
                mView2.setBackgroundColor(color3);
                mView3.setBackgroundColor(color4);
                mView4.setBackgroundColor(color1);
                mView5.setBackgroundColor(color1);
                mView6.setBackgroundColor(color1);
                mView7.setBackgroundColor(color1);
            } else if (progressValue == 3) {
                mTvStatus.setText("临床2期");
                mMvStatus.setBackgroundColor(color5);
                mView1.setBackgroundColor(color2);
                mView2.setBackgroundColor(color3);
                mView3.setBackgroundColor(color4);
                mView4.setBackgroundColor(color5);
                mView5.setBackgroundColor(color1);
                mView6.setBackgroundColor(color1);
                mView7.setBackgroundColor(color1);
            } else if (progressValue == 4) {
                mTvStatus.setText("临床3期");
                mMvStatus.setBackgroundColor(color6);
                mView1.setBackgroundColor(color2);
                mView2.setBackgroundColor(color3);
                mView3.setBackgroundColor(color4);
                mView4.setBackgroundColor(color5);
                mView5.setBackgroundColor(color6);
                mView6.setBackgroundColor(color1);
                mView7.setBackgroundColor(color1);
            } else if (progressValue == 5) {
                mTvStatus.setText("上市申请中");
                mMvStatus.setBackgroundColor(color7);
                mView1.setBackgroundColor(color2);
                mView2.setBackgroundColor(color3);
                mView3.setBackgroundColor(color4);
                mView4.setBackgroundColor(color5);
                mView5.setBackgroundColor(color6);
                mView6.setBackgroundColor(color7);
                mView7.setBackgroundColor(color1);
            } else if (progressValue == 6) {
                mTvStatus.setText("已上市");
                mMvStatus.setBackgroundColor(color8);
                mView1.setBackgroundColor(color2);
                mView2.setBackgroundColor(color3);
                mView3.setBackgroundColor(color4);
                mView4.setBackgroundColor(color5);
                mView5.setBackgroundColor(color6);
                mView6.setBackgroundColor(color7);
                mView7.setBackgroundColor(color8);
            } else {
                mTvStatus.setText("");
                mMvStatus.setBackgroundColor(color1);
                mView1.setBackgroundColor(color1);
                mView2.setBackgroundColor(color1);
                mView3.setBackgroundColor(color1);
                mView4.setBackgroundColor(color1);
                mView5.setBackgroundColor(color1);
                mView6.setBackgroundColor(color1);
                mView7.setBackgroundColor(color1);
            }
        } else {
            // With no progress entries the whole block is hidden but keeps its space (INVISIBLE,
            // not GONE), and the indication falls back to "-".
            mLlProgress.setVisibility(View.INVISIBLE);
            mTvIndicator.setText(HtmlCompat.fromHtml("<font color=\"#000000\">【适应症】</font>-", Html.FROM_HTML_MODE_LEGACY));
        }

    }

    /**
     * Stores the flag and refreshes the whole list, which re-reads getItemCount, so the row count
     * switches between one and the full size.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }


    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_line_schedule_drug;
    }


}
