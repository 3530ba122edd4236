/*
 * Loads investment data, submits investor and investment applications, and forwards each result to
 * a view callback. Two dictionary loads fill the shared fields industryTypes and investTurns. They
 * complete independently and in either order, so each callback checks isDataLoaded, and the one
 * that completes the pair builds and shows the category list. Investor pages and investment pages
 * are both rewrapped as Page<List<Invest>>: type 0 carries an Investor, type 1 an Investment, so
 * one list view receives both. init() must run first to create investService.
 */
package app.api;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.IndustryChart;
import com.rendanex.ztl.vo.IndustryType;
import com.rendanex.ztl.vo.Invest;
import com.rendanex.ztl.vo.InvestScope;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.InvestTurnChart;
import com.rendanex.ztl.vo.Investment;
import com.rendanex.ztl.vo.InvestmentInfo;
import com.rendanex.ztl.vo.Investor;
import com.rendanex.ztl.vo.InvestorInfo;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectCategory;

import app.ui.callback.ActionResultView;
import app.ui.callback.InvestListView;
import app.ui.callback.InvestmentListView;
import app.ui.callback.InvestChartView;
import app.ui.callback.InvestmentInfoView;
import app.ui.callback.InvestorView;
import app.ui.base.BaseRepository;
import app.presenter.ResponseSubscriber;
import app.api2.InvestmentApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InvestApi extends BaseRepository {
    /**
     * Created in init(); it is null before that.
     */
    public InvestmentApi investService;

    /**
     * Cached dictionary results, each null until its load succeeds. isDataLoaded tests
     * industryTypes and investTurns for null, and a repeat load replaces the stored list.
     */
    public List<IndustryType> industryTypes;
    public List<InvestTurn> investTurns;
    /**
     * Filled by loadInvestScopes but not read by isDataLoaded or buildProjectCategories.
     */
    public List<InvestScope> investScopes;

    @Override
    public void init() {
        investService = createService(InvestmentApi.class);
    }

    /**
     * Requests the dictionary under key "industry_type". If investTurns has already arrived, this
     * callback shows the categories; otherwise loadInvestTurns will.
     */
    public void loadIndustryTypes(InvestListView view) {
        subscribeRequest(view, investService.getIndustryTypeDict("industry_type"),
                new ResponseSubscriber<JsonResponse<List<IndustryType>>>(view, false) {
                    @Override
                    public void onData(JsonResponse<List<IndustryType>> data) {
                        industryTypes = data.getData();
                        if (isDataLoaded())
                            view.showProjectCategories(buildProjectCategories());
                    }
                });
    }

    /**
     * Counterpart of loadIndustryTypes for key "invest_turn"; whichever of the two finishes second
     * triggers showProjectCategories. Once both fields are set, any later reload of either shows
     * the categories again with the current lists.
     */
    public void loadInvestTurns(InvestListView view) {
        subscribeRequest(view, investService.getInvestTurnDict("invest_turn"),
                new ResponseSubscriber<JsonResponse<List<InvestTurn>>>(view, false) {
                    @Override
                    public void onData(JsonResponse<List<InvestTurn>> data) {
                        investTurns = data.getData();
                        if (isDataLoaded())
                            view.showProjectCategories(buildProjectCategories());
                    }
                });
    }


    /**
     * current is forwarded to ResponseSubscriber. On error the inherited handling runs first, then
     * view.onRefresh() is called.
     */
    public void loadInvestors(Map<String, String> params, InvestListView view, boolean current) {
        subscribeRequest(view, investService.getInvestors(params),
                new ResponseSubscriber<JsonResponse<Page<List<Investor>>>>(view, current) {
                    @Override
                    public void onError(Throwable t) {//设置刷新加载
                        super.onError(t);
                        view.onRefresh();
                    }


                    @Override
                    public void onData(JsonResponse<Page<List<Investor>>> data) {
                        // Each Investor is wrapped in an Invest with type 0, keeping the server
                        // order. An empty page yields an empty list; getList() must not be null,
                        // or size() throws.
                        List<Investor> investors = data.getData().getList();
                        List<Invest> invests = new ArrayList<>();
                        for (int i = 0; i < investors.size(); i++) {
                            Invest invest = new Invest();
                            invest.setType(0);
                            invest.setInvestor(investors.get(i));
                            invests.add(invest);
                        }
                        // Paging fields are copied one for one, so the view sees the server's
                        // pageNum, pages, size and total; page 2 of 5 stays page 2 of 5 after
                        // rewrapping.
                        Page<List<Invest>> page = new Page<>();
                        page.setList(invests);
                        page.setPageNum(data.getData().getPageNum());
                        page.setPages(data.getData().getPages());
                        page.setSize(data.getData().getSize());
                        page.setTotal(data.getData().getTotal());
                        view.showInvests(page);

                    }
                });
    }

    /**
     * Unlike loadInvestmentList, this passes the Investment page through unwrapped to an
     * InvestmentListView and uses the one-argument subscriber.
     */
    public void loadInvestments(Map<String, String> params, InvestmentListView view) {
        subscribeRequest(view, investService.getAllInvestments(params),
                new ResponseSubscriber<JsonResponse<Page<List<Investment>>>>(view) {
                    @Override
                    public void onData(JsonResponse<Page<List<Investment>>> data) {
                        view.showInvestments(data.getData());
                    }
                });
    }

    /**
     * Same rewrapping as loadInvestors but with type 1 and setInvestment, so both loaders give
     * showInvests the same Page<List<Invest>> shape. Errors also end with view.onRefresh().
     */
    public void loadInvestmentList(Map<String, String> params, InvestListView view, boolean current) {
        subscribeRequest(view, investService.getInvestments(params),
                new ResponseSubscriber<JsonResponse<Page<List<Investment>>>>(view, current) {
                    @Override
                    public void onError(Throwable t) {//设置刷新加载
                        super.onError(t);
                        view.onRefresh();
                    }

                    @Override
                    public void onData(JsonResponse<Page<List<Investment>>> data) {
                        List<Investment> investments = data.getData().getList();
                        List<Invest> invests = new ArrayList<>();
                        for (int i = 0; i < investments.size(); i++) {
                            Invest invest = new Invest();
                            invest.setType(1);
                            invest.setInvestment(investments.get(i));
                            invests.add(invest);
                        }
                        Page<List<Invest>> page = new Page<>();
                        page.setList(invests);
                        page.setPageNum(data.getData().getPageNum());
                        page.setPages(data.getData().getPages());
                        page.setSize(data.getData().getSize());
                        page.setTotal(data.getData().getTotal());
                        view.showInvests(page);

                    }
                });
    }

    /**
     * Chart params are sent unchanged, and the list is shown exactly as received;
     * loadInvestTurnCharts below follows the same pattern.
     */
    public void loadIndustryCharts(Map<String, String> params, InvestChartView view) {
        subscribeRequest(view, investService.getIndustryChart(params),
                new ResponseSubscriber<JsonResponse<List<IndustryChart>>>(view) {
                    @Override
                    public void onData(JsonResponse<List<IndustryChart>> data) {
                        view.showIndustryChart(data.getData());
                    }
                });
    }

    public void loadInvestTurnCharts(Map<String, String> params, InvestChartView view) {
        subscribeRequest(view, investService.getInvestTurnChart(params),
                new ResponseSubscriber<JsonResponse<List<InvestTurnChart>>>(view) {
                    @Override
                    public void onData(JsonResponse<List<InvestTurnChart>> data) {
                        view.showInvestTurnChart(data.getData());
                    }
                });
    }

    /**
     * True only when both industryTypes and investTurns are non-null; an empty list counts as
     * loaded.
     */
    public final boolean isDataLoaded() {
        return industryTypes != null && investTurns != null;
    }

    /**
     * Builds exactly two categories, in this order: type 0 holding industryTypes and type 5
     * holding investTurns. Either list is null if called before isDataLoaded returns true.
     */
    public final List<ProjectCategory> buildProjectCategories() {
        List<ProjectCategory> t = new ArrayList<>();

        ProjectCategory c = new ProjectCategory();
        c.setType(0);
        c.setIndustryTypeList(industryTypes);
        t.add(c);

        ProjectCategory b = new ProjectCategory();
        b.setType(5);
        b.setInvestTurnList(investTurns);
        t.add(b);

        return t;
    }

    /**
     * Sends params as JSON to applyInvestor. The onResponse override runs the inherited handler,
     * then reports failure with the response message; onData reports success with an empty
     * message. ResponseSubscriber decides which of the two runs for a given response.
     */
    public void submitInvestTurn(Map<String, String> params, ActionResultView view) {
        subscribeRequest(view, investService.applyInvestor(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<List<EmptyData>>>(view) {
                    @Override
                    public void onResponse(JsonResponse data) {
                        super.onResponse(data);
                        view.showActionResult(false, data.getMessage());
                    }

                    @Override
                    public void onData(JsonResponse<List<EmptyData>> data) {
                        view.showActionResult(true, "");
                    }
                });
    }

    /**
     * Stores the "invest_scope" dictionary. Categories are still shown only when industryTypes and
     * investTurns are both set, and the scopes are not included in them.
     */
    public void loadInvestScopes(InvestListView view) {
        subscribeRequest(view, investService.getInvestScopeDict("invest_scope"),
                new ResponseSubscriber<JsonResponse<List<InvestScope>>>(view, false) {
                    @Override
                    public void onData(JsonResponse<List<InvestScope>> data) {
                        investScopes = data.getData();
                        if (isDataLoaded())
                            view.showProjectCategories(buildProjectCategories());
                    }
                });
    }

    /**
     * Sends params to updateMyInvestorInfo and reports success with an empty message. Unlike
     * submitInvestTurn, it has no onResponse override.
     */
    public void submitInvestScope(Map<String, String> params, ActionResultView view) {
        subscribeRequest(view, investService.updateMyInvestorInfo(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> data) {
                        view.showActionResult(true, "");
                    }
                });
    }

    /**
     * Same pattern as submitInvestTurn but against applyInvestment: onResponse reports false with
     * the server message, and onData reports true.
     */
    public void submitInvest(Map<String, String> params, ActionResultView view) {
        subscribeRequest(view, investService.applyInvestment(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<List<EmptyData>>>(view) {
                    @Override
                    public void onResponse(JsonResponse data) {
                        super.onResponse(data);
                        view.showActionResult(false, data.getMessage());
                    }

                    @Override
                    public void onData(JsonResponse<List<EmptyData>> data) {
                        view.showActionResult(true, "");
                    }
                });
    }


    /**
     * Posts params to applyJoinInvestment; only success is reported, via showActionResult(true,
     * "").
     */
    public void submitInvestment(Map<String, String> params, ActionResultView view) {
        subscribeRequest(view, investService.applyJoinInvestment(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
                    @Override
                    public void onData(JsonResponse<EmptyData> data) {
                        view.showActionResult(true, "");
                    }
                });
    }

    /**
     * Takes no request parameters; the result of getMyInvestmentInfo, like getMyInvestorInfo
     * below, goes straight to the view.
     */
    public void loadInvestmentInfo(InvestmentInfoView view) {
        subscribeRequest(view, investService.getMyInvestmentInfo(),
                new ResponseSubscriber<JsonResponse<InvestmentInfo>>(view) {
                    @Override
                    public void onData(JsonResponse<InvestmentInfo> data) {
                        view.showInvestmentInfo(data.getData());
                    }
                });
    }

    public void loadInvestorInfo(InvestorView view) {
        subscribeRequest(view, investService.getMyInvestorInfo(),
                new ResponseSubscriber<JsonResponse<InvestorInfo>>(view) {
                    @Override
                    public void onData(JsonResponse<InvestorInfo> data) {
                        view.showInvestorInfo(data.getData());
                    }
                });
    }
}
