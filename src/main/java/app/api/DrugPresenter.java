/*
 * Loads drug-market data for many screens. Each public method issues one DrugApi request through
 * subscribeRequest, and its ResponseSubscriber's onData forwards the payload to a view callback, a
 * few reshaping it first. The registration detail screen needs two responses: registrationInfo and
 * registrationTimeline cache them, and whichever handler runs second calls showRegistrationDetail
 * with both. processRegistrationTimeline and splitDrugLists rewrite response objects in place
 * before display. Several handlers post a MSG_READ_SUCCESS MessageEvent on the default EventBus
 * after updating the view.
 */
package app.api;

import android.text.TextUtils;

import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.DrugClinicInfo;
import com.rendanex.ztl.vo.DrugCompanyStock;
import com.rendanex.ztl.vo.DrugCureSphere;
import com.rendanex.ztl.vo.DrugCureSphereCompany;
import com.rendanex.ztl.vo.DrugCureSphereCount;
import com.rendanex.ztl.vo.DrugCureSphereProject;
import com.rendanex.ztl.vo.DrugLineSchedule;
import com.rendanex.ztl.vo.DrugList;
import com.rendanex.ztl.vo.DrugListedCompany;
import com.rendanex.ztl.vo.DrugMarketInfo;
import com.rendanex.ztl.vo.DrugNewProgress;
import com.rendanex.ztl.vo.DrugPieData;
import com.rendanex.ztl.vo.DrugProgressLineList;
import com.rendanex.ztl.vo.DrugRegistrationInfo;
import com.rendanex.ztl.vo.DrugRegistrationTimeline;
import com.rendanex.ztl.vo.DrugResearchType;
import com.rendanex.ztl.vo.DrugSubscribe;
import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.SpecialReviewQueueList;
import com.rendanex.ztl.vo.TimelineList;

