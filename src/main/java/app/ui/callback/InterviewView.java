/*
 * Callbacks for interviews: an int signed status, a Page wrapping Interview items, one
 * InterviewInfo detail, and a result message paired with an int type.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.Interview;
import com.rendanex.ztl.vo.InterviewInfo;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 采访列表视图
 *
 */
public interface InterviewView extends BaseView {

    void showInterviewStatus(int isSigned);

    void showInterviews(Page<List<Interview>> interviews);

    void showInterviewInfo(InterviewInfo interviewInfo);

    void showInterviewResult(String msg, int type);
}
