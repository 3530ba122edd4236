/*
 * Declares the Retrofit endpoints for the drug pipeline screens: pipeline and registration
 * lookups, clinical-trial and marketed-product details, variety subscriptions, a followed-stock
 * list with add and delete, viewed-stock snapshots, and the compass statistics on projects and
 * disease areas. Single-record lookups put the id in the @Path. Filtered lists take single @Query
 * strings or a free-form @QueryMap. Writes either post a RequestBody built by the caller or carry
 * the id in the path. Each method returns an RxJava Observable of the shared JSON wrapper, which
 * the presenter subscribers in this document unwrap.
 */
package app.api2;

import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.DrugClinicInfo;
import com.rendanex.ztl.vo.DrugCompanyStock;
import com.rendanex.ztl.vo.DrugCureSphereCompany;
import com.rendanex.ztl.vo.DrugCureSphereCount;
import com.rendanex.ztl.vo.DrugCureSphereProject;
import com.rendanex.ztl.vo.DrugLineSchedule;
import com.rendanex.ztl.vo.DrugListedCompany;
import com.rendanex.ztl.vo.DrugMarketInfo;
import com.rendanex.ztl.vo.DrugNewProgress;
import com.rendanex.ztl.vo.DrugPieData;
import com.rendanex.ztl.vo.DrugRegistrationInfo;
import com.rendanex.ztl.vo.DrugRegistrationTimeline;
import com.rendanex.ztl.vo.DrugResearchType;
import com.rendanex.ztl.vo.DrugSubscribe;
import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Page;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DrugApi {
    // 获取某项管线数据
    @GET("drug/list")
    Observable<JsonResponse<List<DrugResearchType>>> getDrugList(@Query("projectCode") String projectCode);

    // 获取报批品种分析数据
    @GET("drug/detail/list")
    Observable<JsonResponse<List<DrugRegistrationInfo>>> getDrugDetailList(@Query("projectCode") String projectCode, @Query("compositionWord") String compositionWord);

    // 新药进度数据
    @GET("drug/statistic/new/progress")
    Observable<JsonResponse<Page<List<DrugNewProgress>>>> getNewProgress(@QueryMap Map<String, String> params);

    // 获取注册申报详情
    @GET("drug/developing/detail/{id}")
    Observable<JsonResponse<DrugRegistrationInfo>> getDevelopingDetail(@Path("id") String projectId);

    // 注册申报时间线
    @GET("drug/timeline/{id}")
    Observable<JsonResponse<DrugRegistrationTimeline>> getDrugTimeline(@Path("id") String projectId);

    // 临床试验详情
    @GET("drug/clinic/test/detail/{clinicTestId}")
    Observable<JsonResponse<DrugClinicInfo>> getClinicTestDetail(@Path("clinicTestId") String clinicTestId);

    // 上市产品
    @GET("drug/marketed/detail/{id}")
    Observable<JsonResponse<DrugMarketInfo>> getMarketedDetail(@Path("id") String stockId);

    // 我的品种订阅
    @GET("drug/my/subscription")
    Observable<JsonResponse<DrugSubscribe>> getMySubscription();

    // 获取品种是否被订阅
    @GET("drug/subscription/check/{subscriptionId}")
    Observable<JsonResponse<Integer>> checkSubscription(@Path("subscriptionId") String subscriptionId);

    // 添加品种订阅
    @POST("drug/subscribe")
    Observable<JsonResponse<EmptyData>> subscribeDrug(@Body RequestBody body);

    // 取消品种订阅
    @POST("drug/unsubscribe/{id}")
    Observable<JsonResponse<EmptyData>> unsubscribeDrug(@Path("id") String id);

    // 筛选进度
    @GET("drug/statistic/fee/report/period/list")
    Observable<JsonResponse<List<String>>> getFeeReportPeriods();

    // 搜索医药项目
    @GET("drug/project/search")
    Observable<JsonResponse<Page<List<DisplayProject>>>> searchDrugProjects(@QueryMap Map<String, String> params);

    // 管线进度数据
    @GET("drug/statistic/company/tiled/stock/list")
    Observable<JsonResponse<List<DrugCompanyStock>>> getCompanyStockList();

    // 管线统计数据：饼图
    @GET("drug/statistic/piechart/data")
    Observable<JsonResponse<List<DrugPieData>>> getPieChartData(@Query("stockCodes") String stockCodes);

    // 获取我的自选股
    @GET("drug/statistic/my/stocks")
    Observable<JsonResponse<List<DrugCompanyStock>>> getMyStocks();

    // 搜索自选股
    @GET("drug/statistic/company/tiled/stock/list")
    Observable<JsonResponse<List<DrugCompanyStock>>> searchStockList(@Query("keyword") String keyword);

    // 添加自选股
    @POST("drug/statistic/my/stocks/add/{stockCode}")
    Observable<JsonResponse<EmptyData>> addMyStock(@Path("stockCode") String stockCode);

    // 删除自选股
    @POST("drug/statistic/my/stocks/delete/{id}")
    Observable<JsonResponse<EmptyData>> deleteMyStock(@Path("id") String id);

    // 获取查看过的统计股票
    @GET("drug/statistic/member/stock/snapshot/list")
    Observable<JsonResponse<List<String>>> getStockSnapshotList();

    // 新增查看过的统计股票
    @POST("drug/statistic/member/stock/snapshot/save")
    Observable<JsonResponse<EmptyData>> saveStockSnapshot(@Body List<String> body);

    // 管线安排
    @GET("drug/statistic/line/schedule")
    Observable<JsonResponse<List<DrugLineSchedule>>> getLineSchedule(@QueryMap Map<String, String> params);

    // 上市公司资料
    @GET("drug/statistic/listed/company/data")
    Observable<JsonResponse<List<DrugListedCompany>>> getListedCompanyData(@QueryMap Map<String, String> params);

    // 获取罗盘项目列表
    @GET("drug/statistic/project/list")
    Observable<JsonResponse<List<DrugCureSphereProject>>> getProjectList(@Query("projectName") String projectName);

    // 获取罗盘疾病领域列表
    @GET("drug/statistic/curesphere/list")
    Observable<JsonResponse<List<String>>> getCureSphereList(@Query("projectCodes") String projectCodes);

    // 获取罗盘项目统计
    @GET("drug/statistic/curesphere/prj/count")
    Observable<JsonResponse<List<DrugCureSphereCount>>> getCureSphereProjectCount(@Query("start") String start, @Query("end") String end, @Query("types") String types);

    // 获取罗盘企业项目
    @GET("drug/statistic/curesphere/prj")
    Observable<JsonResponse<List<DrugCureSphereCompany>>> getCureSphereProjects(@Query("cureSphere") String cureSphere, @Query("types") String types);
}
