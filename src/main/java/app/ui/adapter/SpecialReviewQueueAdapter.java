/*
 * Builds one text line for each review-queue entry in item_drugs_special_review. Position 0 is
 * labelled as the comprehensive queue with task start and end times. Every other position is
 * labelled as a professional queue with enter and leave times.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.SpecialReviewQueueList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.DateUtils;

public class SpecialReviewQueueAdapter extends BaseRecyclerAdapter<SpecialReviewQueueList> {
    public SpecialReviewQueueAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.item_drugs_special_review;
    }

    @Override
    public void bindItem(ViewHolder holder, int pos) {
        BaseTextView tvContent = holder.findView(R.id.tv_content);
        SpecialReviewQueueList item = getItem(pos);

        // The labels depend only on position, so whatever entry comes first always gets the 综合审评队列
        // wording.
        String timeTitle = pos == 0 ? "任务启动时间：" : "进入队列时间：";
        String finishTimeTitle = pos == 0 ? "任务结束时间：" : "离开队列时间：";
        String content = pos == 0 ? "综合审评队列：" : "专业审评队列：";
        // The queue type is always appended, and a null becomes "null" through string
        // concatenation. The optional fields follow, each added only when non-empty and preceded
        // by two spaces, with dates passed through DateUtils.formatDateString.
        content += item.getReviewQueueType();
        if(!TextUtils.isEmpty(item.getEnterDate())) {
            content += "  " +  timeTitle + DateUtils.formatDateString(item.getEnterDate());
        }

        if (!TextUtils.isEmpty(item.getCurrentQueueNumber())) {
            content += "  当前队列序号：" + item.getCurrentQueueNumber();
        }

        if (!TextUtils.isEmpty(item.getCurrentQueueNumChangeDate())) {
            content += "  当前序号变化时间：" + DateUtils.formatDateString(item.getCurrentQueueNumChangeDate());
        }

        if (!TextUtils.isEmpty(item.getLeaveDate())) {
            content += "  " + finishTimeTitle + DateUtils.formatDateString(item.getLeaveDate());
        }

        tvContent.setText(content);
    }
}
