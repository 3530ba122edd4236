/*
 * Requests a page of member integral records through MemberApi and passes the page to a
 * ScoreInfoView; init must run before loadScoreList because it assigns the service field.
 */
package app.api;

import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ScoreInfo;

import app.ui.base.BaseRepository;
import app.presenter.ResponseSubscriber;
import app.api2.MemberApi;
import app.ui.callback.ScoreInfoView;

import java.util.List;
import java.util.Map;

public class ScoreApi extends BaseRepository {
    public MemberApi scoreService;

    @Override
    public void init() {
        scoreService = createService(MemberApi.class);
    }

    /**
     * The params map is sent as is, not as a JSON body, and the whole Page goes to showScoreInfos.
     */
    public void loadScoreList(Map<String, String> params, final ScoreInfoView view) {
        subscribeRequest(view, scoreService.getMemberIntegral(params),
                new ResponseSubscriber<JsonResponse<Page<List<ScoreInfo>>>>(view) {
                    @Override
                    public void onData(JsonResponse<Page<List<ScoreInfo>>> response) {
                        view.showScoreInfos(response.getData());
                    }
                });
    }
}
