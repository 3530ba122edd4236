/*
 * Declares Retrofit endpoints for display projects and the requests tied to them: saving and
 * deleting, claims and their review, administrator changes, stock-transfer and capital-increase
 * applies, completion grade, status and votes. Reads take a path code or a query map, and writes
 * post a RequestBody the caller has already built. Every call returns an Observable of
 * JsonResponse, and the declared payload type drives parsing. The interface holds no state and
 * enforces no call order; each subscription sends one request.
 */
package app.api2;

import com.rendanex.ztl.vo.Area;
import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.DisplayProjectInfo;
import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.IndustryType;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.MyDisplayProject;
import com.rendanex.ztl.vo.MyIncreaseProject;
import com.rendanex.ztl.vo.MyIncreaseProjectDetail;
import com.rendanex.ztl.vo.MyTransferProject;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectAdmin;
import com.rendanex.ztl.vo.ProjectAdminApply;
import com.rendanex.ztl.vo.TransferUpdateInfo;
import com.rendanex.ztl.vo.VoteList;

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

public interface DisplayProjectApi {

    @GET("displayprj/my/saved/prj")
    Observable<JsonResponse<DisplayProjectInfo>> getSavedProjectInfo();

    /**
     * Shares sysdict/data with getIndustryTypeDict and getAreaDict, and only the dictkey differs
     * between them. Retrofit parses the reply into the declared InvestTurn list, so the key has to
     * name a dictionary whose items fit that type.
     */
    @GET("sysdict/data")
    Observable<JsonResponse<List<InvestTurn>>> getInvestTurnDict(@Query("dictkey") String type);

    /**
     * Uses the same path as getDisplayProjectInfo, but appends the map entries as query
     * parameters. The code is URL-encoded into one path segment, so a slash inside it does not
     * split the path.
     */
    @GET("displayprj/detail/{projectCode}")
    Observable<JsonResponse<DisplayProjectInfo>> getDisplayProjectDetail(@Path("projectCode") String code, @QueryMap Map<String, String> params);

    /**
     * Each map entry becomes one name=value query parameter, and the list comes wrapped in Page
     * rather than bare.
     */
    @GET("displayprj/list")
    Observable<JsonResponse<Page<List<DisplayProject>>>> getDisplayProjects(@QueryMap Map<String, String> params);

    /**
     * Starting a transfer apply returns a String payload, whereas the update, close, cancel and
     * company-review posts for transfer applies return EmptyData.
     */
    @POST("stocktransferprj/apply/start")
    Observable<JsonResponse<String>> startTransferApply(@Body RequestBody body);

    @GET("sysdict/data")
    Observable<JsonResponse<List<IndustryType>>> getIndustryTypeDict(@Query("dictkey") String type);

    /**
     * Claimed and submitted projects (see getMySubmittedProjects) share the MyDisplayProject item
     * type and the paged shape; only the path differs.
     */
    @GET("displayprj/my/claimed/prj")
    Observable<JsonResponse<Page<List<MyDisplayProject>>>> getMyClaimedProjects(@QueryMap Map<String, String> params);

    @POST("displayprj/save")
    Observable<JsonResponse<String>> saveDisplayProject(@Body RequestBody body);

    @GET("sysdict/data")
    Observable<JsonResponse<List<Area>>> getAreaDict(@Query("dictkey") String types);

    @GET("displayprj/admin/list")
    Observable<JsonResponse<Page<List<ProjectAdmin>>>> getProjectAdmins(@QueryMap Map<String, String> params);

    @POST("displayprj/claim/apply/review")
    Observable<JsonResponse<EmptyData>> reviewClaimApply(@Body RequestBody body);

    /**
     * Returns a bare List rather than a Page, so all results for the display project arrive in one
     * reply with no paging keys. getMyTransferTodoProjects has the same shape.
     */
    @GET("capitalincreaseprj/myprj/list/{displayProjectCode}")
    Observable<JsonResponse<List<MyIncreaseProject>>> getMyIncreaseProjects(@Path("displayProjectCode") String code);

    @GET("displayprj/claim/apply/list")
    Observable<JsonResponse<Page<List<ProjectAdminApply>>>> getClaimApplies(@QueryMap Map<String, String> params);

    @POST("stocktransferprj/apply/close")
    Observable<JsonResponse<EmptyData>> closeTransferApply(@Body RequestBody body);

    @GET("stocktransferprj/myprj/todo/{displayProjectCode}")
    Observable<JsonResponse<List<MyTransferProject>>> getMyTransferTodoProjects(@Path("displayProjectCode") String code);

    @GET("displayprj/my/submitted/prj")
    Observable<JsonResponse<Page<List<MyDisplayProject>>>> getMySubmittedProjects(@QueryMap Map<String, String> params);

