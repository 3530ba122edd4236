/*
 * Loads deal-event screens: acquisition, investment, exit, listing and combine events each have a
 * detail call by id and a paged list call driven by a query map. Every method sends one EventApi
 * request through subscribeRequest and hands the payload to the matching view callback. The list
 * calls pass the caller's showLoading flag to the ResponseSubscriber. The only reshaping happens
 * in getInvestEventBars, which turns a list of maps into chart bars.
 */
package app.api;

import com.rendanex.ztl.vo.AcquisitionEvent;
import com.rendanex.ztl.vo.AcquisitionEventInfo;
import com.rendanex.ztl.vo.CombineEvent;
import com.rendanex.ztl.vo.CombineEventInfo;
import com.rendanex.ztl.vo.ExitEvent;
import com.rendanex.ztl.vo.ExitEventInfo;
import com.rendanex.ztl.vo.InvestEvent;
import com.rendanex.ztl.vo.InvestEventBar;
import com.rendanex.ztl.vo.InvestEventInfo;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.ListingEvent;
import com.rendanex.ztl.vo.ListingEventInfo;
import com.rendanex.ztl.vo.Page;

import app.api2.EventApi;
import app.ui.base.BaseRepository;
import app.presenter.ResponseSubscriber;
import app.ui.callback.AcquisitionEventView;
import app.ui.callback.CombineEventView;
import app.ui.callback.ExitEventView;
import app.ui.callback.InvestEventBarView;
import app.ui.callback.InvestEventView;
import app.ui.callback.ListingEventView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventPresenter extends BaseRepository {

    public EventApi eventApi;

    @Override
    public void init() {
        // eventApi stays null until init runs, and every request method dereferences it.
        eventApi = createService(EventApi.class);
    }

    /**
     * Detail calls use the one-argument subscriber form and pass the payload to the view without
     * inspecting it.
     */
    public void getAcquisitionEvent(String id, final AcquisitionEventView view) {
        subscribeRequest(view, eventApi.getAcquisitionEventDetail(id), new ResponseSubscriber<JsonResponse<AcquisitionEventInfo>>(view) {
            @Override
            public void onData(JsonResponse<AcquisitionEventInfo> data) {
                view.showAcquisitionEventInfo(data.getData());
            }
        });
    }

    public void getInvestEventBars(String id, final InvestEventBarView view) {
        // Passes false as the subscriber's second argument, unlike the other detail calls.
        subscribeRequest(view, eventApi.getInvestTrackChart(id), new ResponseSubscriber<JsonResponse<List<Map<String, Integer>>>>(view, false) {
            @Override
            public void onData(JsonResponse<List<Map<String, Integer>>> data) {
                // A new bar list is built on every response. It holds at most one bar per map, in
                // payload order; an empty map contributes no bar.
                List<InvestEventBar> bars = new ArrayList<>();
                for (int i = 0; i < data.getData().size(); i++) {
                    Map<String, Integer> map = data.getData().get(i);
                    Iterator<String> iterator = map.keySet().iterator();
                    InvestEventBar bar;
                    String key;
                    // only the first entry of each map becomes a bar
                    if (iterator.hasNext()) {
                        bar = new InvestEventBar();
                        // Which key counts as first follows the map's iterator order, fixed by the
                        // map implementation that was deserialized. A payload [{x: 3}, {y: 5}]
                        // yields bars (x, 3) and (y, 5).
                        key = iterator.next();
                        bar.setxValue(key);
                        bar.setyValue(map.get(key));
                        bars.add(bar);
                    }
                }
                // The view receives the list even when it is empty, such as when every map had no
                // entries.
                view.showInvestEventBars(bars);
            }
        });
    }

    public void getInvestEvent(String id, final InvestEventView view) {
        subscribeRequest(view, eventApi.getInvestEventDetail(id), new ResponseSubscriber<JsonResponse<InvestEventInfo>>(view) {
            @Override
            public void onData(JsonResponse<InvestEventInfo> data) {
                view.showInvestEventInfo(data.getData());
            }
        });
    }

    public void getExitEvent(String id, final ExitEventView view) {
        subscribeRequest(view, eventApi.getExitEventDetail(id), new ResponseSubscriber<JsonResponse<ExitEventInfo>>(view) {
            @Override
            public void onData(JsonResponse<ExitEventInfo> data) {
                view.showExitEventInfo(data.getData());
            }
        });
    }

    public void getListingEvent(String id, final ListingEventView view) {
        subscribeRequest(view, eventApi.getListingEventDetail(id), new ResponseSubscriber<JsonResponse<ListingEventInfo>>(view) {
            @Override
            public void onData(JsonResponse<ListingEventInfo> data) {
                view.showListingEventInfo(data.getData());
            }
        });
    }

    public void getCombineEvent(String id, final CombineEventView view) {
        subscribeRequest(view, eventApi.getCombineEventDetail(id), new ResponseSubscriber<JsonResponse<CombineEventInfo>>(view) {
            @Override
            public void onData(JsonResponse<CombineEventInfo> data) {
                view.showCombineEventInfo(data.getData());
            }
        });
    }

    /**
     * showLoading reaches the subscriber unchanged; the payload is a Page wrapping the event list
     * and is passed through whole.
     */
    public void listAcquisitionEvents(Map<String, String> params, final AcquisitionEventView view, boolean showLoading) {
        subscribeRequest(view, eventApi.getAcquisitionEvents(params), new ResponseSubscriber<JsonResponse<Page<List<AcquisitionEvent>>>>(view, showLoading) {
            @Override
            public void onData(JsonResponse<Page<List<AcquisitionEvent>>> data) {
                view.showAcquisitionEvents(data.getData());
            }
        });
    }

    /**
     * Same shape as listAcquisitionEvents: the params map goes to the API unchanged and the Page
     * goes straight to the view.
     */
    public void listInvestEvents(Map<String, String> params, final InvestEventView view, boolean showLoading) {
        subscribeRequest(view, eventApi.getInvestEvents(params), new ResponseSubscriber<JsonResponse<Page<List<InvestEvent>>>>(view, showLoading) {
            @Override
            public void onData(JsonResponse<Page<List<InvestEvent>>> data) {
                view.showInvestEvents(data.getData());
            }
        });
    }

    /**
     * Follows the same pattern; no keys are added to params.
     */
    public void listExitEvents(Map<String, String> params, final ExitEventView view, boolean showLoading) {
        subscribeRequest(view, eventApi.getExitEvents(params), new ResponseSubscriber<JsonResponse<Page<List<ExitEvent>>>>(view, showLoading) {
            @Override
            public void onData(JsonResponse<Page<List<ExitEvent>>> data) {
                view.showExitEvents(data.getData());
            }
        });
    }

    /**
     * Follows the same pattern, with the caller's showLoading forwarded.
     */
    public void listListingEvents(Map<String, String> params, final ListingEventView view, boolean showLoading) {
        subscribeRequest(view, eventApi.getListingEvents(params), new ResponseSubscriber<JsonResponse<Page<List<ListingEvent>>>>(view, showLoading) {
            @Override
            public void onData(JsonResponse<Page<List<ListingEvent>>> data) {
                view.showListingEvents(data.getData());
            }
        });
    }

    /**
     * Follows the same pattern; the Page of combine events reaches showCombineEvents unmodified.
     */
    public void listCombineEvents(Map<String, String> params, final CombineEventView view, boolean showLoading) {
        subscribeRequest(view, eventApi.getCombineEvents(params), new ResponseSubscriber<JsonResponse<Page<List<CombineEvent>>>>(view, showLoading) {
            @Override
            public void onData(JsonResponse<Page<List<CombineEvent>>> data) {
                view.showCombineEvents(data.getData());
            }
        });
    }
}
