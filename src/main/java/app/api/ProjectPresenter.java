/*
 * Sends the project-related network requests through a DisplayProjectApi service and passes each
 * result to a UI callback. It also turns a loaded DisplayProjectInfo into the flat list of rows
 * that a detail screen renders. Each request method gives a service call and a ResponseSubscriber
 * to subscribeRequest from BaseRepository. The subscriber's onData pushes the payload, or a
 * success flag, to the view, and some methods also override onResponse or onError to report the
 * other outcome. init must run first, because every request reads the service field it sets. Three
 * dictionary loaders fill shared lookup fields and publish categories only once all three are
 * present, while two builders convert project details into EquityInfoVO rows grouped by fragment
 * index.
 */
package app.api;

import android.text.TextUtils;

import com.rendanex.ztl.vo.Area;
import com.rendanex.ztl.vo.CompanyFinancingHistoryInfo;
import com.rendanex.ztl.vo.CompanyStockholderInfo;
import com.rendanex.ztl.vo.CompanyTeamMemberInfo;
import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.DisplayProjectInfo;
import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.EquityInfoVO;
import com.rendanex.ztl.vo.IndustryType;
import com.rendanex.ztl.vo.Interview;
import com.rendanex.ztl.vo.InvestEvent;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.MyDisplayProject;
import com.rendanex.ztl.vo.MyIncreaseProject;
import com.rendanex.ztl.vo.MyIncreaseProjectDetail;
import com.rendanex.ztl.vo.MyTransferProject;
import com.rendanex.ztl.vo.OutboundInvestment;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.PolicyList;
import com.rendanex.ztl.vo.ProjectAdmin;
import com.rendanex.ztl.vo.ProjectAdminApply;
import com.rendanex.ztl.vo.ProjectCategory;
import com.rendanex.ztl.vo.ProjectInfoUpdateInfo;
import com.rendanex.ztl.vo.RelatedNews;
import com.rendanex.ztl.vo.ResearchReportList;
import com.rendanex.ztl.vo.SimilarProject;
import com.rendanex.ztl.vo.TransferUpdateInfo;
import com.rendanex.ztl.vo.VoteList;
import com.rendanex.ztl.vo.WrapperCompanyBalanceInfo;
import com.rendanex.ztl.vo.WrapperCompanyProfitAnalysisInfo;
import com.rendanex.ztl.vo.WrapperCompanyProfitForecastInfo;
import com.rendanex.ztl.vo.WrapperCompanyProfitInfo;

import app.api2.DisplayProjectApi;
import app.data.CategoryNames;
import app.presenter.ResponseSubscriber;
import app.ui.base.BaseRepository;
import app.ui.callback.ActionResultView;
import app.ui.callback.EquityView;
import app.ui.callback.FlagView;
import app.ui.callback.IndexView;
import app.ui.callback.MyDisplayProjectView;
import app.ui.callback.MyIncreaseDetailView;
import app.ui.callback.MyProjectView;
import app.ui.callback.OperationResultView;
import app.ui.callback.ProjectAdminListView;
import app.ui.callback.ProjectDisplayView;
import app.ui.callback.SelectedCountView;
import app.ui.callback.ToggleStateView;
import app.ui.callback.ToggleView2;
import app.ui.callback.TransferUpdateInfoView;
import app.ui.callback.VoteView;
import app.ui.callback.DisplayProjectListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter keeps state between calls: the service and the three dictionary lists. The lists
 * outlive a single request, so a repeated dictionary load replaces one list while the other two
 * keep the values from earlier responses.
 */
public class ProjectPresenter extends BaseRepository {

    /*
    项目相关
     */
    public DisplayProjectApi service;
    /**
     * Industry dictionary, filled only by loadIndustryTypes. It is null until that response
     * arrives, and hasAllLookups treats null as not loaded. A response whose data is null leaves
     * it null, so categories are never published.
     */
    public List<IndustryType> industryTypes;
    /**
     * Invest-turn dictionary, filled only by loadInvestTurnsAndNotify. loadInvestTurnList fetches
     * the same dictionary but hands it straight to its view and leaves this field untouched.
     */
    public List<InvestTurn> investTurns;
    /**
     * Area dictionary, filled only by loadAreas. It follows the same null-means-missing rule as
     * the other two lookup fields.
     */
    public List<Area> areas;

    /**
     * Creates the one DisplayProjectApi instance that every request method uses. Until this runs,
     * service is null and any request method would throw a NullPointerException when it builds its
     * call.
     */
    @Override
    public void init() {
        service = createService(DisplayProjectApi.class);
    }

    /**
     * Passes status through unchanged to getMyTransferTodoProjects and hands the plain list, not a
     * page, to showTransferProjects. A null or empty list reaches the view as it is.
     */
    public void loadMyTransferProjectList(String status, final MyProjectView view) {
        subscribeRequest(view, service.getMyTransferTodoProjects(status),
                new ResponseSubscriber<JsonResponse<List<MyTransferProject>>>(view) {
                    @Override
                    public void onData(JsonResponse<List<MyTransferProject>> result) {
                        view.showTransferProjects(result.getData());
                    }
                });
    }

