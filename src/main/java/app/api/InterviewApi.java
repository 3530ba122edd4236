/*
 * Wraps the remote interview service in per-screen request methods. Each method builds its
 * parameters and passes the service call and a ResponseSubscriber to subscribeRequest. When data
 * arrives, the subscriber hands the unwrapped payload, or a status value, to the supplied view
 * callback. Both rating methods share the submitLike endpoint and differ only in the objectType
 * field. The listing and comment methods send the caller's params map as given.
 */
package app.api;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.Interview;
import com.rendanex.ztl.vo.InterviewComment;
import com.rendanex.ztl.vo.InterviewInfo;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Page;

import app.ui.callback.InterviewCommentView;
import app.ui.callback.InterviewView;
import app.ui.base.BaseRepository;
import app.presenter.ResponseSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interview calls go through InterviewApi, which init() creates; no method here may be used
 * before init() has run.
 */
public class InterviewApi extends BaseRepository {
    /**
     * Service proxy from createService; it is null until init() runs, so any request method called
     * earlier throws a NullPointerException.
     */
    public app.api2.InterviewApi interviewService;

    @Override
    public void init() {
        interviewService = createService(app.api2.InterviewApi.class);
    }

    /**
     * Rates a comment through submitLike with objectType "2"; rateInterview uses the same endpoint
     * with "1". The int is sent as its decimal string, e.g. 5 becomes "5". On success the view
     * gets only that value back, not the id.
     */
    public void rateInterviewComment(String id, int value, InterviewView view) {
        Map<String, String> params = new HashMap<>();
        params.put("objectId", id);
        params.put("objectType", "2");
        params.put("value", String.valueOf(value));

        subscribeRequest(view, interviewService.submitLike(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> data) {
                        view.showInterviewStatus(value);
                    }
                });
    }

    /**
     * Same request as rateInterviewComment but with objectType "1". On success the view receives
     * both the id and the value, so it can tell which interview was rated.
     */
    public void rateInterview(String id, int value, InterviewView view) {
        Map<String, String> params = new HashMap<>();
        params.put("objectId", id);
        params.put("objectType", "1");
        params.put("value", String.valueOf(value));

        subscribeRequest(view, interviewService.submitLike(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> data) {
                        view.showInterviewResult(id, value);
                    }
                });
    }

    /**
     * The current flag is forwarded as the second ResponseSubscriber argument. The list loaders
     * below fix that argument to false, and the rating and posting calls use the one-argument
     * constructor.
     */
    public void loadInterviewInfo(String id, InterviewView view, boolean current) {
        subscribeRequest(view, interviewService.getInterviewDetail(id),
                new ResponseSubscriber<JsonResponse<InterviewInfo>>(view, current) {
                    @Override
                    public void onData(JsonResponse<InterviewInfo> data) {
                        view.showInterviewInfo(data.getData());
                    }
                });
    }

    /**
     * params goes to getInterviews unchanged, so paging and filter keys come from the caller.
     * showInterviews receives the whole Page wrapper, not just its list.
     */
    public void loadInterviews(Map<String, String> params, InterviewView view) {
        subscribeRequest(view, interviewService.getInterviews(params),
                new ResponseSubscriber<JsonResponse<Page<List<Interview>>>>(view, false) {
                    @Override
                    public void onData(JsonResponse<Page<List<Interview>>> data) {
                        view.showInterviews(data.getData());
                    }
                });
    }

    /**
     * params is serialised into a JSON body. hasBtn is never sent; after a successful post it is
     * only echoed to showCommentState, together with true.
     */
    public void postInterviewComment(Map<String, String> params, boolean hasBtn, InterviewCommentView view) {
        subscribeRequest(view, interviewService.addInterviewComment(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> data) {
                        view.showCommentState(true, hasBtn);
                    }
                });
    }

    /**
     * Mirrors loadInterviews for comments: the caller's params map is sent unchanged and the Page
     * is delivered whole.
     */
    public void loadInterviewComments(Map<String, String> params, InterviewCommentView view) {
        subscribeRequest(view, interviewService.getInterviewComments(params),
                new ResponseSubscriber<JsonResponse<Page<List<InterviewComment>>>>(view, false) {
                    @Override
                    public void onData(JsonResponse<Page<List<InterviewComment>>> data) {
                        view.showInterviewComments(data.getData());
                    }
                });
    }
}
