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

import k.h0;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import f.b.f_2;

public interface RoadShowApi {

    @GET("roadshow/current/window/usercodes")
    f_2<JsonResponse<RoadShowRoomVideo>> getCurrentRoadShowRoomVideo();

    /**
     * Several reads pass roadshowCode as a query parameter rather than a path segment, so a null
     * value drops it from the URL.
     */
    @GET("roadshow/msg/list")
    f_2<JsonResponse<List<RoadShowLeaveMsg>>> getRoadShowMessages(@Query("roadshowCode") String code);

    /**
     * These are two separate query values. Retrofit leaves out whichever is null instead of
     * throwing, so a request is still sent without it.
     */
    @GET("roadshow/tencent/trtc/member/status")
    f_2<JsonResponse<RoadShowAudioStatus>> getRoadShowMemberAudioStatus(@Query("roadshowCode") String roadshowCode, @Query("memberCode") String memberCode);

    @GET("roadshow/list")
    f_2<JsonResponse<Page<List<RoadShow>>>> getRoadShows(@QueryMap Map<String, String> params);

    @POST("roadshow/faq/answer")
    f_2<JsonResponse<EmptyData>> answerRoadShowQuestion(@Body h0 body);

    @GET("roadshow/tencent/usersig")
    f_2<JsonResponse<String>> getTencentUserSig();

    @GET("roadshow/groupprj/list")
    f_2<JsonResponse<List<String>>> getRoadShowGroupProjects(@Query("roadshowCode") String code);

    @POST("roadshow/msg/add")
    f_2<JsonResponse<EmptyData>> addRoadShowMessage(@Body h0 body);

    @GET("roadshow/announce/list")
    f_2<JsonResponse<List<RoadShowAnnouncement>>> getRoadShowAnnouncements(@Query("roadshowCode") String code);

    @POST("register/project/add")
    f_2<JsonResponse<EmptyData>> addRegisterProject(@Body h0 body);

    @GET("roadshow/detail/{code}")
    f_2<JsonResponse<RoadShowInfo>> getRoadShowDetail(@Path("code") String code);

    @POST("roadshow/faq/question")
    f_2<JsonResponse<EmptyData>> askRoadShowQuestion(@Body h0 body);

    /**
     * The user code is the only input; the POST declares no body.
     */
    @POST("roadshow/trtc/lianmai/confirm/{userCode}")
    f_2<JsonResponse<EmptyData>> confirmLianmai(@Path("userCode") String code);

    @POST("roadshow/participate")
    f_2<JsonResponse<EmptyData>> participateRoadShow(@Body h0 body);

    /**
     * The roadshow code goes in the path and no body is declared.
     */
    @POST("roadshow/heat/increase/{roadshowCode}")
    f_2<JsonResponse<EmptyData>> increaseRoadShowHeat(@Path("roadshowCode") String code);

    /**
     * Unlike confirmLianmai, hangup passes its input in a body.
     */
    @POST("roadshow/trtc/lianmai/hangup")
    f_2<JsonResponse<EmptyData>> hangupLianmai(@Body h0 body);

    @GET("roadshow/faq/list")
    f_2<JsonResponse<List<RoadShowQA>>> getRoadShowQuestions(@Query("roadshowCode") String code);

    /**
     * This takes the roadshow code in the path, so a null value throws instead of being dropped.
     */
    @GET("roadshow/tencent/im/group/detail/{roadshowCode}")
    f_2<JsonResponse<RoadShowLiveInfo>> getRoadShowLiveInfo(@Path("roadshowCode") String code);

}