    // 只取第一页的第一条
    public void loadMyTransferProjectsByMap(final MyProjectView view) {
        // Uses the same endpoint and the same view method as loadMyTransferProjects, but with
        // fixed paging values instead of caller-supplied ones. The view receives the whole Page
        // object and reads the single item from it itself.
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "1");
        subscribeRequest(view, service.getMyTransferProjects(params),
                new ResponseSubscriber<JsonResponse<Page<List<MyTransferProject>>>>(view) {
                    @Override
                    public void onData(JsonResponse<Page<List<MyTransferProject>>> result) {
                        view.showTransferPage(result.getData());
                    }
                });
    }

    /**
     * Sends unclaimProject with the code in the call itself. The onResponse override reports false
     * with the server message, and onData reports true with an empty message. Which of the two
     * hooks fires for a given reply is decided inside ResponseSubscriber.
     */
    public void cancelProject(String projectCode, final ActionResultView view) {
        subscribeRequest(view, service.unclaimProject(projectCode),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onResponse(JsonResponse result) {
                        // The base handling runs before the view is told about the failure, so
                        // anything ResponseSubscriber does for the view, such as ending a loading
                        // state, has already happened.
                        super.onResponse(result);
                        view.showActionResult(false, result.getMessage());
                    }

                    @Override
                    public void onData(JsonResponse<EmptyData> result) {
                        view.showActionResult(true, "");
                    }
                });
    }

    /**
     * Works together with loadIndustryTypes and loadAreas, and categories appear only once all
     * three lookup fields are set. Example: areas arrive first (one of three set, nothing shown),
     * invest turns second (two of three), industry third, and that industry callback publishes all
     * three categories. The false constructor argument sits in the slot that loadDisplayProjects
     * fills with its showLoading flag.
     */
    public void loadInvestTurnsAndNotify(final DisplayProjectListView view) {
        subscribeRequest(view, service.getInvestTurnDict("invest_turn"),
                new ResponseSubscriber<JsonResponse<List<InvestTurn>>>(view, false) {
                    @Override
                    public void onData(JsonResponse<List<InvestTurn>> result) {
                        // The assignment must happen before the hasAllLookups check, or this
                        // response would not count toward the three needed.
                        investTurns = result.getData();
                        // Once all three fields are filled, every later response from any of the
                        // three loaders publishes the categories again with the newest list in its
                        // slot.
                        if (hasAllLookups()) {
                            view.showCategories(buildCategories());
                        }
                    }
                });
    }

    /**
     * Same pattern as loadInvestTurnsAndNotify, for the industry dictionary. Whichever of the
     * three responses arrives last triggers showCategories.
     */
    public void loadIndustryTypes(final DisplayProjectListView view) {
        subscribeRequest(view, service.getIndustryTypeDict("industry_type"),
                new ResponseSubscriber<JsonResponse<List<IndustryType>>>(view, false) {
                    @Override
                    public void onData(JsonResponse<List<IndustryType>> result) {
                        industryTypes = result.getData();
                        if (hasAllLookups()) {
                            view.showCategories(buildCategories());
                        }
                    }
                });
    }

    /**
     * Same pattern again, for the area dictionary. It shares the all-three-present gate with the
     * other two loaders.
     */
    public void loadAreas(final DisplayProjectListView view) {
        subscribeRequest(view, service.getAreaDict("area"),
                new ResponseSubscriber<JsonResponse<List<Area>>>(view, false) {
                    @Override
                    public void onData(JsonResponse<List<Area>> result) {
                        areas = result.getData();
                        if (hasAllLookups()) {
                            view.showCategories(buildCategories());
                        }
                    }
                });
    }

    /**
     * True only when all three dictionary lists are non-null. An empty but non-null list still
     * counts as loaded, so an empty dictionary still lets the categories be published.
     */
    public final boolean hasAllLookups() {
        return industryTypes != null && investTurns != null && areas != null;
    }

    /**
     * Always returns three categories in a fixed order: industry with type 0, invest turn with
     * type 5, then area with type 1. The list is therefore not sorted by type number. Each
     * category carries only its own list, and the list objects are handed over as they are, not
     * rebuilt. It reads the fields without checking them, so callers gate it with hasAllLookups.
     */
    public final List<ProjectCategory> buildCategories() {
        List<ProjectCategory> categories = new ArrayList<>();
        ProjectCategory category = new ProjectCategory();
        category.setType(0);
        category.setIndustryTypeList(industryTypes);
        categories.add(category);

        category = new ProjectCategory();
        category.setType(5);
        category.setInvestTurnList(investTurns);
        categories.add(category);

        category = new ProjectCategory();
        category.setType(1);
        category.setAreaList(areas);
        categories.add(category);

        return categories;
    }

    /**
     * Sends the caller's map, converted into a request body by buildJsonBody, to
     * submitTransferCompanyReview. Only success is reported directly (true, empty message);
     * failure reaching the view is left to ResponseSubscriber.
     */
    public void sendProjectForm(Map<String, String> params, final ActionResultView view) {
        subscribeRequest(view, service.submitTransferCompanyReview(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> result) {
                        view.showActionResult(true, "");
                    }
                });
    }

    /**
     * Sends the map as a body to startDisplayApply and reports through showProjectFollowResult
     * instead of showActionResult. It uses the same split as cancelProject: false with the server
     * message from onResponse, true from onData.
     */
    public void submitWithMessage(Map<String, String> params, final ProjectDisplayView view) {
        subscribeRequest(view, service.startDisplayApply(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onResponse(JsonResponse result) {
                        super.onResponse(result);
                        view.showProjectFollowResult(false, result.getMessage());
                    }

                    @Override
                    public void onData(JsonResponse<EmptyData> result) {
                        view.showProjectFollowResult(true, "");
                    }
                });
    }

    /**
     * Body goes to updateDisplayApply. Only the success path is reported explicitly, with true and
     * an empty message.
     */
    public void submitProjectGet(Map<String, String> params, final ActionResultView view) {
        subscribeRequest(view, service.updateDisplayApply(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> result) {
                        view.showActionResult(true, "");
                    }
                });
    }

    /**
     * Body goes to reviewClaimApply. Like sendProjectForm, it only reports success directly.
     */
    public void submitMapAction(Map<String, String> params, final ActionResultView view) {
        subscribeRequest(view, service.reviewClaimApply(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> result) {
                        view.showActionResult(true, "");
                    }
                });
    }

    /**
     * 删除项目
     *
     * @param projectCode
     * @param view
     */
    public void removeProject(String projectCode, final ActionResultView view) {

        // The project code travels in the call itself rather than in a JSON body. A successful
        // delete is reported as true with an empty message.
        subscribeRequest(view, service.deleteDisplayProject(projectCode), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onData(JsonResponse<EmptyData> result) {
                view.showActionResult(true, "");
            }
        });
    }

    /**
     * The code is passed to deleteClaimApply as is. No request body is built.
     */
    public void submitProjectAction(String code, final ActionResultView view) {
        // Only success reaches showActionResult directly; any failure handling comes from the
        // ResponseSubscriber built with this view.
        subscribeRequest(view, service.deleteClaimApply(code), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onData(JsonResponse<EmptyData> result) {
                view.showActionResult(true, "");
            }
        });
    }

    /**
     * The applyClaim result is reported both ways. onResponse reports false with the message,
     * and onData reports true.
     */
    public void submitFormWithResult(Map<String, String> params, final ActionResultView view) {
        subscribeRequest(view, service.applyClaim(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onResponse(JsonResponse result) {
                        super.onResponse(result);
                        view.showActionResult(false, result.getMessage());
                    }

                    @Override
                    public void onData(JsonResponse<EmptyData> result) {
                        view.showActionResult(true, "");
                    }
                });
    }

    /**
     * Sends closeIncreaseApply and reports through setAllowComments: true on data, false on error.
     * updateProjectCount uses the same setter for closeTransferApply, so a view that issues both
     * cannot tell them apart from the callback alone.
     */
    public void updateProjectState(Map<String, String> params, final ToggleView2 view) {

        subscribeRequest(view, service.closeIncreaseApply(buildJsonBody(params)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onError(Throwable t) {
                // super.onError runs first, so the base error handling for the view completes
                // before the toggle is switched to false.
                super.onError(t);
                view.setAllowComments(false);
            }

            @Override
            public void onData(JsonResponse<EmptyData> result) {
                view.setAllowComments(true);
            }
        });
    }

    /**
     * Sends updateIncreaseApply and reports through setAllowShare, the same setter that
     * updateProjectOwner uses for updateTransferApply.
     */
    public void updateProjectCheck(Map<String, String> params, final ToggleView2 view) {
        subscribeRequest(view, service.updateIncreaseApply(buildJsonBody(params)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.setAllowShare(false);
            }

            @Override
            public void onData(JsonResponse<EmptyData> result) {
                view.setAllowShare(true);
            }
        });
    }

    /**
     * Sends closeTransferApply. Success sets setAllowComments(true), and an error sets it to false
     * after the base error handling.
     */
    public void updateProjectCount(Map<String, String> params, final ToggleView2 view) {

        subscribeRequest(view, service.closeTransferApply(buildJsonBody(params)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.setAllowComments(false);
            }

            @Override
            public void onData(JsonResponse<EmptyData> result) {
                view.setAllowComments(true);
            }
        });
    }

    /**
     * startIncreaseApply answers with a String payload, which is ignored here. Only the fact of
     * success reaches the view, through setAllowSubscribe(true).
     */
    public void updateProjectText(Map<String, String> params, final ToggleView2 view) {
        subscribeRequest(view, service.startIncreaseApply(buildJsonBody(params)), new ResponseSubscriber<JsonResponse<String>>(view) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.setAllowSubscribe(false);
            }

            @Override
            public void onData(JsonResponse<String> result) {
                view.setAllowSubscribe(true);
            }
        });
    }

    /**
     * Mirrors updateProjectText for startTransferApply. Both share setAllowSubscribe, and neither
     * passes on the returned string.
     */
    public void updateProjectTitle(Map<String, String> params, final ToggleView2 view) {
        subscribeRequest(view, service.startTransferApply(buildJsonBody(params)), new ResponseSubscriber<JsonResponse<String>>(view) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.setAllowSubscribe(false);
            }

            @Override
            public void onData(JsonResponse<String> result) {
                view.setAllowSubscribe(true);
            }
        });
    }

    /**
     * Sends updateTransferApply. setAllowShare is true on data and false on error.
     */
    public void updateProjectOwner(Map<String, String> params, final ToggleView2 view) {
        subscribeRequest(view, service.updateTransferApply(buildJsonBody(params)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.setAllowShare(false);
            }

            @Override
            public void onData(JsonResponse<EmptyData> result) {
                view.setAllowShare(true);
            }
        });
    }

    public void cancelIncreaseApply(String projectCode, final ToggleView2 view) {
        // The body holds only the projectCode key. A null code is still stored, because HashMap
        // accepts null values, and it is passed on to buildJsonBody as it is.
        Map<String, String> params = new HashMap<>();
        params.put("projectCode", projectCode);
        subscribeRequest(view, service.cancelIncreaseApply(buildJsonBody(params)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.setAllowFollow(false);
            }

            @Override
            public void onData(JsonResponse<EmptyData> result) {
                view.setAllowFollow(true);
            }
        });
    }

    /**
     * This mirrors cancelIncreaseApply but sends cancelTransferApply. Both report through
     * setAllowFollow.
     */
    public void cancelTransferApply(String projectCode, final ToggleView2 view) {
        // Builds the same single-key body as cancelIncreaseApply. Only the endpoint differs.
        Map<String, String> params = new HashMap<>();
        params.put("projectCode", projectCode);
        subscribeRequest(view, service.cancelTransferApply(buildJsonBody(params)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.setAllowFollow(false);
            }

            @Override
            public void onData(JsonResponse<EmptyData> result) {
                view.setAllowFollow(true);
            }
        });
    }

    /**
     * The whole caller map becomes the body for updateCompanyInfoAccess. showFlag receives true on
     * data and false on error.
     */
    public void updateProjectFlag(Map<String, String> projectFlag, final FlagView view) {
        subscribeRequest(view, service.updateCompanyInfoAccess(buildJsonBody(projectFlag)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.showFlag(false);
            }

            @Override
            public void onData(JsonResponse<EmptyData> result) {
                view.showFlag(true);
            }
        });
    }

    /**
     * Body goes to changeMsgManager. Only success is reported, as true with an empty message
     * through showOperationResult.
     */
    public void cancelMapRequest(Map<String, String> params, final OperationResultView view) {
        subscribeRequest(view, service.changeMsgManager(buildJsonBody(params)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onData(JsonResponse<EmptyData> result) {
                view.showOperationResult(true, "");
            }
        });
    }

    // 提交投票
    public void submitVote(Map<String, String> params, final VoteView view) {

        // Body goes to submitVote. showVoteEnabled is true after a successful reply and false
        // after an error; the base error handling runs first.
        subscribeRequest(view, service.submitVote(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showVoteEnabled(false);
                    }

                    @Override
                    public void onData(JsonResponse<EmptyData> result) {
                        view.showVoteEnabled(true);
                    }

                });
    }

    public void submitMapRequestTwo(Map<String, String> params, final OperationResultView view) {
        // Body goes to removeClaim. It reports success through the same showOperationResult(true,
        // "") call as changeMsgManager and changeMainAdmin.
        subscribeRequest(view, service.removeClaim(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> result) {
                        view.showOperationResult(true, "");
                    }

                });
    }

    public void loadSelectedCount(String projectCode, final SelectedCountView view) {
        // Passes getProjectStatus's boxed Integer to showSelectedCount without unboxing, so a null
        // value reaches the view as null.
        subscribeRequest(view, service.getProjectStatus(projectCode),
                new ResponseSubscriber<JsonResponse<Integer>>(view) {
                    @Override
                    public void onData(JsonResponse<Integer> result) {
                        view.showSelectedCount(result.getData());
                    }
                });
    }

    //加载管理员
    public void loadProjectAdmins(Map<String, String> params, final ProjectAdminListView view) {
        // The caller's map is sent as query parameters, not as a JSON body. onResponse sends null
        // to showProjectAdmins, and onData sends the received page, so the view has to accept a
        // null page.
        subscribeRequest(view, service.getProjectAdmins(params),
                new ResponseSubscriber<JsonResponse<Page<List<ProjectAdmin>>>>(view) {
                    @Override
                    public void onResponse(JsonResponse result) {
                        super.onResponse(result);
                        // Null stands for no page in this callback, which lets the view clear or
                        // reset its admin list when the reply goes through onResponse.
                        view.showProjectAdmins(null);
                    }

                    @Override
                    public void onData(JsonResponse<Page<List<ProjectAdmin>>> result) {
                        view.showProjectAdmins(result.getData());
                    }
                });
    }

    public void loadFlagStatus(String projectCode, final ToggleStateView view) {
        // Sends getMainManager with the loading flag off. The view gets a boolean derived from the
        // returned Integer.
        subscribeRequest(view, service.getMainManager(projectCode),
                new ResponseSubscriber<JsonResponse<Integer>>(view, false) {
                    @Override
                    public void onData(JsonResponse<Integer> result) {
                        // The Integer is unboxed for the comparison: 1 shows the on state and any
                        // other number shows off. The data must be non-null for the unboxing to
                        // succeed.
                        view.showToggleState(result.getData() == 1);
                    }
                });
    }

    /**
     * 请求项目详情
     *
     * @param view
     */
    public void loadProjectDetail(final ProjectDisplayView view) {
        // getSavedProjectInfo takes no arguments, so the server decides which saved project comes
        // back. The first argument to showProjectInfo is always true on this path.
        subscribeRequest(view, service.getSavedProjectInfo(),
                new ResponseSubscriber<JsonResponse<DisplayProjectInfo>>(view) {
                    @Override
                    public void onData(JsonResponse<DisplayProjectInfo> response) {
                        view.showProjectInfo(true, response.getData());
                    }
                });
    }

    public void loadMyTransferProjects(Map<String, String> fromData, final MyProjectView view) {

        // Caller-supplied paging and filters go to getMyTransferProjects. The page object reaches
        // showTransferPage as it is, the same as in loadMyTransferProjectsByMap.
        subscribeRequest(view, service.getMyTransferProjects(fromData),
                new ResponseSubscriber<JsonResponse<Page<List<MyTransferProject>>>>(view) {
                    @Override
                    public void onData(JsonResponse<Page<List<MyTransferProject>>> result) {
                        view.showTransferPage(result.getData());
                    }
                });
    }

    // 获取项目详情（带设备id）
    public void loadProjectDetailsWithDevice(String projectCode, final EquityView view) {
        // Both query values are fixed: the version flag is always "1", and the device id is
        // whatever CategoryNames.defaultValue holds at call time. The project code travels
        // separately as its own argument.
        Map<String, String> params = new HashMap<>();
        // 项目详情版本标识
        params.put("jpxmVersionFlag", "1");
        // 设备id
        params.put("deviceId", CategoryNames.defaultValue);
        subscribeRequest(view, service.getDisplayProjectDetail(projectCode, params),
                new ResponseSubscriber<JsonResponse<DisplayProjectInfo>>(view) {
                    @Override
                    public void onResponse(JsonResponse result) {
                        super.onResponse(result);

                        // Either field equal to 404 routes the message to showEquityError. Any
                        // other failure is handled only by the base onResponse called just above.
                        if (result.getStatus() == 404 || result.getCode() == 404) {
                            view.showEquityError(result.getMessage());
                        }
                    }

                    @Override
                    public void onData(JsonResponse<DisplayProjectInfo> result) {
                        // The project must be non-null, because buildEquityInfos reads its flags
                        // directly. The rows are built before either view call, so
                        // showProjectDetail and showEquityList are issued back to back from the
                        // same data.
                        DisplayProjectInfo project = result.getData();
                        // 处理project，构建业务需要的数据
                        List<EquityInfoVO> equityInfoList = buildEquityInfos(project);

                        view.showProjectDetail(project);
                        view.showEquityList(equityInfoList);
                    }
                });
    }

    public void loadProjectAmount(String projectCode, final MyProjectView view) {

        // getCompleteGrade returns a boxed Double, which goes to showBalance unchanged and may be
        // null.
        subscribeRequest(view, service.getCompleteGrade(projectCode),
                new ResponseSubscriber<JsonResponse<Double>>(view) {
                    @Override
                    public void onData(JsonResponse<Double> result) {
                        view.showBalance(result.getData());
                    }
                });
    }

    /**
     * 加载项目列表
     *
     * @param params
     * @param view
     * @param showLoading
     */
    public void loadDisplayProjects(Map<String, String> params, final DisplayProjectListView view, boolean showLoading) {
        // showLoading is handed straight to the ResponseSubscriber constructor. A list refresh can
        // therefore run without whatever loading indicator the subscriber shows.
        subscribeRequest(view, service.getDisplayProjects(params),
                new ResponseSubscriber<JsonResponse<Page<List<DisplayProject>>>>(view, showLoading) {
                    @Override
                    public void onData(JsonResponse<Page<List<DisplayProject>>> result) {
                        view.showDisplayProjects(result.getData());
                    }
                });
    }

    public void loadIncreaseProjects(String parter, final MyProjectView view) {

        // The list from getMyIncreaseProjects is forwarded unchanged to showIncreaseProjects,
        // including a null or empty list.
        subscribeRequest(view, service.getMyIncreaseProjects(parter),
                new ResponseSubscriber<JsonResponse<List<MyIncreaseProject>>>(view) {
                    @Override
                    public void onData(JsonResponse<List<MyIncreaseProject>> response) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            MyIncreaseProject myIncreaseProject = response.getData().get(0);
                        }
                        view.showIncreaseProjects(response.getData());
                    }
                });
    }

    /**
     * 投资轮次
     *
     * @param view
     */
    public void loadInvestTurnList(final MyIncreaseDetailView view) {

        // Requests the same "invest_turn" dictionary as loadInvestTurnsAndNotify. The result goes
        // only to showInvestTurns; the investTurns field and the category gate are left untouched.
        subscribeRequest(view, service.getInvestTurnDict("invest_turn"),
                new ResponseSubscriber<JsonResponse<List<InvestTurn>>>(view, false) {
                    @Override
                    public void onData(JsonResponse<List<InvestTurn>> result) {
                        view.showInvestTurns(result.getData());
                    }
                });
    }

    public void loadIncreaseProjectDetail(String parter, final MyIncreaseDetailView view) {
        // Hands the single detail object from getMyIncreaseProjectDetail directly to
        // showIncreaseDetail.
        subscribeRequest(view, service.getMyIncreaseProjectDetail(parter),
                new ResponseSubscriber<JsonResponse<MyIncreaseProjectDetail>>(view) {
                    @Override
                    public void onData(JsonResponse<MyIncreaseProjectDetail> result) {

                        view.showIncreaseDetail(result.getData());
                    }
                });
    }

    public void loadMyDisplayProjects(Map<String, String> parter, final MyDisplayProjectView view) {

        // Sends getMyClaimedProjects with the caller's map. The page goes to
        // showMyDisplayProjects.
        subscribeRequest(view, service.getMyClaimedProjects(parter),
                new ResponseSubscriber<JsonResponse<Page<List<MyDisplayProject>>>>(view) {
                    @Override
                    public void onData(JsonResponse<Page<List<MyDisplayProject>>> response) {
                        view.showMyDisplayProjects(response.getData());
                    }
                });
    }

    public void loadMyDisplayProjectsPage(Map<String, String> params, final MyDisplayProjectView view) {

        // Uses getMySubmittedProjects but reports through the same showMyDisplayProjects as
        // loadMyDisplayProjects, so the view cannot tell from the callback which list arrived.
        subscribeRequest(view, service.getMySubmittedProjects(params),
                new ResponseSubscriber<JsonResponse<Page<List<MyDisplayProject>>>>(view) {
                    @Override
                    public void onData(JsonResponse<Page<List<MyDisplayProject>>> response) {
                        view.showMyDisplayProjects(response.getData());
                    }
                });
    }

    /**
     * isPreviewMode is final so the anonymous subscriber can capture it. The same service call,
     * getDisplayProjectInfo, is used in both modes; only the row builder changes.
     */
    public void loadProjectDetailsMode(String projectCode, final boolean isPreviewMode, final EquityView view) {

        subscribeRequest(view, service.getDisplayProjectInfo(projectCode),
                new ResponseSubscriber<JsonResponse<DisplayProjectInfo>>(view) {
                    @Override
                    public void onData(JsonResponse<DisplayProjectInfo> result) {
                        boolean _isPreviewMode = isPreviewMode;
                        DisplayProjectInfo project = result.getData();

                        List<EquityInfoVO> equityInfoList;
                        // Preview mode uses the builder that ignores the main section show flags,
                        // and other mode uses the flag-driven builder. Both results go through the
                        // same two view calls.
                        if (_isPreviewMode) {
                            // 预览模式
                            equityInfoList = buildPreviewEquityInfos(project);
                        } else {
                            equityInfoList = buildEquityInfos(project);
                        }

                        view.showProjectDetail(project);
                        view.showEquityList(equityInfoList);
                    }
                });
    }

    public void submitProjectForm(Map<String, String> params, final ProjectDisplayView view) {
        // saveDisplayProject answers with a String, and on the success path that string is passed
        // to showProjectError. What the view does with it is up to the view.
        subscribeRequest(view, service.saveDisplayProject(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<String>>(view) {
                    @Override
                    public void onData(JsonResponse<String> result) {
                        view.showProjectError(result.getData());
                    }
                });
    }

    public void loadProjectTotal(String status, final IndexView view) {

        // getReviewingClaimCount takes the caller's status. The Integer count goes to showIndex
        // unchanged.
        subscribeRequest(view, service.getReviewingClaimCount(status),
                new ResponseSubscriber<JsonResponse<Integer>>(view) {
                    @Override
                    public void onData(JsonResponse<Integer> result) {
                        view.showIndex(result.getData());
                    }

                });
    }

    /**
     * 查询管理员申请
     *
     * @param params
     * @param view
     */
    public void loadProjectAdminApplies(Map<String, String> params, final ProjectAdminListView view) {
        // Query map to getClaimApplies. The page goes to showProjectAdminApplies. Unlike
        // loadProjectAdmins, there is no onResponse override here.
        subscribeRequest(view, service.getClaimApplies(params),
                new ResponseSubscriber<JsonResponse<Page<List<ProjectAdminApply>>>>(view) {
                    @Override
                    public void onData(JsonResponse<Page<List<ProjectAdminApply>>> result) {
                        view.showProjectAdminApplies(result.getData());
                    }
                });
    }

    public void loadVoteList(String parter, final VoteView view) {
        // getVoteExpense with the loading flag off. The VoteList goes to showVoteList unchanged.
        subscribeRequest(view, service.getVoteExpense(parter),
                new ResponseSubscriber<JsonResponse<VoteList>>(view, false) {
                    @Override
                    public void onData(JsonResponse<VoteList> result) {
                        view.showVoteList(result.getData());
                    }
                });
    }

    public void submitMapRequest(Map<String, String> params, final OperationResultView view) {
        // Body goes to changeMainAdmin. Only success is reported, as true with an empty message.
        subscribeRequest(view, service.changeMainAdmin(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> result) {
                        view.showOperationResult(true, "");
                    }
                });
    }

    public void loadTransferUpdate(String transferCode, final TransferUpdateInfoView view) {
        // The transfer code is passed in the call itself, and the detail object goes to
        // showTransferUpdate.
        subscribeRequest(view, service.getTransferApplyDetail(transferCode),
                new ResponseSubscriber<JsonResponse<TransferUpdateInfo>>(view) {
                    @Override
                    public void onData(JsonResponse<TransferUpdateInfo> result) {
                        view.showTransferUpdate(result.getData());
                    }
                });
    }


    /**
     * Builds the ordered rows for the detail screen from one project. Each section gated by a show
     * flag equal to 1 adds a header row of type 0 with a tag name and a fragment index, followed
     * by detail rows with the same fragment. For four sections, the header's tag string lists,
     * comma-terminated, the subsections that produced rows. The data must be non-null. If no show
     * flag equals 1, the result is an empty list.
     */
    public List<EquityInfoVO> buildEquityInfos(DisplayProjectInfo data) {

        List<EquityInfoVO> equityInfoList = new ArrayList<>();

        // Project-intro section, fragment 0. Its header is the first row whenever the flag is 1.
        if (data.getProjectIntroShowFlag() == 1) {
            // 项目介绍
            EquityInfoVO equityInfo = new EquityInfoVO();
            equityInfo.setTagName("项目介绍");
            equityInfo.setFragment(0);
            equityInfo.setType(0);
            // The header copies the project's code, name, introduction and image, so it can show
            // the project's identity. The team and investment headers do the same, but the news,
            // similar, research, policy and invite headers do not.
            equityInfo.setProjectCode(data.getProjectCode());
            equityInfo.setProjectName(data.getProjectName());
            equityInfo.setProjectInfo(data.getProjectIntroduction());
            equityInfo.setProjectHead(data.getProjectImageUrl());
            equityInfoList.add(equityInfo);

            // 公司概况
            StringBuffer tag = new StringBuffer();
            // A single row object can carry both the company summary and the business text. It is
            // created before either text is known, so it can be added under either of the two
            // conditions below.
            EquityInfoVO equityInfo2 = new EquityInfoVO();
            equityInfo2.setFragment(0);
            equityInfo2.setType(1);
            equityInfo2.setTitle("公司概况");
            // The company text joins the present fields with line breaks. Example: name "A" and
            // email "b" give "公司全称：A\n邮箱：b". When the name is empty but the phone is set, the text
            // begins with a line break.
            String companyInfo = "";
            if (!TextUtils.isEmpty(data.getCompanyName())) {
                companyInfo = "公司全称：" + data.getCompanyName();
            }
            if (!TextUtils.isEmpty(data.getTelephone())) {
                companyInfo = companyInfo + "\n电话：" + data.getTelephone();
            }
            if (!TextUtils.isEmpty(data.getCompanyEmail())) {
                companyInfo = companyInfo + "\n邮箱：" + data.getCompanyEmail();
            }
            // Added here when any of the three company fields is present. The tag records the
            // overview only in this case.
            if (!TextUtils.isEmpty(companyInfo)) {
                equityInfo2.setContent(companyInfo);
                tag.append("公司概况,");
                equityInfoList.add(equityInfo2);
            }

            // 工商信息
            String businessInfo = "";
            // The business text uses the same join rule over eight fields, in a fixed order from
            // legal person to business scope.
            if (!TextUtils.isEmpty(data.getLegalPerson())) {
                businessInfo = "法人代表：" + data.getLegalPerson();
            }
            if (!TextUtils.isEmpty(data.getRegisteredCapital())) {
                businessInfo = businessInfo + "\n注册资本：" + data.getRegisteredCapital();
            }
            if (!TextUtils.isEmpty(data.getCompanyNature())) {
                businessInfo = businessInfo + "\n企业类型：" + data.getCompanyNature();
            }
            if (!TextUtils.isEmpty(data.getSocialCreditCode())) {
                businessInfo = businessInfo + "\n统一社会信用代码：" + data.getSocialCreditCode();
            }
            if (!TextUtils.isEmpty(data.getIndustryType())) {
                businessInfo = businessInfo + "\n行业类别：" + data.getIndustryType();
            }
            if (!TextUtils.isEmpty(data.getRegisteredAddress())) {
                businessInfo = businessInfo + "\n注册地址：" + data.getRegisteredAddress();
            }
            // A founding time of exactly "0" is treated as absent, the same as an empty value.
            if (!TextUtils.isEmpty(data.getFoundingTime()) && !"0".equals(data.getFoundingTime())) {
                businessInfo = businessInfo + "\n成立时间：" + data.getFoundingTime();
            }
            if (!TextUtils.isEmpty(data.getBusinessScope())) {
                businessInfo = businessInfo + "\n经营范围：" + data.getBusinessScope();
            }
            // The business text is attached to equityInfo2, which is added here when the list above
            // left it out. Its tag is appended whenever the text is non-empty.
            if (!TextUtils.isEmpty(businessInfo)) {
                equityInfo2.setBusinessInfo(businessInfo);
                tag.append("工商信息,");
                // Worked case: company name and legal person both set, so the row is added once,
                // at the earlier add, and the tag grows to "公司概况,工商信息,". With only the legal
                // person set, the row is added here, and the tag holds just "工商信息,".
                if (TextUtils.isEmpty(companyInfo)) {
                    equityInfoList.add(equityInfo2);
                }
            }

            // 项目介绍
            EquityInfoVO equityInfo3 = new EquityInfoVO();
            // Summary row of type 1. Like every text row in this section, it is built
            // unconditionally but added only when its text is non-empty; a row that is not added
            // is discarded.
            equityInfo3.setFragment(0);
            equityInfo3.setType(1);
            equityInfo3.setTitle("项目介绍");
            if (!TextUtils.isEmpty(data.getProjectSummary())) {
                equityInfo3.setContent(data.getProjectSummary());
                tag.append("项目介绍,");
                equityInfoList.add(equityInfo3);
            }

            // 相关视频
            List<Interview> relatedInterviewList = data.getRelatedInterviewList();
            // One type-19 row per interview. Only the first row carries the title, so the group
            // heading shows once. A null list adds nothing, and the tag is appended only when at
            // least one interview exists.
            if (relatedInterviewList != null) {
                for (int i = 0; i < relatedInterviewList.size(); i++) {
                    EquityInfoVO equityInfo8;
                    if (i == 0) {
                        equityInfo8 = new EquityInfoVO();
                        equityInfo8.setFragment(0);
                        equityInfo8.setType(19);
                        equityInfo8.setTitle("相关视频");
                    } else {
                        equityInfo8 = new EquityInfoVO();
                        equityInfo8.setFragment(0);
                        equityInfo8.setType(19);
                    }
                    equityInfo8.setInterview(relatedInterviewList.get(i));
                    equityInfoList.add(equityInfo8);
                }
                if (relatedInterviewList.size() > 0) {

                    tag.append("相关视频,");
                }
            }

            // 产品图片
            EquityInfoVO equityInfo4 = new EquityInfoVO();
            equityInfo4.setFragment(0);
            equityInfo4.setType(5);
            equityInfo4.setTitle("产品图片");
            // All product images go into one type-5 row holding the whole list. The row is added
            // only if that list is non-null and non-empty.
            if (data.getProjectSubImages() != null && data.getProjectSubImages().size() > 0) {
                equityInfo4.setProjectSubImagesList(data.getProjectSubImages());
                tag.append("产品图片,");
                equityInfoList.add(equityInfo4);
            }

            // 产品服务
            EquityInfoVO equityInfo5 = new EquityInfoVO();
            // Product service, market users, business mode and operational data all follow the
            // same rule: a type 1 row, added and tagged only when its text is non-empty.
            equityInfo5.setFragment(0);
            equityInfo5.setType(1);
            equityInfo5.setTitle("产品服务");
            if (!TextUtils.isEmpty(data.getProductService())) {
                equityInfo5.setContent(data.getProductService());
                tag.append("产品服务,");
                equityInfoList.add(equityInfo5);
            }

            // 市场用户
            EquityInfoVO equityInfo6 = new EquityInfoVO();
            equityInfo6.setFragment(0);
            equityInfo6.setType(1);
            equityInfo6.setTitle("市场用户");
            if (!TextUtils.isEmpty(data.getMarketUsers())) {
                equityInfo6.setContent(data.getMarketUsers());
                tag.append("市场用户,");
                equityInfoList.add(equityInfo6);
            }

            // 商业模式
            EquityInfoVO equityInfo7 = new EquityInfoVO();
            equityInfo7.setFragment(0);
            equityInfo7.setType(1);
            equityInfo7.setTitle("商业模式");
            if (!TextUtils.isEmpty(data.getBusinessMode())) {
                equityInfo7.setContent(data.getBusinessMode());
                tag.append("商业模式,");
                equityInfoList.add(equityInfo7);
            }

            // 运营数据
            EquityInfoVO equityInfo8 = new EquityInfoVO();
            equityInfo8.setFragment(0);
            equityInfo8.setType(1);
            equityInfo8.setTitle("运营数据");
            if (!TextUtils.isEmpty(data.getOperationalData())) {
                equityInfo8.setContent(data.getOperationalData());
                tag.append("运营数据,");
                equityInfoList.add(equityInfo8);
            }

            // 以下各项仅在 excellentFlag 为 1 时展示
            if (data.getExcellentFlag() == 1) {

                // 项目进展
                EquityInfoVO equityInfo9 = new EquityInfoVO();
                // These nine rows, up to the financing-use row, exist only when excellentFlag is
                // 1. They keep the build-then-add-if-non-empty pattern, and their order here is
                // the order they appear on screen.
                equityInfo9.setFragment(0);
                equityInfo9.setType(1);
                equityInfo9.setTitle("项目进展");
                if (!TextUtils.isEmpty(data.getProjectProgress())) {
                    equityInfo9.setContent(data.getProjectProgress());
                    tag.append("项目进展,");
                    equityInfoList.add(equityInfo9);
                }

                // 市场规模
                EquityInfoVO equityInfo10 = new EquityInfoVO();
                equityInfo10.setFragment(0);
                equityInfo10.setType(1);
                equityInfo10.setTitle("市场规模");
                if (!TextUtils.isEmpty(data.getMarketSize())) {
                    equityInfo10.setContent(data.getMarketSize());
                    tag.append("市场规模,");
                    equityInfoList.add(equityInfo10);
                }

                // 行业痛点
                EquityInfoVO equityInfo11 = new EquityInfoVO();
                equityInfo11.setFragment(0);
                equityInfo11.setType(1);
                equityInfo11.setTitle("行业痛点");
                if (!TextUtils.isEmpty(data.getIndustryPainPoint())) {
                    equityInfo11.setContent(data.getIndustryPainPoint());
                    tag.append("行业痛点,");
                    equityInfoList.add(equityInfo11);
                }

                // 行业痛点解决方案
                EquityInfoVO equityInfo12 = new EquityInfoVO();
                equityInfo12.setFragment(0);
                equityInfo12.setType(1);
                equityInfo12.setTitle("行业痛点解决方案");
                if (!TextUtils.isEmpty(data.getPainPointResolution())) {
                    equityInfo12.setContent(data.getPainPointResolution());
                    tag.append("行业痛点解决方案,");
                    equityInfoList.add(equityInfo12);
                }

                // 市场地位
                EquityInfoVO equityInfo13 = new EquityInfoVO();
                equityInfo13.setFragment(0);
                equityInfo13.setType(1);
                equityInfo13.setTitle("市场地位");
                if (!TextUtils.isEmpty(data.getMarketPosition())) {
                    equityInfo13.setContent(data.getMarketPosition());
                    tag.append("市场地位,");
                    equityInfoList.add(equityInfo13);
                }

                // 核心竞争力
                EquityInfoVO equityInfo14 = new EquityInfoVO();
                equityInfo14.setFragment(0);
                equityInfo14.setType(1);
                equityInfo14.setTitle("核心竞争力");
                if (!TextUtils.isEmpty(data.getCoreCompetitiveness())) {
                    equityInfo14.setContent(data.getCoreCompetitiveness());
                    tag.append("核心竞争力,");
                    equityInfoList.add(equityInfo14);
                }

                // 竞争对手情况
                EquityInfoVO equityInfo15 = new EquityInfoVO();
                equityInfo15.setFragment(0);
                equityInfo15.setType(1);
                equityInfo15.setTitle("竞争对手情况");
                if (!TextUtils.isEmpty(data.getCompetitorInfo())) {
                    equityInfo15.setContent(data.getCompetitorInfo());
                    tag.append("竞争对手情况,");
                    equityInfoList.add(equityInfo15);
                }

                // 下游客户及订单情况
                EquityInfoVO equityInfo16 = new EquityInfoVO();
                equityInfo16.setFragment(0);
                equityInfo16.setType(1);
                equityInfo16.setTitle("下游客户及订单情况");
                if (!TextUtils.isEmpty(data.getCustomerOrderInfo())) {
                    equityInfo16.setContent(data.getCustomerOrderInfo());
                    tag.append("下游客户及订单情况,");
                    equityInfoList.add(equityInfo16);
                }

                // 公司未来规划
                EquityInfoVO equityInfo17 = new EquityInfoVO();
                equityInfo17.setFragment(0);
                equityInfo17.setType(1);
                equityInfo17.setTitle("公司未来规划");
                if (!TextUtils.isEmpty(data.getFutureStrategy())) {
                    equityInfo17.setContent(data.getFutureStrategy());
                    tag.append("公司未来规划,");
                    equityInfoList.add(equityInfo17);
                }

                // 本次融资规模及用途
                EquityInfoVO equityInfo18 = new EquityInfoVO();
                equityInfo18.setFragment(0);
                equityInfo18.setType(1);
                equityInfo18.setTitle("本次融资规模及用途");
                if (!TextUtils.isEmpty(data.getCurrFinancingInfo())) {
                    equityInfo18.setContent(data.getCurrFinancingInfo());
                    tag.append("本次融资规模及用途,");
                    equityInfoList.add(equityInfo18);
                }
            }
            // 核心资源
            EquityInfoVO equityInfo19 = new EquityInfoVO();
            // The core-resource row is outside the excellentFlag gate, so it is always considered
            // whenever the intro section is shown.
            equityInfo19.setFragment(0);
            equityInfo19.setType(1);
            equityInfo19.setTitle("核心资源");
            if (!TextUtils.isEmpty(data.getCoreResource())) {
                equityInfo19.setContent(data.getCoreResource());
                tag.append("核心资源,");
                equityInfoList.add(equityInfo19);
            }

            // Set after all subsections, so the string holds every name that was added. The header
            // object is already in the list, so the list sees this value. Example: only summary
            // and product service present gives "项目介绍,产品服务,". With nothing present, the tag is an
            // empty string.
            equityInfo.setTagString(tag.toString());
        }

        // Team section, fragment 1. The header is added first, and stockholder rows then member
        // rows follow.
        if (data.getGroupMemberShowFlag() == 1) {
            // 团队信息
            EquityInfoVO equityInfo20 = new EquityInfoVO();
            equityInfo20.setTagName("团队信息");
            equityInfo20.setFragment(1);
            equityInfo20.setType(0);
            equityInfo20.setProjectCode(data.getProjectCode());
            equityInfo20.setProjectName(data.getProjectName());
            equityInfo20.setProjectInfo(data.getProjectIntroduction());
            equityInfo20.setProjectHead(data.getProjectImageUrl());
            equityInfoList.add(equityInfo20);

            // Each section starts a fresh buffer, so every header's tag names only its own
            // subsections.
            StringBuffer tag = new StringBuffer();
            // 股东信息
            List<CompanyStockholderInfo> companyStockholderInfo = data.getCompanyStockholderInfo();
            // One type-3 row per stockholder, titled only on the first. A null list adds no rows
            // and no tag.
            if (companyStockholderInfo != null) {
                for (int i = 0; i < companyStockholderInfo.size(); i++) {
                    EquityInfoVO equityInfo21;
                    if (i == 0) {
                        equityInfo21 = new EquityInfoVO();
                        equityInfo21.setFragment(1);
                        equityInfo21.setType(3);
                        equityInfo21.setTitle("股东信息");
                    } else {
                        equityInfo21 = new EquityInfoVO();
                        equityInfo21.setFragment(1);
                        equityInfo21.setType(3);
                    }
                    equityInfo21.setCompanyStockholderInfo(companyStockholderInfo.get(i));
                    equityInfoList.add(equityInfo21);
                }
                if (companyStockholderInfo.size() > 0) {

                    tag.append("股东信息,");
                }
            }

            // 团队成员
            List<CompanyTeamMemberInfo> companyTeamMemberInfo = data.getCompanyTeamMemberInfo();
            // Team members become type-2 rows with the same first-row-titled rule. The tag is
            // appended only when the list is non-empty.
            if (companyTeamMemberInfo != null) {
                for (int i = 0; i < companyTeamMemberInfo.size(); i++) {
                    EquityInfoVO equityInfo22;
                    if (i == 0) {
                        equityInfo22 = new EquityInfoVO();
                        equityInfo22.setFragment(1);
                        equityInfo22.setType(2);
                        equityInfo22.setTitle("团队成员");
                    } else {
                        equityInfo22 = new EquityInfoVO();
                        equityInfo22.setFragment(1);
                        equityInfo22.setType(2);
                    }
                    equityInfo22.setCompanyTeamMemberInfo(companyTeamMemberInfo.get(i));
                    equityInfoList.add(equityInfo22);
                }
                if (companyTeamMemberInfo.size() > 0) {

                    tag.append("团队成员,");
                }
            }
            // Example: two stockholders and no members give the tag "股东信息,"; both empty give "".
            equityInfo20.setTagString(tag.toString());
        }
        // Investment section, fragment 2, containing financing history, outbound investment and,
        // for excellent projects, industry investment events.
        if (data.getInvestIssueShowFlag() == 1) {

            // 投融资信息
            EquityInfoVO equityInfo23 = new EquityInfoVO();
            equityInfo23.setTagName("投融资信息");
            equityInfo23.setFragment(2);
            equityInfo23.setType(0);
            equityInfo23.setProjectCode(data.getProjectCode());
            equityInfo23.setProjectName(data.getProjectName());
            equityInfo23.setProjectInfo(data.getProjectIntroduction());
            equityInfo23.setProjectHead(data.getProjectImageUrl());
            equityInfoList.add(equityInfo23);

            StringBuffer tag = new StringBuffer();

            // 历史融资
            List<CompanyFinancingHistoryInfo> companyFinancingHistoryInfo = data.getCompanyFinancingHistoryInfo();
            // With access flag 1, one type-6 row is added per history entry, and an empty or null
            // list adds no rows and no tag. With any other flag, a single placeholder row carrying
            // that flag is added, and the tag is always appended, so the view can show the locked
            // entry.
            if (data.getCompanyFinancingHistoryInfoAccessFlag() == 1) {
                if (companyFinancingHistoryInfo != null) {
                    for (int i = 0; i < companyFinancingHistoryInfo.size(); i++) {
                        EquityInfoVO equityInfo24;
                        if (i == 0) {
                            equityInfo24 = new EquityInfoVO();
                            equityInfo24.setFragment(2);
                            equityInfo24.setType(6);
                            equityInfo24.setTitle("历史融资信息");
                        } else {
                            equityInfo24 = new EquityInfoVO();
                            equityInfo24.setFragment(2);
                            equityInfo24.setType(6);
                        }
                        equityInfo24.setCompanyFinancingHistoryInfo(companyFinancingHistoryInfo.get(i));
                        equityInfoList.add(equityInfo24);
                    }
                    if (companyFinancingHistoryInfo.size() > 0) {

                        tag.append("历史融资,");
                    }
                }
            } else {
                EquityInfoVO equityInfo24 = new EquityInfoVO();
                equityInfo24.setFragment(2);
                equityInfo24.setType(6);
                equityInfo24.setTitle("历史融资信息");
                equityInfo24.setCompanyFinancingHistoryInfoAccessFlag(data.getCompanyFinancingHistoryInfoAccessFlag());
                equityInfoList.add(equityInfo24);
                tag.append("历史融资,");
            }

            // 对外投资
            List<OutboundInvestment> outboundInvestmentList = data.getOutboundInvestmentList();
            // One type-7 row per outbound investment, titled only on the first. This part is not
            // gated by any access flag.
            if (outboundInvestmentList != null) {
                for (int i = 0; i < outboundInvestmentList.size(); i++) {
                    EquityInfoVO equityInfo25;
                    if (i == 0) {
                        equityInfo25 = new EquityInfoVO();
                        equityInfo25.setFragment(2);
                        equityInfo25.setType(7);
                        equityInfo25.setTitle("对外投资");
                    } else {
                        equityInfo25 = new EquityInfoVO();
                        equityInfo25.setFragment(2);
                        equityInfo25.setType(7);
                    }
                    equityInfo25.setOutboundInvestment(outboundInvestmentList.get(i));
                    equityInfoList.add(equityInfo25);
                }
                if (outboundInvestmentList.size() > 0) {

                    tag.append("对外投资,");
                }
            }


            // Investment events appear only for excellent projects, as type-17 rows titled on the
            // first entry.
            if (data.getExcellentFlag() == 1) {

                // 行业最新投资事件
                List<InvestEvent> industryInvestEventList = data.getIndustryInvestEventList();
                if (industryInvestEventList != null) {
                    for (int i = 0; i < industryInvestEventList.size(); i++) {
                        EquityInfoVO equityInfo26;
                        if (i == 0) {
                            equityInfo26 = new EquityInfoVO();
                            equityInfo26.setFragment(2);
                            equityInfo26.setType(17);
                            equityInfo26.setTitle("行业最新投资事件");
                        } else {
                            equityInfo26 = new EquityInfoVO();
                            equityInfo26.setFragment(2);
                            equityInfo26.setType(17);
                        }
                        equityInfo26.setInvestEvent(industryInvestEventList.get(i));
                        equityInfoList.add(equityInfo26);
                    }
                    if (industryInvestEventList.size() > 0) {

                        tag.append("行业最新投资事件,");
                    }
                }
            }

            equityInfo23.setTagString(tag.toString());
        }
        // Project-data section, fragment 3. The four financial tables each follow an access-flag
        // rule, and history follows.
        if (data.getProjectDataShowFlag() == 1) {
            EquityInfoVO equityInfo = new EquityInfoVO();
            equityInfo.setTagName("项目数据");
            equityInfo.setFragment(3);
            equityInfo.setType(0);
            equityInfo.setProjectCode(data.getProjectCode());
            equityInfo.setProjectName(data.getProjectName());
            equityInfo.setProjectInfo(data.getProjectIntroduction());
            equityInfo.setProjectHead(data.getProjectImageUrl());
            equityInfoList.add(equityInfo);
            StringBuffer tag = new StringBuffer();
            // 资产负债信息表
            EquityInfoVO equityInfo30 = new EquityInfoVO();
            equityInfo30.setFragment(3);
            equityInfo30.setType(11);
            equityInfo30.setTitle("资产负债信息表");
            // The flag is stored on the row before branching, so the row carries it on both paths.
            // The view can then tell locked placeholders from real tables.
            equityInfo30.setCompanyBalanceInfoAccessFlag(data.getCompanyBalanceInfoAccessFlag()); // 设置是否有权限
            // Entries are paired two per wrapper. Example with five entries: i=0 pairs 0 and 1,
            // i=2 pairs 2 and 3, and i=4 takes 4 alone because 5 is not below the size, giving
            // three wrappers.
            int data0 = 0;
            int data1 = 1;
            List<WrapperCompanyBalanceInfo> wrapperCompanyBalanceInfoList = new ArrayList<>();
            if (data.getCompanyBalanceInfoAccessFlag() == 1) {
                if (data.getCompanyBalanceInfo() != null && data.getCompanyBalanceInfo().size() > 0) {
                    for (int i = 0; i < data.getCompanyBalanceInfo().size(); i++) {

                        // Odd iterations do nothing. On each even iteration, data0 equals i and
                        // data1 equals i+1.
                        if (i % 2 == 0) {
                            WrapperCompanyBalanceInfo wrapperCompanyBalanceInfo = new WrapperCompanyBalanceInfo();
                            wrapperCompanyBalanceInfo.setData0(data.getCompanyBalanceInfo().get(data0));

                            // Only the second slot is guarded, because the first index is always
                            // below the size on an even iteration. An odd count leaves data1 of
                            // the last wrapper unset.
                            if (data1 < data.getCompanyBalanceInfo().size()) {
                                wrapperCompanyBalanceInfo.setData1(data.getCompanyBalanceInfo().get(data1));
                            }
                            wrapperCompanyBalanceInfoList.add(wrapperCompanyBalanceInfo);
                            data0 = data0 + 2;
                            data1 = data1 + 2;
                        }
                    }
                    equityInfo30.setCompanyBalanceInfoList(wrapperCompanyBalanceInfoList);
                    equityInfoList.add(equityInfo30);

                    tag.append("资产负债,");
                }
            } else {
                // Without access, the row is still added with an empty wrapper list, and the tag
                // is appended, just as the financing placeholder is. With access but no entries,
                // nothing is added.
                equityInfo30.setCompanyBalanceInfoList(wrapperCompanyBalanceInfoList);
                equityInfoList.add(equityInfo30);
                tag.append("资产负债,");

            }

            // 项目收益情况
            EquityInfoVO equityInfo31 = new EquityInfoVO();
            equityInfo31.setFragment(3);
            equityInfo31.setType(12);
            equityInfo31.setTitle("项目收益情况");
            equityInfo31.setCompanyProfitInfoAccessFlag(data.getCompanyProfitInfoAccessFlag());
            // Profit info uses the same pairing with data3/data4 and the same three outcomes:
            // paired rows, nothing, or an empty placeholder.
            if (data.getCompanyProfitInfoAccessFlag() == 1) {
                // 项目收益情况
                int data3 = 0;
                int data4 = 1;
                List<WrapperCompanyProfitInfo> wrapperCompanyProfitInfoList = new ArrayList<>();
                if (data.getCompanyProfitInfo() != null && data.getCompanyProfitInfo().size() > 0) {
                    for (int i = 0; i < data.getCompanyProfitInfo().size(); i++) {

                        if (i % 2 == 0) {
                            WrapperCompanyProfitInfo wrapperCompanyProfitInfo = new WrapperCompanyProfitInfo();
                            wrapperCompanyProfitInfo.setData0(data.getCompanyProfitInfo().get(data3));

                            if (data4 < data.getCompanyProfitInfo().size()) {
                                wrapperCompanyProfitInfo.setData1(data.getCompanyProfitInfo().get(data4));
                            }
                            wrapperCompanyProfitInfoList.add(wrapperCompanyProfitInfo);
                            data3 = data3 + 2;
                            data4 = data4 + 2;
                        }
                    }
                    equityInfo31.setCompanyProfitInfoList(wrapperCompanyProfitInfoList);
                    equityInfoList.add(equityInfo31);

                    tag.append("项目收益,");
                }

            } else {
                // The placeholder list is always empty here. Only the access flag set above tells
                // the view why.
                List<WrapperCompanyProfitInfo> wrapperCompanyProfitInfoList = new ArrayList<>();

                equityInfo31.setCompanyProfitInfoList(wrapperCompanyProfitInfoList);
                equityInfoList.add(equityInfo31);
                tag.append("项目收益,");

            }

            // 盈利能力分析
            EquityInfoVO equityInfo32 = new EquityInfoVO();
            equityInfo32.setFragment(3);
            equityInfo32.setType(13);
            equityInfo32.setTitle("盈利能力分析");
            equityInfo32.setCompanyProfitAnalysisInfoAccessFlag(data.getCompanyProfitAnalysisInfoAccessFlag());
            // Profit analysis follows the same pairing and placeholder rules, with type 13 and its
            // own access flag.
            if (data.getCompanyProfitAnalysisInfoAccessFlag() == 1) {
                // 盈利能力分析
                int data5 = 0;
                int data6 = 1;
                List<WrapperCompanyProfitAnalysisInfo> wrapperCompanyProfitAnalysisInfoList = new ArrayList<>();
                if (data.getCompanyProfitAnalysisInfo() != null && data.getCompanyProfitAnalysisInfo().size() > 0) {
                    for (int i = 0; i < data.getCompanyProfitAnalysisInfo().size(); i++) {
                        if (i % 2 == 0) {
                            WrapperCompanyProfitAnalysisInfo wrapperCompanyProfitAnalysisInfo = new WrapperCompanyProfitAnalysisInfo();
                            wrapperCompanyProfitAnalysisInfo.setData0(data.getCompanyProfitAnalysisInfo().get(data5));

                            if (data6 < data.getCompanyProfitAnalysisInfo().size()) {
                                wrapperCompanyProfitAnalysisInfo.setData1(data.getCompanyProfitAnalysisInfo().get(data6));
                            }
                            wrapperCompanyProfitAnalysisInfoList.add(wrapperCompanyProfitAnalysisInfo);
                            data5 = data5 + 2;
                            data6 = data6 + 2;
                        }
                    }
                    equityInfo32.setCompanyProfitAnalysisInfoList(wrapperCompanyProfitAnalysisInfoList);
                    equityInfoList.add(equityInfo32);

                    tag.append("盈利分析,");
                }

            } else {
                List<WrapperCompanyProfitAnalysisInfo> wrapperCompanyProfitAnalysisInfoList = new ArrayList<>();

                equityInfo32.setCompanyProfitAnalysisInfoList(wrapperCompanyProfitAnalysisInfoList);
                equityInfoList.add(equityInfo32);
                tag.append("盈利分析,");
            }

            // 盈利预测
            EquityInfoVO equityInfo33 = new EquityInfoVO();
            equityInfo33.setFragment(3);
            equityInfo33.setType(14);
            equityInfo33.setTitle("盈利预测");
            equityInfo33.setCompanyProfitForecastInfoAccessFlag(data.getCompanyProfitForecastInfoAccessFlag());
            // Profit forecast follows the same rules with type 14. It is the last table before the
            // history rows.
            if (data.getCompanyProfitForecastInfoAccessFlag() == 1) {
                // 盈利预测
                int data7 = 0;
                int data8 = 1;
                List<WrapperCompanyProfitForecastInfo> wrapperCompanyProfitForecastInfoList = new ArrayList<>();
                if (data.getCompanyProfitForecastInfo() != null && data.getCompanyProfitForecastInfo().size() > 0) {
                    for (int i = 0; i < data.getCompanyProfitForecastInfo().size(); i++) {
                        if (i % 2 == 0) {
                            WrapperCompanyProfitForecastInfo wrapperCompanyProfitForecastInfo = new WrapperCompanyProfitForecastInfo();
                            wrapperCompanyProfitForecastInfo.setData0(data.getCompanyProfitForecastInfo().get(data7));
                            if (data8 < data.getCompanyProfitForecastInfo().size()) {
                                wrapperCompanyProfitForecastInfo.setData1(data.getCompanyProfitForecastInfo().get(data8));
                            }
                            wrapperCompanyProfitForecastInfoList.add(wrapperCompanyProfitForecastInfo);
                            data7 = data7 + 2;
                            data8 = data8 + 2;
                        }
                    }
                    equityInfo33.setCompanyProfitForecastInfoList(wrapperCompanyProfitForecastInfoList);
                    equityInfoList.add(equityInfo33);

                    tag.append("盈利预测,");
                }

            } else {
                List<WrapperCompanyProfitForecastInfo> wrapperCompanyProfitForecastInfoList = new ArrayList<>();
                equityInfo33.setCompanyProfitForecastInfoList(wrapperCompanyProfitForecastInfoList);
                equityInfoList.add(equityInfo33);
                tag.append("盈利预测,");
            }


            List<ProjectInfoUpdateInfo> projectInfoUpdateInfo = data.getProjectInfoUpdateInfo();

            // Neither history branch appends to the tag, so this section's tag never names the
            // history rows even when they are shown.
            if (data.getProjectInfoUpdateInfoAccessFlag() != 1) { // 无权限时只展示占位项
                EquityInfoVO equityInfo35 = new EquityInfoVO();
                equityInfo35.setFragment(3);
                equityInfo35.setType(15);
                equityInfo35.setTitle("项目历史信息");
                equityInfo35.setProjectInfoUpdateInfoAccessFlag(data.getProjectInfoUpdateInfoAccessFlag()); // 设置是否有权限
                equityInfoList.add(equityInfo35);
            } else { // 展示历史信息
                // With access, one type-15 row is added per update entry, titled only on the
                // first. A null list adds nothing.
                if (projectInfoUpdateInfo != null) {
                    for (int i = 0; i < projectInfoUpdateInfo.size(); i++) {
                        EquityInfoVO equityInfo34;
                        if (i == 0) {
                            equityInfo34 = new EquityInfoVO();
                            equityInfo34.setFragment(3);
                            equityInfo34.setType(15);
                            equityInfo34.setTitle("项目历史信息");
                        } else {
                            equityInfo34 = new EquityInfoVO();
                            equityInfo34.setFragment(3);
                            equityInfo34.setType(15);
                        }
                        equityInfo34.setProjectInfoUpdateInfo(projectInfoUpdateInfo.get(i));
                        equityInfoList.add(equityInfo34);
                    }
                    projectInfoUpdateInfo.size();
                }
            }
            // Holds only the financial tables that were added or shown as placeholders, for
            // example "资产负债,项目收益," when just those two apply.
            equityInfo.setTagString(tag.toString());
        }

        // News section, fragment 4. Its header has no project fields and no tag string.
        if (data.getRelatedNewsShowFlag() == 1) {
            // 相关新闻
            EquityInfoVO equityInfo36 = new EquityInfoVO();
            equityInfo36.setTagName("相关新闻");
            equityInfo36.setFragment(4);
            equityInfo36.setType(0);
            equityInfoList.add(equityInfo36);

            List<RelatedNews> relatedNewsList = data.getRelatedNews();
            if (relatedNewsList != null) {
                // One type-8 row per news item, titled on the first. Null entries are not filtered
                // here, unlike the similar-project loop.
                for (int i = 0; i < relatedNewsList.size(); i++) {
                    EquityInfoVO equityInfo37;
                    if (i == 0) {
                        equityInfo37 = new EquityInfoVO();
                        equityInfo37.setFragment(4);
                        equityInfo37.setType(8);
                        equityInfo37.setTitle("相关新闻");
                    } else {
                        equityInfo37 = new EquityInfoVO();
                        equityInfo37.setFragment(4);
                        equityInfo37.setType(8);
                    }
                    equityInfo37.setRelatedNews(relatedNewsList.get(i));
                    equityInfoList.add(equityInfo37);
                }
            }
        }

        // Similar projects, fragment 5. Every non-null entry becomes a type-9 row with its own
        // title, and null entries are skipped.
        if (data.getSimilarProjectShowFlag() == 1) {
            // 相似项目
            EquityInfoVO equityInfo57 = new EquityInfoVO();
            equityInfo57.setTagName("相似项目");
            equityInfo57.setFragment(5);
            equityInfo57.setType(0);
            equityInfoList.add(equityInfo57);

            List<SimilarProject> similarProjectList = data.getSimilarProjectList();
            if (similarProjectList != null) {
                for (int i = 0; i < similarProjectList.size(); i++) {
                    if (similarProjectList.get(i) != null) {
                        EquityInfoVO equityInfo58;
                        equityInfo58 = new EquityInfoVO();
                        equityInfo58.setFragment(5);
                        equityInfo58.setType(9);
                        equityInfo58.setTitle("相似项目");

                        equityInfo58.setSimilarProject(similarProjectList.get(i));
                        equityInfoList.add(equityInfo58);
                    }
                }

            }
        }

        // Research reports use fragment 8 but are added before policy (6) and invite (7), so the
        // row list is not ordered by fragment number.
        if (data.getResearchReportShowFlag() == 1) {
            // 行研报告
            EquityInfoVO equityInfo100 = new EquityInfoVO();
            equityInfo100.setTagName("行研报告");
            equityInfo100.setFragment(8);
            equityInfo100.setType(0);
            equityInfoList.add(equityInfo100);

            List<ResearchReportList> researchReportLists = data.getResearchReportList();
            if (researchReportLists != null) {
                for (int i = 0; i < researchReportLists.size(); i++) {
                    if (researchReportLists.get(i) != null) {
                        EquityInfoVO equityInfo101;
                        // The title goes on the last index rather than the first. Example with
                        // three entries: only index 2 is titled. If the last entry is null, it is
                        // skipped, and no row is titled.
                        if (i == researchReportLists.size() - 1) {
                            equityInfo101 = new EquityInfoVO();
                            equityInfo101.setFragment(8);
                            equityInfo101.setType(18);
                            equityInfo101.setTitle("行研报告");
                        } else {
                            equityInfo101 = new EquityInfoVO();
                            equityInfo101.setFragment(8);
                            equityInfo101.setType(18);
                        }
                        equityInfo101.setResearchReportList(researchReportLists.get(i));
                        equityInfoList.add(equityInfo101);
                    }
                }
            }
        }

        // Policy section, fragment 6, with type-10 rows. It uses the same last-index title rule as
        // the research reports.
        if (data.getPolicyShowFlag() == 1) {
            // 相关政策
            EquityInfoVO equityInfo59 = new EquityInfoVO();
            equityInfo59.setTagName("相关政策");
            equityInfo59.setFragment(6);
            equityInfo59.setType(0);
            equityInfoList.add(equityInfo59);

            List<PolicyList> policyLists = data.getPolicyList();
            if (policyLists != null) {
                for (int i = 0; i < policyLists.size(); i++) {
                    if (policyLists.get(i) != null) {
                        EquityInfoVO equityInfo60;
                        if (i == policyLists.size() - 1) {
                            equityInfo60 = new EquityInfoVO();
                            equityInfo60.setFragment(6);
                            equityInfo60.setType(10);
                            equityInfo60.setTitle("相关政策");
                        } else {
                            equityInfo60 = new EquityInfoVO();
                            equityInfo60.setFragment(6);
                            equityInfo60.setType(10);
                        }
                        equityInfo60.setPolicyList(policyLists.get(i));
                        equityInfoList.add(equityInfo60);
                    }
                }
            }
        }

        // Invite section, fragment 7. Its rows are filled from getSimilarProjectList, the same
        // list the similar-project section reads, and each entry is stored through
        // setSimilarProject.
        if (data.getInviteInfoShowFlag() == 1) {

            // 招聘信息
            EquityInfoVO equityInfo62 = new EquityInfoVO();
            equityInfo62.setTagName("招聘信息");
            equityInfo62.setFragment(7);
            equityInfo62.setType(0);
            equityInfoList.add(equityInfo62);

            List<SimilarProject> recruitInformation = data.getSimilarProjectList();
            if (recruitInformation != null) {
                // n counts only non-null entries, so the first non-null item gets the title.
                // Example: [null, A, B] titles A, not B.
                int n = 0;
                for (int i = 0; i < recruitInformation.size(); i++) {
                    if (recruitInformation.get(i) != null) {
                        EquityInfoVO equityInfo63;
                        if (n == 0) {
                            equityInfo63 = new EquityInfoVO();
                            equityInfo63.setFragment(7);
                            equityInfo63.setType(16);
                            equityInfo63.setTitle("招聘信息");
                        } else {
                            equityInfo63 = new EquityInfoVO();
                            equityInfo63.setFragment(7);
                            equityInfo63.setType(16);
                        }
                        n++;
                        equityInfo63.setSimilarProject(recruitInformation.get(i));
                        equityInfoList.add(equityInfo63);
                    }
                }

            }

        }

        // The rows appear in section order: intro, team, investment, data, news, similar,
        // research, policy, invite. Each section is present only when its flag allowed it.
        return equityInfoList;
    }

    // 预览模式下的项目信息列表
    public List<EquityInfoVO> buildPreviewEquityInfos(DisplayProjectInfo data) {

        // Builds the same row types and fragments as buildEquityInfos, but for preview. The intro,
        // team, investment and data headers are always added regardless of their show flags, no
        // tag strings are set, and no project fields are put on headers. News, similar, research,
        // policy and invite still check their flags. Example: every flag 0 and no content still
        // yields ten rows: four headers, the financing placeholder, four table placeholders and
        // the history placeholder.
        List<EquityInfoVO> equityInfoList = new ArrayList<>();

        // 项目介绍
        EquityInfoVO equityInfo = new EquityInfoVO();
        // This header carries only its tag name, fragment and type. The code, name, introduction
        // and image copied in the full builder are left unset.
        equityInfo.setTagName("项目介绍");
        equityInfo.setFragment(0);
        equityInfo.setType(0);
        equityInfoList.add(equityInfo);

        // 公司概况
        EquityInfoVO equityInfo2 = new EquityInfoVO();
        equityInfo2.setFragment(0);
        equityInfo2.setType(1);
        equityInfo2.setTitle("公司概况");
        // Same joining rule as the full builder. An empty company name with a phone set makes the
        // text start with a line break.
        String companyInfo = "";
        if (!TextUtils.isEmpty(data.getCompanyName())) {
            companyInfo = "公司全称：" + data.getCompanyName();
        }
        if (!TextUtils.isEmpty(data.getTelephone())) {
            companyInfo = companyInfo + "\n电话：" + data.getTelephone();
        }
        if (!TextUtils.isEmpty(data.getCompanyEmail())) {
            companyInfo = companyInfo + "\n邮箱：" + data.getCompanyEmail();
        }
        // The company overview row is added when its text is non-empty, or below when there is
        // business info, as in the full builder.
        if (!TextUtils.isEmpty(companyInfo)) {
            equityInfo2.setContent(companyInfo);
            equityInfoList.add(equityInfo2);
        }

        // 工商信息
        String businessInfo = "";
        if (!TextUtils.isEmpty(data.getLegalPerson())) {
            businessInfo = "法人代表：" + data.getLegalPerson();
        }
        if (!TextUtils.isEmpty(data.getRegisteredCapital())) {
            businessInfo = businessInfo + "\n注册资本：" + data.getRegisteredCapital();
        }
        if (!TextUtils.isEmpty(data.getCompanyNature())) {
            businessInfo = businessInfo + "\n企业类型：" + data.getCompanyNature();
        }
        if (!TextUtils.isEmpty(data.getSocialCreditCode())) {
            businessInfo = businessInfo + "\n统一社会信用代码：" + data.getSocialCreditCode();
        }
        if (!TextUtils.isEmpty(data.getIndustryType())) {
            businessInfo = businessInfo + "\n行业类别：" + data.getIndustryType();
        }
        if (!TextUtils.isEmpty(data.getRegisteredAddress())) {
            businessInfo = businessInfo + "\n注册地址：" + data.getRegisteredAddress();
        }
        // As in the full builder, "0" counts as no founding time.
        if (!TextUtils.isEmpty(data.getFoundingTime()) && !"0".equals(data.getFoundingTime())) {
            businessInfo = businessInfo + "\n成立时间：" + data.getFoundingTime();
        }
        if (!TextUtils.isEmpty(data.getBusinessScope())) {
            businessInfo = businessInfo + "\n经营范围：" + data.getBusinessScope();
        }
        if (!TextUtils.isEmpty(businessInfo)) {
            equityInfo2.setBusinessInfo(businessInfo);
            if (TextUtils.isEmpty(companyInfo)) {
                equityInfoList.add(equityInfo2);
            }
        }

        // 项目介绍
        EquityInfoVO equityInfo3 = new EquityInfoVO();
        equityInfo3.setFragment(0);
        equityInfo3.setType(1);
        equityInfo3.setTitle("项目介绍");
        // From here on, the subsections match the full builder's add-if-non-empty rules, but
        // nothing is appended to any tag.
        if (!TextUtils.isEmpty(data.getProjectSummary())) {
            equityInfo3.setContent(data.getProjectSummary());
            equityInfoList.add(equityInfo3);
        }

        // 相关视频
        List<Interview> relatedInterviewList = data.getRelatedInterviewList();
        // Interview rows are type 19, titled on the first, with nothing added for a null list.
        if (relatedInterviewList != null) {
            for (int i = 0; i < relatedInterviewList.size(); i++) {
                EquityInfoVO equityInfo8;
                if (i == 0) {
                    equityInfo8 = new EquityInfoVO();
                    equityInfo8.setFragment(0);
                    equityInfo8.setType(19);
                    equityInfo8.setTitle("相关视频");
                } else {
                    equityInfo8 = new EquityInfoVO();
                    equityInfo8.setFragment(0);
                    equityInfo8.setType(19);
                }
                equityInfo8.setInterview(relatedInterviewList.get(i));
                equityInfoList.add(equityInfo8);
            }
        }

        // 产品图片
        EquityInfoVO equityInfo4 = new EquityInfoVO();
        equityInfo4.setFragment(0);
        equityInfo4.setType(5);
        equityInfo4.setTitle("产品图片");
        // The image row is added only for a non-empty list, exactly as in the full builder.
        if (data.getProjectSubImages() != null && data.getProjectSubImages().size() > 0) {
            equityInfo4.setProjectSubImagesList(data.getProjectSubImages());
            equityInfoList.add(equityInfo4);
        }

        // 产品服务
        EquityInfoVO equityInfo5 = new EquityInfoVO();
        equityInfo5.setFragment(0);
        equityInfo5.setType(1);
        equityInfo5.setTitle("产品服务");
        if (!TextUtils.isEmpty(data.getProductService())) {
            equityInfo5.setContent(data.getProductService());
            equityInfoList.add(equityInfo5);
        }

        // 市场用户
        EquityInfoVO equityInfo6 = new EquityInfoVO();
        equityInfo6.setFragment(0);
        equityInfo6.setType(1);
        equityInfo6.setTitle("市场用户");
        if (!TextUtils.isEmpty(data.getMarketUsers())) {
            equityInfo6.setContent(data.getMarketUsers());
            equityInfoList.add(equityInfo6);
        }

        // 商业模式
        EquityInfoVO equityInfo7 = new EquityInfoVO();
        equityInfo7.setFragment(0);
        equityInfo7.setType(1);
        equityInfo7.setTitle("商业模式");
        if (!TextUtils.isEmpty(data.getBusinessMode())) {
            equityInfo7.setContent(data.getBusinessMode());
            equityInfoList.add(equityInfo7);
        }

        // 运营数据
        EquityInfoVO equityInfo8 = new EquityInfoVO();
        equityInfo8.setFragment(0);
        equityInfo8.setType(1);
        equityInfo8.setTitle("运营数据");
        if (!TextUtils.isEmpty(data.getOperationalData())) {
            equityInfo8.setContent(data.getOperationalData());
            equityInfoList.add(equityInfo8);
        }

        // 以下各项仅在 excellentFlag 为 1 时展示
        if (data.getExcellentFlag() == 1) {

            // 项目进展
            EquityInfoVO equityInfo9 = new EquityInfoVO();
            // Excellent-only rows stay gated by excellentFlag even in preview. Only the section
            // show flags are bypassed.
            equityInfo9.setFragment(0);
            equityInfo9.setType(1);
            equityInfo9.setTitle("项目进展");
            if (!TextUtils.isEmpty(data.getProjectProgress())) {
                equityInfo9.setContent(data.getProjectProgress());
                equityInfoList.add(equityInfo9);
            }

            // 市场规模
            EquityInfoVO equityInfo10 = new EquityInfoVO();
            equityInfo10.setFragment(0);
            equityInfo10.setType(1);
            equityInfo10.setTitle("市场规模");
            if (!TextUtils.isEmpty(data.getMarketSize())) {
                equityInfo10.setContent(data.getMarketSize());
                equityInfoList.add(equityInfo10);
            }

            // 行业痛点
            EquityInfoVO equityInfo11 = new EquityInfoVO();
            equityInfo11.setFragment(0);
            equityInfo11.setType(1);
            equityInfo11.setTitle("行业痛点");
            if (!TextUtils.isEmpty(data.getIndustryPainPoint())) {
                equityInfo11.setContent(data.getIndustryPainPoint());
                equityInfoList.add(equityInfo11);
            }

            // 行业痛点解决方案
            EquityInfoVO equityInfo12 = new EquityInfoVO();
            equityInfo12.setFragment(0);
            equityInfo12.setType(1);
            equityInfo12.setTitle("行业痛点解决方案");
            if (!TextUtils.isEmpty(data.getPainPointResolution())) {
                equityInfo12.setContent(data.getPainPointResolution());
                equityInfoList.add(equityInfo12);
            }

            // 市场地位
            EquityInfoVO equityInfo13 = new EquityInfoVO();
            equityInfo13.setFragment(0);
            equityInfo13.setType(1);
            equityInfo13.setTitle("市场地位");
            if (!TextUtils.isEmpty(data.getMarketPosition())) {
                equityInfo13.setContent(data.getMarketPosition());
                equityInfoList.add(equityInfo13);
            }

            // 核心竞争力
            EquityInfoVO equityInfo14 = new EquityInfoVO();
            equityInfo14.setFragment(0);
            equityInfo14.setType(1);
            equityInfo14.setTitle("核心竞争力");
            if (!TextUtils.isEmpty(data.getCoreCompetitiveness())) {
                equityInfo14.setContent(data.getCoreCompetitiveness());
                equityInfoList.add(equityInfo14);
            }

            // 竞争对手情况
            EquityInfoVO equityInfo15 = new EquityInfoVO();
            equityInfo15.setFragment(0);
            equityInfo15.setType(1);
            equityInfo15.setTitle("竞争对手情况");
            if (!TextUtils.isEmpty(data.getCompetitorInfo())) {
                equityInfo15.setContent(data.getCompetitorInfo());
                equityInfoList.add(equityInfo15);
            }

            // 下游客户及订单情况
            EquityInfoVO equityInfo16 = new EquityInfoVO();
            equityInfo16.setFragment(0);
            equityInfo16.setType(1);
            equityInfo16.setTitle("下游客户及订单情况");
            if (!TextUtils.isEmpty(data.getCustomerOrderInfo())) {
                equityInfo16.setContent(data.getCustomerOrderInfo());
                equityInfoList.add(equityInfo16);
            }

            // 公司未来规划
            EquityInfoVO equityInfo17 = new EquityInfoVO();
            equityInfo17.setFragment(0);
            equityInfo17.setType(1);
            equityInfo17.setTitle("公司未来规划");
            if (!TextUtils.isEmpty(data.getFutureStrategy())) {
                equityInfo17.setContent(data.getFutureStrategy());
                equityInfoList.add(equityInfo17);
            }

            // 本次融资规模及用途
            EquityInfoVO equityInfo18 = new EquityInfoVO();
            equityInfo18.setFragment(0);
            equityInfo18.setType(1);
            equityInfo18.setTitle("本次融资规模及用途");
            if (!TextUtils.isEmpty(data.getCurrFinancingInfo())) {
                equityInfo18.setContent(data.getCurrFinancingInfo());
                equityInfoList.add(equityInfo18);
            }
        }
        // 核心资源
        EquityInfoVO equityInfo19 = new EquityInfoVO();
        // Core resource remains outside the excellent gate, matching the full builder.
        equityInfo19.setFragment(0);
        equityInfo19.setType(1);
        equityInfo19.setTitle("核心资源");
        if (!TextUtils.isEmpty(data.getCoreResource())) {
            equityInfo19.setContent(data.getCoreResource());
            equityInfoList.add(equityInfo19);
        }

        // 团队信息
        EquityInfoVO equityInfo20 = new EquityInfoVO();
        // Added without checking getGroupMemberShowFlag, so the team header always appears in
        // preview, even with no stockholders or members.
        equityInfo20.setTagName("团队信息");
        equityInfo20.setFragment(1);
        equityInfo20.setType(0);
        equityInfoList.add(equityInfo20);

        // 股东信息
        List<CompanyStockholderInfo> companyStockholderInfo = data.getCompanyStockholderInfo();
        // Stockholder rows are type 3 and titled on the first entry. A null list leaves the team
        // header with no rows after it.
        if (companyStockholderInfo != null) {
            for (int i = 0; i < companyStockholderInfo.size(); i++) {
                EquityInfoVO equityInfo21;
                if (i == 0) {
                    equityInfo21 = new EquityInfoVO();
                    equityInfo21.setFragment(1);
                    equityInfo21.setType(3);
                    equityInfo21.setTitle("股东信息");
                } else {
                    equityInfo21 = new EquityInfoVO();
                    equityInfo21.setFragment(1);
                    equityInfo21.setType(3);
                }
                equityInfo21.setCompanyStockholderInfo(companyStockholderInfo.get(i));
                equityInfoList.add(equityInfo21);
            }
        }

        // 团队成员
        List<CompanyTeamMemberInfo> companyTeamMemberInfo = data.getCompanyTeamMemberInfo();
        // Team-member rows are type 2 and titled on the first entry, as in the full builder.
        if (companyTeamMemberInfo != null) {
            for (int i = 0; i < companyTeamMemberInfo.size(); i++) {
                EquityInfoVO equityInfo22;
                if (i == 0) {
                    equityInfo22 = new EquityInfoVO();
                    equityInfo22.setFragment(1);
                    equityInfo22.setType(2);
                    equityInfo22.setTitle("团队成员");
                } else {
                    equityInfo22 = new EquityInfoVO();
                    equityInfo22.setFragment(1);
                    equityInfo22.setType(2);
                }
                equityInfo22.setCompanyTeamMemberInfo(companyTeamMemberInfo.get(i));
                equityInfoList.add(equityInfo22);
            }
        }

        // 投融资信息
        EquityInfoVO equityInfo23 = new EquityInfoVO();
        // The investment header is added unconditionally, and the financing access rule below
        // still applies.
        equityInfo23.setTagName("投融资信息");
        equityInfo23.setFragment(2);
        equityInfo23.setType(0);
        equityInfoList.add(equityInfo23);

        // 历史融资
        List<CompanyFinancingHistoryInfo> companyFinancingHistoryInfo = data.getCompanyFinancingHistoryInfo();
        // With access, one row per history entry, or none for an empty list. Without access, a
        // single placeholder row carries the flag.
        if (data.getCompanyFinancingHistoryInfoAccessFlag() == 1) {
            if (companyFinancingHistoryInfo != null) {
                for (int i = 0; i < companyFinancingHistoryInfo.size(); i++) {
                    EquityInfoVO equityInfo24;
                    if (i == 0) {
                        equityInfo24 = new EquityInfoVO();
                        equityInfo24.setFragment(2);
                        equityInfo24.setType(6);
                        equityInfo24.setTitle("历史融资信息");
                    } else {
                        equityInfo24 = new EquityInfoVO();
                        equityInfo24.setFragment(2);
                        equityInfo24.setType(6);
                    }
                    equityInfo24.setCompanyFinancingHistoryInfo(companyFinancingHistoryInfo.get(i));
                    equityInfoList.add(equityInfo24);
                }
            }
        } else {
            EquityInfoVO equityInfo24 = new EquityInfoVO();
            equityInfo24.setFragment(2);
            equityInfo24.setType(6);
            equityInfo24.setTitle("历史融资信息");
            equityInfo24.setCompanyFinancingHistoryInfoAccessFlag(data.getCompanyFinancingHistoryInfoAccessFlag());
            equityInfoList.add(equityInfo24);
        }

        // 对外投资
        List<OutboundInvestment> outboundInvestmentList = data.getOutboundInvestmentList();
        // Outbound investment rows are type 7, titled on the first, and need no access flag.
        if (outboundInvestmentList != null) {
            for (int i = 0; i < outboundInvestmentList.size(); i++) {
                EquityInfoVO equityInfo25;
                if (i == 0) {
                    equityInfo25 = new EquityInfoVO();
                    equityInfo25.setFragment(2);
                    equityInfo25.setType(7);
                    equityInfo25.setTitle("对外投资");
                } else {
                    equityInfo25 = new EquityInfoVO();
                    equityInfo25.setFragment(2);
                    equityInfo25.setType(7);
                }
                equityInfo25.setOutboundInvestment(outboundInvestmentList.get(i));
                equityInfoList.add(equityInfo25);
            }
        }

        if (data.getExcellentFlag() == 1) {

            // 行业最新投资事件
            List<InvestEvent> industryInvestEventList = data.getIndustryInvestEventList();
            // Investment events are added only for excellent projects, with the first-row title
            // rule.
            if (industryInvestEventList != null) {
                for (int i = 0; i < industryInvestEventList.size(); i++) {
                    EquityInfoVO equityInfo26;
                    if (i == 0) {
                        equityInfo26 = new EquityInfoVO();
                        equityInfo26.setFragment(2);
                        equityInfo26.setType(17);
                        equityInfo26.setTitle("行业最新投资事件");
                    } else {
                        equityInfo26 = new EquityInfoVO();
                        equityInfo26.setFragment(2);
                        equityInfo26.setType(17);
                    }
                    equityInfo26.setInvestEvent(industryInvestEventList.get(i));
                    equityInfoList.add(equityInfo26);
                }
            }
        }

        // 项目数据
        EquityInfoVO equityInfo30 = new EquityInfoVO();
        // The data header is added unconditionally, so preview always shows this section even when
        // every table is absent.
        equityInfo30.setTagName("项目数据");
        equityInfo30.setFragment(3);
        equityInfo30.setType(0);
        equityInfoList.add(equityInfo30);

        // 资产负债信息表
        EquityInfoVO equityInfo31 = new EquityInfoVO();
        equityInfo31.setFragment(3);
        equityInfo31.setType(11);
        equityInfo31.setTitle("资产负债信息表");
        equityInfo31.setCompanyBalanceInfoAccessFlag(data.getCompanyBalanceInfoAccessFlag()); // 设置是否有权限
        // Same two-per-wrapper pairing as the full builder. Five entries give wrappers (0,1),
        // (2,3) and (4 alone).
        int data0 = 0;
        int data1 = 1;
        List<WrapperCompanyBalanceInfo> wrapperCompanyBalanceInfoList = new ArrayList<>();
        if (data.getCompanyBalanceInfoAccessFlag() == 1) {
            if (data.getCompanyBalanceInfo() != null && data.getCompanyBalanceInfo().size() > 0) {
                for (int i = 0; i < data.getCompanyBalanceInfo().size(); i++) {

                    if (i % 2 == 0) {
                        WrapperCompanyBalanceInfo wrapperCompanyBalanceInfo = new WrapperCompanyBalanceInfo();
                        wrapperCompanyBalanceInfo.setData0(data.getCompanyBalanceInfo().get(data0));

                        if (data1 < data.getCompanyBalanceInfo().size()) {
                            wrapperCompanyBalanceInfo.setData1(data.getCompanyBalanceInfo().get(data1));
                        }
                        wrapperCompanyBalanceInfoList.add(wrapperCompanyBalanceInfo);
                        data0 = data0 + 2;
                        data1 = data1 + 2;
                    }
                }
                equityInfo31.setCompanyBalanceInfoList(wrapperCompanyBalanceInfoList);
                equityInfoList.add(equityInfo31);
            }
        } else {
            // Without balance access, an empty-list placeholder row is added so the locked table
            // still appears.
            equityInfo31.setCompanyBalanceInfoList(wrapperCompanyBalanceInfoList);
            equityInfoList.add(equityInfo31);
        }

        // 项目收益情况
        EquityInfoVO equityInfo32 = new EquityInfoVO();
        equityInfo32.setFragment(3);
        equityInfo32.setType(12);
        equityInfo32.setTitle("项目收益情况");
        equityInfo32.setCompanyProfitInfoAccessFlag(data.getCompanyProfitInfoAccessFlag());
        // Profit info follows the same access and pairing rules as the full builder, without
        // tagging.
        if (data.getCompanyProfitInfoAccessFlag() == 1) {
            // 项目收益情况
            int data3 = 0;
            int data4 = 1;
            List<WrapperCompanyProfitInfo> wrapperCompanyProfitInfoList = new ArrayList<>();
            if (data.getCompanyProfitInfo() != null && data.getCompanyProfitInfo().size() > 0) {
                for (int i = 0; i < data.getCompanyProfitInfo().size(); i++) {

                    if (i % 2 == 0) {
                        WrapperCompanyProfitInfo wrapperCompanyProfitInfo = new WrapperCompanyProfitInfo();
                        wrapperCompanyProfitInfo.setData0(data.getCompanyProfitInfo().get(data3));

                        if (data4 < data.getCompanyProfitInfo().size()) {
                            wrapperCompanyProfitInfo.setData1(data.getCompanyProfitInfo().get(data4));
                        }
                        wrapperCompanyProfitInfoList.add(wrapperCompanyProfitInfo);
                        data3 = data3 + 2;
                        data4 = data4 + 2;
                    }
                }
                equityInfo32.setCompanyProfitInfoList(wrapperCompanyProfitInfoList);
                equityInfoList.add(equityInfo32);
            }

        } else {
            // Placeholder for missing profit access. Its list is always empty.
            List<WrapperCompanyProfitInfo> wrapperCompanyProfitInfoList = new ArrayList<>();

            equityInfo32.setCompanyProfitInfoList(wrapperCompanyProfitInfoList);
            equityInfoList.add(equityInfo32);

        }

        // 盈利能力分析
        EquityInfoVO equityInfo33 = new EquityInfoVO();
        equityInfo33.setFragment(3);
        equityInfo33.setType(13);
        equityInfo33.setTitle("盈利能力分析");
        equityInfo33.setCompanyProfitAnalysisInfoAccessFlag(data.getCompanyProfitAnalysisInfoAccessFlag());
        // Profit analysis follows the same pairing, with type 13 and its own access flag.
        if (data.getCompanyProfitAnalysisInfoAccessFlag() == 1) {
            // 盈利能力分析
            int data5 = 0;
            int data6 = 1;
            List<WrapperCompanyProfitAnalysisInfo> wrapperCompanyProfitAnalysisInfoList = new ArrayList<>();
            if (data.getCompanyProfitAnalysisInfo() != null && data.getCompanyProfitAnalysisInfo().size() > 0) {
                for (int i = 0; i < data.getCompanyProfitAnalysisInfo().size(); i++) {
                    if (i % 2 == 0) {
                        WrapperCompanyProfitAnalysisInfo wrapperCompanyProfitAnalysisInfo = new WrapperCompanyProfitAnalysisInfo();
                        wrapperCompanyProfitAnalysisInfo.setData0(data.getCompanyProfitAnalysisInfo().get(data5));

                        if (data6 < data.getCompanyProfitAnalysisInfo().size()) {
                            wrapperCompanyProfitAnalysisInfo.setData1(data.getCompanyProfitAnalysisInfo().get(data6));
                        }
                        wrapperCompanyProfitAnalysisInfoList.add(wrapperCompanyProfitAnalysisInfo);
                        data5 = data5 + 2;
                        data6 = data6 + 2;
                    }
                }
                equityInfo33.setCompanyProfitAnalysisInfoList(wrapperCompanyProfitAnalysisInfoList);
                equityInfoList.add(equityInfo33);
            }

        } else {
            List<WrapperCompanyProfitAnalysisInfo> wrapperCompanyProfitAnalysisInfoList = new ArrayList<>();

            equityInfo33.setCompanyProfitAnalysisInfoList(wrapperCompanyProfitAnalysisInfoList);
            equityInfoList.add(equityInfo33);
        }

        // 盈利预测
        EquityInfoVO equityInfo34 = new EquityInfoVO();
        equityInfo34.setFragment(3);
        equityInfo34.setType(14);
        equityInfo34.setTitle("盈利预测");
        equityInfo34.setCompanyProfitForecastInfoAccessFlag(data.getCompanyProfitForecastInfoAccessFlag());
        // Profit forecast follows the same pairing, with type 14. A placeholder is added when
        // access is not 1.
        if (data.getCompanyProfitForecastInfoAccessFlag() == 1) {
            // 盈利预测
            int data7 = 0;
            int data8 = 1;
            List<WrapperCompanyProfitForecastInfo> wrapperCompanyProfitForecastInfoList = new ArrayList<>();
            if (data.getCompanyProfitForecastInfo() != null && data.getCompanyProfitForecastInfo().size() > 0) {
                for (int i = 0; i < data.getCompanyProfitForecastInfo().size(); i++) {
                    if (i % 2 == 0) {
                        WrapperCompanyProfitForecastInfo wrapperCompanyProfitForecastInfo = new WrapperCompanyProfitForecastInfo();
                        wrapperCompanyProfitForecastInfo.setData0(data.getCompanyProfitForecastInfo().get(data7));
                        if (data8 < data.getCompanyProfitForecastInfo().size()) {
                            wrapperCompanyProfitForecastInfo.setData1(data.getCompanyProfitForecastInfo().get(data8));
                        }
                        wrapperCompanyProfitForecastInfoList.add(wrapperCompanyProfitForecastInfo);
                        data7 = data7 + 2;
                        data8 = data8 + 2;
                    }
                }
                equityInfo34.setCompanyProfitForecastInfoList(wrapperCompanyProfitForecastInfoList);
                equityInfoList.add(equityInfo34);
            }

        } else {
            List<WrapperCompanyProfitForecastInfo> wrapperCompanyProfitForecastInfoList = new ArrayList<>();
            equityInfo34.setCompanyProfitForecastInfoList(wrapperCompanyProfitForecastInfoList);
            equityInfoList.add(equityInfo34);
        }

        // History rows follow the full builder's rule: a single placeholder without access,
        // otherwise one type-15 row per entry.
        List<ProjectInfoUpdateInfo> projectInfoUpdateInfo = data.getProjectInfoUpdateInfo();

        if (data.getProjectInfoUpdateInfoAccessFlag() != 1) { // 无权限时只展示占位项
            EquityInfoVO equityInfo35 = new EquityInfoVO();
            equityInfo35.setFragment(3);
            equityInfo35.setType(15);
            equityInfo35.setTitle("项目历史信息");
            equityInfo35.setProjectInfoUpdateInfoAccessFlag(data.getProjectInfoUpdateInfoAccessFlag()); // 设置是否有权限
            equityInfoList.add(equityInfo35);
        } else { // 展示历史信息
            if (projectInfoUpdateInfo != null) {
                for (int i = 0; i < projectInfoUpdateInfo.size(); i++) {
                    EquityInfoVO equityInfo36;
                    if (i == 0) {
                        equityInfo36 = new EquityInfoVO();
                        equityInfo36.setFragment(3);
                        equityInfo36.setType(15);
                        equityInfo36.setTitle("项目历史信息");
                    } else {
                        equityInfo36 = new EquityInfoVO();
                        equityInfo36.setFragment(3);
                        equityInfo36.setType(15);
                    }
                    equityInfo36.setProjectInfoUpdateInfo(projectInfoUpdateInfo.get(i));
                    equityInfoList.add(equityInfo36);
                }
            }
        }

        // News remains gated by its show flag in preview. The header is followed by type-8 rows
        // titled on the first.
        if (data.getRelatedNewsShowFlag() == 1) {
            // 相关新闻
            EquityInfoVO equityInfo35 = new EquityInfoVO();
            equityInfo35.setTagName("相关新闻");
            equityInfo35.setFragment(4);
            equityInfo35.setType(0);
            equityInfoList.add(equityInfo35);

            List<RelatedNews> relatedNewsList = data.getRelatedNews();
            if (relatedNewsList != null) {
                for (int i = 0; i < relatedNewsList.size(); i++) {
                    EquityInfoVO equityInfo36;
                    if (i == 0) {
                        equityInfo36 = new EquityInfoVO();
                        equityInfo36.setFragment(4);
                        equityInfo36.setType(8);
                        equityInfo36.setTitle("相关新闻");
                    } else {
                        equityInfo36 = new EquityInfoVO();
                        equityInfo36.setFragment(4);
                        equityInfo36.setType(8);
                    }
                    equityInfo36.setRelatedNews(relatedNewsList.get(i));
                    equityInfoList.add(equityInfo36);
                }
            }
        }

        // Similar projects are flag-gated. Each non-null entry becomes a titled type-9 row.
        if (data.getSimilarProjectShowFlag() == 1) {
            // 相似项目
            EquityInfoVO equityInfo56 = new EquityInfoVO();
            equityInfo56.setTagName("相似项目");
            equityInfo56.setFragment(5);
            equityInfo56.setType(0);
            equityInfoList.add(equityInfo56);

            List<SimilarProject> similarProjectList = data.getSimilarProjectList();
            if (similarProjectList != null) {
                for (int i = 0; i < similarProjectList.size(); i++) {
                    if (similarProjectList.get(i) != null) {
                        EquityInfoVO equityInfo57;
                        equityInfo57 = new EquityInfoVO();
                        equityInfo57.setFragment(5);
                        equityInfo57.setType(9);
                        equityInfo57.setTitle("相似项目");

                        equityInfo57.setSimilarProject(similarProjectList.get(i));
                        equityInfoList.add(equityInfo57);
                    }
                }

            }
        }

        // Research reports keep fragment 8 and are placed before policy and invite, as in the full
        // builder.
        if (data.getResearchReportShowFlag() == 1) {
            // 行研报告
            EquityInfoVO equityInfo99 = new EquityInfoVO();
            equityInfo99.setTagName("行研报告");
            equityInfo99.setFragment(8);
            equityInfo99.setType(0);
            equityInfoList.add(equityInfo99);

            List<ResearchReportList> researchReportLists = data.getResearchReportList();
            if (researchReportLists != null) {
                for (int i = 0; i < researchReportLists.size(); i++) {
                    if (researchReportLists.get(i) != null) {
                        EquityInfoVO equityInfo100;
                        // The title is on the last index here too, so a null last entry leaves
                        // every report row untitled.
                        if (i == researchReportLists.size() - 1) {
                            equityInfo100 = new EquityInfoVO();
                            equityInfo100.setFragment(8);
                            equityInfo100.setType(18);
                            equityInfo100.setTitle("行研报告");
                        } else {
                            equityInfo100 = new EquityInfoVO();
                            equityInfo100.setFragment(8);
                            equityInfo100.setType(18);
                        }
                        equityInfo100.setResearchReportList(researchReportLists.get(i));
                        equityInfoList.add(equityInfo100);
                    }
                }
            }
        }

        // Policies are flag-gated type-10 rows, with the title on the last index.
        if (data.getPolicyShowFlag() == 1) {
            // 相关政策
            EquityInfoVO equityInfo58 = new EquityInfoVO();
            equityInfo58.setTagName("相关政策");
            equityInfo58.setFragment(6);
            equityInfo58.setType(0);
            equityInfoList.add(equityInfo58);

            List<PolicyList> policyLists = data.getPolicyList();
            if (policyLists != null) {
                for (int i = 0; i < policyLists.size(); i++) {
                    if (policyLists.get(i) != null) {
                        EquityInfoVO equityInfo59;
                        // With two policies, only index 1 is titled. With one, index 0 is both
                        // first and last and is titled.
                        if (i == policyLists.size() - 1) {
                            equityInfo59 = new EquityInfoVO();
                            equityInfo59.setFragment(6);
                            equityInfo59.setType(10);
                            equityInfo59.setTitle("相关政策");
                        } else {
                            equityInfo59 = new EquityInfoVO();
                            equityInfo59.setFragment(6);
                            equityInfo59.setType(10);
                        }
                        equityInfo59.setPolicyList(policyLists.get(i));
                        equityInfoList.add(equityInfo59);
                    }
                }
            }
        }

        // Invite rows come from getSimilarProjectList, as in the full builder. Unlike there, every
        // non-null entry here carries the title, not just the first.
        if (data.getInviteInfoShowFlag() == 1) {
            // 招聘信息
            EquityInfoVO equityInfo61 = new EquityInfoVO();
            equityInfo61.setTagName("招聘信息");
            equityInfo61.setFragment(7);
            equityInfo61.setType(0);
            equityInfoList.add(equityInfo61);

            List<SimilarProject> recruitInformation = data.getSimilarProjectList();
            if (recruitInformation != null) {
                for (int i = 0; i < recruitInformation.size(); i++) {
                    // Null entries are skipped with continue, so they produce no row and do not
                    // affect titling.
                    if (recruitInformation.get(i) == null) {
                        continue;
                    }
                    EquityInfoVO equityInfo62;
                    equityInfo62 = new EquityInfoVO();
                    equityInfo62.setFragment(7);
                    equityInfo62.setType(16);
                    equityInfo62.setTitle("招聘信息");

                    equityInfo62.setSimilarProject(recruitInformation.get(i));
                    equityInfoList.add(equityInfo62);
                }

            }
        }

        // The result can never be empty, because the four unconditional headers are always added
        // before any flag-gated section.
        return equityInfoList;
    }

}
