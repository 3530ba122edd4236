/*
 * Loads home-screen content through HomeApi and feeds a HomeView or related list views. Home
 * sections are fetched as independent requests whose results land in shared list fields, with a
 * pair of fields behind each section. Whichever request of a pair finishes second builds a Home
 * object and calls the section's show method. Display projects pair with investments for
 * showHomeRefresh, invest events with acquisitions for showHomeHeader, and investing with
 * latest-invested projects for showHomeFooter. News stands alone and goes to showHome. Each loader
 * clears only its own field before requesting, so reloading one half pairs its fresh list with
 * whatever the other half last stored.
 */
package app.api;

import com.rendanex.ztl.vo.AcquisitionEvent;
import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.Home;
import com.rendanex.ztl.vo.HomeBanner;
import com.rendanex.ztl.vo.InvestEvent;
import com.rendanex.ztl.vo.InvestLatestProject;
import com.rendanex.ztl.vo.InvestingProject;
import com.rendanex.ztl.vo.Investment;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.NewsNormal;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.RoadShowLivePoster;

import app.api2.HomeApi;
import app.presenter.ResponseSubscriber;
import app.ui.base.BaseRepository;
import app.ui.callback.AcquisitionEventListView;
import app.ui.callback.HomeView;
import app.ui.callback.InvestEventView;
import app.ui.callback.LivePosterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BaseRepository {

    public HomeApi homeApi;
    /**
     * Filled only by loadHomeAcquisitions, never by the paged loadAcquisitions. It stays null
     * until that request delivers, which holds back showHomeHeader.
     */
    public List<AcquisitionEvent> acquisitionList;

    @Override
    public void init() {
        this.homeApi = createService(HomeApi.class);
    }

    public void loadRoadShowPoster(final LivePosterView view) {
        // The home loaders build their ResponseSubscriber with a second argument of false. The
        // paged list loaders loadInvestEvents and loadAcquisitions use the one-argument
        // constructor. What the flag changes is decided inside ResponseSubscriber.
        subscribeRequest(view, homeApi.getCurrentPoster(), new ResponseSubscriber<JsonResponse<RoadShowLivePoster>>(view, false) {
            @Override
            public void onData(JsonResponse<RoadShowLivePoster> response) {
                view.showLivePoster(response.getData());
            }
        });
    }

    public void loadHomeBanners(final HomeView view) {
        subscribeRequest(view, homeApi.getHomeBanners(), new ResponseSubscriber<JsonResponse<List<HomeBanner>>>(view, false) {
            @Override
            public void onData(JsonResponse<List<HomeBanner>> response) {
                List<HomeBanner> banners = response.getData();
                view.showBanners(banners);
            }
        });
    }

    /**
     * params comes from the caller and the whole Page goes to the view. Unlike
     * loadHomeInvestEvents, no shared field is touched.
     */
    public void loadInvestEvents(Map<String, String> params,final InvestEventView view) {
        subscribeRequest(view, homeApi.getInvestEventList(params), new ResponseSubscriber<JsonResponse<Page<List<InvestEvent>>>>(view) {
            @Override
            public void onData(JsonResponse<Page<List<InvestEvent>>> response) {
                view.showInvestEvents(response.getData());
            }
        });
    }

    public void loadAcquisitions(Map<String, String> params,final AcquisitionEventListView view) {
        subscribeRequest(view, homeApi.getAcquisitionEventList(params), new ResponseSubscriber<JsonResponse<Page<List<AcquisitionEvent>>>>(view) {
            @Override
            public void onData(JsonResponse<Page<List<AcquisitionEvent>>> response) {
                view.showAcquisitionEventsPage(response.getData());
            }
        });
    }

    /**
     * Per-section slots read by the readiness checks. Null means the section's request has not
     * delivered since its loader last cleared it.
     */
    public List<InvestingProject> investingList = null;
    public List<InvestLatestProject> investLatestList = null;
    public List<InvestEvent> investEventList = null;
    public List<DisplayProject> displayProjectList = null;
    public List<Investment> investmentList = null;
    public List<NewsNormal> newsList = null;

    public void loadDisplayProjects(final HomeView view) {
        // Cleared before the request so isDisplayReady cannot pass on an earlier display list
        // while this one is in flight.
        displayProjectList = null;
        subscribeRequest(view, homeApi.getRecommendedDisplayProjects(), new ResponseSubscriber<JsonResponse<List<DisplayProject>>>(view, false) {
            @Override
            public void onData(JsonResponse<List<DisplayProject>> response) {
                // keep at most the first five entries
                if (response.getData().size() > 5) {
                    // With seven entries, a new list receives indices 0 to 4. With five or fewer,
                    // the field refers to the response's own list object and no copy is made.
                    displayProjectList = new ArrayList<>();
                    for (int i = 0; i < 5; i++)
                        displayProjectList.add(response.getData().get(i));
                } else
                    displayProjectList = response.getData();

                // Only the call that finds both display projects and investments non-null builds
                // the Home. The refresh therefore fires from whichever of this loader and
                // loadHomeInvestments finishes later.
                if (isDisplayReady()) {
                    Home retData = new Home();
                    retData.setDisplayProjectList(displayProjectList);
                    retData.setInvestmentList(investmentList);
                    view.showHomeRefresh(retData);
                }
            }
        });
    }

    /**
     * True once both investing lists are non-null. Read by loadHomeInvesting and
     * loadHomeInvestLatest after each stores its list.
     */
    public final boolean isInvestingReady() {
        return !(investingList == null || investLatestList == null);
    }

    public void loadHomeInvestEvents(final HomeView view) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        // The query asks for page 1 with limit 5, both given as strings because params is a string
        // map.
        params.put("limit", "5");
        investEventList = null;
        subscribeRequest(view, homeApi.getInvestEventList(params), new ResponseSubscriber<JsonResponse<Page<List<InvestEvent>>>>(view, false) {
            @Override
            public void onData(JsonResponse<Page<List<InvestEvent>>> response) {
                investEventList = response.getData().getList();
                // Paired with loadHomeAcquisitions through isEventReady. The acquisition list
                // travels in the Home as its invest-merge list.
                if (isEventReady()) {
                    Home home = new Home();
                    home.setInvestEventList(investEventList);
                    home.setInvestMergeList(acquisitionList);
                    view.showHomeHeader(home);
                }
            }
        });
    }

    public final boolean isEventReady() {
        return !(investEventList == null || acquisitionList == null);
    }

    public void loadHomeAcquisitions(final HomeView view) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "5");
        acquisitionList = null;
        subscribeRequest(view, homeApi.getAcquisitionEventList(params), new ResponseSubscriber<JsonResponse<Page<List<AcquisitionEvent>>>>(view, false) {
            @Override
            public void onData(JsonResponse<Page<List<AcquisitionEvent>>> response) {
                acquisitionList = response.getData().getList();
                if (isEventReady()) {
                    Home home = new Home();
                    home.setInvestEventList(investEventList);
                    home.setInvestMergeList(acquisitionList);
                    view.showHomeHeader(home);
                }
            }
        });
    }

    public final boolean isDisplayReady() {
        return !(displayProjectList == null || investmentList == null);
    }

    public void loadHomeInvestLatest(final HomeView view) {
        Map<String, String> params = new HashMap<>();
        params.put("limit", "5");
        params.put("page", "1");
        // Cleared before the request. isInvestingReady then holds back showHomeFooter until this
        // list and investingList are both set.
        investLatestList = null;
        subscribeRequest(view, homeApi.getInvestedLatestProjects(params), new ResponseSubscriber<JsonResponse<Page<List<InvestLatestProject>>>>(view, false) {
            @Override
            public void onData(JsonResponse<Page<List<InvestLatestProject>>> response) {
                investLatestList = response.getData().getList();
                if (isInvestingReady()) {
                    Home home = new Home();
                    home.setInvestingProjectList(investingList);
                    home.setInvestLatestProjectList(investLatestList);
                    view.showHomeFooter(home);
                }
            }
        });
    }

    /**
     * Checks only newsList, so once loadHomeNews stores its list this passes whenever getList
     * returned non-null. News has no partner request.
     */
    public final boolean isNewsReady() {
        return !(newsList == null);
    }

    public void loadHomeInvesting(final HomeView view) {
        Map<String, String> params = new HashMap<>();
        params.put("limit", "5");
        params.put("page", "1");
        investingList = null;
        subscribeRequest(view, homeApi.getInvestingProjects(params), new ResponseSubscriber<JsonResponse<Page<List<InvestingProject>>>>(view, false) {
            @Override
            public void onData(JsonResponse<Page<List<InvestingProject>>> response) {
                investingList = response.getData().getList();
                if (isInvestingReady()) {
                    Home home = new Home();
                    home.setInvestingProjectList(investingList);
                    home.setInvestLatestProjectList(investLatestList);
                    view.showHomeFooter(home);
                }
            }
        });
    }

    public void loadHomeInvestments(final HomeView view) {
        investmentList = null;
        subscribeRequest(view, homeApi.getRecommendedInvestments(), new ResponseSubscriber<JsonResponse<List<Investment>>>(view, false) {
            @Override
            public void onData(JsonResponse<List<Investment>> response) {
                // keep at most the first five entries
                if (response.getData().size() > 5) {
                    // Same five-entry cut as loadDisplayProjects: with eight entries, only indices
                    // 0 to 4 are copied into a new list.
                    investmentList = new ArrayList<>();
                    for (int i = 0; i < 5; i++)
                        investmentList.add(response.getData().get(i));
                } else
                    investmentList = response.getData();

                // Mirror of the check in loadDisplayProjects. Both build the same Home from
                // display projects and investments and call showHomeRefresh.
                if (isDisplayReady()) {
                    Home retData = new Home();
                    retData.setDisplayProjectList(displayProjectList);
                    retData.setInvestmentList(investmentList);
                    view.showHomeRefresh(retData);
                }
            }
        });
    }

    public void ignore(HomeView modelView) {

    }

    public void loadHomeNews(final HomeView view) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "5");
        newsList = null;
        subscribeRequest(view, homeApi.getNewsList(params), new ResponseSubscriber<JsonResponse<Page<List<NewsNormal>>>>(view, false) {
            @Override
            public void onData(JsonResponse<Page<List<NewsNormal>>> response) {
                newsList = response.getData().getList();
                if (isNewsReady()) {
                    Home home = new Home();
                    home.setNewsNormalList(newsList);
                    view.showHome(home);
                }
            }
        });
    }
}
