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

import k.h0;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import f.b.f_2;

public interface DisplayProjectApi {

    @GET("displayprj/my/saved/prj")
    f_2<JsonResponse<DisplayProjectInfo>> getSavedProjectInfo();

    /**
     * Three methods here share sysdict/data. The dictkey sent must match the element type the
     * method parses into.
     */
    @GET("sysdict/data")
    f_2<JsonResponse<List<InvestTurn>>> getInvestTurnDict(@Query("dictkey") String type);

    /**
     * This has the same path as getDisplayProjectInfo. This variant adds query parameters; the
     * other sends none.
     */
    @GET("displayprj/detail/{projectCode}")
    f_2<JsonResponse<DisplayProjectInfo>> getDisplayProjectDetail(@Path("projectCode") String code, @QueryMap Map<String, String> params);

    @GET("displayprj/list")
    f_2<JsonResponse<Page<List<DisplayProject>>>> getDisplayProjects(@QueryMap Map<String, String> params);

    /**
     * This returns a String, as do startIncreaseApply and saveDisplayProject; startDisplayApply
     * returns EmptyData.
     */
    @POST("stocktransferprj/apply/start")
    f_2<JsonResponse<String>> startTransferApply(@Body h0 body);

    @GET("sysdict/data")
    f_2<JsonResponse<List<IndustryType>>> getIndustryTypeDict(@Query("dictkey") String type);

    @GET("displayprj/my/claimed/prj")
    f_2<JsonResponse<Page<List<MyDisplayProject>>>> getMyClaimedProjects(@QueryMap Map<String, String> params);

    @POST("displayprj/save")
    f_2<JsonResponse<String>> saveDisplayProject(@Body h0 body);

    @GET("sysdict/data")
    f_2<JsonResponse<List<Area>>> getAreaDict(@Query("dictkey") String types);

    @GET("displayprj/admin/list")
    f_2<JsonResponse<Page<List<ProjectAdmin>>>> getProjectAdmins(@QueryMap Map<String, String> params);

    @POST("displayprj/claim/apply/review")
    f_2<JsonResponse<EmptyData>> reviewClaimApply(@Body h0 body);

    /**
     * Path values are percent-encoded, so a code containing a slash stays one segment.
     */
    @GET("capitalincreaseprj/myprj/list/{displayProjectCode}")
    f_2<JsonResponse<List<MyIncreaseProject>>> getMyIncreaseProjects(@Path("displayProjectCode") String code);

    @GET("displayprj/claim/apply/list")
    f_2<JsonResponse<Page<List<ProjectAdminApply>>>> getClaimApplies(@QueryMap Map<String, String> params);

    @POST("stocktransferprj/apply/close")
    f_2<JsonResponse<EmptyData>> closeTransferApply(@Body h0 body);

    @GET("stocktransferprj/myprj/todo/{displayProjectCode}")
    f_2<JsonResponse<List<MyTransferProject>>> getMyTransferTodoProjects(@Path("displayProjectCode") String code);

    @GET("displayprj/my/submitted/prj")
    f_2<JsonResponse<Page<List<MyDisplayProject>>>> getMySubmittedProjects(@QueryMap Map<String, String> params);

    @POST("stocktransferprj/apply/companyreview")
    f_2<JsonResponse<EmptyData>> submitTransferCompanyReview(@Body h0 body);

    @GET("vote/expense/{projectCode}")
    f_2<JsonResponse<VoteList>> getVoteExpense(@Path("projectCode") String code);

    @GET("stocktransferprj/myprj")
    f_2<JsonResponse<Page<List<MyTransferProject>>>> getMyTransferProjects(@QueryMap Map<String, String> params);

    @POST("stocktransferprj/apply/update")
    f_2<JsonResponse<EmptyData>> updateTransferApply(@Body h0 body);

    /**
     * Here the project code is a query parameter, not a path segment, so Retrofit leaves it out
     * when null rather than throwing.
     */
    @GET("displayprj/claim/reviewing/count")
    f_2<JsonResponse<Integer>> getReviewingClaimCount(@Query("projectCode") String projectCode);

