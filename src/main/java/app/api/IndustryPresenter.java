/*
 * Loads industry lists, statistics, investments and investment events through IndustryApi and
 * passes them to the matching views. The two category loaders ask for the industries under a
 * numeric tag. When the answer is non-empty, they put a synthetic entry with value -1 and name 全部
 * in front before handing the list on. The same -1 is the category id that loadAllIndustries
 * requests. industryApi is set in init, so init must run first.
 */
package app.api;

import com.rendanex.ztl.vo.Industry;
import com.rendanex.ztl.vo.IndustryEvent;
import com.rendanex.ztl.vo.IndustryInfo;
import com.rendanex.ztl.vo.IndustryInvestment;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Page;

import app.api2.IndustryApi;
import app.presenter.ResponseSubscriber;
import app.ui.base.BaseRepository;
import app.ui.callback.IndustryEventView;
import app.ui.callback.IndustryInfoView;
import app.ui.callback.IndustryInvestmentView;
import app.ui.callback.IndustryListView;

import java.util.List;
import java.util.Map;

public class IndustryPresenter extends BaseRepository {

    public IndustryApi industryApi;

    @Override
    public void init() {
        this.industryApi = createService(IndustryApi.class);
    }

    public void loadIndustries(final int tagValue, final IndustryListView view) {
        // The tag becomes its decimal string, so 3 becomes "3". That string is both the request
        // key and the id reported back to the view.
        final String categoryId = "" + tagValue;
        subscribeRequest(view, industryApi.getIndustryList(categoryId), new ResponseSubscriber<JsonResponse<List<Industry>>>(view, false) {
            @Override
            public void onData(JsonResponse<List<Industry>> response) {
                List<Industry> industries = null;
                // A response of [A, B] reaches the view as [全部 with -1, A, B]. An empty list is
                // passed through with no extra entry.
                if (response.getData().size() > 0) {
                    // prepend an "all" entry with value -1
                    industries = response.getData();
                    Industry all = new Industry();
                    all.setValue(-1);
                    all.setName("全部");
                    // add is called on the list object from the response, so the entry is inserted
                    // into that list itself rather than into a copy.
                    industries.add(0, all);
                    view.showCategoryIndustries(categoryId, industries);
                } else
                    view.showCategoryIndustries(categoryId, response.getData());
            }
        });
    }

    public void loadAllIndustries(final IndustryListView view) {
        // Requests category "-1" and passes the result through untouched, with no entry prepended.
        subscribeRequest(view, industryApi.getIndustryList("-1"), new ResponseSubscriber<JsonResponse<List<Industry>>>(view, false) {
            @Override
            public void onData(JsonResponse<List<Industry>> response) {
                view.showIndustries(response.getData());
            }
        });
    }

    public void loadIndustryInfo(Map<String, String> jsonParams, final IndustryInfoView view) {
        subscribeRequest(view, industryApi.getIndustryStatistic(jsonParams), new ResponseSubscriber<JsonResponse<IndustryInfo>>(view) {
            @Override
            public void onData(JsonResponse<IndustryInfo> response) {
                view.showIndustryInfo(response.getData());
            }
        });
    }

    public void loadIndustryInvestments(Map<String, String> jsonParams, final IndustryInvestmentView view) {
        // jsonParams is passed to the request as is, and the whole Page goes to the view.
        subscribeRequest(view, industryApi.getIndustryInvestments(jsonParams), new ResponseSubscriber<JsonResponse<Page<List<IndustryInvestment>>>>(view, false) {
            @Override
            public void onData(JsonResponse<Page<List<IndustryInvestment>>> response) {
                view.showIndustryInvestments(response.getData());
            }
        });
    }

    public void loadIndustryEvents(Map<String, String> jsonParams, final IndustryEventView view) {
        subscribeRequest(view, industryApi.getIndustryInvestEvents(jsonParams), new ResponseSubscriber<JsonResponse<Page<List<IndustryEvent>>>>(view, false) {
            @Override
            public void onData(JsonResponse<Page<List<IndustryEvent>>> response) {
                view.showIndustryEvents(response.getData());
            }
        });
    }

    public void loadIndustryOptions(final int tagValue, final IndustryListView view) {

        final String categoryId = "" + tagValue;
        // Same request and same prepending as loadIndustries. Only the view method differs:
        // showSearchedIndustries instead of showCategoryIndustries.
        subscribeRequest(view, industryApi.getIndustryList(categoryId), new ResponseSubscriber<JsonResponse<List<Industry>>>(view, false) {
            @Override
            public void onData(JsonResponse<List<Industry>> response) {
                List<Industry> industries = null;
                if (response.getData().size() > 0) {
                    // prepend an "all" entry with value -1
                    industries = response.getData();
                    Industry all = new Industry();
                    all.setValue(-1);
                    all.setName("全部");
                    industries.add(0, all);
                    view.showSearchedIndustries(categoryId, industries);
                } else
                    view.showSearchedIndustries(categoryId, response.getData());
            }
        });
    }
}
