/*
 * Shows each nested reply to an interview comment as a single line: the user name, a full-width
 * colon and the content.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.InterviewComment;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class InterviewSubCommentAdapter extends BaseRecyclerAdapter<InterviewComment> {

    public InterviewSubCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {
        TextView tvComment = (BaseTextView) viewHolder.findView(R.id.tv_comment);
        InterviewComment item = getItem(position);
        // Uses the full-width colon "：" as the separator. A null name or content appears as
        // "null".
        tvComment.setText(item.getUserName() + "：" + item.getContent());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_interview_sub_comment;
    }
}
