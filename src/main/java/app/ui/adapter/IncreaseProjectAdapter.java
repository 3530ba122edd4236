/*
 * Shows the user's increase projects, one card each with a status tag, round, proposed amount,
 * ratio and update time. The first action opens IncreaseLookActivity with the project code as an
 * extra. The second opens IncreaseProjectStateActivity and hands it the whole project through a
 * sticky EventBus event instead. Both actions are wrapped in DebounceClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.mine.IncreaseLookActivity;
import com.rendanex.ztl.ui.activity.mine.IncreaseProjectStateActivity;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyIncreaseProject;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.DateUtils;
import org.greenrobot.eventbus.EventBus;

public class IncreaseProjectAdapter extends BaseRecyclerAdapter<MyIncreaseProject> {

    public IncreaseProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView mTvTag = holder.findView(R.id.tv_increase_tag);
        TextView mTvName = holder.findView(R.id.tv_increase_name);
        TextView mTvTime = holder.findView(R.id.tv_increase_time);
        TextView mTvIncrease = holder.findView(R.id.tv_increase_money);
        TextView mTvPercent = holder.findView(R.id.tv_increase_percent);

        TextView mTvAction1 = holder.findView(R.id.tv_increase_action1);
        TextView mTvAction2 = holder.findView(R.id.tv_increase_action2);

        // The tag label is chosen from the status code below; a code not listed (for example 8)
        // sets no text, so the tag keeps what the view showed before.
        MyIncreaseProject myIncreaseProject = getItem(position);

        //动态改变的标签
        if (myIncreaseProject.getStatus() == 6) {
            mTvTag.setText("撤销审核中");
        } else if (myIncreaseProject.getStatus() == 4) {
            mTvTag.setText("关闭审核中");
        } else if (myIncreaseProject.getStatus() == 2) {
            mTvTag.setText("审核中");
        } else if (myIncreaseProject.getStatus() == 7) {
            mTvTag.setText("已撤销");
        } else if (myIncreaseProject.getStatus() == 3) {
            mTvTag.setText("审核未通过");
        } else if (myIncreaseProject.getStatus() == 12) {
            mTvTag.setText("更新审核中");
        } else if (myIncreaseProject.getStatus() == 5) {
            mTvTag.setText("已关闭");
        } else if (myIncreaseProject.getStatus() == 1) {
            mTvTag.setText("审核通过");
        }

        //轮次
        mTvName.setText(myIncreaseProject.getInvestTurn());
        // The amount is printed as-is with the unit suffix "（万元）" appended.
        mTvIncrease.setText(myIncreaseProject.getProposedTransferAmount() + "（万元）");

        // Two decimals in the default locale and no percent sign, e.g. 5.5 becomes "5.50"; some
        // locales use a comma as the separator.
        mTvPercent.setText(String.format("%.2f", myIncreaseProject.getProposedTransferRatio()));
        mTvTime.setText(DateUtils.formatDate(myIncreaseProject.getUpdateTime()));

        mTvAction1.setOnClickListener(new DebounceClickListener(v -> {
            Intent i = new Intent();
            // Only the project code reaches IncreaseLookActivity, under the key projectCode.
            i.putExtra("projectCode", myIncreaseProject.getCode());
            i.setClass(getContext(), IncreaseLookActivity.class);
            getContext().startActivity(i);
        }));

        // The project is not put in the Intent. It is posted as a sticky
        // MY_INCREASE_HISTORY_STATE MessageEvent on the default EventBus right after
        // startActivity, so sticky subscribers registering later still receive it.
        mTvAction2.setOnClickListener(new DebounceClickListener(v -> {
          Intent i = new Intent();
          i.setClass(getContext(), IncreaseProjectStateActivity.class);
          getContext().startActivity(i);

          // EventBus keeps one sticky event per event class, so a later sticky MessageEvent
          // replaces this one.
          EventBus.getDefault().postSticky(new MessageEvent("MY_INCREASE_HISTORY_STATE", myIncreaseProject));
      }));
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_increase_project;
    }
}