    @POST("displayprj/apply/update")
    f_2<JsonResponse<EmptyData>> updateDisplayApply(@Body h0 body);

    /**
     * The Integer is boxed, as with getProjectStatus and getReviewingClaimCount, so check for null
     * before unboxing.
     */
    @GET("displayprj/mainManager/{projectCode}")
    f_2<JsonResponse<Integer>> getMainManager(@Path("projectCode") String code);

    @POST("capitalincreaseprj/apply/cancel")
    f_2<JsonResponse<EmptyData>> cancelIncreaseApply(@Body h0 body);

    @GET("displayprj/prjstatus/{projectCode}")
    f_2<JsonResponse<Integer>> getProjectStatus(@Path("projectCode") String code);

    @POST("displayprj/mainadmin/change")
    f_2<JsonResponse<EmptyData>> changeMainAdmin(@Body h0 body);

    @GET("capitalincreaseprj/myprj/detail/{projectCode}")
    f_2<JsonResponse<MyIncreaseProjectDetail>> getMyIncreaseProjectDetail(@Path("projectCode") String code);

    @POST("displayprj/claim/remove")
    f_2<JsonResponse<EmptyData>> removeClaim(@Body h0 body);

    @GET("stocktransferprj/apply/detail/{applyCode}")
    f_2<JsonResponse<TransferUpdateInfo>> getTransferApplyDetail(@Path("applyCode") String code);

    @POST("stocktransferprj/apply/cancel")
    f_2<JsonResponse<EmptyData>> cancelTransferApply(@Body h0 body);

    /**
     * The Double is boxed, so unboxing a null data value throws NullPointerException.
     */
    @GET("displayprj/completegrade/{projectCode}")
    f_2<JsonResponse<Double>> getCompleteGrade(@Path("projectCode") String code);

    @POST("displayprj/claim/apply")
    f_2<JsonResponse<EmptyData>> applyClaim(@Body h0 body);

    /**
     * The project code goes only in the path; this POST declares no body.
     */
    @POST("displayprj/unclaim/{projectCode}")
    f_2<JsonResponse<EmptyData>> unclaimProject(@Path("projectCode") String code);

    @POST("displayprj/apply/start")
    f_2<JsonResponse<EmptyData>> startDisplayApply(@Body h0 body);

    /**
     * This also takes the code only from the path, as do deleteDisplayProject and unclaimProject.
     */
    @POST("displayprj/claim/apply/delete/{projectCode}")
    f_2<JsonResponse<EmptyData>> deleteClaimApply(@Path("projectCode") String code);

    @POST("displayprj/msgmanager/change")
    f_2<JsonResponse<EmptyData>> changeMsgManager(@Body h0 body);

    /**
     * This shares displayprj/detail with getDisplayProjectDetail but has no query map.
     */
    @GET("displayprj/detail/{projectCode}")
    f_2<JsonResponse<DisplayProjectInfo>> getDisplayProjectInfo(@Path("projectCode") String code);

    @POST("capitalincreaseprj/apply/update")
    f_2<JsonResponse<EmptyData>> updateIncreaseApply(@Body h0 body);

    @POST("displayprj/delete/{projectCode}")
    f_2<JsonResponse<EmptyData>> deleteDisplayProject(@Path("projectCode") String code);

    @POST("capitalincreaseprj/apply/close")
    f_2<JsonResponse<EmptyData>> closeIncreaseApply(@Body h0 body);

    @POST("capitalincreaseprj/apply/start")
    f_2<JsonResponse<String>> startIncreaseApply(@Body h0 body);

    @POST("displayprj/apply/companyinfoaccess")
    f_2<JsonResponse<EmptyData>> updateCompanyInfoAccess(@Body h0 body);

    /**
     * Vote submission carries its target in the body, while getVoteExpense takes the project code
     * in the path.
     */
    @POST("vote")
    f_2<JsonResponse<EmptyData>> submitVote(@Body h0 body);

}
