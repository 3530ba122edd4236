/*
 * Loads detail records for a display project, an investment and an investor, and passes each to
 * the matching InvestmentDetailView method. All three send the id plus the same two query
 * parameters: jpxmVersionFlag "1" and deviceId from CategoryNames.defaultValue. Project details
 * come from projectService, and investment and investor details from investService. Both services
 * are created in init() and are null before it.
 */
package app.api;

import com.rendanex.ztl.vo.DisplayProjectInfo;
import com.rendanex.ztl.vo.InvestmentShowInfo;
import com.rendanex.ztl.vo.InvestorInfo;
import com.rendanex.ztl.vo.JsonResponse;

import app.data.CategoryNames;
import app.ui.callback.InvestmentDetailView;
import app.presenter.ResponseSubscriber;
import app.ui.base.BaseRepository;
import app.api2.DisplayProjectApi;
import app.api2.InvestmentApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Display-project details come from DisplayProjectApi. Investment and investor details come from
 * InvestmentApi. Both services are created in init().
 */
public class ProjectApi extends BaseRepository {

    public DisplayProjectApi projectService;
    public InvestmentApi investService;

    @Override
    public void init() {
        projectService = createService(DisplayProjectApi.class);
        investService = createService(InvestmentApi.class);
    }

    /**
     * A fresh params map is built on each call. The id is passed to getDisplayProjectDetail as a
     * separate argument, not inside the map.
     */
    public void loadProjectInfo(String id, InvestmentDetailView view) {
        Map<String, String> params = new HashMap<>();
        params.put("jpxmVersionFlag", "1");
        params.put("deviceId", CategoryNames.defaultValue);


        subscribeRequest(view, projectService.getDisplayProjectDetail(id, params),
                new ResponseSubscriber<JsonResponse<DisplayProjectInfo>>(view) {
                    @Override
                    public void onData(JsonResponse<DisplayProjectInfo> data) {
                        view.showDisplayProject(data.getData());
                    }
                });
    }

    /**
     * Same parameters as loadProjectInfo, but sent to investService instead of projectService; the
     * result goes to showInvestment.
     */
    public void loadInvestmentShowInfo(String id, InvestmentDetailView view) {
        Map<String, String> params = new HashMap<>();
        params.put("jpxmVersionFlag", "1");
        params.put("deviceId", CategoryNames.defaultValue);


        subscribeRequest(view, investService.getInvestmentDetail(id, params),
                new ResponseSubscriber<JsonResponse<InvestmentShowInfo>>(view) {
                    @Override
                    public void onData(JsonResponse<InvestmentShowInfo> data) {
                        view.showInvestment(data.getData());
                    }
                });
    }

    /**
     * Investor detail also comes from investService, with the same two fixed parameters; the
     * InvestorInfo result goes to showInvestor.
     */
    public void loadInvestorShowInfo(String id, InvestmentDetailView view) {
        Map<String, String> params = new HashMap<>();
        params.put("jpxmVersionFlag", "1");
        params.put("deviceId", CategoryNames.defaultValue);


        subscribeRequest(view, investService.getInvestorDetail(id, params),
                new ResponseSubscriber<JsonResponse<InvestorInfo>>(view) {
                    @Override
                    public void onData(JsonResponse<InvestorInfo> data) {
                        view.showInvestor(data.getData());
                    }
                });
    }
}
