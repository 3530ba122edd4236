package app.api2;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.MessageSys;
import com.rendanex.ztl.vo.MsgAll;
import com.rendanex.ztl.vo.MsgOne;
import com.rendanex.ztl.vo.Page;

import java.util.List;
import java.util.Map;

import k.h0;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import f.b.f_2;

public interface SessionApi {

    /**
     * The Integer is boxed, so check the data for null before unboxing it into an int.
     */
    @GET("session/sendability")
    f_2<JsonResponse<Integer>> getSendability();

    /**
     * The opposite party's code goes into the path; a null value makes Retrofit throw
     * IllegalArgumentException when the call is built.
     */
    @GET("session/sessioncode/{oppositeCode}")
    f_2<JsonResponse<String>> getSessionCode(@Path("oppositeCode") String code);

    @GET("sysmsg/mymsg")
    f_2<JsonResponse<Page<List<MessageSys>>>> getSystemMessages(@QueryMap Map<String, String> params);

    @POST("session/leavemsg/add")
    f_2<JsonResponse<String>> addLeaveMessage(@Body h0 body);

    @GET("session")
    f_2<JsonResponse<List<MsgAll>>> getSessions();

    @GET("session/leavemsg/list")
    f_2<JsonResponse<Page<List<MsgOne>>>> getLeaveMessages(@QueryMap Map<String, String> params);

    @POST("session/leavemsg/read")
    f_2<JsonResponse<EmptyData>> markLeaveMessageRead(@Body h0 body);

    @GET("session/unreadcount")
    f_2<JsonResponse<Integer>> getUnreadCount();
}
