/*
 * Declares Retrofit calls for road shows. These cover the paged listing, details, announcements,
 * messages and question-and-answer lists, plus live-room calls for usersig, member audio status,
 * room video and group info, and the lianmai confirm and hang-up posts. Five reads pass the road
 * show code as a query parameter named roadshowCode, while detail, live info and the heat post put
 * it in the path.
 */
package app.api2;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.RoadShow;
import com.rendanex.ztl.vo.RoadShowAnnouncement;
import com.rendanex.ztl.vo.RoadShowAudioStatus;
import com.rendanex.ztl.vo.RoadShowInfo;
import com.rendanex.ztl.vo.RoadShowLeaveMsg;
import com.rendanex.ztl.vo.RoadShowLiveInfo;
import com.rendanex.ztl.vo.RoadShowQA;
import com.rendanex.ztl.vo.RoadShowRoomVideo;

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

public interface RoadShowApi {

    @GET("roadshow/current/window/usercodes")
    Observable<JsonResponse<RoadShowRoomVideo>> getCurrentRoadShowRoomVideo();

    @GET("roadshow/msg/list")
    Observable<JsonResponse<List<RoadShowLeaveMsg>>> getRoadShowMessages(@Query("roadshowCode") String code);

    /**
     * The only call here with two query parameters: roadshowCode and memberCode are both sent, so
     * the status concerns one member in one road show.
     */
    @GET("roadshow/tencent/trtc/member/status")
    Observable<JsonResponse<RoadShowAudioStatus>> getRoadShowMemberAudioStatus(@Query("roadshowCode") String roadshowCode, @Query("memberCode") String memberCode);

    @GET("roadshow/list")
    Observable<JsonResponse<Page<List<RoadShow>>>> getRoadShows(@QueryMap Map<String, String> params);

    @POST("roadshow/faq/answer")
    Observable<JsonResponse<EmptyData>> answerRoadShowQuestion(@Body RequestBody body);

    /**
     * Takes no parameters, and the reply is a bare String payload.
     */
    @GET("roadshow/tencent/usersig")
    Observable<JsonResponse<String>> getTencentUserSig();

    /**
     * Returns a List of plain Strings rather than objects for the given road show.
     */
    @GET("roadshow/groupprj/list")
    Observable<JsonResponse<List<String>>> getRoadShowGroupProjects(@Query("roadshowCode") String code);

    @POST("roadshow/msg/add")
    Observable<JsonResponse<EmptyData>> addRoadShowMessage(@Body RequestBody body);

    @GET("roadshow/announce/list")
    Observable<JsonResponse<List<RoadShowAnnouncement>>> getRoadShowAnnouncements(@Query("roadshowCode") String code);

    /**
     * Posts to register/project/add, outside the roadshow path, with a caller-built body.
     */
    @POST("register/project/add")
    Observable<JsonResponse<EmptyData>> addRegisterProject(@Body RequestBody body);

    @GET("roadshow/detail/{code}")
    Observable<JsonResponse<RoadShowInfo>> getRoadShowDetail(@Path("code") String code);

    @POST("roadshow/faq/question")
    Observable<JsonResponse<EmptyData>> askRoadShowQuestion(@Body RequestBody body);

    /**
     * The user code fills the path and no body is declared, so the path is the only input.
     */
    @POST("roadshow/trtc/lianmai/confirm/{userCode}")
    Observable<JsonResponse<EmptyData>> confirmLianmai(@Path("userCode") String code);

    @POST("roadshow/participate")
    Observable<JsonResponse<EmptyData>> participateRoadShow(@Body RequestBody body);

    /**
     * Each subscription sends one request, so subscribing twice posts two heat increases for the
     * same code.
     */
    @POST("roadshow/heat/increase/{roadshowCode}")
    Observable<JsonResponse<EmptyData>> increaseRoadShowHeat(@Path("roadshowCode") String code);

    /**
     * Unlike confirmLianmai, hang-up takes its input in a body rather than in a path code.
     */
    @POST("roadshow/trtc/lianmai/hangup")
    Observable<JsonResponse<EmptyData>> hangupLianmai(@Body RequestBody body);

    /**
     * Returns the questions and answers posted through askRoadShowQuestion and
     * answerRoadShowQuestion as one unpaged List.
     */
    @GET("roadshow/faq/list")
    Observable<JsonResponse<List<RoadShowQA>>> getRoadShowQuestions(@Query("roadshowCode") String code);

    @GET("roadshow/tencent/im/group/detail/{roadshowCode}")
    Observable<JsonResponse<RoadShowLiveInfo>> getRoadShowLiveInfo(@Path("roadshowCode") String code);

}