    @POST("stocktransferprj/apply/companyreview")
    Observable<JsonResponse<EmptyData>> submitTransferCompanyReview(@Body RequestBody body);

    @GET("vote/expense/{projectCode}")
    Observable<JsonResponse<VoteList>> getVoteExpense(@Path("projectCode") String code);

    @GET("stocktransferprj/myprj")
    Observable<JsonResponse<Page<List<MyTransferProject>>>> getMyTransferProjects(@QueryMap Map<String, String> params);

    @POST("stocktransferprj/apply/update")
    Observable<JsonResponse<EmptyData>> updateTransferApply(@Body RequestBody body);

    /**
     * Sends the project code as a query parameter, while getMainManager and getProjectStatus put
     * it in the path; all three return a bare Integer.
     */
    @GET("displayprj/claim/reviewing/count")
    Observable<JsonResponse<Integer>> getReviewingClaimCount(@Query("projectCode") String projectCode);

    @POST("displayprj/apply/update")
    Observable<JsonResponse<EmptyData>> updateDisplayApply(@Body RequestBody body);

    @GET("displayprj/mainManager/{projectCode}")
    Observable<JsonResponse<Integer>> getMainManager(@Path("projectCode") String code);

    @POST("capitalincreaseprj/apply/cancel")
    Observable<JsonResponse<EmptyData>> cancelIncreaseApply(@Body RequestBody body);

    @GET("displayprj/prjstatus/{projectCode}")
    Observable<JsonResponse<Integer>> getProjectStatus(@Path("projectCode") String code);

    @POST("displayprj/mainadmin/change")
    Observable<JsonResponse<EmptyData>> changeMainAdmin(@Body RequestBody body);

    @GET("capitalincreaseprj/myprj/detail/{projectCode}")
    Observable<JsonResponse<MyIncreaseProjectDetail>> getMyIncreaseProjectDetail(@Path("projectCode") String code);

    @POST("displayprj/claim/remove")
    Observable<JsonResponse<EmptyData>> removeClaim(@Body RequestBody body);

    @GET("stocktransferprj/apply/detail/{applyCode}")
    Observable<JsonResponse<TransferUpdateInfo>> getTransferApplyDetail(@Path("applyCode") String code);

    @POST("stocktransferprj/apply/cancel")
    Observable<JsonResponse<EmptyData>> cancelTransferApply(@Body RequestBody body);

    /**
     * The only call here whose payload is a Double.
     */
    @GET("displayprj/completegrade/{projectCode}")
    Observable<JsonResponse<Double>> getCompleteGrade(@Path("projectCode") String code);

    @POST("displayprj/claim/apply")
    Observable<JsonResponse<EmptyData>> applyClaim(@Body RequestBody body);

    /**
     * Declares no body, so the project code in the path is the only input; deleteClaimApply and
     * deleteDisplayProject follow the same pattern.
     */
    @POST("displayprj/unclaim/{projectCode}")
    Observable<JsonResponse<EmptyData>> unclaimProject(@Path("projectCode") String code);

    @POST("displayprj/apply/start")
    Observable<JsonResponse<EmptyData>> startDisplayApply(@Body RequestBody body);

    @POST("displayprj/claim/apply/delete/{projectCode}")
    Observable<JsonResponse<EmptyData>> deleteClaimApply(@Path("projectCode") String code);

    @POST("displayprj/msgmanager/change")
    Observable<JsonResponse<EmptyData>> changeMsgManager(@Body RequestBody body);

    /**
     * Shares its path with getDisplayProjectDetail but sends no query parameters.
     */
    @GET("displayprj/detail/{projectCode}")
    Observable<JsonResponse<DisplayProjectInfo>> getDisplayProjectInfo(@Path("projectCode") String code);

    @POST("capitalincreaseprj/apply/update")
    Observable<JsonResponse<EmptyData>> updateIncreaseApply(@Body RequestBody body);

    @POST("displayprj/delete/{projectCode}")
    Observable<JsonResponse<EmptyData>> deleteDisplayProject(@Path("projectCode") String code);

    @POST("capitalincreaseprj/apply/close")
    Observable<JsonResponse<EmptyData>> closeIncreaseApply(@Body RequestBody body);

    /**
     * Like startTransferApply, this start call returns a String payload, where the other
     * increase-apply posts return EmptyData.
     */
    @POST("capitalincreaseprj/apply/start")
    Observable<JsonResponse<String>> startIncreaseApply(@Body RequestBody body);

    @POST("displayprj/apply/companyinfoaccess")
    Observable<JsonResponse<EmptyData>> updateCompanyInfoAccess(@Body RequestBody body);

    /**
     * Posts a vote from a caller-built body; getVoteExpense reads a VoteList by project code
     * through the path.
     */
    @POST("vote")
    Observable<JsonResponse<EmptyData>> submitVote(@Body RequestBody body);

}
