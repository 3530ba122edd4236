/*
 * Wraps the road show service for reads about a single road show or the road show list, and for
 * several posting actions, each ending in a view callback. init creates the service held in
 * roadShowService, and every method dereferences it, so init must run first. Each method hands a
 * request and a ResponseSubscriber to subscribeRequest, and only onData calls back into the view.
 * Posting methods turn a parameter map into a JSON body with buildJsonBody, while reads pass ids,
 * or for the list a map, straight through.
 */
package app.api;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.RoadShow;
import com.rendanex.ztl.vo.RoadShowAnnouncement;
import com.rendanex.ztl.vo.RoadShowAudioStatus;
import com.rendanex.ztl.vo.RoadShowInfo;
import com.rendanex.ztl.vo.RoadShowLeaveMsg;
import com.rendanex.ztl.vo.RoadShowLiveInfo;
import com.rendanex.ztl.vo.RoadShowQA;
import com.rendanex.ztl.vo.RoadShowRoomVideo;

import app.ui.base.BaseRepository;
import app.presenter.ResponseSubscriber;
import app.ui.callback.ActionResultView;
import app.ui.callback.LoadingView;
import app.ui.callback.RoadShowLeaveMsgView;
import app.ui.callback.RoadShowListView;
import app.ui.callback.RoadShowLiveView;
import app.ui.callback.RoadShowQaView;
import app.ui.callback.RoadShowVideoView;
import app.ui.callback.RoadShowView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路演相关接口（详情、直播、问答、留言、报名等）
 *
 */
public class RoadShowApi extends BaseRepository {
    /**
     * Fully qualified because this class shares the simple name RoadShowApi with the service
     * interface in app.api2.
     */
    public app.api2.RoadShowApi roadShowService;

    @Override
    public void init() {
        roadShowService = createService(app.api2.RoadShowApi.class);
    }

    /**
     * The string returned by getTencentUserSig is passed unchanged to showLiveUrl; nothing else is
     * done with it here.
     */
    public void loadRoadShowText(final RoadShowLiveView view) {
        subscribeRequest(view, roadShowService.getTencentUserSig(),
                new ResponseSubscriber<JsonResponse<String>>(view) {
                    @Override
                    public void onData(JsonResponse<String> response) {
                        view.showLiveUrl(response.getData());
                    }
                });
    }

    /**
     * The current room video needs no id; the result goes to showRoomVideo as is.
     */
    public void loadRoomVideo(final RoadShowVideoView view) {
        subscribeRequest(view, roadShowService.getCurrentRoadShowRoomVideo(),
                new ResponseSubscriber<JsonResponse<RoadShowRoomVideo>>(view, false) {
                    @Override
                    public void onData(JsonResponse<RoadShowRoomVideo> response) {
                        view.showRoomVideo(response.getData());
                    }
                });
    }

