/*
 * Runs one global search as three concurrent requests, a count, the first page of display projects
 * and the first page of investments, and merges them into one SearchGlobalData. Each callback
 * stores its part and then checks the other two, so whichever response arrives last delivers the
 * merged object to the view. The searchData field marks the latest search; callbacks from an older
 * search still fill their own object but never deliver it. init must run first to create the three
 * services.
 */
package app.api;

import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.Investment;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.SearchGlobalCount;
import com.rendanex.ztl.vo.SearchGlobalData;
import com.rendanex.ztl.vo.SearchGlobalResult;

import app.ui.base.BaseRepository;
import app.presenter.ResponseSubscriber;
import app.api2.DisplayProjectApi;
import app.api2.GlobalSearchApi;
import app.api2.InvestmentApi;
import app.ui.callback.SearchGlobalDataView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchApi extends BaseRepository {
    public GlobalSearchApi searchService;
    public DisplayProjectApi projectService;
    public InvestmentApi investmentService;

    @Override
    public void init() {
        searchService = createService(GlobalSearchApi.class);
        projectService = createService(DisplayProjectApi.class);
        investmentService = createService(InvestmentApi.class);
    }

    /**
     * Holds the object created by the most recent searchGlobal call; callbacks compare it by
     * reference, not by content.
     */
    public com.rendanex.ztl.vo.SearchGlobalData searchData;

    public void searchGlobal(String wyname, final SearchGlobalDataView view) {
        // Replaced on every call. The callbacks fill their own local copy and deliver it only while
        // it is still the current one.
        final SearchGlobalData data = new SearchGlobalData();
        searchData = data;

        // If any of the three requests never reaches onData, the delivery condition is never met
        // and that search shows nothing. Example: a search for "a" then one for "ab"; a late count
        // for "a" fills the first object, but searchData already points at the second, so the view
        // is not called.
        subscribeRequest(view, searchService.searchGlobal(wyname, 1, 1), new ResponseSubscriber<JsonResponse<SearchGlobalCount>>(view, false) {
            @Override
            public void onData(JsonResponse<SearchGlobalCount> response) {
                data.setSearchGlobalCount(response.getData());
                if (searchData == data && data.getSearchDisplayProject() != null && data.getSearchInvestment() != null) {
                    view.showSearchGlobalData(data);
                }
            }
        });

        // First page with at most 4 display projects filtered by projectName; the investment
        // request below uses the same paging but filters by companyName.
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "4");
        params.put("projectName", wyname);
        subscribeRequest(view, projectService.getDisplayProjects(params), new ResponseSubscriber<JsonResponse<Page<List<DisplayProject>>>>(view, false) {
            @Override
            public void onData(JsonResponse<Page<List<DisplayProject>>> response) {
                // The page is wrapped in a SearchGlobalResult before being stored, and the
                // investment callback does the same for its list.
                SearchGlobalResult<List<DisplayProject>> searchGlobalResult = new SearchGlobalResult<>();
                searchGlobalResult.setPage(response.getData());
                searchGlobalResult.setType("");
                data.setSearchDisplayProject(searchGlobalResult);
                if (searchData == data && data.getSearchGlobalCount() != null && data.getSearchInvestment() != null) {
                    view.showSearchGlobalData(data);
                }
            }
        });

        Map<String, String> paramsInvestment = new HashMap<>();
        paramsInvestment.put("page", "1");
        paramsInvestment.put("limit", "4");
        paramsInvestment.put("companyName", wyname);
        subscribeRequest(view, investmentService.getInvestments(paramsInvestment), new ResponseSubscriber<JsonResponse<Page<List<Investment>>>>(view, false) {
            @Override
            public void onData(JsonResponse<Page<List<Investment>>> response) {
                SearchGlobalResult<List<Investment>> searchGlobalResult = new SearchGlobalResult<>();
                searchGlobalResult.setPage(response.getData());
                searchGlobalResult.setType("");
                data.setSearchInvestment(searchGlobalResult);
                if (searchData == data && data.getSearchGlobalCount() != null && data.getSearchDisplayProject() != null) {
                    view.showSearchGlobalData(data);
                }
            }
        });

    }
}
