/*
 * Handles access history and access applications through AccessApi. Two loaders deliver paged
 * MyHistory data to a MyHistoryView, and one call submits a review result for an application.
 * historyApi is assigned in init, so init must run before any of these methods.
 */
package app.api;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.MyHistory;
import com.rendanex.ztl.vo.Page;

import app.api2.AccessApi;
import app.presenter.ResponseSubscriber;
import app.ui.base.BaseRepository;
import app.ui.callback.MyHistoryView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryPresenter extends BaseRepository {

    public AccessApi historyApi;

    @Override
    public void init() {
        this.historyApi = createService(AccessApi.class);
    }

    public void submitApplyResult(final String applyCode,final int result,final MyHistoryView view) {
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("applyCode", applyCode);
        // result is sent as its decimal string, so 1 becomes "1". Both values go into a map that
        // buildJsonBody, inherited from BaseRepository, turns into the request body.
        jsonParams.put("result", result + "");
        subscribeRequest(view, historyApi.reviewAccessApply(buildJsonBody(jsonParams)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onData(JsonResponse<EmptyData> response) {
                // The EmptyData payload is ignored. Success only sets the view's history-empty
                // flag to true.
                view.setHistoryEmpty(true);
            }
        });
    }

    public void loadMyHistory(Map<String, String> params,final MyHistoryView view) {
        subscribeRequest(view, historyApi.getMyAccessHistory(params), new ResponseSubscriber<JsonResponse<Page<List<MyHistory>>>>(view) {
            @Override
            public void onData(JsonResponse<Page<List<MyHistory>>> response) {
                view.showMyHistory(response.getData());
            }
        });
    }

    /**
     * Uses getAccessApplyList but reports through the same showMyHistory as loadMyHistory, so the
     * view cannot tell from the call which list it received.
     */
    public void loadMyApplications(Map<String, String> params, final MyHistoryView view) {
        subscribeRequest(view, historyApi.getAccessApplyList(params), new ResponseSubscriber<JsonResponse<Page<List<MyHistory>>>>(view) {
            @Override
            public void onData(JsonResponse<Page<List<MyHistory>>> response) {
                view.showMyHistory(response.getData());
            }
        });
    }
}
