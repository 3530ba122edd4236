/*
 * Declares Retrofit calls for investors and investments: paged searches, details by code, the
 * current user's investor and investment info, apply and update posts, chart data and dictionary
 * lookups. Five dictionary methods hit sysdict/data and differ only in the item type the reply is
 * parsed into, so each needs a dictkey whose items fit that type. Searches and charts take a query
 * map whose entries become query parameters, and details combine a path code with such a map.
 */
package app.api2;

import com.rendanex.ztl.vo.CreatorRole;
import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.ErrorType;
import com.rendanex.ztl.vo.IndustryChart;
import com.rendanex.ztl.vo.IndustryTree;
import com.rendanex.ztl.vo.IndustryType;
import com.rendanex.ztl.vo.InvestScope;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.InvestTurnChart;
import com.rendanex.ztl.vo.Investment;
import com.rendanex.ztl.vo.InvestmentInfo;
import com.rendanex.ztl.vo.InvestmentShowInfo;
import com.rendanex.ztl.vo.Investor;
import com.rendanex.ztl.vo.InvestorInfo;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Page;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface InvestmentApi {

    /**
     * Takes no key; the whole category tree comes back in one unpaged List.
     */
    @GET("displayprj/industrycategory/tree")
    Observable<JsonResponse<List<IndustryTree>>> getIndustryCategoryTree();

    @GET("sysdict/data")
    Observable<JsonResponse<List<InvestTurn>>> getInvestTurnDict(@Query("dictkey") String type);

    /**
     * The code fills the {code} segment and the map adds query parameters; getInvestorDetail is
     * built the same way.
     */
    @GET("invest/investment/detail/{code}")
    Observable<JsonResponse<InvestmentShowInfo>> getInvestmentDetail(@Path("code") String code, @QueryMap Map<String, String> params);

    @GET("invest/investor")
    Observable<JsonResponse<Page<List<Investor>>>> getInvestors(@QueryMap Map<String, String> params);

    @POST("invest/myinvestorinfo/update")
    Observable<JsonResponse<EmptyData>> updateMyInvestorInfo(@Body RequestBody info);

    /**
     * Takes no parameters; getMyInvestorInfo reads the investor counterpart and
     * updateMyInvestorInfo posts it.
     */
    @GET("invest/myinvestmentinfo")
    Observable<JsonResponse<InvestmentInfo>> getMyInvestmentInfo();

    @GET("sysdict/data")
    Observable<JsonResponse<List<IndustryType>>> getIndustryTypeDict(@Query("dictkey") String type);

    @GET("invest/investor/detail/{code}")
    Observable<JsonResponse<InvestorInfo>> getInvestorDetail(@Path("code") String code, @QueryMap Map<String, String> params);

    @GET("invest/investment/investturn/chartdata\n")
    Observable<JsonResponse<List<InvestTurnChart>>> getInvestTurnChart(@QueryMap Map<String, String> params);

    /**
     * Declares a List of EmptyData as its payload, as applyInvestment does, while
     * applyJoinInvestment declares a single EmptyData. The reply is parsed into whichever shape is
     * declared.
     */
    @POST("invest/investor/apply")
    Observable<JsonResponse<List<EmptyData>>> applyInvestor(@Body RequestBody body);

    @GET("invest/myinvestorinfo")
    Observable<JsonResponse<InvestorInfo>> getMyInvestorInfo();

    @GET("sysdict/data")
    Observable<JsonResponse<List<InvestScope>>> getInvestScopeDict(@Query("dictkey") String types);

    /**
     * Takes the same query map and returns the same paged Investment type as getInvestments; the
     * two differ only in path.
     */
    @GET("invest/investment/all")
    Observable<JsonResponse<Page<List<Investment>>>> getAllInvestments(@QueryMap Map<String, String> params);

    @POST("invest/investment/apply")
    Observable<JsonResponse<List<EmptyData>>> applyInvestment(@Body RequestBody body);

    @GET("sysdict/data")
    Observable<JsonResponse<List<CreatorRole>>> getCreatorRoleDict(@Query("dictkey") String types);

    /**
     * Chart data arrives as an unpaged List, as getInvestTurnChart's does.
     */
    @GET("invest/investment/industry/chartdata")
    Observable<JsonResponse<List<IndustryChart>>> getIndustryChart(@QueryMap Map<String, String> params);

    @POST("invest/investment/join/apply")
    Observable<JsonResponse<EmptyData>> applyJoinInvestment(@Body RequestBody body);

    @GET("sysdict/data")
    Observable<JsonResponse<List<ErrorType>>> getErrorTypeDict(@Query("dictkey") String dictkey);

    @GET("invest/investment")
    Observable<JsonResponse<Page<List<Investment>>>> getInvestments(@QueryMap Map<String, String> params);

}