import app.api2.DrugApi;
import app.ui.base.BaseRepository;
import app.presenter.ResponseSubscriber;
import app.ui.callback.CompanyStockListView;
import app.ui.callback.CompanyStockView;
import app.ui.callback.CureSphereView;
import app.ui.callback.DisplayProjectListView2;
import app.ui.callback.DrugClinicView;
import app.ui.callback.DrugCureSphereCompanyView;
import app.ui.callback.DrugCureSphereCountView;
import app.ui.callback.DrugCureSphereProjectView;
import app.ui.callback.DrugLineScheduleView;
import app.ui.callback.DrugListedCompanyView;
import app.ui.callback.DrugMarketInfoView;
import app.ui.callback.DrugNewProgressView;
import app.ui.callback.DrugPieView;
import app.ui.callback.DrugRegistrationView;
import app.ui.callback.DrugSubscribeView;
import app.ui.callback.RegistrationTimelineView;
import app.ui.callback.ResetView;
import app.ui.callback.SimpleActionView;
import app.ui.callback.StringListView;
import app.ui.callback.ToggleView;
import app.util.DateUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DrugPresenter extends BaseRepository {

    public DrugApi drugApi;
    /**
     * Latest payload from getRegistrationDetail. It is null while that request is outstanding, and
     * the timeline handler renders only when it is non-null.
     */
    public DrugRegistrationInfo registrationInfo;
    /**
     * Latest processed payload from getRegistrationTimelineDetail; the detail handler renders only
     * when this is non-null.
     */
    public DrugRegistrationTimeline registrationTimeline;

    @Override
    public void init() {
        // drugApi stays null until init runs, and every request method dereferences it.
        drugApi = createService(DrugApi.class);
    }

    public void queryDrugSubscribe(final DrugSubscribeView view) {
        subscribeRequest(view, drugApi.getMySubscription(), new ResponseSubscriber<JsonResponse<DrugSubscribe>>(view, false) {
            @Override
            public void onData(JsonResponse<DrugSubscribe> data) {
                view.showDrugSubscribe(data.getData());
            }
        });
    }

    /**
     * Uses the same showCompanyStocks callback as listCompanyStocksByCode, so the view receives
     * full lists and search results the same way.
     */
    public void listCompanyStocks(final CompanyStockView view) {
        subscribeRequest(view, drugApi.getCompanyStockList(), new ResponseSubscriber<JsonResponse<List<DrugCompanyStock>>>(view) {
            @Override
            public void onData(JsonResponse<List<DrugCompanyStock>> data) {
                view.showCompanyStocks(data.getData());
            }
        });
    }

    public void listStockRanking(final CompanyStockListView view) {
        subscribeRequest(view, drugApi.getMyStocks(), new ResponseSubscriber<JsonResponse<List<DrugCompanyStock>>>(view) {
            @Override
            public void onData(JsonResponse<List<DrugCompanyStock>> data) {
                view.showStockRanking(data.getData());
            }
        });
    }

    /**
     * The string list from getStockSnapshotList is forwarded as is to showStringList.
     */
    public void listResearchTypeNames(final StringListView view) {
        subscribeRequest(view, drugApi.getStockSnapshotList(), new ResponseSubscriber<JsonResponse<List<String>>>(view) {
            @Override
            public void onData(JsonResponse<List<String>> data) {
                view.showStringList(data.getData());
            }
        });
    }

    public void listCureSphereCounts(final DrugCureSphereCountView view) {
        // All three request arguments are fixed literals, so every call sends the same query.
        subscribeRequest(view, drugApi.getCureSphereProjectCount("1", "100", "1,2,3,4"), new ResponseSubscriber<JsonResponse<List<DrugCureSphereCount>>>(view) {
            @Override
            public void onData(JsonResponse<List<DrugCureSphereCount>> data) {
                view.showCureSphereCounts(data.getData());
            }
        });
    }

    public void listListedCompanyNames(final DrugListedCompanyView view) {
        // Forwards the strings from getFeeReportPeriods to showDrugTags, passing false as the
        // subscriber's second argument.
        subscribeRequest(view, drugApi.getFeeReportPeriods(), new ResponseSubscriber<JsonResponse<List<String>>>(view, false) {
            @Override
            public void onData(JsonResponse<List<String>> data) {
                view.showDrugTags(data.getData());
            }
        });
    }

    public void getMarketInfo(String id, final DrugMarketInfoView view) {
        subscribeRequest(view, drugApi.getMarketedDetail(id), new ResponseSubscriber<JsonResponse<DrugMarketInfo>>(view) {
            @Override
            public void onData(JsonResponse<DrugMarketInfo> data) {
                view.showMarketInfo(data.getData());
                // The event goes to the default EventBus only after showMarketInfo has returned
                // inside onData.
                EventBus.getDefault().post(new MessageEvent("MSG_READ_SUCCESS"));
            }
        });
    }

    public void getRegistrationDetail(String id, final RegistrationTimelineView view) {
        // Clearing the cached info first keeps a timeline response that arrives before this one
        // from rendering with a previous item's info. Only registrationInfo is cleared here;
        // registrationTimeline keeps its current value.
        registrationInfo = null;
        subscribeRequest(view, drugApi.getDevelopingDetail(id), new ResponseSubscriber<JsonResponse<DrugRegistrationInfo>>(view, false) {
            @Override
            public void onData(JsonResponse<DrugRegistrationInfo> data) {
                registrationInfo = data.getData();
                // If the timeline has not arrived yet, nothing is shown now; the timeline handler
                // renders both and posts the read event when it lands.
                if(registrationTimeline != null) {
                    view.showRegistrationDetail(registrationInfo, registrationTimeline);
                    EventBus.getDefault().post(new MessageEvent("MSG_READ_SUCCESS"));
                }
            }
        });
    }

    public void listCompanyStocksByCode(String code, final CompanyStockView view) {
        // Search results by code go to the same showCompanyStocks callback as the unfiltered list.
        subscribeRequest(view, drugApi.searchStockList(code), new ResponseSubscriber<JsonResponse<List<DrugCompanyStock>>>(view) {
            @Override
            public void onData(JsonResponse<List<DrugCompanyStock>> data) {
                view.showCompanyStocks(data.getData());
            }
        });
    }

    public void cancelSubscribe(String id, final SimpleActionView view) {
        // Sends the id to addMyStock and calls showLoading on the view in onData.
        subscribeRequest(view, drugApi.addMyStock(id), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onData(JsonResponse<EmptyData> data) {
                view.showLoading();
            }
        });
    }

    public void checkSubscribed(String id, final ToggleView view) {
        subscribeRequest(view, drugApi.checkSubscription(id), new ResponseSubscriber<JsonResponse<Integer>>(view, false) {
            @Override
            public void onData(JsonResponse<Integer> data) {
                // A payload of 1 turns refreshing on; any other value turns it off.
                view.setRefreshing(data.getData() == 1);
            }
        });
    }

    public void listCureSpheres(String companyId, final CureSphereView view) {
        subscribeRequest(view, drugApi.getDrugList(companyId), new ResponseSubscriber<JsonResponse<List<DrugResearchType>>>(view) {
            @Override
            public void onData(JsonResponse<List<DrugResearchType>> data) {
                // Three buckets are created up front, so the view always receives three lists,
                // empty ones included.
                List<DrugCureSphere> rDrugs = new ArrayList<>();
                List<DrugCureSphere> copyDrugs = new ArrayList<>();
                List<DrugCureSphere> newDrugs = new ArrayList<>();
                List<DrugResearchType> cureSpheres = data.getData();
                // A null payload still updates the view with three empty lists, but returns before
                // the read event is posted.
                if (cureSpheres == null) {
                    view.showCureSpheres(rDrugs, copyDrugs, newDrugs);
                    return;
                }
                for (DrugResearchType cureSphereType : cureSpheres) {
                    String type = cureSphereType.getResearchType();
                    // The checks run in this order, so a type string containing more than one
                    // marker lands only in the first matching bucket. A type matching none of the
                    // three is dropped.
                    if (type.contains("原研药")) {
                        rDrugs.addAll(cureSphereType.getCureSphereList());
                    } else if (type.contains("仿制药")) {
                        copyDrugs.addAll(cureSphereType.getCureSphereList());
                    } else if (type.contains("改良型新药")) {
                        newDrugs.addAll(cureSphereType.getCureSphereList());
                    }
                }
                view.showCureSpheres(rDrugs, copyDrugs, newDrugs);
                // Posted only after the grouped lists reach the view.
                EventBus.getDefault().post(new MessageEvent("MSG_READ_SUCCESS"));
            }
        });
    }

    public void getClinicInfo(String id, final DrugClinicView view) {
        subscribeRequest(view, drugApi.getClinicTestDetail(id), new ResponseSubscriber<JsonResponse<DrugClinicInfo>>(view) {
            @Override
            public void onData(JsonResponse<DrugClinicInfo> data) {
                view.showDrugClinic(data.getData());
            }
        });
    }

    public void listCureSphereCompanies(String type, final DrugCureSphereCompanyView view) {
        // The second argument is a fixed literal; only type comes from the caller.
        subscribeRequest(view, drugApi.getCureSphereProjects(type, "1,2,3,4"), new ResponseSubscriber<JsonResponse<List<DrugCureSphereCompany>>>(view) {
            @Override
            public void onData(JsonResponse<List<DrugCureSphereCompany>> data) {
                view.showCureSphereCompanies(data.getData());
            }
        });
    }

    public void listCureSphereProjects(String name, final DrugCureSphereProjectView view) {
        subscribeRequest(view, drugApi.getProjectList(name), new ResponseSubscriber<JsonResponse<List<DrugCureSphereProject>>>(view) {
            @Override
            public void onData(JsonResponse<List<DrugCureSphereProject>> data) {
                view.showCureSphereProjects(data.getData());
            }
        });
    }

    public void listPieData(String code, final DrugPieView view) {
        subscribeRequest(view, drugApi.getPieChartData(code), new ResponseSubscriber<JsonResponse<List<DrugPieData>>>(view) {
            @Override
            public void onData(JsonResponse<List<DrugPieData>> data) {
                view.showPieData(data.getData());
            }
        });
    }

    public void listProgressNames(String code, final DrugLineScheduleView view) {
        subscribeRequest(view, drugApi.getCureSphereList(code), new ResponseSubscriber<JsonResponse<List<String>>>(view, false) {
            @Override
            public void onData(JsonResponse<List<String>> data) {
                view.showTags(data.getData());
            }
        });
    }

    public void listRegistrationInfos(String code, String symbol, final DrugRegistrationView view) {
        // Both code and symbol go to getDrugDetailList unchanged; the resulting list is handed to
        // showRegistrations without filtering.
        subscribeRequest(view, drugApi.getDrugDetailList(code, symbol), new ResponseSubscriber<JsonResponse<List<DrugRegistrationInfo>>>(view) {
            @Override
            public void onData(JsonResponse<List<DrugRegistrationInfo>> data) {
                view.showRegistrations(data.getData());
            }
        });
    }

    public void deleteSubscribes(List<String> names, final ResetView view) {
        // Sends the names to saveStockSnapshot and calls reset on the view in onData; nothing is
        // cached in the presenter.
        subscribeRequest(view, drugApi.saveStockSnapshot(names), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onData(JsonResponse<EmptyData> data) {
                view.reset();
            }
        });
    }

    public void listNewProgress(Map<String, String> params, final DrugNewProgressView view) {
        // The params map is sent as given; no keys are added here.
        subscribeRequest(view, drugApi.getNewProgress(params), new ResponseSubscriber<JsonResponse<Page<List<DrugNewProgress>>>>(view) {
            @Override
            public void onData(JsonResponse<Page<List<DrugNewProgress>>> data) {
                view.showDrugNewProgress(data.getData());
            }
        });
    }

    public void addSubscribe(Map<String, String> params, final ToggleView view) {
        // The params map becomes the request body through buildJsonBody; showEmpty is called on
        // the view in onData.
        subscribeRequest(view, drugApi.subscribeDrug(buildJsonBody(params)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onData(JsonResponse<EmptyData> data) {
                view.showEmpty();
            }
        });
    }

    public void listDisplayProjects(Map<String, String> params, final DisplayProjectListView2 view, boolean showLoading) {
        // The caller's showLoading flag is passed to the subscriber instead of a fixed value.
        subscribeRequest(view, drugApi.searchDrugProjects(params), new ResponseSubscriber<JsonResponse<Page<List<DisplayProject>>>>(view, showLoading) {
            @Override
            public void onData(JsonResponse<Page<List<DisplayProject>>> data) {
                view.showDisplayProjects(data.getData());
            }
        });
    }

    public void listLineSchedules(Map<String, String> params, final DrugLineScheduleView view) {
        subscribeRequest(view, drugApi.getLineSchedule(params), new ResponseSubscriber<JsonResponse<List<DrugLineSchedule>>>(view) {

            @Override
            public void onData(JsonResponse<List<DrugLineSchedule>> data) {
                // The schedules are flattened by splitDrugLists before display, so each drug entry
                // reaches the view with a single progress item.
                view.showLineSchedules(splitDrugLists(data.getData()));
            }
        });
    }

    public void listListedCompanies(Map<String, String> params, final DrugListedCompanyView view) {
        subscribeRequest(view, drugApi.getListedCompanyData(params), new ResponseSubscriber<JsonResponse<List<DrugListedCompany>>>(view) {
            @Override
            public void onData(JsonResponse<List<DrugListedCompany>> data) {
                view.showListedCompanies(data.getData());
            }
        });
    }

    public void getRegistrationTimelineDetail(String tradeName, final RegistrationTimelineView view) {
        // Clearing the cached timeline first mirrors getRegistrationDetail, which clears only
        // registrationInfo.
        registrationTimeline = null;
        subscribeRequest(view, drugApi.getDrugTimeline(tradeName), new ResponseSubscriber<JsonResponse<DrugRegistrationTimeline>>(view, false) {
            @Override
            public void onData(JsonResponse<DrugRegistrationTimeline> data) {
                // The timeline is reshaped before it is cached, so both display paths show the
                // processed version.
                registrationTimeline = processRegistrationTimeline(data.getData());
                // If the info has not arrived yet, the info handler renders both when it lands.
                if(registrationInfo != null) {
                    view.showRegistrationDetail(registrationInfo, registrationTimeline);
                    EventBus.getDefault().post(new MessageEvent("MSG_READ_SUCCESS"));
                }
            }
        });
    }

    public void unsubscribeDrug(String productName, final SimpleActionView view) {
        // Sends productName to deleteMyStock and calls hideLoading on the view in onData.
        subscribeRequest(view, drugApi.deleteMyStock(productName), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onData(JsonResponse<EmptyData> data) {
                view.hideLoading();
            }
        });
    }

    public void deleteDrugSubscription(String id, final ToggleView view) {
        // Sends the id to unsubscribeDrug and calls showContent on the view in onData.
        subscribeRequest(view, drugApi.unsubscribeDrug(id), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onData(JsonResponse<EmptyData> data) {
                view.showContent();
            }
        });
    }

    /**
     * Mutates data in place and returns the same object; a null timeline list leaves it untouched.
     * Nodes are visited once in list order, and year labels depend on the nodes visited before.
     */
    public final DrugRegistrationTimeline processRegistrationTimeline(DrugRegistrationTimeline data) {
        //反转各节点的历史状态，并标出年份
        if(data.getTimelineList() != null) {
            // 99999 is above any parsed year, so the first dated node always gets a label. After
            // that, a label is written only when a node's year differs from currentYear.
            int currentYear = 99999;
            for (int i = 0; i < data.getTimelineList().size(); i++) {
                // The node's own list is reversed in place, so processing the same object twice
                // restores the original order.
                if(((TimelineList) data.getTimelineList().get(i)).getHistoryStatusList() != null) {
                    Collections.reverse(((TimelineList) data.getTimelineList().get(i)).getHistoryStatusList());
                }
                // Nodes whose formatted date is empty or has no '-' get no year label and leave
                // currentYear unchanged.
                String occurDate = DateUtils.formatDateString(((TimelineList) data.getTimelineList().get(i)).getOccurDate());
                if(!TextUtils.isEmpty(occurDate) && occurDate.contains("-")) {
                    // The text before the first '-' is parsed as the year; a non-numeric prefix
                    // makes parseInt throw NumberFormatException.
                    int year = Integer.parseInt(occurDate.split("-")[0]);
                    if(currentYear != year) {
                        // Because of Math.min, currentYear never rises. Years 2021, 2021, 2019
                        // label the first node 2021, skip the second and label the third 2019. A
                        // following 2020 would also be labelled 2019.
                        currentYear = Math.min(currentYear, year);
                        ((TimelineList) data.getTimelineList().get(i)).setOccurYear(currentYear + "");
                    }
                }
                //注册审评排队
                String reviewQueueType = ((TimelineList) data.getTimelineList().get(i)).getReviewQueueType();
                // The node's own queue fields are read before the branch because both paths copy
                // them into a new SpecialReviewQueueList entry.
                String enterDate = ((TimelineList) data.getTimelineList().get(i)).getEnterDate();
                String currentQueueNumber = ((TimelineList) data.getTimelineList().get(i)).getCurrentQueueNumber();
                String currentQueueNumChangeDate = ((TimelineList) data.getTimelineList().get(i)).getCurrentQueueNumChangeDate();
                // A node that already has a special queue list gets its own queue data inserted at
                // index 0, ahead of the entries already in that list.
                if(((TimelineList) data.getTimelineList().get(i)).getSpecialReviewQueueList() != null) {
                    SpecialReviewQueueList queueList = new SpecialReviewQueueList();
                    queueList.setReviewQueueType(reviewQueueType);
                    queueList.setEnterDate(enterDate);
                    queueList.setCurrentQueueNumber(currentQueueNumber);
                    queueList.setCurrentQueueNumChangeDate(currentQueueNumChangeDate);
                    ((TimelineList) data.getTimelineList().get(i)).getSpecialReviewQueueList().add(0, queueList);
                } else {
                    // A node without a list gets a one-entry list only when its type equals
                    // newReportTask; every other type keeps its null list.
                    if (((TimelineList) data.getTimelineList().get(i)).getType().equals("newReportTask")) {
                        List<SpecialReviewQueueList> reviewQueueList = new ArrayList<>();
                        SpecialReviewQueueList queueList = new SpecialReviewQueueList();
                        queueList.setReviewQueueType(reviewQueueType);
                        queueList.setEnterDate(enterDate);
                        // When the status contains the checked marker, the entry keeps only the
                        // queue type and enter date, leaving queue number and change date unset.
                        if (!((TimelineList) data.getTimelineList().get(i)).getStatus().contains("已完成")) {
                            queueList.setCurrentQueueNumber(currentQueueNumber);
                            queueList.setCurrentQueueNumChangeDate(currentQueueNumChangeDate);
                        }
                        reviewQueueList.add(queueList);
                        ((TimelineList) data.getTimelineList().get(i)).setSpecialReviewQueueList(reviewQueueList);
                    }
                }
            }
        }
        return data;
    }

    /**
     * Mutates schedules in place and returns it. Each DrugList holding N progress items is
     * replaced by N copies holding one item each, in the original order. For example, a drug with
     * progress [a, b] followed by one with [c] becomes three entries carrying [a], [b] and [c]. A
     * drug with an empty progress list yields no entry and disappears.
     */
    public final List<DrugLineSchedule> splitDrugLists(List<DrugLineSchedule> schedules) {
        for (int i = 0; i < schedules.size(); i++) {
            List<DrugProgressLineList> progressLists = schedules.get(i).getDrugProgressList();
            for (int j = 0; j < progressLists.size(); j++) {
                List<DrugList> drugLists = progressLists.get(j).getDrugList();
                // A fresh list is built per progress group and swapped in only after the inner
                // loops, so the list being iterated is never modified.
                List<DrugList> progressLists1 = new ArrayList<>();
                for (int k = 0; k < drugLists.size(); k++) {
                    DrugList drugList = drugLists.get(k);
                    List list = drugList.getProgressList();
                    for (int l = 0; l < list.size(); l++) {
                        DrugList drugList1 = new DrugList();
                        drugList1.copy(drugList);
                        // The copy's progress list is cleared before the single item is added, so
                        // it ends up holding exactly that one item.
                        drugList1.getProgressList().clear();
                        ((List) drugList1.getProgressList()).add(list.get(l));
                        progressLists1.add(drugList1);
                    }
                }
                schedules.get(i).getDrugProgressList().get(j).setDrugList(progressLists1);
            }
        }
        return schedules;
    }
}
