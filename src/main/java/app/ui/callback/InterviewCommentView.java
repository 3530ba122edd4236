/*
 * Callbacks for interview comments: a Page of InterviewComment items, and a state report pairing
 * isPraise with isSuccess.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.InterviewComment;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 采访评论视图
 *
 */
public interface InterviewCommentView extends BaseView {

    /**
     * 展示采访评论
     */
    void showInterviewComments(Page<List<InterviewComment>> data);

    void showCommentState(boolean isPraise, boolean isSuccess);
}