    /**
     * Sends fromType "1" and the given userCode as a JSON body to hangupLianmai, and on success
     * calls showLoading on the view.
     */
    public void registerUser(String userCode, final LoadingView view) {
        Map<String, String> params = new HashMap<>();
        params.put("fromType", "1");
        params.put("userCode", userCode);
        subscribeRequest(view, roadShowService.hangupLianmai(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> response) {
                        view.showLoading();
                    }
                });
    }

    /**
     * Detail for one road show id, shown through showRoadShow.
     */
    public void loadRoadShowInfo(String roadShowId, final RoadShowView view) {
        subscribeRequest(view, roadShowService.getRoadShowDetail(roadShowId),
                new ResponseSubscriber<JsonResponse<RoadShowInfo>>(view) {
                    @Override
                    public void onData(JsonResponse<RoadShowInfo> response) {
                        view.showRoadShow(response.getData());
                    }
                });
    }

    /**
     * The message list for one road show goes to showLeaveMsgs without filtering or sorting.
     */
    public void loadLeaveMessages(String roadShowId, final RoadShowLeaveMsgView view) {
        subscribeRequest(view, roadShowService.getRoadShowMessages(roadShowId),
                new ResponseSubscriber<JsonResponse<List<RoadShowLeaveMsg>>>(view, false) {
                    @Override
                    public void onData(JsonResponse<List<RoadShowLeaveMsg>> response) {
                        view.showLeaveMsgs(response.getData());
                    }
                });
    }

    /**
     * The list of strings from getRoadShowGroupProjects is shown through showQaTags.
     */
    public void loadRoadShowTags(String roadShowId, final RoadShowQaView view) {
        subscribeRequest(view, roadShowService.getRoadShowGroupProjects(roadShowId),
                new ResponseSubscriber<JsonResponse<List<String>>>(view, false) {
                    @Override
                    public void onData(JsonResponse<List<String>> response) {
                        view.showQaTags(response.getData());
                    }
                });
    }

    public void loadAnnouncement(String roadShowId, final RoadShowLiveView view) {
        subscribeRequest(view, roadShowService.getRoadShowAnnouncements(roadShowId),
                new ResponseSubscriber<JsonResponse<List<RoadShowAnnouncement>>>(view) {
                    @Override
                    public void onData(JsonResponse<List<RoadShowAnnouncement>> response) {
                        // Only the first announcement is displayed; an empty list leaves the view
                        // untouched, and any further entries are ignored.
                        if (response.getData().size() > 0) {
                            view.showAnnouncement(response.getData().get(0));
                        }
                    }
                });
    }

    public void loadAudioStatus(String roadShowId, String memberCode, final RoadShowLiveView view) {
        subscribeRequest(view, roadShowService.getRoadShowMemberAudioStatus(roadShowId, memberCode),
                new ResponseSubscriber<JsonResponse<RoadShowAudioStatus>>(view, false) {
                    @Override
                    public void onData(JsonResponse<RoadShowAudioStatus> response) {
                        // The live state is true only when audioStatus is 0; for example a status
                        // of 1 gives setLiveState(false).
                        view.setLiveState(response.getData().getAudioStatus() == 0);
                    }
                });
    }

    /**
     * The params map is sent to participateRoadShow as a JSON body; success reports true with an
     * empty message.
     */
    public void submitFormResult(Map<String, String> params, final ActionResultView view) {
        subscribeRequest(view, roadShowService.participateRoadShow(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> response) {
                        view.showActionResult(true, "");
                    }
                });
    }

    public void addLeaveMessage(Map<String, String> params, final RoadShowLeaveMsgView view) {
        subscribeRequest(view, roadShowService.addRoadShowMessage(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> response) {
                        // After a message is posted the view gets showLeaveMsgEnabled(true); the
                        // message list is not reloaded here.
                        view.showLeaveMsgEnabled(true);
                    }
                });
    }

    public void submitQuestion(Map<String, String> params, final RoadShowQaView view) {
        subscribeRequest(view, roadShowService.answerRoadShowQuestion(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> response) {
                        // Posting goes to answerRoadShowQuestion, and success calls
                        // showQaEnabled(true).
                        view.showQaEnabled(true);
                    }
                });
    }

    /**
     * Unlike the posting methods, the params map goes to getRoadShows as is rather than through
     * buildJsonBody, and isLoadMore is forwarded as ResponseSubscriber's flag.
     */
    public void loadRoadShowPage(Map<String, String> params, final RoadShowListView view, boolean isLoadMore) {
        subscribeRequest(view, roadShowService.getRoadShows(params),
                new ResponseSubscriber<JsonResponse<Page<List<RoadShow>>>>(view, isLoadMore) {
                    @Override
                    public void onData(JsonResponse<Page<List<RoadShow>>> response) {
                        // The whole Page wrapper is handed to the view, leaving paging details to
                        // it.
                        view.showRoadShows(response.getData());
                    }
                });
    }

    /**
     * userCode is sent straight to confirmLianmai without a body, and success calls hideLoading on
     * the view.
     */
    public void cancelRegistration(String userCode, final LoadingView view) {
        subscribeRequest(view, roadShowService.confirmLianmai(userCode),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> response) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Question list for one road show, shown through showQas.
     */
    public void loadQaList(String roadShowId, final RoadShowQaView view) {
        subscribeRequest(view, roadShowService.getRoadShowQuestions(roadShowId),
                new ResponseSubscriber<JsonResponse<List<RoadShowQA>>>(view, false) {
                    @Override
                    public void onData(JsonResponse<List<RoadShowQA>> response) {
                        view.showQas(response.getData());
                    }
                });
    }

    /**
     * Calls increaseRoadShowHeat and ignores the result: onData is empty, so nothing reaches the
     * view on success.
     */
    public void removeRoadShowRecord(String roadShowId, final RoadShowLiveView view) {
        subscribeRequest(view, roadShowService.increaseRoadShowHeat(roadShowId),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view, false) {
                    @Override
                    public void onData(JsonResponse<EmptyData> response) {
                    }
                });
    }

    /**
     * addRegisterProject receives the params as a JSON body; success reports true with an empty
     * message.
     */
    public void submitRoadShowRequest(Map<String, String> params, final ActionResultView view) {
        subscribeRequest(view, roadShowService.addRegisterProject(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> response) {
                        view.showActionResult(true, "");
                    }
                });
    }

    public void submitQuestionReply(Map<String, String> params, final RoadShowQaView view) {
        subscribeRequest(view, roadShowService.askRoadShowQuestion(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> response) {
                        // After askRoadShowQuestion succeeds the view gets showQaLoadMore(true).
                        view.showQaLoadMore(true);
                    }
                });
    }

    /**
     * Live info for the road show id goes to showLiveInfo unchanged.
     */
    public void loadLiveInfo(String roadShowId, final RoadShowLiveView view) {
        subscribeRequest(view, roadShowService.getRoadShowLiveInfo(roadShowId),
                new ResponseSubscriber<JsonResponse<RoadShowLiveInfo>>(view) {
                    @Override
                    public void onData(JsonResponse<RoadShowLiveInfo> response) {
                        view.showLiveInfo(response.getData());
                    }
                });
    }
}
